/*
 * Hosts the home screen tabs. initData asks HomePresenter for categories. When "postCategory"
 * succeeds, it builds a leading recommended tab plus one HomeDataFragment per category and
 * attaches them to a ViewPager with a tab indicator. A settings icon opens SettingActivity without
 * closing the current screen.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.presenter.HomePresenter;
import com.solsara.app.zzqstrategy.app.activity.SettingActivity;
import com.solsara.app.zzqstrategy.app.adapter.TabLayoutFragmentPagerAdapter;
import com.solsara.app.zzqstrategy.app.bean.CategoryBean;
import com.rudni.frame.base.fragment.FrameRequestFragment;
import com.rudni.frame.mvp.BaseModel;
import com.rudni.frame.mvp.BasePresenter;
import com.rudni.frame.mvp.bean.BaseBean;
import com.rudni.immersionbar.lib.ImmersionBar;
import com.rudni.util.ActivityStarter;
import com.rudni.widget.tablayout.DynamicPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends FrameRequestFragment {

    @BindView(R.id.home_tab)
    DynamicPagerIndicator homeTab;
    @BindView(R.id.home_vp)
    ViewPager homeVp;
    /**
     * fragments and titles are parallel lists: index i in both describes the same tab.
     */
    private List<Fragment> fragments = null;
    private List<String> titles = null;
    private CategoryBean category = null;

    @Override
    protected BasePresenter setPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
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
        ((HomePresenter) mPresenter).requestCategory();
    }

    private void buildTabs() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        for (int i = 0; i < category.data.size(); i++) {
            titles.add(category.data.get(i).name);
        }
        // The recommended title goes in at index 0 after the category titles are added, so tab i >
        // 0 uses the cid of category i-1. For example, categories A and B give tabs 推荐, A, B with
        // cids "chosen", A's cid and B's cid at positions 0, 1 and 2.
        titles.add(0, "推荐");
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(HomeDataFragment.newInstance(i,i == 0 ? "chosen" : category.data.get(i-1).cid));
        }
    }

    private void setupViewPager() {
        homeVp.setId(R.id.home_vp);
        // The offscreen limit equals the tab count, so every tab fragment is kept once it has been
        // created.
        homeVp.setOffscreenPageLimit(fragments.size());
        homeVp.setAdapter(new TabLayoutFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        homeVp.setCurrentItem(0);

        // The indicator is attached after the adapter is set on the pager.
        homeTab.setViewPager(homeVp);
    }


    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }


    @Override
    protected void reRequest() {
        ((HomePresenter) mPresenter).requestCategory();
    }

    @Override
    public void requestSuccess(BaseBean data, BaseModel.LoadMode loadMode, Object tag, int requestId) {
        switch (tag.toString()) {
            case "postCategory":
                category = (CategoryBean) data;
                // If the response or its data is null, no tabs are built.
                if(category != null && category.data !=null) {
                    buildTabs();
                    setupViewPager();
                }
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.setting_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_iv:
                new ActivityStarter.Builder(mActivity)
                        .target(SettingActivity.class)
                        .finishCurrent(false)
                        .start();
                break;
            default:
                break;
        }
    }

}
