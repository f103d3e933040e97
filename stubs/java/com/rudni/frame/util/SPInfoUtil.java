// Stand-in for the rudni framework (source not available): the signed-in user's token and id.
package com.rudni.frame.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.rudni.frame.FrameApplication;

public class SPInfoUtil {

    private static SharedPreferences prefs() {
        return FrameApplication.getApp().getSharedPreferences("frame_sp_info", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return prefs().getString("token", "");
    }

    public static void setToken(String token) {
        prefs().edit().putString("token", token).apply();
    }

    public static String getUserId() {
        return prefs().getString("userId", "");
    }

    public static void setUserId(String userId) {
        prefs().edit().putString("userId", userId).apply();
    }

    public static long getCurrentTimeMill() {
        return System.currentTimeMillis();
    }
}
