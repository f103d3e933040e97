/*
 * Models the launch response: an image and url, plus a VersionBean carrying version code and name,
 * intro text, a download url and a force_update integer.
 */
package com.solsara.app.zzqstrategy.app.bean;

import com.google.gson.annotations.SerializedName;
import com.rudni.frame.mvp.bean.BaseBean;

public class LaunchBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public String img;
        public String url;
        public VersionBean version;

        public static class VersionBean {

            @SerializedName("code")
            public int versionCode;
            @SerializedName("name")
            public String versionName;
            public String intro;
            public String down_url;
            public int force_update;
        }
    }
}
