/*
 * Binds the past-results list screen's RecyclerView, empty-data view and SwipeRefreshLayout into
 * MillionRevealedPastActivity fields. unbind nulls all three.
 */
package com.nortatia.brillianceadshop.activity.home.millionunited;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class MillionRevealedPastActivity$$ViewBinder<T extends MillionRevealedPastActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.million_revealed_past_rv, "field 'millionRevealedPastRv'");
    target.millionRevealedPastRv = finder.castView(view, R.id.million_revealed_past_rv, "field 'millionRevealedPastRv'");
    // The empty-data view is kept as a plain View because the activity only toggles its visibility
    // and click listener.
    view = finder.findRequiredView(source, R.id.million_revealed_past_no_data, "field 'millionRevealedPastNoData'");
    target.millionRevealedPastNoData = view;
    view = finder.findRequiredView(source, R.id.million_revealed_past_refresh, "field 'millionRevealedPastRefresh'");
    // The cast target comes from the field's declared type, SwipeRefreshLayout.
    target.millionRevealedPastRefresh = finder.castView(view, R.id.million_revealed_past_refresh, "field 'millionRevealedPastRefresh'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any code still touching these fields would hit null.
    target.millionRevealedPastRv = null;
    target.millionRevealedPastNoData = null;
    target.millionRevealedPastRefresh = null;
  }
}
