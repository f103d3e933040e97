/*
 * Binds HelpFragment's webCwv field to the CustomWebView found in the source view and clears it on
 * unbind; the target is dropped before the field is cleared, so a second unbind throws
 * IllegalStateException.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rudni.widget.CustomWebView;
import com.solsara.app.zzqstrategy.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  @UiThread
  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the layout lacks web_cwv or that view is not a
    // CustomWebView.
    target.webCwv = Utils.findRequiredViewAsType(source, R.id.web_cwv, "field 'webCwv'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webCwv = null;
  }
}
