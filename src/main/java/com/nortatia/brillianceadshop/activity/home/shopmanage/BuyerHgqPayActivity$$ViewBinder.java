/*
 * Wires the views of BuyerHgqPayActivity's layout into its fields and clears them again. bind
 * looks up each required id on the source and casts it into the matching field of the target. It
 * also attaches a debounced click handler to the customer-service view that calls onViewClicked.
 * unbind nulls the same five fields, so the target holds no views afterward.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.kyleduo.switchbutton.SwitchButton;

public class BuyerHgqPayActivity$$ViewBinder<T extends BuyerHgqPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent, so
    // a layout missing any of these views fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.ll_first_line, "field 'llFirstLine'");
    target.llFirstLine = finder.castView(view, R.id.ll_first_line, "field 'llFirstLine'");
    view = finder.findRequiredView(source, R.id.ll_second_line, "field 'llSecondLine'");
    target.llSecondLine = finder.castView(view, R.id.ll_second_line, "field 'llSecondLine'");
    view = finder.findRequiredView(source, R.id.ll_third_line, "field 'llThirdLine'");
    target.llThirdLine = finder.castView(view, R.id.ll_third_line, "field 'llThirdLine'");
    view = finder.findRequiredView(source, R.id.switch_button, "field 'switchButton'");
    target.switchButton = finder.castView(view, R.id.switch_button, "field 'switchButton'");
    view = finder.findRequiredView(source, R.id.text_poundage, "field 'textPoundage'");
    target.textPoundage = finder.castView(view, R.id.text_poundage, "field 'textPoundage'");
    // This view is only hooked for clicks and is never stored in a field, which is why unbind does
    // not touch it.
    view = finder.findRequiredView(source, R.id.tv_connect_kf, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llFirstLine = null;
    target.llSecondLine = null;
    target.llThirdLine = null;
    target.switchButton = null;
    target.textPoundage = null;
  }
}
