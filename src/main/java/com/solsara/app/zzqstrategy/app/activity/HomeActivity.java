/*
 * Main screen with two bottom tabs that share one container. Each tab's fragment is created and
 * added the first time that tab is selected. Later switches only show one fragment and hide the
 * other. init shows the first tab, and initData starts the quiet update check.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rudni.frame.base.activity.FrameActivity;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.dialog.UpdateVersionDialog;
import com.solsara.app.zzqstrategy.app.fragment.HomeFragment;
import com.solsara.app.zzqstrategy.app.fragment.LineupFragment;

/**
 * Two bottom tabs, 攻略 and 阵容, whose fragments are added on first use and then shown or hidden
 * in one container.
 */
public class HomeActivity extends FrameActivity {

    @BindView(R.id.tabStrategy_tv)
    TextView tabStrategyTv;
    @BindView(R.id.tabLineup_tv)
    TextView tabLineupTv;

    /**
     * Slot 0 is the strategy tab and slot 1 the lineup tab. A slot stays null until its tab is
     * first selected.
     */
    private final Fragment[] tabs = new Fragment[2];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        showTab(0);
    }

    @Override
    protected void initData() {
        // Passing true makes the check quiet: no toast when already up to date or when the request
        // fails.
        new UpdateVersionDialog(this).show(true);
    }

    @OnClick({R.id.tabStrategy_tv, R.id.tabLineup_tv})
    public void onViewClicked(View view) {
        // Any tap that is not on the strategy label is taken as the lineup tab.
        showTab(view.getId() == R.id.tabStrategy_tv ? 0 : 1);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adding only on first use keeps one instance per tab, so its state survives switches. For
        // example, the first lineup tap adds it and hides the home fragment. A later tap only
        // shows and hides.
        if (tabs[index] == null) {
            tabs[index] = index == 0 ? new HomeFragment() : new LineupFragment();
            transaction.add(R.id.container_fl, tabs[index]);
        }
        // Null slots are skipped because those tabs have nothing added yet.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null) {
                if (i == index) {
                    transaction.show(tabs[i]);
                } else {
                    transaction.hide(tabs[i]);
                }
            }
        }
        transaction.commit();
        // Exactly one label is marked selected, matching the index just shown.
        tabStrategyTv.setSelected(index == 0);
        tabLineupTv.setSelected(index == 1);
    }
}
