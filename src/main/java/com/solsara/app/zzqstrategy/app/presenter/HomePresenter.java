/*
 * Requests the category list with an empty, immutable parameter map and no files, parsing the
 * reply as CategoryBean in FIRST load mode under the label "postCategory" and request code 0.
 */
package com.solsara.app.zzqstrategy.app.presenter;

import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.IBaseView;
import com.solsara.app.zzqstrategy.api.ApiUrls;
import com.solsara.app.zzqstrategy.app.bean.CategoryBean;

import java.util.Collections;

public class HomePresenter extends BasePresenter {

    public HomePresenter(IBaseView view) {
        super(view);
    }

    public void requestCategory() {
        mModel.post(ApiUrls.url(ApiUrls.CATEGORY), Collections.emptyMap(), null, CategoryBean.class,
                BaseModel.LoadMode.FIRST, "postCategory", 0);
    }
}
