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
    view = (View) finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = (TabLayout) finder.castView(view, R.id.tab, "field 'mTab'");
    view = (View) finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = (ViewPager) finder.castView(view, R.id.vp, "field 'vp'");
    view = (View) finder.findRequiredView(source, R.id.rl_white_back, "field 'viewBack'");
    target.viewBack = (RelativeLayout) finder.castView(view, R.id.rl_white_back, "field 'viewBack'");
    view = (View) finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = (EditText) finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = (View) finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
    target.llData = (LinearLayout) finder.castView(view, R.id.ll_data, "field 'llData'");
    view = (View) finder.findRequiredView(source, R.id.ll_search_data, "field 'llSearchData'");
    target.llSearchData = (LinearLayout) finder.castView(view, R.id.ll_search_data, "field 'llSearchData'");
    view = (View) finder.findRequiredView(source, R.id.search_refresh, "field 'searchRefresh'");
    target.searchRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.search_refresh, "field 'searchRefresh'");
    view = (View) finder.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
    target.rvSearch = (RecyclerView) finder.castView(view, R.id.rv_search, "field 'rvSearch'");
    view = (View) finder.findRequiredView(source, R.id.ll_nodata, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_nodata, "field 'llNoData'");
  }

  @Override
  public void unbind(T target) {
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
