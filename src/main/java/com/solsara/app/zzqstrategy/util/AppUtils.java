package com.solsara.app.zzqstrategy.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.solsara.app.zzqstrategy.config.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    /**
     * A time before now as 刚刚 (under a minute), N分钟前, N小时前, N天前 (under a week), else
     * yyyy-MM-dd. Both times are in milliseconds.
     */
    public static String formatRelativeTime(long time, long now) {
        long minutes = (now - time) / AppConstants.minuteMillis;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        } else if (minutes < 60 * 24 * 7) {
            return minutes / (60 * 24) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** Asks the media scanner to add the files to the gallery. */
    public static void scanFile(Context context, String[] paths, String[] mimeTypes) {
        MediaScannerConnection.scanFile(context, paths, mimeTypes, null);
    }
}
