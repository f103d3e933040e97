// Stand-in for the rudni image loader (source not available): what to load into which view.
package com.rudni.imageloader.lib;

import android.widget.ImageView;

public class ImageConfig {
    /** A URL string or a File. */
    public final Object source;
    public final ImageView imageView;
    public int width;
    public int height;
    public int placeholder;

    public ImageConfig(Object source, ImageView imageView) {
        this.source = source;
        this.imageView = imageView;
    }
}
