/*
 * Binds the apply-proxy screen's twelve TextViews and its apply button to an ApplyProxyActivity
 * through ButterKnife. bind looks up each view by resource id in the source, casts it to the
 * field's type and stores it on the target. It also attaches a click listener that forwards to the
 * activity's onViewClicked. unbind later drops the stored field references so the activity no
 * longer holds the views.
 */
package com.nortatia.brillianceadshop.activity.proxyarea.apply;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ApplyProxyActivity$$ViewBinder<T extends ApplyProxyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each view is found and then immediately cast into
    // its field.
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // layout, so each of these twelve ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.text_give_area, "field 'textGiveArea'");
    target.textGiveArea = finder.castView(view, R.id.text_give_area, "field 'textGiveArea'");
    view = finder.findRequiredView(source, R.id.text_price_area, "field 'textPriceArea'");
    target.textPriceArea = finder.castView(view, R.id.text_price_area, "field 'textPriceArea'");
    view = finder.findRequiredView(source, R.id.text_unit_area, "field 'textUnitArea'");
    target.textUnitArea = finder.castView(view, R.id.text_unit_area, "field 'textUnitArea'");
    view = finder.findRequiredView(source, R.id.text_equity_area, "field 'textEquityArea'");
    target.textEquityArea = finder.castView(view, R.id.text_equity_area, "field 'textEquityArea'");
    view = finder.findRequiredView(source, R.id.text_give_city, "field 'textGiveCity'");
    target.textGiveCity = finder.castView(view, R.id.text_give_city, "field 'textGiveCity'");
    view = finder.findRequiredView(source, R.id.text_price_city, "field 'textPriceCity'");
    target.textPriceCity = finder.castView(view, R.id.text_price_city, "field 'textPriceCity'");
    view = finder.findRequiredView(source, R.id.text_unit_city, "field 'textUnitCity'");
    target.textUnitCity = finder.castView(view, R.id.text_unit_city, "field 'textUnitCity'");
    view = finder.findRequiredView(source, R.id.text_equity_city, "field 'textEquityCity'");
    target.textEquityCity = finder.castView(view, R.id.text_equity_city, "field 'textEquityCity'");
    view = finder.findRequiredView(source, R.id.text_give_province, "field 'textGiveProvince'");
    target.textGiveProvince = finder.castView(view, R.id.text_give_province, "field 'textGiveProvince'");
    view = finder.findRequiredView(source, R.id.text_price_province, "field 'textPriceProvince'");
    target.textPriceProvince = finder.castView(view, R.id.text_price_province, "field 'textPriceProvince'");
    view = finder.findRequiredView(source, R.id.text_unit_province, "field 'textUnitProvince'");
    target.textUnitProvince = finder.castView(view, R.id.text_unit_province, "field 'textUnitProvince'");
    view = finder.findRequiredView(source, R.id.text_equity_province, "field 'textEquityProvince'");
    target.textEquityProvince = finder.castView(view, R.id.text_equity_province, "field 'textEquityProvince'");
    // The apply view is only looked up to receive a listener, so no field is assigned and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.text_apply, "method 'onViewClicked'");
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap opens the city
    // dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The order matches the fields assigned in bind; all twelve are nulled and nothing else is
    // touched.
    target.textGiveArea = null;
    target.textPriceArea = null;
    target.textUnitArea = null;
    target.textEquityArea = null;
    target.textGiveCity = null;
    target.textPriceCity = null;
    target.textUnitCity = null;
    target.textEquityCity = null;
    target.textGiveProvince = null;
    target.textPriceProvince = null;
    target.textUnitProvince = null;
    target.textEquityProvince = null;
  }
}
