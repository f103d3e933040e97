/*
 * Holds a code, a message and a data block with a link, an app package name and market package
 * names.
 */
package com.solsara.app.zzqstrategy.app.bean;

import java.util.List;

public class JsParamBean {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String link;
        public String appPkgName;
        public List<String> marketPkgNameList;
    }
}
