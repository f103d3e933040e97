// Stand-in for the rudni framework (source not available): the fragment base class.
package com.rudni.frame.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rudni.frame.mvp.bean.EventBean;
import com.rudni.immersionbar.lib.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class FrameFragment extends RxFragment {

    protected FragmentActivity mActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    /** With a parent layout the content sits in a frame that can also show the net-error view. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        if (isWithParentLayout()) {
            FrameLayout parent = new FrameLayout(mActivity);
            parent.addView(view);
            view = parent;
        }
        unbinder = ButterKnife.bind(this, view);
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (immersionBarEnabled()) {
            initImmersionBar();
        }
        init(savedInstanceState);
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initData();

    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    public boolean immersionBarEnabled() {
        return true;
    }

    public boolean isWithParentLayout() {
        return true;
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusReceive(EventBean event) {
        receiveStickyEvent(event);
    }

    public void receiveStickyEvent(EventBean event) {
    }

    @Override
    public void onDestroyView() {
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /** Views stay bound until here, so a subclass can still release them before calling super. */
    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
