/*
 * Connects each view field of OrderDetailsEntityActivity to its layout view. bind looks up every
 * id in source through the finder and stores the view on the target, and unbind clears the same
 * eleven fields. bind must run after the layout is in place and before the activity reads any of
 * these fields; after unbind they are all null.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class OrderDetailsEntityActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.order.OrderDetailsEntityActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * The quoted field text is used only in failure messages. findRequiredView fails when the id is
   * absent from source, so a layout missing any of these ids stops binding at that lookup.
   */
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_order_status, "field 'textOrderStatus'");
    // castView converts the view to the field's declared type, TextView here, and reports a type
    // mismatch with the same field description.
    target.textOrderStatus = finder.castView(view, R.id.text_order_status, "field 'textOrderStatus'");
    view = finder.findRequiredView(source, R.id.text_order_explain, "field 'textOrderExplain'");
    target.textOrderExplain = finder.castView(view, R.id.text_order_explain, "field 'textOrderExplain'");
    view = finder.findRequiredView(source, R.id.view_give, "field 'viewGive'");
    // viewGive is declared as a plain View, so the found view is stored directly without castView.
    target.viewGive = view;
    view = finder.findRequiredView(source, R.id.text_give, "field 'textGive'");
    target.textGive = finder.castView(view, R.id.text_give, "field 'textGive'");
    view = finder.findRequiredView(source, R.id.text_present, "field 'textPresent'");
    target.textPresent = finder.castView(view, R.id.text_present, "field 'textPresent'");
    view = finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'");
    target.textTotalPrice = finder.castView(view, R.id.text_total_price, "field 'textTotalPrice'");
    view = finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
    target.textTotal = finder.castView(view, R.id.text_total, "field 'textTotal'");
    view = finder.findRequiredView(source, R.id.text_order_num, "field 'textOrderNum'");
    target.textOrderNum = finder.castView(view, R.id.text_order_num, "field 'textOrderNum'");
    view = finder.findRequiredView(source, R.id.text_order_time, "field 'textOrderTime'");
    target.textOrderTime = finder.castView(view, R.id.text_order_time, "field 'textOrderTime'");
    view = finder.findRequiredView(source, R.id.text_pay_time, "field 'textPayTime'");
    target.textPayTime = finder.castView(view, R.id.text_pay_time, "field 'textPayTime'");
    view = finder.findRequiredView(source, R.id.text_payment_method, "field 'textPaymentMethod'");
    target.textPaymentMethod = finder.castView(view, R.id.text_payment_method, "field 'textPaymentMethod'");
  }

  /**
   * Clears every field that bind set, in the same order, so the target holds no view references
   * afterwards; the fields must be bound again before use.
   */
  @Override public void unbind(T target) {
    target.textOrderStatus = null;
    target.textOrderExplain = null;
    target.viewGive = null;
    target.textGive = null;
    target.textPresent = null;
    target.textTotalPrice = null;
    target.textTotal = null;
    target.textOrderNum = null;
    target.textOrderTime = null;
    target.textPayTime = null;
    target.textPaymentMethod = null;
  }
}
