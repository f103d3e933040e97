/*
 * Binds a LineupSimulationFragment's views from an inflated layout and sends clicks on the race,
 * profession and resetChess views to the fragment's onViewClicked. The constructor looks up every
 * view by id and writes it into the fragment's fields; unbind reverses this once by nulling those
 * fields and removing the three click listeners. The three *View fields are shared between the two
 * methods so that unbind can reach views whose listeners it must clear.
 */
package com.solsara.app.zzqstrategy.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsara.app.zzqstrategy.R;
import com.solsara.app.zzqstrategy.widget.AttachLinearLayout;

public class LineupSimulationFragment_ViewBinding implements Unbinder {
  private LineupSimulationFragment target;

  /**
   * Kept only so unbind can detach the click listeners; resetChess has no field on the fragment,
   * so resetChessView is its only reference here.
   */
  private View raceTvView;
  private View professionTvView;
  private View resetChessView;

  @UiThread
  public LineupSimulationFragment_ViewBinding(final LineupSimulationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted description goes into that error message.
    target.lineupSv = Utils.findRequiredViewAsType(source, R.id.lineup_sv, "field 'lineupSv'", ScrollView.class);
    target.chessGl = Utils.findRequiredViewAsType(source, R.id.chess_gl, "field 'chessGl'", GridLayout.class);
    View view;
    // One lookup serves both the raceTv field and its click listener, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.race_tv, "field 'raceTv' and method 'onViewClicked'");
    target.raceTv = Utils.castView(view, R.id.race_tv, "field 'raceTv'", TextView.class);
    raceTvView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profession_tv, "field 'professionTv' and method 'onViewClicked'");
    target.professionTv = Utils.castView(view, R.id.profession_tv, "field 'professionTv'", TextView.class);
    professionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.partGl = Utils.findRequiredViewAsType(source, R.id.part_gl, "field 'partGl'", GridLayout.class);
    target.attachLl = Utils.findRequiredViewAsType(source, R.id.attach_ll, "field 'attachLl'", AttachLinearLayout.class);
    target.heroTypeLl = Utils.findRequiredViewAsType(source, R.id.heroType_ll, "field 'heroTypeLl'", LinearLayout.class);
    target.attrTv = Utils.findRequiredViewAsType(source, R.id.attr_tv, "field 'attrTv'", TextView.class);
    target.lineupTv = Utils.findRequiredViewAsType(source, R.id.lineup_tv, "field 'lineupTv'", TextView.class);
    // resetChess is bound for its click only, so nothing is assigned to the fragment and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.resetChess_tv, "method 'onViewClicked'");
    resetChessView = view;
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
    LineupSimulationFragment target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineupSv = null;
    target.chessGl = null;
    target.raceTv = null;
    target.professionTv = null;
    target.partGl = null;
    target.attachLl = null;
    target.heroTypeLl = null;
    target.attrTv = null;
    target.lineupTv = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable after unbind.
    raceTvView.setOnClickListener(null);
    raceTvView = null;
    professionTvView.setOnClickListener(null);
    professionTvView = null;
    resetChessView.setOnClickListener(null);
    resetChessView = null;
  }
}
