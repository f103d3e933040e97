/*
 * Holds relative endpoint paths and joins them to the base URL of the current environment.
 */
package com.solsara.app.zzqstrategy.api;

import com.solsara.app.zzqstrategy.config.AppConstants;

/**
 * Endpoint paths on the base URL of AppConstants.environment.
 */
public class ApiUrls {

    public static final String LOGIN = "user/login";
    public static final String LAUNCH = "app/launch";
    public static final String CATEGORY = "news/category";
    public static final String NEWS_LIST = "news/list";
    public static final String LIKE = "news/like";
    public static final String COLLECT_LIST = "news/collect";
    public static final String FEEDBACK = "feedback";

    /**
     * No separator is added between the two parts, so the base URL must carry its own trailing
     * slash.
     */
    public static String url(String path) {
        return AppConstants.environment.getBaseUrl() + path;
    }

    /**
     * These full URLs are computed once, when this nested class is first loaded, so a later change
     * to the environment does not reach them.
     */
    public static final class UrlConstants {
        public static final String HELP_URL = url("page/help");
        public static final String AGREEMENT = url("page/agreement");
    }
}
