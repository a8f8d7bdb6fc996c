/*
 * Finds the close image in InvoiceAmountDialog's layout and stores it in imgClose, throwing at
 * bind time if the id is absent; unbind clears that field.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class InvoiceAmountDialog$$ViewBinder<T extends InvoiceAmountDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
  }

  @Override public void unbind(T target) {
    target.imgClose = null;
  }
}
