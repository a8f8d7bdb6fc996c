/*
 * Connects the review-list screen's layout views to the activity's fields by id and clears them
 * again. bind looks up each of the nine views and casts it to its field's declared type. unbind
 * nulls the same nine fields so the activity no longer holds the views after teardown.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ProxyReviewListActivity$$ViewBinder<T extends ProxyReviewListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView uses the description string in its failure message. If the layout lacks any
    // of these ids, binding fails instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    // castView converts the found view to the field's type, here TabLayout. One scratch variable
    // is reused, so each find is followed at once by its cast.
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.rl_white_back, "field 'viewBack'");
    target.viewBack = finder.castView(view, R.id.rl_white_back, "field 'viewBack'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
    target.llData = finder.castView(view, R.id.ll_data, "field 'llData'");
    view = finder.findRequiredView(source, R.id.ll_search_data, "field 'llSearchData'");
    target.llSearchData = finder.castView(view, R.id.ll_search_data, "field 'llSearchData'");
    view = finder.findRequiredView(source, R.id.search_refresh, "field 'searchRefresh'");
    target.searchRefresh = finder.castView(view, R.id.search_refresh, "field 'searchRefresh'");
    view = finder.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
    target.rvSearch = finder.castView(view, R.id.rv_search, "field 'rvSearch'");
    view = finder.findRequiredView(source, R.id.ll_nodata, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_nodata, "field 'llNoData'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind sets, in the same order.
    target.mTab = null;
    target.vp = null;
    target.viewBack = null;
    target.editContent = null;
    target.llData = null;
    target.llSearchData = null;
    target.searchRefresh = null;
    target.rvSearch = null;
    target.llNoData = null;
  }
}
