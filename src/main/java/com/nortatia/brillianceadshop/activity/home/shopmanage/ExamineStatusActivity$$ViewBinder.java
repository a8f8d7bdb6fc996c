/*
 * Binds the status icon, status text, reason text and redo button of ExamineStatusActivity to its
 * fields. Only the redo button gets a click handler, which calls the activity's no-argument
 * onViewClicked(). unbind clears all four fields.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ExamineStatusActivity$$ViewBinder<T extends ExamineStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_status, "field 'imageStatus'");
    target.imageStatus = finder.castView(view, R.id.image_status, "field 'imageStatus'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.text_reason, "field 'textReason'");
    target.textReason = finder.castView(view, R.id.text_reason, "field 'textReason'");
    // findRequiredView fails with this description if btn_redo is missing, so the button field is
    // never left null after bind.
    view = finder.findRequiredView(source, R.id.btn_redo, "field 'btnRedo' and method 'onViewClicked'");
    target.btnRedo = finder.castView(view, R.id.btn_redo, "field 'btnRedo'");
    // With only one clickable view the handler drops the clicked view and calls onViewClicked with
    // no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imageStatus = null;
    target.textStatus = null;
    target.textReason = null;
    target.btnRedo = null;
  }
}
