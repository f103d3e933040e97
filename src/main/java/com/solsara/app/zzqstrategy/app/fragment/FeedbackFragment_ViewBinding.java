/*
 * Binds the feedback form's two text inputs, add-picture control, upload list and submit button to
 * FeedbackFragment. Taps on the add-picture control and the submit button both go to one
 * onViewClicked, which receives the tapped view. unbind clears every field and both listeners.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rudni.widget.CustomShapeTextView;
import com.rudni.widget.CustomShapeView;
import com.solsara.app.zzqstrategy.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View addPicView;
  private View submitView;

  /**
   * The fragment's view is the root for every lookup. A missing id or a wrong type throws, naming
   * the field.
   */
  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'contactEt'", EditText.class);
    // addPic_csv is needed both as a field and for taps, so one lookup fills both and castView
    // checks its type.
    view = Utils.findRequiredView(source, R.id.addPic_csv, "field 'addPicCsv' and method 'onViewClicked'");
    target.addPicCsv = Utils.castView(view, R.id.addPic_csv, "field 'addPicCsv'", CustomShapeView.class);
    // The raw view is kept separately so unbind can detach the listener.
    addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the tapped view, the same as for submit.
        target.onViewClicked(p0);
      }
    });
    // The upload list is a plain field with no click handling.
    target.uploadListLl = Utils.findRequiredViewAsType(source, R.id.uploadList_ll, "field 'uploadListLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_cstv, "field 'submitCstv' and method 'onViewClicked'");
    target.submitCstv = Utils.castView(view, R.id.submit_cstv, "field 'submitCstv'", CustomShapeTextView.class);
    submitView = view;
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
    FeedbackFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEt = null;
    target.contactEt = null;
    target.addPicCsv = null;
    target.uploadListLl = null;
    target.submitCstv = null;

    // Listeners are removed after the target's fields are cleared. The stored views are still set,
    // so this step still works.
    addPicView.setOnClickListener(null);
    addPicView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
