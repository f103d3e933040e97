/*
 * Shows a short toast with the application context, needing no activity.
 */
package com.solsara.app.zzqstrategy.util;

import android.widget.Toast;

import com.rudni.frame.FrameApplication;

public class MessageUtil {

    public static void showToast(String message) {
        Toast.makeText(FrameApplication.getApp(), message, Toast.LENGTH_SHORT).show();
    }
}
