/*
 * Holds app-wide constants: limits, a retry count, one minute in milliseconds, the current
 * environment, the app key and salt, and groups of string and int codes.
 */
package com.solsara.app.zzqstrategy.config;

public class AppConstants {

    //@formatter:off
    public static final int maxLength                          = 500;
    //@formatter:on
    public static final long retryCount                        = 4;
    /** 一分钟的毫秒数 */
    public static final long minuteMillis                      = 1000 * 60;

    /**
     * Not final, so the environment can be changed at runtime; it starts as product.
     */
    public static Environment environment = Environment.product;

    public static final String appKey = "YOUR_APP_KEY";
    public static final String checksumSalt = "YOUR_APP_SECRET";

    public static final class Codes {

        public static final class SpareTypes {

        }

        public static final class SpareKinds {

        }

        public static final class SpareCodes {

        }

        /**
         * Each value is the constant's name with a "USER_" prefix, so USER_C001 and USER_001 are
         * distinct codes.
         */
        public static final class UserCodes {

            public static final String userCode001  = "USER_001";
            public static final String userCode002  = "USER_002";
            public static final String userCode003  = "USER_003";
            public static final String userCodeC001 = "USER_C001";
            public static final String userCodeC002 = "USER_C002";
        }

        public static final class AdCodes {

            public static final String adCodeC001 = "AD_C001";
        }
    }


    /**
     * Two int flags with values 1 and 2.
     */
    public static final class StatusFlags {

        public static final int primary = 1;
        public static final int secondary = 2;
    }
}
