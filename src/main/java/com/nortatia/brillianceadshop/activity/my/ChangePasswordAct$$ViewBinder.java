/*
 * Connects ChangePasswordAct's tab layout, confirm button and forgot-password link to their views
 * by id, casting each to its field type. The button and the link both get a click listener that
 * drops rapid repeats and forwards to target.onClicks, which tells them apart by view id. unbind()
 * nulls the three fields set here.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ChangePasswordAct$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.my.ChangePasswordAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClicks'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicks(view);
      }
    });
    // findRequiredView fails with this description if the layout lacks tv_forget_pwd.
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClicks'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicks(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTab = null;
    target.btnConfirm = null;
    target.tvForgetPwd = null;
  }
}
