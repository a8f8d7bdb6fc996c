/*
 * Connects CanShareRedPacksFragment's three view fields to the views in its layout, then releases
 * them. bind looks up each id in source, casts the view to the field's declared type and stores it
 * on target. unbind sets the same three fields back to null.
 */
package com.nortatia.brillianceadshop.fragment.shareredpacks;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class CanShareRedPacksFragment$$ViewBinder<T extends CanShareRedPacksFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // without this view stops binding here.
    view = finder.findRequiredView(source, R.id.fragment_can_share_rv, "field 'fragmentCanShareRv'");
    target.fragmentCanShareRv = finder.castView(view, R.id.fragment_can_share_rv, "field 'fragmentCanShareRv'");
    view = finder.findRequiredView(source, R.id.fragment_can_share_refresh, "field 'fragmentCanShareRefresh'");
    target.fragmentCanShareRefresh = finder.castView(view, R.id.fragment_can_share_refresh, "field 'fragmentCanShareRefresh'");
    view = finder.findRequiredView(source, R.id.fragment_can_share_no_data, "field 'fragmentCanShareNoData'");
    target.fragmentCanShareNoData = finder.castView(view, R.id.fragment_can_share_no_data, "field 'fragmentCanShareNoData'");
  }

  @Override
  public void unbind(T target) {
    target.fragmentCanShareRv = null;
    target.fragmentCanShareRefresh = null;
    target.fragmentCanShareNoData = null;
  }
}
