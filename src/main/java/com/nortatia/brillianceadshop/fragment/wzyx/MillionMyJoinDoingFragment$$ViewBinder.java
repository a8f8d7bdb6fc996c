/*
 * Connects the three views of the fragment's layout to its fields, and clears them again on
 * unbind. bind looks up each id in the given source with findRequiredView and then casts it to the
 * field's type. If the layout lacks any of the ids, binding fails, and the quoted field name
 * appears in the message. unbind sets the same three fields back to null.
 */
package com.nortatia.brillianceadshop.fragment.wzyx;

import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class MillionMyJoinDoingFragment$$ViewBinder<T extends com.nortatia.brillianceadshop.fragment.wzyx.MillionMyJoinDoingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps, a lookup and then a cast; the quoted string only labels the
    // field in any failure.
    view = finder.findRequiredView(source, R.id.fragment_million_my_join_doing_rv, "field 'fragmentMillionMyJoinDoingRv'");
    target.fragmentMillionMyJoinDoingRv = finder.castView(view, R.id.fragment_million_my_join_doing_rv, "field 'fragmentMillionMyJoinDoingRv'");
    view = finder.findRequiredView(source, R.id.fragment_million_my_join_doing_no_data, "field 'fragmentMillionMyJoinDoingNoData'");
    target.fragmentMillionMyJoinDoingNoData = finder.castView(view, R.id.fragment_million_my_join_doing_no_data, "field 'fragmentMillionMyJoinDoingNoData'");
    view = finder.findRequiredView(source, R.id.fragment_million_my_join_doing_refresh, "field 'fragmentMillionMyJoinDoingRefresh'");
    target.fragmentMillionMyJoinDoingRefresh = finder.castView(view, R.id.fragment_million_my_join_doing_refresh, "field 'fragmentMillionMyJoinDoingRefresh'");
  }

  @Override public void unbind(T target) {
    target.fragmentMillionMyJoinDoingRv = null;
    target.fragmentMillionMyJoinDoingNoData = null;
    target.fragmentMillionMyJoinDoingRefresh = null;
  }
}
