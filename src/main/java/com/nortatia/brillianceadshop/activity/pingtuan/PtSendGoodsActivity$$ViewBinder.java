/*
 * Looks up the pending-shipment screen's image, text, empty-state container, list and refresh
 * layout by id, casts each onto the activity, and registers no click handlers. unbind nulls the
 * same five fields so the activity stops referencing the views.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class PtSendGoodsActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.pingtuan.PtSendGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description if the layout lacks that id.
    view = finder.findRequiredView(source, R.id.img_no_data, "field 'imgNoData'");
    target.imgNoData = finder.castView(view, R.id.img_no_data, "field 'imgNoData'");
    view = finder.findRequiredView(source, R.id.ttv, "field 'ttv'");
    target.ttv = finder.castView(view, R.id.ttv, "field 'ttv'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    target.imgNoData = null;
    target.ttv = null;
    target.llNoData = null;
    target.recycleView = null;
    target.refresh = null;
  }
}
