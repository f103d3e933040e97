/*
 * Builds ImageConfig objects that share one placeholder colour resource; the URL and File variants
 * differ only in the source they hand to the private build method, and buildDefault makes one with
 * an empty string source, no view and both sizes 0.
 */
package com.solsara.app.zzqstrategy.helper;

import android.widget.ImageView;

import com.rudni.imageloader.lib.ImageConfig;
import com.solsara.app.zzqstrategy.R;

import java.io.File;

/**
 * Image requests with the app's placeholder; a width or height of 0 keeps the image's own size.
 */
public class ImageLoadHelper {

    public static ImageConfig loadWithPlaceholder(String url, ImageView imageView, int width, int height) {
        return build(url, imageView, width, height);
    }

    public static ImageConfig loadWithPlaceholderAlt(File file, ImageView imageView, int width, int height) {
        return build(file, imageView, width, height);
    }

    public static ImageConfig buildDefault() {
        return build("", null, 0, 0);
    }

    /**
     * source is an Object so Strings and Files take the same path; width and height are copied as
     * given, with no range check.
     */
    private static ImageConfig build(Object source, ImageView imageView, int width, int height) {
        ImageConfig config = new ImageConfig(source, imageView);
        config.width = width;
        config.height = height;
        config.placeholder = R.color.color_F0F2F5;
        return config;
    }
}
