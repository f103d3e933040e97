/*
 * Binds the update dialog's version and intro texts and its later button. Both the later and
 * update buttons go to the same onViewClicked, which tells them apart by id. unbind clears the
 * fields and the listeners.
 */
package com.solsara.app.zzqstrategy.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsara.app.zzqstrategy.R;

public class UpdateVersionDialog_ViewBinding implements Unbinder {
  private UpdateVersionDialog target;

  private View updateView;
  private View laterView;

  /**
   * Takes the dialog's content view as the root for lookups.
   */
  @UiThread
  public UpdateVersionDialog_ViewBinding(final UpdateVersionDialog target, View source) {
    this.target = target;

    View view;
    target.versionNameTv = Utils.findRequiredViewAsType(source, R.id.versionName_tv, "field 'versionNameTv'", TextView.class);
    target.introTv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'introTv'", TextView.class);
    // later_tv is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.later_tv, "field 'laterTv' and method 'onViewClicked'");
    target.laterTv = Utils.castView(view, R.id.later_tv, "field 'laterTv'", TextView.class);
    laterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // update_tv has no field, so its view is kept only here for unbinding.
    view = Utils.findRequiredView(source, R.id.update_tv, "method 'onViewClicked'");
    updateView = view;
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
    UpdateVersionDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionNameTv = null;
    target.introTv = null;
    target.laterTv = null;

    // Listeners are removed so the buttons no longer reach the dialog.
    updateView.setOnClickListener(null);
    updateView = null;
    laterView.setOnClickListener(null);
    laterView = null;
  }
}
