/*
 * Wires an ExtensionFragment to its inflated views. bind looks up each required id in source and
 * casts it into the matching target field. It then attaches a debounced click listener to
 * btn_tuiguang that calls onClicks. unbind clears the same five fields.
 */
package com.nortatia.brillianceadshop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ExtensionFragment$$ViewBinder<T extends ExtensionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the text names the field in
    // that failure message.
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
    // The button is needed only for its listener, so no field holds it and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_tuiguang, "method 'onClicks'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClicks();
      }
    });
  }

  /**
   * Only the fields set in bind are nulled; the click listener stays attached to the button view.
   */
  @Override public void unbind(T target) {
    target.img_shop_logo = null;
    target.tv_shop_name = null;
    target.tv_shop_no = null;
    target.iv_ma = null;
    target.ll_linearLayout = null;
  }
}
