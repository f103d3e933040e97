/*
 * Wraps MobclickAgent.onEvent: ad clicks, user actions and feedback each get a fixed event code
 * from AppConstants.Codes with the text as the event label, while reportEventWithText lets the
 * caller choose the code.
 */
package com.solsara.app.zzqstrategy.helper;

import android.content.Context;

import com.solsara.app.zzqstrategy.config.AppConstants;
import com.umeng.analytics.MobclickAgent;

/**
 * Sends the app's statistics events.
 */
public class EventReporter {

    public static void reportAdClick(Context context, String text) {
        MobclickAgent.onEvent(context, AppConstants.Codes.AdCodes.adCodeC001, text);
    }

    public static void reportEventWithText(Context context, String code, String text) {
        MobclickAgent.onEvent(context, code, text);
    }

    public static void reportUserAction(Context context, String action) {
        MobclickAgent.onEvent(context, AppConstants.Codes.UserCodes.userCodeC001, action);
    }

    public static void reportFeedback(Context context, String content, String contact, String version, String uid) {
        // The four fields are joined with "|" into one label, e.g. "slow|a|1.0|u1"; a null field
        // shows up as "null".
        MobclickAgent.onEvent(context, AppConstants.Codes.UserCodes.userCodeC002,
                content + "|" + contact + "|" + version + "|" + uid);
    }
}
