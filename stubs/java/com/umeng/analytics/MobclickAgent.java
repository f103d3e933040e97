// Stand-in for an analytics service SDK (not rebuilt): logs each event under the tag "MobclickAgent".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("MobclickAgent", eventId + " " + label);
    }
}
