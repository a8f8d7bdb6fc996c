/*
 * Finds the confirm button in InvoicingDialog's layout and assigns it to btnConfirm, throwing at
 * bind time if the id is missing; unbind nulls that field again.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class InvoicingDialog$$ViewBinder<T extends InvoicingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  @Override public void unbind(T target) {
    target.btnConfirm = null;
  }
}
