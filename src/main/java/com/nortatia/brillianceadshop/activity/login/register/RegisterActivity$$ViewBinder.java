/*
 * Looks up each required view of RegisterActivity by id in the source, stores it in the matching
 * target field, and attaches click listeners that forward taps to the activity's handlers. bind
 * must run before the activity reads any of these fields. unbind clears the stored view fields but
 * does not detach the listeners.
 */
package com.nortatia.brillianceadshop.activity.login.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.kyleduo.switchbutton.SwitchButton;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field or method in that error, so a renamed or removed id is reported at bind time
    // rather than as a later null.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.text_code, "field 'textGetCode' and method 'onClick'");
    target.textGetCode = finder.castView(view, R.id.text_code, "field 'textGetCode'");
    // A DebouncingOnClickListener ignores further clicks until its pending reset runs on the main
    // thread, so a fast double tap on the code button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switch_button_open, "field 'switchButtonOpen'");
    target.switchButtonOpen = finder.castView(view, R.id.switch_button_open, "field 'switchButtonOpen'");
    view = finder.findRequiredView(source, R.id.edit_inviter_phone, "field 'editInviterPhone'");
    target.editInviterPhone = finder.castView(view, R.id.edit_inviter_phone, "field 'editInviterPhone'");
    view = finder.findRequiredView(source, R.id.view_inviter, "field 'viewInviter'");
    // No cast is needed here because the target field is declared as a plain View.
    target.viewInviter = view;
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and tv_xieyi have no field in the activity; they are looked up only so a listener
    // can be attached.
    view = finder.findRequiredView(source, R.id.text_look, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled so the target does not keep references to its views after unbind.
    target.editPhone = null;
    target.editPassword = null;
    target.editCode = null;
    target.textGetCode = null;
    target.switchButtonOpen = null;
    target.editInviterPhone = null;
    target.viewInviter = null;
    target.btnRegister = null;
  }
}
