/*
 * Hosts a child web fragment that shows the lineup page in R.id.lineup_fl, and reports a
 * "USER_004" event each time init runs. On first creation it builds the page URL from a fixed app
 * value, the user id and the current time, creates an AgentWebFragment with its title bar hidden,
 * and adds it under its class name as tag. On re-creation it looks the existing child up by that
 * tag instead of creating another one.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.os.Bundle;

import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.app.activity.web.AgentWebFragment;
import com.solsara.app.zzqstrategy.helper.ApiHelper;
import com.solsara.app.zzqstrategy.helper.EventReporter;
import com.rudni.frame.base.fragment.FrameFragment;
import com.rudni.immersionbar.lib.ImmersionBar;

/**
 * 阵容模拟页面
 *
 */
public class LineupWebFragment extends FrameFragment {

    /**
     * Used only to add or show the child; after a restore it is refilled from the child
     * FragmentManager and is null if no fragment with that tag was kept.
     */
    private AgentWebFragment webFragment;

    @Override
    protected void initData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        loadWebFragment(savedInstanceState);
        EventReporter.reportEventWithText(mActivity, "USER_004", "阵容模拟");
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.c_FFFFFF);
    }

    /**
     * 加载网页 Fragment，重建时从 FragmentManager 中取回
     */
    private void loadWebFragment(Bundle savedInstanceState) {
        // A null bundle means first creation, so the child must be added here; on restore the
        // FragmentManager recreates the child itself, and adding again would put a second web page
        // in the same container.
        if (savedInstanceState == null) {
            if (webFragment == null) {
                Bundle bundle = new Bundle();
                bundle.putString("URL_KEY", "https://app.example/static/page/" + buildUrlSuffix());
                bundle.putBoolean(AgentWebFragment.KEY_SHOW_TITLE_BAR, false);
                webFragment = AgentWebFragment.newInstance(bundle);
            }
            // Adding a fragment that is already added throws IllegalStateException, so an added
            // one is only shown.
            if (!webFragment.isAdded()) {
                // commitAllowingStateLoss lets the transaction commit even after state was saved,
                // at the cost of it possibly not being restored.
                getChildFragmentManager().beginTransaction().add(
                        R.id.lineup_fl, webFragment, AgentWebFragment.class.getName()).show(webFragment).commitAllowingStateLoss();
            } else {
                getChildFragmentManager().beginTransaction().show(webFragment).commitAllowingStateLoss();
            }
        } else {
            // The tag must match the one used when adding, or this lookup returns null.
            webFragment = (AgentWebFragment) getChildFragmentManager().findFragmentByTag(AgentWebFragment.class.getName());
        }
    }

    /**
     * 设置 url 参数
     */
    private String buildUrlSuffix() {
        // Gives "?a=<app value>&u=<user id>&t=<millis>"; the millisecond time makes each built URL
        // differ from the last.
        StringBuffer sb = new StringBuffer();
        sb.append("?a=");
        sb.append("YOUR_APP_ID");
        sb.append("&u=");
        sb.append(ApiHelper.getUserId());
        sb.append("&t=");
        sb.append(System.currentTimeMillis());
        return sb.toString();
    }


    @Override
    public boolean isWithParentLayout() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lineup_web;
    }
}
