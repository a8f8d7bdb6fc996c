/*
 * Connects the change-password fragment's four view fields to the views in its inflated layout,
 * and clears them again. bind looks up each id under source and fails with the quoted field
 * description if the view is missing. It then casts the view to the field's type.
 */
package com.nortatia.brillianceadshop.fragment.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ChangePasswordFragment$$ViewBinder<T extends com.nortatia.brillianceadshop.fragment.mine.ChangePasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_phone_number, "field 'textPhoneNumber'");
    target.textPhoneNumber = finder.castView(view, R.id.text_phone_number, "field 'textPhoneNumber'");
    view = finder.findRequiredView(source, R.id.edit_new_password, "field 'editNewPassword'");
    target.editNewPassword = finder.castView(view, R.id.edit_new_password, "field 'editNewPassword'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'");
    target.editPassword = finder.castView(view, R.id.edit_password, "field 'editPassword'");
    view = finder.findRequiredView(source, R.id.edit_old_password, "field 'oldPwd'");
    target.oldPwd = finder.castView(view, R.id.edit_old_password, "field 'oldPwd'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the same four fields that bind set, so the fragment stops holding its views.
    target.textPhoneNumber = null;
    target.editNewPassword = null;
    target.editPassword = null;
    target.oldPwd = null;
  }
}
