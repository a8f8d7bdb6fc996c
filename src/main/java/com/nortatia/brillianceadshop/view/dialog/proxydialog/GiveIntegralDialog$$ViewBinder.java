/*
 * Connects GiveIntegralDialog's three annotated fields to views in its inflated layout and sends
 * clicks on both buttons to onViewClicked. unbind later nulls those fields, leaving the click
 * listeners attached to the views.
 */
package com.nortatia.brillianceadshop.view.dialog.proxydialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class GiveIntegralDialog$$ViewBinder<T extends GiveIntegralDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted text names the field or method in the error raised
    // when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.edit_integral, "field 'editIntegral'");
    target.editIntegral = finder.castView(view, R.id.edit_integral, "field 'editIntegral'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_tip, "field 'textTip'");
    target.textTip = finder.castView(view, R.id.text_tip, "field 'textTip'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel and confirm share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared, and the listeners set in bind stay on the views.
    target.editIntegral = null;
    target.textTitle = null;
    target.textTip = null;
  }
}
