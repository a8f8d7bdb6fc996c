/*
 * Binds the three views of the red envelope history screen from `source` into the activity's
 * fields by ID. ButterKnife's `findRequiredView` fails with the quoted field description if an ID
 * is missing from the layout. `unbind` clears the same three fields, so the activity stops holding
 * those views once it is unbound.
 */
package com.nortatia.brillianceadshop.activity.home.discountmanage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class RedEnvelopeHistoryActivity$$ViewBinder<T extends RedEnvelopeHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.red_envelope_history_rv, "field 'redEnvelopeHistoryRv'");
    target.redEnvelopeHistoryRv = finder.castView(view, R.id.red_envelope_history_rv, "field 'redEnvelopeHistoryRv'");
    view = finder.findRequiredView(source, R.id.red_envelope_history_refresh, "field 'redEnvelopeHistoryRefresh'");
    target.redEnvelopeHistoryRefresh = finder.castView(view, R.id.red_envelope_history_refresh, "field 'redEnvelopeHistoryRefresh'");
    view = finder.findRequiredView(source, R.id.red_envelope_history_no_data, "field 'redEnvelopeHistoryNoData'");
    target.redEnvelopeHistoryNoData = finder.castView(view, R.id.red_envelope_history_no_data, "field 'redEnvelopeHistoryNoData'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same set that `bind` filled, so no view reference outlives the
    // binding.
    target.redEnvelopeHistoryRv = null;
    target.redEnvelopeHistoryRefresh = null;
    target.redEnvelopeHistoryNoData = null;
  }
}
