/*
 * Looks up GatheringConfirmDiaLog's money label and its cancel and confirm labels in the layout
 * and stores them in the dialog's fields. It attaches no listeners, since the dialog sets its own
 * in setUiBeforShow, and unbind nulls all three fields.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class GatheringConfirmDiaLog$$ViewBinder<T extends GatheringConfirmDiaLog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.text_cancel, "field 'textCancel'");
    target.textCancel = finder.castView(view, R.id.text_cancel, "field 'textCancel'");
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
  }

  @Override public void unbind(T target) {
    target.textMoney = null;
    target.textCancel = null;
    target.textConfirm = null;
  }
}
