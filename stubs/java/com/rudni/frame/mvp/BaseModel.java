// Stand-in for the rudni framework (source not available): posts a request with OkHttp, parses
// the JSON answer with Gson and reports to the view on the main thread.
package com.rudni.frame.mvp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rudni.frame.FrameApplication;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.mvp.bean.FileInfoBean;
import com.rudni.frame.util.SPInfoUtil;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseModel {

    public enum LoadMode {FIRST, REFRESH, LOADMORE}

    public static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final IBaseView view;

    public BaseModel(IBaseView view) {
        this.view = view;
    }

    /**
     * Posts the params and uToken as a form, or as multipart when files are given. Code 200 goes
     * to requestSuccess; 401 logs in again, then calls needResertLogin; anything else fails.
     */
    public void post(String url, Map<String, String> params, List<FileInfoBean> files, Class<? extends BaseBean> cls,
                     LoadMode loadMode, Object tag, int requestCode) {
        CLIENT.newCall(request(url, params, files)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> view.requestFail("网络异常，请稍后重试", loadMode, tag, requestCode));
            }

            @Override
            public void onResponse(Call call, Response response) {
                BaseBean bean;
                try {
                    bean = parse(response, cls);
                } catch (Exception e) {
                    onFailure(call, new IOException(e));
                    return;
                }
                if (bean.code == 200) {
                    onMain(() -> view.requestSuccess(bean, loadMode, tag, requestCode));
                } else if (bean.code == 401) {
                    FrameApplication.getApp().onTokenInvalid();
                    onMain(() -> view.needResertLogin(requestCode, tag));
                } else {
                    onMain(() -> view.requestFail(bean.message, loadMode, tag, requestCode));
                }
            }
        });
    }

    /** The same request on the calling thread, for callers already off the main thread. */
    public static <T extends BaseBean> T postSync(String url, Map<String, String> params, Class<T> cls) throws IOException {
        return parse(CLIENT.newCall(request(url, params, null)).execute(), cls);
    }

    private static <T extends BaseBean> T parse(Response response, Class<T> cls) throws IOException {
        try (Response r = response) {
            if (!r.isSuccessful()) {
                throw new IOException("HTTP " + r.code());
            }
            return GSON.fromJson(r.body().string(), cls);
        }
    }

    private static Request request(String url, Map<String, String> params, List<FileInfoBean> files) {
        Map<String, String> all = new LinkedHashMap<>(params);
        all.put("uToken", SPInfoUtil.getToken());
        RequestBody body;
        if (files == null || files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : all.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : all.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            for (int i = 0; i < files.size(); i++) {
                FileInfoBean info = files.get(i);
                multipart.addFormDataPart(TextUtils.isEmpty(info.key) ? "file" + i : info.key, info.file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), info.file));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
