/*
 * Binds InvoicingFailDialog's confirm button and title label from its layout; the button comes
 * from the fail_btn_confirm id but fills the field btnConfirm. If either id is missing, bind
 * throws. No listeners are attached here, and unbind nulls both fields.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class InvoicingFailDialog$$ViewBinder<T extends InvoicingFailDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fail_btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.fail_btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.dialog_invoice_fail_title, "field 'dialogInvoiceFailTitle'");
    target.dialogInvoiceFailTitle = finder.castView(view, R.id.dialog_invoice_fail_title, "field 'dialogInvoiceFailTitle'");
  }

  @Override public void unbind(T target) {
    target.btnConfirm = null;
    target.dialogInvoiceFailTitle = null;
  }
}
