/*
 * Attaches the collection screen's title, list and back icon to the activity, with back taps going
 * to onViewClicked. unbind clears the fields and the listener.
 */
package com.solsara.app.zzqstrategy.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsara.app.zzqstrategy.R;

public class MineCollectActivity_ViewBinding implements Unbinder {
  private MineCollectActivity target;

  private View backView;

  @UiThread
  public MineCollectActivity_ViewBinding(MineCollectActivity target) {
    // The window decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectActivity_ViewBinding(final MineCollectActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, naming the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.collectRv = Utils.findRequiredViewAsType(source, R.id.collect_rv, "field 'collectRv'", RecyclerView.class);
    backView = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    // Debounced so a quick double tap does not call finish twice.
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
    MineCollectActivity target = this.target;
    // Unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.collectRv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
