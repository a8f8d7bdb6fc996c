/*
 * Links ExpiredRedPacksFragment's RecyclerView, SwipeRefreshLayout and empty-state RelativeLayout
 * fields to their ids in the given source. bind finds and casts each required view in turn, and
 * unbind clears the same three fields.
 */
package com.nortatia.brillianceadshop.fragment.shareredpacks;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ExpiredRedPacksFragment$$ViewBinder<T extends ExpiredRedPacksFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_expired_rv, "field 'fragmentExpiredRv'");
    target.fragmentExpiredRv = finder.castView(view, R.id.fragment_expired_rv, "field 'fragmentExpiredRv'");
    view = finder.findRequiredView(source, R.id.fragment_expired_refresh, "field 'fragmentExpiredRefresh'");
    target.fragmentExpiredRefresh = finder.castView(view, R.id.fragment_expired_refresh, "field 'fragmentExpiredRefresh'");
    view = finder.findRequiredView(source, R.id.fragment_expired_no_data, "field 'fragmentExpiredNoData'");
    target.fragmentExpiredNoData = finder.castView(view, R.id.fragment_expired_no_data, "field 'fragmentExpiredNoData'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the views; any later use of them
    // would read null.
    target.fragmentExpiredRv = null;
    target.fragmentExpiredRefresh = null;
    target.fragmentExpiredNoData = null;
  }
}
