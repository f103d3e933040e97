// Stand-in for the rudni framework (source not available): what the model reports to.
package com.rudni.frame.mvp;

import com.rudni.frame.mvp.bean.BaseBean;

public interface IBaseView {
    void requestSuccess(BaseBean data, BaseModel.LoadMode loadMode, Object tag, int requestCode);

    void requestFail(String message, BaseModel.LoadMode loadMode, Object tag, int requestCode);

    void needResertLogin(int requestCode, Object tag);
}
