/*
 * Settings screen that sets its title and places MineFragment in its container. The back icon
 * closes it.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rudni.frame.base.activity.FrameActivity;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.fragment.MineFragment;

/**
 * The settings page: a back row titled 设置 above MineFragment.
 */
public class SettingActivity extends FrameActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleTv.setText("设置");
        // Committed without a back-stack entry, so back leaves the screen rather than removing the
        // fragment.
        getSupportFragmentManager().beginTransaction().add(R.id.container_fl, new MineFragment()).commit();
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }
}
