/*
 * Shows a single-tab pager holding a LineupWebFragment under a tab indicator. initData builds the
 * tab lists first and then the pager, because setupViewPager reads those lists.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.adapter.TabLayoutFragmentPagerAdapter;
import com.rudni.frame.base.fragment.FrameFragment;
import com.rudni.immersionbar.lib.ImmersionBar;
import com.rudni.widget.ControlScrollViewPager;
import com.rudni.widget.tablayout.DynamicPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LineupFragment extends FrameFragment {

    @BindView(R.id.lineup_tab)
    DynamicPagerIndicator lineupTab;
    @BindView(R.id.lineup_vp)
    ControlScrollViewPager lineupVp;

    /**
     * fragments and titles are parallel lists, with one entry each here.
     */
    private List<Fragment> fragments = null;
    private List<String> titles = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lineup;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.c_FFFFFF);
    }

    @Override
    protected void initData() {
        initTabs();
        setupViewPager();
    }

    private void initTabs() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("阵容模拟");
        fragments.add(new LineupWebFragment());
    }

    private void setupViewPager() {
        lineupVp.setId(R.id.lineup_vp);
        lineupVp.setScanScroll(false);
        // The offscreen limit equals the page count, which is one here.
        lineupVp.setOffscreenPageLimit(fragments.size());
        lineupVp.setAdapter(new TabLayoutFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        lineupVp.setCurrentItem(0);

        // The indicator is attached only after the pager has its adapter.
        lineupTab.setViewPager(lineupVp);
    }
}
