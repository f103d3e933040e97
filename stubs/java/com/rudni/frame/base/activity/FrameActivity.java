// Stand-in for the rudni framework (source not available): the activity base class.
package com.rudni.frame.base.activity;

import android.app.Activity;
import android.os.Bundle;

import com.rudni.frame.mvp.bean.EventBean;
import com.rudni.immersionbar.lib.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class FrameActivity extends RxFragmentActivity {

    protected Activity mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initBefore(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        init(savedInstanceState);
        initData();
    }

    public void initBefore(Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initData();

    public void initImmersionBar() {
        ImmersionBar.with(this).init();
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
    protected void onDestroy() {
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
