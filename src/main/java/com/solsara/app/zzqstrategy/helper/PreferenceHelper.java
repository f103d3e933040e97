package com.solsara.app.zzqstrategy.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.rudni.frame.FrameApplication;
import com.solsara.app.zzqstrategy.app.bean.LaunchBean;

import java.io.File;

/**
 * The app's saved state: the first-run flag and the launch info with its splash image for the
 * next start.
 */
public class PreferenceHelper {

    private static SharedPreferences prefs() {
        return FrameApplication.getApp().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** True on the first call after install, false from then on. */
    public static boolean isFirstLoad() {
        boolean first = prefs().getBoolean("firstLoad", true);
        if (first) {
            prefs().edit().putBoolean("firstLoad", false).apply();
        }
        return first;
    }

    public static void saveLaunchBean(LaunchBean bean) {
        prefs().edit().putString("launchBean", new Gson().toJson(bean)).apply();
    }

    public static LaunchBean getLaunchBean() {
        String json = prefs().getString("launchBean", null);
        return json == null ? null : new Gson().fromJson(json, LaunchBean.class);
    }

    /** Where the downloaded splash image is kept. */
    public static File getLaunchImageFile() {
        return new File(FrameApplication.getApp().getFilesDir(), "launch_image");
    }

    public static Bitmap getLaunchImage() {
        File file = getLaunchImageFile();
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
