// Stand-in for the rudni image loader (source not available).
package com.rudni.imageloader.lib.cache;

import android.content.Context;

import com.rudni.imageloader.lib.ImageLoader;

import java.io.File;
import java.util.Locale;

public class ImageCacheUtil {

    /** The size of the image cache, as "12.34KB" or "1.20MB". */
    public static String getCacheSize(Context context) {
        long size = 0;
        File[] files = ImageLoader.getCacheFolder(context).listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        double kb = size / 1024.0;
        return kb < 1024 ? String.format(Locale.US, "%.2fKB", kb) : String.format(Locale.US, "%.2fMB", kb / 1024);
    }
}
