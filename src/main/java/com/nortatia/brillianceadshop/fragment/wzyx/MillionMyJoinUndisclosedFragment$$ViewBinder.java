/*
 * Connects the fragment's three view fields to views in its layout. bind looks up each id as a
 * required view under source and casts it to the field's declared type. unbind sets the same three
 * fields back to null.
 */
package com.nortatia.brillianceadshop.fragment.wzyx;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class MillionMyJoinUndisclosedFragment$$ViewBinder<T extends com.nortatia.brillianceadshop.fragment.wzyx.MillionMyJoinUndisclosedFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent, and the quoted description names the field that
   * could not be bound; castView then converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_million_my_join_undisclosed_rv, "field 'fragmentMillionMyJoinUndisclosedRv'");
    target.fragmentMillionMyJoinUndisclosedRv = finder.castView(view, R.id.fragment_million_my_join_undisclosed_rv, "field 'fragmentMillionMyJoinUndisclosedRv'");
    view = finder.findRequiredView(source, R.id.fragment_million_my_join_undisclosed_no_data, "field 'fragmentMillionMyJoinUndisclosedNoData'");
    target.fragmentMillionMyJoinUndisclosedNoData = finder.castView(view, R.id.fragment_million_my_join_undisclosed_no_data, "field 'fragmentMillionMyJoinUndisclosedNoData'");
    view = finder.findRequiredView(source, R.id.fragment_million_my_join_undisclosed_refresh, "field 'fragmentMillionMyJoinUndisclosedRefresh'");
    target.fragmentMillionMyJoinUndisclosedRefresh = finder.castView(view, R.id.fragment_million_my_join_undisclosed_refresh, "field 'fragmentMillionMyJoinUndisclosedRefresh'");
  }

  /**
   * Clearing the fields drops the fragment's references to the views of a torn-down layout.
   */
  @Override public void unbind(T target) {
    target.fragmentMillionMyJoinUndisclosedRv = null;
    target.fragmentMillionMyJoinUndisclosedNoData = null;
    target.fragmentMillionMyJoinUndisclosedRefresh = null;
  }
}
