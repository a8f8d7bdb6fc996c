/*
 * Connects LoginActivity's layout views to its fields and click handlers for ButterKnife. bind
 * looks up each id in the source, casts it into the matching field of the target, and gives every
 * clickable view a listener that forwards to target.onView, which tells the views apart by id.
 * Three views, loginTv, view_ruzhu and view_register, get a listener but no field. unbind clears
 * only the nine stored fields, so bind must run after the layout exists and before any field is
 * read.
 */
package com.nortatia.brillianceadshop.activity.login;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * T is bounded by LoginActivity so the binder can assign the activity's package-visible fields
 * directly.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each listener below is attached to
    // whichever view was found just before it.
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.btn_change_service, "field 'btnChange' and method 'onView'");
    target.btnChange = finder.castView(view, R.id.btn_change_service, "field 'btnChange'");
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so one tap cannot run onView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onView, which branches on p0's id.
        target.onView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.shopEt, "field 'shopEt'");
    target.shopEt = finder.castView(view, R.id.shopEt, "field 'shopEt'");
    view = finder.findRequiredView(source, R.id.phoneEt, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phoneEt, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.pwdEt, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.pwdEt, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.tv_forgot_password, "field 'tv_forgot_password' and method 'onView'");
    target.tv_forgot_password = finder.castView(view, R.id.tv_forgot_password, "field 'tv_forgot_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textInputLayoutshop, "field 'textInputLayoutshop'");
    target.textInputLayoutshop = finder.castView(view, R.id.textInputLayoutshop, "field 'textInputLayoutshop'");
    view = finder.findRequiredView(source, R.id.textInputLayoutphone, "field 'textInputLayoutphone'");
    target.textInputLayoutphone = finder.castView(view, R.id.textInputLayoutphone, "field 'textInputLayoutphone'");
    view = finder.findRequiredView(source, R.id.tv_login_type, "field 'tv_login_type' and method 'onView'");
    target.tv_login_type = finder.castView(view, R.id.tv_login_type, "field 'tv_login_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView(p0);
      }
    });
    // This view is only clickable and has no field, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.loginTv, "method 'onView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_ruzhu, "method 'onView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_register, "method 'onView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the activity's view references; the click listeners stay
    // attached to the views themselves.
    target.btnChange = null;
    target.imageView2 = null;
    target.shopEt = null;
    target.phoneEt = null;
    target.pwdEt = null;
    target.tv_forgot_password = null;
    target.textInputLayoutshop = null;
    target.textInputLayoutphone = null;
    target.tv_login_type = null;
  }
}
