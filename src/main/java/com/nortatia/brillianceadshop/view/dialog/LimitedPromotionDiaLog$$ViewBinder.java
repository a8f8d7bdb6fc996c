/*
 * Binds LimitedPromotionDiaLog's tip text and its cancel and ok labels, reading the
 * tv_dialog_promotion_* ids into fields named tv_dialog_cancel and tv_dialog_ok. findRequiredView
 * throws if any id is missing. No listeners are set here, since the dialog wires its own in
 * setUiBeforShow, and unbind nulls all three fields.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class LimitedPromotionDiaLog$$ViewBinder<T extends LimitedPromotionDiaLog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_tip_content, "field 'textTipContent'");
    target.textTipContent = finder.castView(view, R.id.text_tip_content, "field 'textTipContent'");
    view = finder.findRequiredView(source, R.id.tv_dialog_promotion_cancel, "field 'tv_dialog_cancel'");
    target.tv_dialog_cancel = finder.castView(view, R.id.tv_dialog_promotion_cancel, "field 'tv_dialog_cancel'");
    view = finder.findRequiredView(source, R.id.tv_dialog_promotion_ok, "field 'tv_dialog_ok'");
    target.tv_dialog_ok = finder.castView(view, R.id.tv_dialog_promotion_ok, "field 'tv_dialog_ok'");
  }

  @Override public void unbind(T target) {
    target.textTipContent = null;
    target.tv_dialog_cancel = null;
    target.tv_dialog_ok = null;
  }
}
