package com.solsara.app.zzqstrategy.app.presenter;

import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.IBaseView;
import com.solsara.app.zzqstrategy.api.ApiUrls;
import com.solsara.app.zzqstrategy.app.bean.HomeDataBean;

import java.util.HashMap;
import java.util.Map;

public class HomeDataPresenter extends BasePresenter {

    public HomeDataPresenter(IBaseView view) {
        super(view);
    }

    /**
     * Page 1 is a first load with the loading dialog or a refresh without it; later pages load
     * more. The page number comes back as the request code.
     */
    public void requestNews(boolean isShowLoadingDialog, String cid, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", cid);
        params.put("page", String.valueOf(page));
        BaseModel.LoadMode loadMode = page > 1 ? BaseModel.LoadMode.LOADMORE
                : isShowLoadingDialog ? BaseModel.LoadMode.FIRST : BaseModel.LoadMode.REFRESH;
        mModel.post(ApiUrls.url(ApiUrls.NEWS_LIST), params, null, HomeDataBean.class, loadMode, "getNewsList", page);
    }

    /** The signed-in user's collected news, all in one list. */
    public void requestCollect() {
        mModel.post(ApiUrls.url(ApiUrls.COLLECT_LIST), new HashMap<>(), null, HomeDataBean.class,
                BaseModel.LoadMode.FIRST, "getCollectList", 1);
    }
}
