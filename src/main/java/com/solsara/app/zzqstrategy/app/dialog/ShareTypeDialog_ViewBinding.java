/*
 * Wires the six tappable views of the share sheet to ShareTypeDialog.onViewClicked and later
 * removes that wiring. The constructor finds each required view by id, keeps a reference to it and
 * sets a debouncing click listener that forwards to the dialog. unbind removes every listener and
 * drops the references. The dialog gets no view fields from this class, so only clicks are bound.
 */
package com.solsara.app.zzqstrategy.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsara.app.zzqstrategy.R;

public class ShareTypeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private ShareTypeDialog target;

  private View wechatView;
  private View wechatFriendsView;
  private View qqView;
  private View qqZoneView;
  private View copyLinkView;
  private View cancelView;

  @UiThread
  public ShareTypeDialog_ViewBinding(ShareTypeDialog target) {
    // Lookups start at the dialog window's decor view; findRequiredView fails when an id is absent
    // from that tree, so the layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareTypeDialog_ViewBinding(final ShareTypeDialog target, View source) {
    this.target = target;

    View view;
    // Each view is stored so unbind can reach it after the local variable is reused for the next
    // lookup.
    view = Utils.findRequiredView(source, R.id.shareByWechat_ll, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareByWechatF_ll, "method 'onViewClicked'");
    wechatFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareByQQ_ll, "method 'onViewClicked'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareByQQZ_ll, "method 'onViewClicked'");
    qqZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyLink_ll, "method 'onViewClicked'");
    copyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel view forwards too; onViewClicked has no case for it beyond dismissing.
    view = Utils.findRequiredView(source, R.id.cancel_cstv, "method 'onViewClicked'");
    cancelView = view;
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
    ShareTypeDialog target = this.target;
    // Calling unbind twice throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    wechatView.setOnClickListener(null);
    wechatView = null;
    wechatFriendsView.setOnClickListener(null);
    wechatFriendsView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qqZoneView.setOnClickListener(null);
    qqZoneView = null;
    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
