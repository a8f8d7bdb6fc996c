/*
 * Binds PtActionOrderFragment's five view fields by id, routes clicks on the create button to
 * onViewClicked(), and clears the fields on unbind.
 */
package com.nortatia.brillianceadshop.fragment.ptfragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class PtActionOrderFragment$$ViewBinder<T extends PtActionOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with its quoted description when the id is missing from the
    // fragment's layout.
    view = finder.findRequiredView(source, R.id.ttv, "field 'ttv'");
    target.ttv = finder.castView(view, R.id.ttv, "field 'ttv'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.img_no_data, "field 'imgNoData'");
    target.imgNoData = finder.castView(view, R.id.img_no_data, "field 'imgNoData'");
    view = finder.findRequiredView(source, R.id.pt_btn_action_create, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener drops a click that closely follows an earlier one,
    // so a quick double tap starts the create screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ttv = null;
    target.llNoData = null;
    target.recycleView = null;
    target.refresh = null;
    target.imgNoData = null;
  }
}
