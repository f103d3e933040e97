/*
 * Binds the web fragment's title bar, title, web view and back icon from the fragment's root view,
 * sending back taps to onViewClicked. unbind clears them all.
 */
package com.solsara.app.zzqstrategy.app.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rudni.widget.CustomWebView;
import com.solsara.app.zzqstrategy.R;

public class AgentWebFragment_ViewBinding implements Unbinder {
  private AgentWebFragment target;

  private View backView;

  /**
   * Takes the fragment's view as the root for every lookup.
   */
  @UiThread
  public AgentWebFragment_ViewBinding(final AgentWebFragment target, View source) {
    this.target = target;

    // The title bar is bound as a plain View because only its visibility is changed.
    target.titlebar = Utils.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.webCwv = Utils.findRequiredViewAsType(source, R.id.web_cwv, "field 'webCwv'", CustomWebView.class);
    // The back icon is used only for its click, so no fragment field holds it.
    backView = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentWebFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.titleTv = null;
    target.webCwv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
