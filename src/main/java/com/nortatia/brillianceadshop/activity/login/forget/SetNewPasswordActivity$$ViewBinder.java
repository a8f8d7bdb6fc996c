/*
 * Connects SetNewPasswordActivity's widget fields to the views in its layout and sends clicks on
 * the code button and the confirm button to the activity's onClicks method. bind has to run after
 * the activity's layout is in place, because every lookup is required and fails when an id is
 * missing. unbind clears the five fields again.
 */
package com.nortatia.brillianceadshop.activity.login.forget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class SetNewPasswordActivity$$ViewBinder<T extends SetNewPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    // tv_getcode is both stored in a field and given a click listener, so this one lookup serves
    // both purposes.
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'onClicks'");
    target.tv_getcode = finder.castView(view, R.id.tv_getcode, "field 'tv_getcode'");
    // The DebouncingOnClickListener filters out rapid repeat taps before they reach onClicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_getCoad, "field 'et_getCoad'");
    target.et_getCoad = finder.castView(view, R.id.et_getCoad, "field 'et_getCoad'");
    view = finder.findRequiredView(source, R.id.et_next_password, "field 'et_next_password'");
    target.et_next_password = finder.castView(view, R.id.et_next_password, "field 'et_next_password'");
    // The confirm button has no field; it is looked up only to attach its listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_confirm_the_changes, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.et_phone = null;
    target.tv_getcode = null;
    target.et_password = null;
    target.et_getCoad = null;
    target.et_next_password = null;
  }
}
