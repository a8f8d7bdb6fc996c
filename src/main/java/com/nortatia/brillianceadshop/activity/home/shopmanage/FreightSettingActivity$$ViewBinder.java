/*
 * Connects FreightSettingActivity to its layout. bind looks up each view by resource id in the
 * source and casts it into the matching field of the target. It also attaches click listeners that
 * all forward to the one target.onViewClicked handler, which then branches on the clicked view's
 * id. unbind clears the same fields afterwards, so the two methods must stay in step: any field
 * added to bind needs a matching null in unbind.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class FreightSettingActivity$$ViewBinder<T extends FreightSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the description string when an id is absent from
   * the source, so every id listed here must exist in the layout. The single local view is reused
   * for every lookup, so each listener must be attached before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_shipping, "field 'imgShipping'");
    target.imgShipping = finder.castView(view, R.id.img_shipping, "field 'imgShipping'");
    view = finder.findRequiredView(source, R.id.img_pay, "field 'imgPay'");
    target.imgPay = finder.castView(view, R.id.img_pay, "field 'imgPay'");
    view = finder.findRequiredView(source, R.id.img_def_amount, "field 'imgDefAmount'");
    target.imgDefAmount = finder.castView(view, R.id.img_def_amount, "field 'imgDefAmount'");
    view = finder.findRequiredView(source, R.id.tv_not_def, "field 'tvNotDef'");
    target.tvNotDef = finder.castView(view, R.id.tv_not_def, "field 'tvNotDef'");
    view = finder.findRequiredView(source, R.id.tv_defined_amount, "field 'tvDefinedAmount'");
    target.tvDefinedAmount = finder.castView(view, R.id.tv_defined_amount, "field 'tvDefinedAmount'");
    view = finder.findRequiredView(source, R.id.tv_defined_postage, "field 'tvDefinedPostage'");
    target.tvDefinedPostage = finder.castView(view, R.id.tv_defined_postage, "field 'tvDefinedPostage'");
    view = finder.findRequiredView(source, R.id.ll_defined, "field 'llDefined'");
    target.llDefined = finder.castView(view, R.id.ll_defined, "field 'llDefined'");
    // rl_edit is both stored as a field and made clickable, which is why its description string
    // mentions both the field and the method.
    view = finder.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = finder.castView(view, R.id.rl_edit, "field 'rlEdit'");
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_final_amount, "field 'img_final_amount'");
    target.img_final_amount = finder.castView(view, R.id.img_final_amount, "field 'img_final_amount'");
    view = finder.findRequiredView(source, R.id.tv_final, "field 'tv_final'");
    target.tv_final = finder.castView(view, R.id.tv_final, "field 'tv_final'");
    view = finder.findRequiredView(source, R.id.tv_final_unit, "field 'tvFinalUnit'");
    target.tvFinalUnit = finder.castView(view, R.id.tv_final_unit, "field 'tvFinalUnit'");
    view = finder.findRequiredView(source, R.id.img_final_edit, "field 'imgFinalEdit'");
    target.imgFinalEdit = finder.castView(view, R.id.img_final_edit, "field 'imgFinalEdit'");
    view = finder.findRequiredView(source, R.id.tv_yf_str, "field 'tvYfStr'");
    target.tvYfStr = finder.castView(view, R.id.tv_yf_str, "field 'tvYfStr'");
    // The four container rows from here on are only made clickable and are not kept as fields, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_shipping, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_def_amount, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_final_amount, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the thirteen fields that bind assigned; the click-only rows have no field to
   * clear.
   */
  @Override public void unbind(T target) {
    target.imgShipping = null;
    target.imgPay = null;
    target.imgDefAmount = null;
    target.tvNotDef = null;
    target.tvDefinedAmount = null;
    target.tvDefinedPostage = null;
    target.llDefined = null;
    target.rlEdit = null;
    target.img_final_amount = null;
    target.tv_final = null;
    target.tvFinalUnit = null;
    target.imgFinalEdit = null;
    target.tvYfStr = null;
  }
}
