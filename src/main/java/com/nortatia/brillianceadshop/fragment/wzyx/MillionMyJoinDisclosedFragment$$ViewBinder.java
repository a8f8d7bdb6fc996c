/*
 * Binds the three views of MillionMyJoinDisclosedFragment from a source through ButterKnife and
 * clears them again. bind looks up each view by its resource id and assigns it to the target's
 * field. unbind nulls the same three fields, so the two methods must stay in step whenever a bound
 * field is added or removed.
 */
package com.nortatia.brillianceadshop.fragment.wzyx;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class MillionMyJoinDisclosedFragment$$ViewBinder<T extends MillionMyJoinDisclosedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so all three
    // ids must exist in the layout the source holds.
    view = finder.findRequiredView(source, R.id.fragment_million_my_join_disclosed_rv, "field 'fragmentMillionMyJoinDisclosedRv'");
    target.fragmentMillionMyJoinDisclosedRv = finder.castView(view, R.id.fragment_million_my_join_disclosed_rv, "field 'fragmentMillionMyJoinDisclosedRv'");
    view = finder.findRequiredView(source, R.id.fragment_million_my_join_disclosed_no_data, "field 'fragmentMillionMyJoinDisclosedNoData'");
    target.fragmentMillionMyJoinDisclosedNoData = finder.castView(view, R.id.fragment_million_my_join_disclosed_no_data, "field 'fragmentMillionMyJoinDisclosedNoData'");
    view = finder.findRequiredView(source, R.id.fragment_million_my_join_disclosed_refresh, "field 'fragmentMillionMyJoinDisclosedRefresh'");
    target.fragmentMillionMyJoinDisclosedRefresh = finder.castView(view, R.id.fragment_million_my_join_disclosed_refresh, "field 'fragmentMillionMyJoinDisclosedRefresh'");
  }

  /**
   * Dropping the view references here lets the fragment outlive its views without keeping them
   * alive.
   */
  @Override public void unbind(T target) {
    target.fragmentMillionMyJoinDisclosedRv = null;
    target.fragmentMillionMyJoinDisclosedNoData = null;
    target.fragmentMillionMyJoinDisclosedRefresh = null;
  }
}
