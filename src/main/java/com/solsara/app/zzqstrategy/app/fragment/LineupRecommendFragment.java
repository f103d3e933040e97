/*
 * Gives FrameFragment this screen's layout resource and returns false for the immersion bar; the
 * init and initData hooks are left empty.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.os.Bundle;

import com.solsara.app.zzqstrategy.R;
import com.rudni.frame.base.fragment.FrameFragment;

public class LineupRecommendFragment extends FrameFragment {

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lineup_recommend;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }
}
