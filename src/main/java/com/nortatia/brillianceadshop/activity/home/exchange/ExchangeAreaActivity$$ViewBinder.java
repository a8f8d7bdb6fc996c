/*
 * Connects the activity's views to its fields. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it. unbind clears the same five fields so that
 * the activity no longer holds the views.
 */
package com.nortatia.brillianceadshop.activity.home.exchange;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ExchangeAreaActivity$$ViewBinder<T extends ExchangeAreaActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the text the library reports if no view with this id is found.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.recycler_view, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSl'");
    target.mSl = finder.castView(view, R.id.swipeLayout, "field 'mSl'");
    view = finder.findRequiredView(source, R.id.grid_price, "field 'gridPrice'");
    target.gridPrice = finder.castView(view, R.id.grid_price, "field 'gridPrice'");
    view = finder.findRequiredView(source, R.id.grid_classify, "field 'gridClassify'");
    target.gridClassify = finder.castView(view, R.id.grid_classify, "field 'gridClassify'");
    // viewCategories is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_categories, "field 'viewCategories'");
    target.viewCategories = view;
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.mSl = null;
    target.gridPrice = null;
    target.gridClassify = null;
    target.viewCategories = null;
  }
}
