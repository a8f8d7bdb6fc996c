/*
 * Binds the list, swipe-refresh container and empty-state view of ShareCommodityActivity by id,
 * failing if any of them is missing from the layout, and nulls all three on unbind.
 */
package com.nortatia.brillianceadshop.activity.home.profit;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ShareCommodityActivity$$ViewBinder<T extends ShareCommodityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    // The empty view is stored as a plain View, so no cast is needed here.
    target.viewEmpty = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the activity drop its view references once it is unbound.
    target.rvList = null;
    target.swipeLayout = null;
    target.viewEmpty = null;
  }
}
