/*
 * Binds RechargeingActivity's single status label: bind finds tv_pay_status by id, casts it and
 * stores it in target, and unbind clears it again.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class RechargeingActivity$$ViewBinder<T extends RechargeingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tv_pay_status'");
    target.tv_pay_status = finder.castView(view, R.id.tv_pay_status, "field 'tv_pay_status'");
  }

  @Override
  public void unbind(T target) {
    target.tv_pay_status = null;
  }
}
