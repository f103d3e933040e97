/*
 * Binds SplashActivity's layout views into its annotated fields and routes taps on the skip text
 * and the splash image to onViewClicked through debouncing listeners. The constructor must run
 * before the activity touches those fields, and unbind releases both the fields and the listeners.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsara.app.zzqstrategy.R;
import com.rudni.widget.CustomShapeTextView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View skipTvView;
  private View splashIvView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Views are looked up from the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The countdown text has no click handler, so it is only looked up and cast.
    target.countTimerTv = Utils.findRequiredViewAsType(source, R.id.countTimer_tv, "field 'countTimerTv'", CustomShapeTextView.class);
    // The description string names the field and method in the error if the skip view is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.skip_tv, "field 'skipTv' and method 'onViewClicked'");
    target.skipTv = Utils.castView(view, R.id.skip_tv, "field 'skipTv'", CustomShapeTextView.class);
    // The raw view is kept so unbind can detach its listener later.
    skipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.splash_iv, "field 'splashIv' and method 'onViewClicked'");
    target.splashIv = Utils.castView(view, R.id.splash_iv, "field 'splashIv'", ImageView.class);
    splashIvView = view;
    // Taps on the image and on skip share the same handler, which tells them apart by view id.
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
    SplashActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countTimerTv = null;
    target.skipTv = null;
    target.splashIv = null;

    // Detaching the listeners drops their references to the activity.
    skipTvView.setOnClickListener(null);
    skipTvView = null;
    splashIvView.setOnClickListener(null);
    splashIvView = null;
  }
}
