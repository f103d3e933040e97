// Stand-in for the rudni framework (source not available): a dialog that inflates and binds its
// layout and applies the window and cancel settings in the constructor.
package com.rudni.frame.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class FrameDialog extends Dialog {

    public FrameDialog(Context context) {
        this(context, 0);
    }

    public FrameDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(view);
        ButterKnife.bind(this, view);
        getWindow().setGravity(setGravity());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getWindowHeight());
        setCancelable(isCancelable());
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        initView(this, view);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Dialog dialog, View view);

    public boolean isCancelable() {
        return true;
    }

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    public int setGravity() {
        return Gravity.CENTER;
    }

    public int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
