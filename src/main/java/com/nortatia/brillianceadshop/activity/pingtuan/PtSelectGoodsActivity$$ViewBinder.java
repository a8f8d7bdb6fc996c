/*
 * Looks up each view field of the goods selection screen by id in the given source and casts it
 * onto the activity, in the order the fields are declared. The confirm button also gets a
 * debouncing click listener that calls the activity's onViewClicked. unbind later clears the same
 * seven fields.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class PtSelectGoodsActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.pingtuan.PtSelectGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent, so every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ttv, "field 'ttv'");
    target.ttv = finder.castView(view, R.id.ttv, "field 'ttv'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.tvcont, "field 'tvcont'");
    target.tvcont = finder.castView(view, R.id.tvcont, "field 'tvcont'");
    // This description names both the field and the click method, so a missing button is reported
    // against both bindings.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // ButterKnife's debouncing listener drops repeat taps that land before the earlier click has
    // been handled, so a double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after unbind stops the activity from holding on to views that belong to a
    // torn-down layout.
    target.ttv = null;
    target.llNoData = null;
    target.recycleView = null;
    target.refresh = null;
    target.tvcont = null;
    target.btnOk = null;
    target.rlBottom = null;
  }
}
