/*
 * Connects FullEquipDialog's fields and click handler to its layout views, and later undoes that
 * link. The constructor looks up each required view by id and stores it on the dialog. It also
 * routes taps on the back and save views to onViewClicked. unbind clears those fields and
 * listeners and can run only once.
 */
package com.solsara.app.zzqstrategy.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.solsara.app.zzqstrategy.R;

public class FullEquipDialog_ViewBinding implements Unbinder {
  private FullEquipDialog target;

  private View backIvView;
  private View saveTvView;

  @UiThread
  public FullEquipDialog_ViewBinding(FullEquipDialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullEquipDialog_ViewBinding(final FullEquipDialog target, View source) {
    this.target = target;

    View view;
    target.equipPv = Utils.findRequiredViewAsType(source, R.id.equip_pv, "field 'equipPv'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // A debouncing listener filters out repeated taps that come in quick succession before
    // forwarding to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.topLayoutLl = Utils.findRequiredViewAsType(source, R.id.topLayout_ll, "field 'topLayoutLl'", LinearLayout.class);
    // save_tv is kept only to hold its listener; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullEquipDialog target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.equipPv = null;
    target.backIv = null;
    target.titleTv = null;
    target.titlebar = null;
    target.topLayoutLl = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
