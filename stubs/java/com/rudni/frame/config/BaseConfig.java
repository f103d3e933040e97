// Stand-in for the rudni framework (source not available).
package com.rudni.frame.config;

import com.rudni.frame.FrameApplication;

import java.io.File;

public class BaseConfig {

    /** The app's folder of that name, created if needed; the path ends with a separator. */
    public static String getAppChildFolderName(String name) {
        File folder = new File(FrameApplication.getApp().getExternalFilesDir(null), name);
        folder.mkdirs();
        return folder.getPath() + File.separator;
    }
}
