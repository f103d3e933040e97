// Stand-in for the rudni framework (source not available).
package com.rudni.frame.mvp;

public class BasePresenter {
    protected final IBaseView mView;
    protected final BaseModel mModel;

    public BasePresenter(IBaseView view) {
        mView = view;
        mModel = new BaseModel(view);
    }
}
