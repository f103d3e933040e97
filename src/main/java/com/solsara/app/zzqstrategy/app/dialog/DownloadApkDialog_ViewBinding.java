/*
 * Binds the dialog's progress bar and percent text view by id, from a given view or by default
 * from the dialog window's decor view, and sets both back to null on unbind.
 */
package com.solsara.app.zzqstrategy.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsara.app.zzqstrategy.R;

public class DownloadApkDialog_ViewBinding implements Unbinder {
  private DownloadApkDialog target;

  @UiThread
  public DownloadApkDialog_ViewBinding(DownloadApkDialog target) {
    // The dialog's window must already exist, because a null getWindow would throw here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadApkDialog_ViewBinding(DownloadApkDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that message.
    target.downloadPb = Utils.findRequiredViewAsType(source, R.id.download_pb, "field 'downloadPb'", ProgressBar.class);
    target.valuesTv = Utils.findRequiredViewAsType(source, R.id.values_tv, "field 'valuesTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadApkDialog target = this.target;
    // Because target is nulled on the first call, a second unbind throws, and after unbind the
    // dialog's two view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadPb = null;
    target.valuesTv = null;
  }
}
