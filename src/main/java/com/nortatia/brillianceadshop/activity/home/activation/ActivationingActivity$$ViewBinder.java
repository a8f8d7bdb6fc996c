/*
 * Looks up tv_pay_status in source, assigns it to ActivationingActivity's field, and clears it on
 * unbind. A layout without that id fails to bind.
 */
package com.nortatia.brillianceadshop.activity.home.activation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ActivationingActivity$$ViewBinder<T extends ActivationingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tv_pay_status'");
    target.tv_pay_status = finder.castView(view, R.id.tv_pay_status, "field 'tv_pay_status'");
  }

  @Override public void unbind(T target) {
    target.tv_pay_status = null;
  }
}
