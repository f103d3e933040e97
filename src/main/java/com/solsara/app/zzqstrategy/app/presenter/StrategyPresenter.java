/*
 * Posts a collect or uncollect of one news item: type and nid go as string parameters in a
 * FIRST-mode request, and the reply is read as a plain BaseBean.
 */
package com.solsara.app.zzqstrategy.app.presenter;

import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.IBaseView;
import com.rudni.frame.mvp.bean.BaseBean;
import com.solsara.app.zzqstrategy.api.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class StrategyPresenter extends BasePresenter {

    public StrategyPresenter(IBaseView view) {
        super(view);
    }

    /** type 1 collects the news, -1 uncollects it. */
    public void postLike(int type, String nid) {
        Map<String, String> params = new HashMap<>();
        // type is sent as its decimal text, so 1 becomes "1" and -1 becomes "-1"; no other value
        // is rejected here.
        params.put("type", String.valueOf(type));
        params.put("nid", nid);
        mModel.post(ApiUrls.url(ApiUrls.LIKE), params, null, BaseBean.class, BaseModel.LoadMode.FIRST, "postLike", 0);
    }
}
