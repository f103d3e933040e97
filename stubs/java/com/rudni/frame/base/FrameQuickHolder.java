// Stand-in for the rudni framework (source not available).
package com.rudni.frame.base;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class FrameQuickHolder extends BaseViewHolder {

    public FrameQuickHolder(View view) {
        super(view);
    }
}
