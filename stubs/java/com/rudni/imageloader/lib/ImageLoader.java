// Stand-in for the rudni image loader (source not available): fetches a file or URL off the main
// thread, keeping downloads in cacheDir/images, then shows it in an ImageView.
package com.rudni.imageloader.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.rudni.frame.util.download.DownloadFileUtil;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public static File getCacheFolder(Context context) {
        return new File(context.getCacheDir(), "images");
    }

    public void load(Context context, ImageConfig config) {
        if (config.placeholder != 0) {
            config.imageView.setImageResource(config.placeholder);
        }
        config.imageView.setTag(config.source);
        executor.execute(() -> {
            File file = null;
            try {
                if (config.source instanceof File) {
                    file = (File) config.source;
                } else {
                    String url = String.valueOf(config.source);
                    file = new File(getCacheFolder(context), Integer.toHexString(url.hashCode()));
                    if (!file.exists()) {
                        DownloadFileUtil.download(url, file, null);
                    }
                }
            } catch (Exception ignored) {
                return;   // the placeholder stays
            }
            File result = file;
            new Handler(Looper.getMainLooper()).post(() -> {
                Bitmap bitmap = BitmapFactory.decodeFile(result.getPath());
                if (bitmap != null && config.width > 0 && config.height > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, config.width, config.height, true);
                }
                if (bitmap != null && config.source.equals(config.imageView.getTag())) {
                    config.imageView.setImageBitmap(bitmap);
                }
            });
        });
    }

    /** Drops the downloaded images. */
    public void clearCache(Context context, ImageConfig config) {
        File[] files = getCacheFolder(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
