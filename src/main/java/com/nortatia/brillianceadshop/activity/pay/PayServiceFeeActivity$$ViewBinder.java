/*
 * Wires PayServiceFeeActivity's views by id: five fields are assigned, and the tv_gzweb, image_gz,
 * btn_confirm and view_zfb views all send taps to the single onViewClicked method, which tells
 * them apart by view id. Each listener is a DebouncingOnClickListener, so a quick repeat tap is
 * dropped instead of toggling a flag again or starting a second payment.
 */
package com.nortatia.brillianceadshop.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class PayServiceFeeActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.pay.PayServiceFeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, so every id bound here must exist in
    // the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_gzweb, "field 'tvGzweb' and method 'onViewClicked'");
    target.tvGzweb = finder.castView(view, R.id.tv_gzweb, "field 'tvGzweb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_zfb, "field 'imageZfb'");
    target.imageZfb = finder.castView(view, R.id.image_zfb, "field 'imageZfb'");
    view = finder.findRequiredView(source, R.id.image_gz, "field 'imageGz' and method 'onViewClicked'");
    target.imageGz = finder.castView(view, R.id.image_gz, "field 'imageGz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_zfb is looked up only for its click listener; no field holds it, which is why unbind
    // does not touch it.
    view = finder.findRequiredView(source, R.id.view_zfb, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls only the five fields; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvMoney = null;
    target.tvGzweb = null;
    target.imageZfb = null;
    target.imageGz = null;
    target.btnConfirm = null;
  }
}
