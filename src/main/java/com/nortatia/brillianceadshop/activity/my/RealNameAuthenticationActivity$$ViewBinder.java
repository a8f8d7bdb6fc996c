/*
 * Binds the verification screen's views into the activity's fields and routes taps on four views
 * to its single onClick, which tells them apart by view id. findRequiredView looks up each id
 * under source; the quoted description goes into ButterKnife's error if the view is missing.
 * unbind clears only the fields, so the click listeners stay on the views.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class RealNameAuthenticationActivity$$ViewBinder<T extends RealNameAuthenticationActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each assignment replaces the previous view before its field or
    // listener is set.
    View view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_number, "field 'editNumber'");
    target.editNumber = finder.castView(view, R.id.edit_number, "field 'editNumber'");
    view = finder.findRequiredView(source, R.id.img_front, "field 'imgFront'");
    target.imgFront = finder.castView(view, R.id.img_front, "field 'imgFront'");
    view = finder.findRequiredView(source, R.id.img_opposite, "field 'imgOpposite'");
    target.imgOpposite = finder.castView(view, R.id.img_opposite, "field 'imgOpposite'");
    // btn_confirm needs both a field and a listener, so the view found here serves both the cast
    // below and setOnClickListener.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // DebouncingOnClickListener ignores repeat taps that come before the first has been handled,
    // so a double tap cannot submit twice or open two photo pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Panel containers are stored as plain View with no cast, since only their visibility is
    // changed.
    view = finder.findRequiredView(source, R.id.view_authentication_info, "field 'viewAuthenticationInfo'");
    target.viewAuthenticationInfo = view;
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_card_num, "field 'textCardNum'");
    target.textCardNum = finder.castView(view, R.id.text_card_num, "field 'textCardNum'");
    view = finder.findRequiredView(source, R.id.view_authentication, "field 'viewAuthentication'");
    target.viewAuthentication = view;
    view = finder.findRequiredView(source, R.id.view_fail, "field 'viewFail'");
    target.viewFail = view;
    view = finder.findRequiredView(source, R.id.text_fail_reason, "field 'textFailReason'");
    target.textFailReason = finder.castView(view, R.id.text_fail_reason, "field 'textFailReason'");
    // The two picture areas and btn_apply get listeners but no fields; the activity never reads
    // them directly.
    view = finder.findRequiredView(source, R.id.img_front_picture, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_opposite_picture, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_apply, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the twelve fields set in bind, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.editName = null;
    target.editNumber = null;
    target.imgFront = null;
    target.imgOpposite = null;
    target.btnConfirm = null;
    target.viewAuthenticationInfo = null;
    target.textStatus = null;
    target.textName = null;
    target.textCardNum = null;
    target.viewAuthentication = null;
    target.viewFail = null;
    target.textFailReason = null;
  }
}
