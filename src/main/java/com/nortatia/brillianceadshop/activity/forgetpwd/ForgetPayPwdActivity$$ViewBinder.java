/*
 * Connects ForgetPayPwdActivity's fields to its layout views and routes two of them to
 * onViewClicked. bind looks up six views by id, failing through findRequiredView when any is
 * missing, and casts each one to its field's type. The get-code button and the forget-pay-password
 * text each get a DebouncingOnClickListener that passes the tapped view to onViewClicked, so that
 * method has to tell the two apart by the view. unbind sets all six fields back to null.
 */
package com.nortatia.brillianceadshop.activity.forgetpwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ForgetPayPwdActivity$$ViewBinder<T extends ForgetPayPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_phone_number, "field 'textPhoneNumber'");
    target.textPhoneNumber = finder.castView(view, R.id.text_phone_number, "field 'textPhoneNumber'");
    view = finder.findRequiredView(source, R.id.edit_verification_code, "field 'editVerificationCode'");
    target.editVerificationCode = finder.castView(view, R.id.edit_verification_code, "field 'editVerificationCode'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // processed, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_new_password, "field 'editNewPassword'");
    target.editNewPassword = finder.castView(view, R.id.edit_new_password, "field 'editNewPassword'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.tv_forget_pay_pwd, "field 'tvForgetPayPwd' and method 'onViewClicked'");
    target.tvForgetPayPwd = finder.castView(view, R.id.tv_forget_pay_pwd, "field 'tvForgetPayPwd'");
    // Shares onViewClicked with btnGetCode; the view argument identifies which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.textPhoneNumber = null;
    target.editVerificationCode = null;
    target.btnGetCode = null;
    target.editNewPassword = null;
    target.editPassword = null;
    target.tvForgetPayPwd = null;
  }
}
