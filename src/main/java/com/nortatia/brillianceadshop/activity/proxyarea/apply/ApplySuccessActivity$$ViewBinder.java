/*
 * Connects ApplySuccessActivity's annotated fields to the views in its layout, and connects the
 * completion button to onViewClicked. bind must run before the activity touches any of these
 * fields, and unbind clears them again afterwards.
 */
package com.nortatia.brillianceadshop.activity.proxyarea.apply;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ApplySuccessActivity$$ViewBinder<T extends ApplySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_tip, "field 'textTip'");
    target.textTip = finder.castView(view, R.id.text_tip, "field 'textTip'");
    view = finder.findRequiredView(source, R.id.text_djq, "field 'textDjq'");
    target.textDjq = finder.castView(view, R.id.text_djq, "field 'textDjq'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view_placeholder, "field 'viewPlaceholder'");
    target.viewPlaceholder = view;
    view = finder.findRequiredView(source, R.id.text_tdxp, "field 'textTdxp'");
    target.textTdxp = finder.castView(view, R.id.text_tdxp, "field 'textTdxp'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.view_jifen, "field 'viewJifen'");
    target.viewJifen = view;
    view = finder.findRequiredView(source, R.id.text_jifen, "field 'textJifen'");
    target.textJifen = finder.castView(view, R.id.text_jifen, "field 'textJifen'");
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.view_obtain, "field 'viewObtain'");
    target.viewObtain = view;
    view = finder.findRequiredView(source, R.id.btn_complete, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that come in rapid succession, so a fast double tap
    // cannot trigger setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textTip = null;
    target.textDjq = null;
    target.view1 = null;
    target.viewPlaceholder = null;
    target.textTdxp = null;
    target.view2 = null;
    target.viewJifen = null;
    target.textJifen = null;
    target.view3 = null;
    target.viewObtain = null;
  }
}
