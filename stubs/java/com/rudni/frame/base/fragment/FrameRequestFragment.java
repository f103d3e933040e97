// Stand-in for the rudni framework (source not available): a fragment with a presenter that shows
// the net-error view when a first load fails.
package com.rudni.frame.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.rudni.frame.R;
import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.IBaseView;

public abstract class FrameRequestFragment extends FrameFragment implements IBaseView {

    protected BasePresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = setPresenter();
    }

    protected abstract BasePresenter setPresenter();

    protected abstract void reRequest();

    protected int getNetErrorView() {
        return R.layout.frame_view_page_neterror1;
    }

    @Override
    public void requestFail(String message, BaseModel.LoadMode loadMode, Object tag, int requestCode) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        if (loadMode == BaseModel.LoadMode.FIRST && getView() != null) {
            View errorView = LayoutInflater.from(mActivity).inflate(getNetErrorView(), null);
            errorView.findViewById(R.id.frame_retry).setOnClickListener(v -> {
                ((ViewGroup) errorView.getParent()).removeView(errorView);
                reRequest();
            });
            showNetErrorView(errorView);
        }
    }

    /** Lays the net-error view over the content, when the content has a parent layout. */
    protected void showNetErrorView(View errorView) {
        if (isWithParentLayout()) {
            ((ViewGroup) getView()).addView(errorView);
        }
    }

    /** The model has already logged in again; subclasses send their request again. */
    @Override
    public void needResertLogin(int requestCode, Object tag) {
    }
}
