/*
 * Binds the two tab labels of the home screen and sends taps on either to the same onViewClicked.
 * The tapped view is passed along so the activity can tell the tabs apart. unbind reverses each
 * step.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsara.app.zzqstrategy.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View tabStrategyView;
  private View tabLineupView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.tabStrategy_tv, "field 'tabStrategyTv' and method 'onViewClicked'");
    // castView checks the found view's type before it is stored in the field.
    target.tabStrategyTv = Utils.castView(view, R.id.tabStrategy_tv, "field 'tabStrategyTv'", TextView.class);
    // The view is kept in its own field so unbind can remove the listener after the target's field
    // is cleared.
    tabStrategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. The activity compares its id with the strategy label's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabLineup_tv, "field 'tabLineupTv' and method 'onViewClicked'");
    target.tabLineupTv = Utils.castView(view, R.id.tabLineup_tv, "field 'tabLineupTv'", TextView.class);
    tabLineupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabStrategyTv = null;
    target.tabLineupTv = null;

    tabStrategyView.setOnClickListener(null);
    tabStrategyView = null;
    tabLineupView.setOnClickListener(null);
    tabLineupView = null;
  }
}
