/*
 * Wires the activity's tab indicator and pager fields to their views and routes back-icon taps to
 * onViewClicked. unbind clears those references and the listener again.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rudni.widget.tablayout.DynamicPagerIndicator;
import com.solsara.app.zzqstrategy.R;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
  private HelpAndFeedbackActivity target;

  private View backView;

  @UiThread
  public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target) {
    // When only the activity is given, its window decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAndFeedbackActivity_ViewBinding(final HelpAndFeedbackActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type. The quoted text names the
    // field in that error.
    target.helpFeedbackTab = Utils.findRequiredViewAsType(source, R.id.helpFeedback_tab, "field 'helpFeedbackTab'", DynamicPagerIndicator.class);
    target.helpFeedbackVp = Utils.findRequiredViewAsType(source, R.id.helpFeedback_vp, "field 'helpFeedbackVp'", ViewPager.class);
    backView = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat taps before they reach the activity.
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
    HelpAndFeedbackActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpFeedbackTab = null;
    target.helpFeedbackVp = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
