/*
 * Holds the app's account helpers: a blocking device login that stores the returned token and user
 * id, a read of the stored user id, a gallery opener, and a per-install device id kept in
 * SharedPreferences. login takes its only parameter from getDeviceId, so repeated logins from one
 * install send the same id.
 */
package com.solsara.app.zzqstrategy.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.rudni.frame.FrameApplication;
import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.util.LogUtil;
import com.rudni.frame.util.SPInfoUtil;
import com.rudni.pictureselector.PictureSelector;
import com.solsara.app.zzqstrategy.api.ApiUrls;
import com.solsara.app.zzqstrategy.app.bean.LoginBean;

import java.io.IOException;
import java.util.Collections;
import java.util.UUID;

public class ApiHelper {

    /**
     * Logs this device in on the calling thread (never the main one) and keeps the new token and
     * user id.
     */
    public static void login() {
        try {
            // postSync blocks until the reply arrives, which is why login must not run on the main
            // thread.
            LoginBean bean = BaseModel.postSync(ApiUrls.url(ApiUrls.LOGIN),
                    Collections.singletonMap("device_id", getDeviceId()), LoginBean.class);
            // A non-200 code or missing data leaves the stored token and user id as they were.
            if (bean.code == 200 && bean.data != null) {
                SPInfoUtil.setToken(bean.data.uToken);
                SPInfoUtil.setUserId(bean.data.user.uid);
            }
        } catch (IOException e) {
            // The IOException is only logged, so a caller learns of a failed login just by the
            // token staying unchanged.
            LogUtil.i("ApiHelper", "登录失败：" + e.getMessage());
        }
    }

    public static String getUserId() {
        return SPInfoUtil.getUserId();
    }

    public static void openPictureSelector(Fragment fragment) {
        PictureSelector.openGallery(fragment, 88);
    }

    /** A random id made on first use and kept for this install. */
    private static String getDeviceId() {
        SharedPreferences prefs = FrameApplication.getApp().getSharedPreferences("device", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // commit writes synchronously, so the new id is stored before login sends it; later
            // calls read the same id back.
            prefs.edit().putString("id", id).commit();
        }
        return id;
    }
}
