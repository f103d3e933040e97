/*
 * Binds a MineFragment to its inflated layout: for each of the five rows it finds the view by id
 * and assigns it to the fragment's IconTextView field. It also attaches a debouncing listener that
 * calls the fragment's onViewClicked. The five *View fields hold the same views so unbind can
 * later null the fragment's fields and remove every listener, which must happen only once.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsara.app.zzqstrategy.R;
import com.rudni.widget.IconTextView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept separately from the fragment fields because unbind nulls those first and still needs
   * these views to clear their listeners.
   */
  private View mineCollectView;
  private View helpFeedbackView;
  private View versionUpView;
  private View clearCacheView;
  private View agreementView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no mineCollect_itv view; castView then throws if it is not an
    // IconTextView.
    view = Utils.findRequiredView(source, R.id.mineCollect_itv, "field 'mineCollectItv' and method 'onViewClicked'");
    target.mineCollectItv = Utils.castView(view, R.id.mineCollect_itv, "field 'mineCollectItv'", IconTextView.class);
    mineCollectView = view;
    // The listener captures target, so the fragment stays reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpFeedback_itv, "field 'helpFeedbackItv' and method 'onViewClicked'");
    target.helpFeedbackItv = Utils.castView(view, R.id.helpFeedback_itv, "field 'helpFeedbackItv'", IconTextView.class);
    helpFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.versionUp_itv, "field 'versionUpItv' and method 'onViewClicked'");
    target.versionUpItv = Utils.castView(view, R.id.versionUp_itv, "field 'versionUpItv'", IconTextView.class);
    versionUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCache_itv, "field 'clearCacheItv' and method 'onViewClicked'");
    target.clearCacheItv = Utils.castView(view, R.id.clearCache_itv, "field 'clearCacheItv'", IconTextView.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All five listeners forward to the same onViewClicked, which tells the rows apart by view id.
    view = Utils.findRequiredView(source, R.id.agreement_itv, "field 'agreementItv' and method 'onViewClicked'");
    target.agreementItv = Utils.castView(view, R.id.agreement_itv, "field 'agreementItv'", IconTextView.class);
    agreementView = view;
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
    MineFragment target = this.target;
    // A second call fails here because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineCollectItv = null;
    target.helpFeedbackItv = null;
    target.versionUpItv = null;
    target.clearCacheItv = null;
    target.agreementItv = null;

    // Listeners are removed after the fields are nulled; this works because these references are
    // held here and not on the fragment.
    mineCollectView.setOnClickListener(null);
    mineCollectView = null;
    helpFeedbackView.setOnClickListener(null);
    helpFeedbackView = null;
    versionUpView.setOnClickListener(null);
    versionUpView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
