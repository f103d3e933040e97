// Stand-in for the rudni share library (a social share service, not rebuilt): hands the title and
// URL to the system share sheet and reports success.
package com.rudni.umengshare.lib;

import android.app.Activity;
import android.content.Intent;

public class ShareUtil {

    public enum ShareMedia {
        WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈"), QQ("QQ"), QZONE("QQ空间");

        private final String name;

        ShareMedia(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static void share(Activity activity, ShareMedia media, String title, String url, String content,
                             String imageUrl, ShareListener listener) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        activity.startActivity(Intent.createChooser(send, media.getName()));
        listener.onSuccess();
    }
}
