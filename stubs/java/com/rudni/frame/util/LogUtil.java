// Stand-in for the rudni framework (source not available).
package com.rudni.frame.util;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
