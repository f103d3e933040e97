/*
 * Screen with two swipeable pages, help and feedback, and a tab indicator that follows the pager.
 * The back icon closes the screen.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rudni.frame.base.activity.FrameActivity;
import com.rudni.widget.tablayout.DynamicPagerIndicator;
import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.adapter.TabLayoutFragmentPagerAdapter;
import com.solsara.app.zzqstrategy.app.fragment.FeedbackFragment;
import com.solsara.app.zzqstrategy.app.fragment.HelpFragment;

import java.util.Arrays;

/**
 * Two pages, 帮助中心 and 意见反馈, under a back row.
 */
public class HelpAndFeedbackActivity extends FrameActivity {

    @BindView(R.id.helpFeedback_tab)
    DynamicPagerIndicator helpFeedbackTab;
    @BindView(R.id.helpFeedback_vp)
    ViewPager helpFeedbackVp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Fragments and titles are paired by index, so both lists must keep the same order and
        // length. The adapter reads each title by its position.
        helpFeedbackVp.setAdapter(new TabLayoutFragmentPagerAdapter(getSupportFragmentManager(),
                Arrays.<Fragment>asList(new HelpFragment(), new FeedbackFragment()), Arrays.asList("帮助中心", "意见反馈")));
        // The indicator is attached only after the pager has its adapter.
        helpFeedbackTab.setViewPager(helpFeedbackVp);
    }

    @Override
    protected void initData() {
    }

    /**
     * Reached through the generated view binding, which wraps it in a debounced click listener.
     */
    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }
}
