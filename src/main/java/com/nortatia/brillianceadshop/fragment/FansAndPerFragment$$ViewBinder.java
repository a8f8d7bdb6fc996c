/*
 * Looks up each required view of the fan list fragment in the source view by resource id, casts it
 * to its field type and stores it on the target, so the fragment can use its nine view fields once
 * bind returns. The search-cancel view also gets a click listener that calls the fragment's
 * onViewClicked. unbind clears the same nine fields, so the target must not touch them after
 * unbinding until it is bound again.
 */
package com.nortatia.brillianceadshop.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class FansAndPerFragment$$ViewBinder<T extends FansAndPerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id used
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.fans_and_per_rv, "field 'fansAndPerRv'");
    target.fansAndPerRv = finder.castView(view, R.id.fans_and_per_rv, "field 'fansAndPerRv'");
    view = finder.findRequiredView(source, R.id.fans_and_per_srl, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.fans_and_per_srl, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fans_and_per_trip, "field 'fansAndPerTrip'");
    target.fansAndPerTrip = finder.castView(view, R.id.fans_and_per_trip, "field 'fansAndPerTrip'");
    view = finder.findRequiredView(source, R.id.fans_and_per_ll, "field 'fansAndPerLl'");
    target.fansAndPerLl = finder.castView(view, R.id.fans_and_per_ll, "field 'fansAndPerLl'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
    target.tvSearchCancel = finder.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'");
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.search_result_rv, "field 'searchResultRv'");
    target.searchResultRv = finder.castView(view, R.id.search_result_rv, "field 'searchResultRv'");
    view = finder.findRequiredView(source, R.id.tv_nothing_tip, "field 'nothingTip'");
    target.nothingTip = finder.castView(view, R.id.tv_nothing_tip, "field 'nothingTip'");
    view = finder.findRequiredView(source, R.id.iv_clear_key, "field 'imgClearKey'");
    target.imgClearKey = finder.castView(view, R.id.iv_clear_key, "field 'imgClearKey'");
  }

  @Override
  public void unbind(T target) {
    target.fansAndPerRv = null;
    target.mSwipeRefreshLayout = null;
    target.fansAndPerTrip = null;
    target.fansAndPerLl = null;
    target.editSearch = null;
    target.tvSearchCancel = null;
    target.searchResultRv = null;
    target.nothingTip = null;
    target.imgClearKey = null;
  }
}
