// Stand-in for the rudni framework (source not available): an activity with a presenter.
package com.rudni.frame.base.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.IBaseView;

public abstract class FrameRequestActivity extends FrameActivity implements IBaseView {

    protected BasePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = setPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract BasePresenter setPresenter();

    protected abstract void reRequest();

    @Override
    public void requestFail(String message, BaseModel.LoadMode loadMode, Object tag, int requestCode) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The model has already logged in again; subclasses send their request again. */
    @Override
    public void needResertLogin(int requestCode, Object tag) {
    }
}
