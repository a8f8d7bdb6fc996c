/*
 * Binds the receive-result screen: the amount and type TextViews into MillionReceiveResultActivity
 * fields, and its single button to onViewClicked. unbind clears only the two text fields.
 */
package com.nortatia.brillianceadshop.activity.home.millionunited;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * The bound on T lets the binder assign the activity's package-private fields directly.
 */
public class MillionReceiveResultActivity$$ViewBinder<T extends MillionReceiveResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.million_receive_result_money_amount, "field 'millionReceiveResultMoneyAmount'");
    target.millionReceiveResultMoneyAmount = finder.castView(view, R.id.million_receive_result_money_amount, "field 'millionReceiveResultMoneyAmount'");
    view = finder.findRequiredView(source, R.id.million_receive_result_money_type, "field 'millionReceiveResultMoneyType'");
    target.millionReceiveResultMoneyType = finder.castView(view, R.id.million_receive_result_money_type, "field 'millionReceiveResultMoneyType'");
    // The button is never stored; it is looked up only to attach the debounced listener.
    view = finder.findRequiredView(source, R.id.million_receive_result_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no view argument because there is only one clickable target.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The button's listener is not removed here.
    target.millionReceiveResultMoneyAmount = null;
    target.millionReceiveResultMoneyType = null;
  }
}
