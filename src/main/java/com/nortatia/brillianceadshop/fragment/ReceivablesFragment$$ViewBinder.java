/*
 * Connects the views of the payment-code layout to the fields of ReceivablesFragment and wires its
 * style button. bind finds each required id through the finder and casts it to the type of its
 * field. The background view is stored as a plain View, so it needs no cast. The change-style
 * button is never stored in a field; it only receives a debouncing click listener that calls
 * btnChange on the target. unbind clears all six fields but leaves that listener on the button.
 */
package com.nortatia.brillianceadshop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ReceivablesFragment$$ViewBinder<T extends ReceivablesFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_shop_logo, "field 'img_shop_logo'");
    target.img_shop_logo = finder.castView(view, R.id.img_shop_logo, "field 'img_shop_logo'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
    view = finder.findRequiredView(source, R.id.tv_shop_no, "field 'tv_shop_no'");
    target.tv_shop_no = finder.castView(view, R.id.tv_shop_no, "field 'tv_shop_no'");
    view = finder.findRequiredView(source, R.id.iv_ma, "field 'iv_ma'");
    target.iv_ma = finder.castView(view, R.id.iv_ma, "field 'iv_ma'");
    view = finder.findRequiredView(source, R.id.ll_linearLayout, "field 'll_linearLayout'");
    target.ll_linearLayout = finder.castView(view, R.id.ll_linearLayout, "field 'll_linearLayout'");
    view = finder.findRequiredView(source, R.id.view_qrcode_background, "field 'viewQrcodeBackground'");
    // The field is declared as View, so the found view is assigned as it is, with no cast.
    target.viewQrcodeBackground = view;
    // Its description names only a method, because this button is looked up just to receive a
    // click listener and is never kept in a field.
    view = finder.findRequiredView(source, R.id.btn_change_style, "method 'btnChange'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click has been handled, so a quick double tap opens the style dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnChange();
      }
    });
  }

  /**
   * The button's listener is not removed here, and there is no field for it to clear.
   */
  @Override public void unbind(T target) {
    target.img_shop_logo = null;
    target.tv_shop_name = null;
    target.tv_shop_no = null;
    target.iv_ma = null;
    target.ll_linearLayout = null;
    target.viewQrcodeBackground = null;
  }
}
