/*
 * Binds AllProxyInfoActivity's text fields, the capture area, the two arrow images and the arrow
 * row to their layout ids. Both arrows send clicks to the activity's onViewClicked. unbind nulls
 * every bound field.
 */
package com.nortatia.brillianceadshop.activity.proxyarea.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class AllProxyInfoActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.proxyarea.apply.AllProxyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids fails during bind.
    view = finder.findRequiredView(source, R.id.text_area, "field 'textArea'");
    target.textArea = finder.castView(view, R.id.text_area, "field 'textArea'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_zh, "field 'textZh'");
    target.textZh = finder.castView(view, R.id.text_zh, "field 'textZh'");
    view = finder.findRequiredView(source, R.id.text_kh, "field 'textKh'");
    target.textKh = finder.castView(view, R.id.text_kh, "field 'textKh'");
    view = finder.findRequiredView(source, R.id.text_khh, "field 'textKhh'");
    target.textKhh = finder.castView(view, R.id.text_khh, "field 'textKhh'");
    view = finder.findRequiredView(source, R.id.text_khzh, "field 'textKhzh'");
    target.textKhzh = finder.castView(view, R.id.text_khzh, "field 'textKhzh'");
    // view_save is stored as a plain View with no cast, under the field name viewHkInfo rather
    // than a name matching its id.
    view = finder.findRequiredView(source, R.id.view_save, "field 'viewHkInfo'");
    target.viewHkInfo = view;
    view = finder.findRequiredView(source, R.id.img_to_left, "field 'imgToLeft' and method 'onViewClicked'");
    target.imgToLeft = finder.castView(view, R.id.img_to_left, "field 'imgToLeft'");
    // Both arrow listeners call the same onViewClicked and pass the clicked view, so the activity
    // tells them apart by id. The listener is debounced against rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_to_right, "field 'imgToRight' and method 'onViewClicked'");
    target.imgToRight = finder.castView(view, R.id.img_to_right, "field 'imgToRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
  }

  @Override
  public void unbind(T target) {
    // Clears all eleven bound fields so the activity keeps no views after unbind.
    target.textArea = null;
    target.textMoney = null;
    target.textTime = null;
    target.textZh = null;
    target.textKh = null;
    target.textKhh = null;
    target.textKhzh = null;
    target.viewHkInfo = null;
    target.imgToLeft = null;
    target.imgToRight = null;
    target.llBtn = null;
  }
}
