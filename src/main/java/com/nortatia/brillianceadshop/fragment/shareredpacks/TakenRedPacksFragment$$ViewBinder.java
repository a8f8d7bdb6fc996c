/*
 * Fills TakenRedPacksFragment's three view fields from the layout held by source and empties them
 * again. bind resolves each id as a required view and stores the cast result on target; unbind
 * resets those fields to null.
 */
package com.nortatia.brillianceadshop.fragment.shareredpacks;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class TakenRedPacksFragment$$ViewBinder<T extends TakenRedPacksFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_taken_rv, "field 'fragmentTakenRv'");
    // castView returns the view typed as the target field, here a RecyclerView, so no explicit
    // cast is written.
    target.fragmentTakenRv = finder.castView(view, R.id.fragment_taken_rv, "field 'fragmentTakenRv'");
    view = finder.findRequiredView(source, R.id.fragment_taken_refresh, "field 'fragmentTakenRefresh'");
    target.fragmentTakenRefresh = finder.castView(view, R.id.fragment_taken_refresh, "field 'fragmentTakenRefresh'");
    view = finder.findRequiredView(source, R.id.fragment_taken_no_data, "field 'fragmentTakenNoData'");
    target.fragmentTakenNoData = finder.castView(view, R.id.fragment_taken_no_data, "field 'fragmentTakenNoData'");
  }

  @Override
  public void unbind(T target) {
    target.fragmentTakenRv = null;
    target.fragmentTakenRefresh = null;
    target.fragmentTakenNoData = null;
  }
}
