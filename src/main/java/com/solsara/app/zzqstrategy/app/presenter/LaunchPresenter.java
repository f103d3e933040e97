/*
 * Fetches the launch info in one FIRST-mode request with no parameters and no files; the reply is
 * parsed as LaunchBean and labelled "getLaunch" with request code 0.
 */
package com.solsara.app.zzqstrategy.app.presenter;

import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.IBaseView;
import com.solsara.app.zzqstrategy.api.ApiUrls;
import com.solsara.app.zzqstrategy.app.bean.LaunchBean;

import java.util.Collections;

public class LaunchPresenter extends BasePresenter {

    public LaunchPresenter(IBaseView view) {
        super(view);
    }

    /** The splash image, its ad URL and the latest version. */
    public void requestLaunch() {
        mModel.post(ApiUrls.url(ApiUrls.LAUNCH), Collections.emptyMap(), null, LaunchBean.class,
                BaseModel.LoadMode.FIRST, "getLaunch", 0);
    }
}
