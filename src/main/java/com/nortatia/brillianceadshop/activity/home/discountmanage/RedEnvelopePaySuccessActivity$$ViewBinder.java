/*
 * Binds the payment-success screen to its activity: three text views are assigned to fields, and
 * two buttons get click handlers. Both buttons call the same `onViewClicked`, which tells them
 * apart by view ID. The listeners are ButterKnife's `DebouncingOnClickListener`, so a rapid second
 * tap on either button is dropped before it reaches the activity. `unbind` clears only the three
 * text fields; the click listeners stay attached to their views.
 */
package com.nortatia.brillianceadshop.activity.home.discountmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class RedEnvelopePaySuccessActivity$$ViewBinder<T extends RedEnvelopePaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.red_envelope_pay_success_text_count, "field 'redEnvelopePaySuccessTextCount'");
    target.redEnvelopePaySuccessTextCount = finder.castView(view, R.id.red_envelope_pay_success_text_count, "field 'redEnvelopePaySuccessTextCount'");
    view = finder.findRequiredView(source, R.id.red_envelope_pay_success_text_single_money, "field 'redEnvelopePaySuccessTextSingleMoney'");
    target.redEnvelopePaySuccessTextSingleMoney = finder.castView(view, R.id.red_envelope_pay_success_text_single_money, "field 'redEnvelopePaySuccessTextSingleMoney'");
    view = finder.findRequiredView(source, R.id.red_envelope_pay_success_text_type, "field 'textPayType'");
    target.textPayType = finder.castView(view, R.id.red_envelope_pay_success_text_type, "field 'textPayType'");
    // The view is only used to attach a listener, so no field receives it and `unbind` has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.red_envelope_pay_success_btn_look_red, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.red_envelope_pay_success_btn_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.redEnvelopePaySuccessTextCount = null;
    target.redEnvelopePaySuccessTextSingleMoney = null;
    target.textPayType = null;
  }
}
