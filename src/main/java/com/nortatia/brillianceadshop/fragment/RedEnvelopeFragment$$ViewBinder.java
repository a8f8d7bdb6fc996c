/*
 * Binds RedEnvelopeFragment's five annotated view fields to views found by resource id, and clears
 * them again. bind looks up and casts each view into the target's package-visible fields. It also
 * wires the set button's clicks to the fragment's onViewClicked. unbind nulls the same fields so
 * the fragment no longer holds its views.
 */
package com.nortatia.brillianceadshop.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class RedEnvelopeFragment$$ViewBinder<T extends RedEnvelopeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id fails here. The quoted description names
   * the field (and, for the button, the click method) in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.red_envelope_rv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.red_envelope_rv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.red_envelope_no_data, "field 'redEnvelopeNoData'");
    target.redEnvelopeNoData = finder.castView(view, R.id.red_envelope_no_data, "field 'redEnvelopeNoData'");
    view = finder.findRequiredView(source, R.id.red_envelope_set_btn, "field 'redEnvelopeSetBtn' and method 'onViewClicked'");
    target.redEnvelopeSetBtn = finder.castView(view, R.id.red_envelope_set_btn, "field 'redEnvelopeSetBtn'");
    // The listener is attached to the button view itself, so the debounced click calls
    // target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.red_envelope_no_data_trip, "field 'redEnvelopeNoDataTrip'");
    target.redEnvelopeNoDataTrip = finder.castView(view, R.id.red_envelope_no_data_trip, "field 'redEnvelopeNoDataTrip'");
    view = finder.findRequiredView(source, R.id.red_envelope_refresh, "field 'redEnvelopeRefresh'");
    target.redEnvelopeRefresh = finder.castView(view, R.id.red_envelope_refresh, "field 'redEnvelopeRefresh'");
  }

  /**
   * Nulls exactly the fields bind assigned. The click listener stays on the view, which is
   * released along with it.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.redEnvelopeNoData = null;
    target.redEnvelopeSetBtn = null;
    target.redEnvelopeNoDataTrip = null;
    target.redEnvelopeRefresh = null;
  }
}
