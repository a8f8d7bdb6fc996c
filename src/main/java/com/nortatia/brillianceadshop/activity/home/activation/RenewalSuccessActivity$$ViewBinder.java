/*
 * Connects the result screen's views to the activity's fields and sends its two buttons to
 * onClicks. bind finds each view by id and stores it; the cancel and ok views only get debounced
 * listeners. unbind clears the five stored fields.
 */
package com.nortatia.brillianceadshop.activity.home.activation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class RenewalSuccessActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.home.activation.RenewalSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any required id is missing from the layout, findRequiredView fails and reports this
    // description, which helps when ids change.
    view = finder.findRequiredView(source, R.id.ll_linearLayout, "field 'll_linearLayout'");
    target.ll_linearLayout = finder.<LinearLayout>castView(view, R.id.ll_linearLayout, "field 'll_linearLayout'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.<TextView>castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.<TextView>castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.text_gray_tip, "field 'textGrayTip'");
    target.textGrayTip = finder.<TextView>castView(view, R.id.text_gray_tip, "field 'textGrayTip'");
    view = finder.findRequiredView(source, R.id.view_btn, "field 'viewBtn'");
    // viewBtn is declared as a plain View, so the found view is stored without a cast.
    target.viewBtn = view;
    // Both cancel and ok call the same onClicks, which tells them apart by view id. Neither is
    // kept as a field.
    view = finder.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dialog_ok, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClicks(p0);
      }
    });
  }

  /**
   * Nulls the five fields set in bind. The click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.ll_linearLayout = null;
    target.textTime = null;
    target.tvTip = null;
    target.textGrayTip = null;
    target.viewBtn = null;
  }
}
