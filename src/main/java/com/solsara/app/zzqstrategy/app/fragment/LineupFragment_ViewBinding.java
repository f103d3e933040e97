/*
 * Ties the two views LineupFragment needs to its fields and later releases them. The constructor
 * finds each view by id and casts it, throwing if it is missing or of the wrong type; unbind nulls
 * both fields and may run once only.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsara.app.zzqstrategy.R;
import com.rudni.widget.ControlScrollViewPager;
import com.rudni.widget.tablayout.DynamicPagerIndicator;

public class LineupFragment_ViewBinding implements Unbinder {
  private LineupFragment target;

  @UiThread
  public LineupFragment_ViewBinding(LineupFragment target, View source) {
    this.target = target;

    target.lineupTab = Utils.findRequiredViewAsType(source, R.id.lineup_tab, "field 'lineupTab'", DynamicPagerIndicator.class);
    target.lineupVp = Utils.findRequiredViewAsType(source, R.id.lineup_vp, "field 'lineupVp'", ControlScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call fail at the check above.
    this.target = null;

    target.lineupTab = null;
    target.lineupVp = null;
  }
}
