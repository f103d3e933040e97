/*
 * Posts feedback text and picture files in one request through the presenter's model: the four
 * strings go into a parameter map, the files are passed beside it, and the reply is parsed as a
 * plain BaseBean with request code 0.
 */
package com.solsara.app.zzqstrategy.app.presenter;

import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.IBaseView;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.frame.mvp.bean.FileInfoBean;
import com.solsara.app.zzqstrategy.api.ApiUrls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackPresenter extends BasePresenter {

    public FeedbackPresenter(IBaseView view) {
        super(view);
    }

    /** Sent as multipart, with the pictures as file parts. */
    public void postFeedback(String content, String contact, String version, String uid, List<FileInfoBean> files) {
        // HashMap accepts null values, so a missing contact or uid is still put under its key.
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("contact", contact);
        params.put("version", version);
        params.put("uid", uid);
        mModel.post(ApiUrls.url(ApiUrls.FEEDBACK), params, files, BaseBean.class, BaseModel.LoadMode.FIRST, "postFeedBack", 0);
    }
}
