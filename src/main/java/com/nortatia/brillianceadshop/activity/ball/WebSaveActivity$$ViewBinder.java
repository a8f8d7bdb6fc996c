/*
 * Binds the pdfView field of a WebSaveActivity to the layout view with id pdfView, failing through
 * findRequiredView when that view is absent, and clears the field again in unbind.
 */
package com.nortatia.brillianceadshop.activity.ball;

import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;
import com.github.barteksc.pdfviewer.PDFView;

public class WebSaveActivity$$ViewBinder<T extends WebSaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
    target.pdfView = finder.castView(view, R.id.pdfView, "field 'pdfView'");
  }

  @Override
  public void unbind(T target) {
    target.pdfView = null;
  }
}
