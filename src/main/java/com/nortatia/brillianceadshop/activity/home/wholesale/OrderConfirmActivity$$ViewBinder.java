/*
 * Connects the views of OrderConfirmActivity's layout to its fields and sends clicks to its
 * onViewClicked method. bind looks up each view by resource id under source, casts it to the
 * field's declared type where that type is narrower than View, and assigns it to the target. Four
 * views (text_confirm, view_top, view_region, view_invoice) get click listeners that all call the
 * same handler, which tells them apart by view id. unbind sets the sixteen bound fields back to
 * null.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.RecyclerViewDisableOnTouch;

/**
 * The type bound lets one binder serve OrderConfirmActivity and any subclass, writing straight
 * into its package-visible fields.
 */
public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is not found under source, so
    // a layout missing any of these ids stops binding there instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.view_no_address, "field 'viewNoAddress'");
    target.viewNoAddress = view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    // castView checks the found view against the field's type and reports a mismatch using the
    // same description.
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.view_address, "field 'viewAddress'");
    target.viewAddress = view;
    view = finder.findRequiredView(source, R.id.text_region, "field 'textRegion'");
    target.textRegion = finder.castView(view, R.id.text_region, "field 'textRegion'");
    view = finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
    target.textTotal = finder.castView(view, R.id.text_total, "field 'textTotal'");
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onViewClicked'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on confirm reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.recycler_view, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.text_count, "field 'textCount'");
    view = finder.findRequiredView(source, R.id.text_freight, "field 'textFreight'");
    target.textFreight = finder.castView(view, R.id.text_freight, "field 'textFreight'");
    view = finder.findRequiredView(source, R.id.text_total_goods_amount, "field 'textTotalGoodsAmount'");
    target.textTotalGoodsAmount = finder.castView(view, R.id.text_total_goods_amount, "field 'textTotalGoodsAmount'");
    view = finder.findRequiredView(source, R.id.text_all_money, "field 'textAllMoney'");
    target.textAllMoney = finder.castView(view, R.id.text_all_money, "field 'textAllMoney'");
    view = finder.findRequiredView(source, R.id.text_invoice_title, "field 'textInvoiceTitle'");
    target.textInvoiceTitle = finder.castView(view, R.id.text_invoice_title, "field 'textInvoiceTitle'");
    view = finder.findRequiredView(source, R.id.text_give_score, "field 'textGiveScore'");
    target.textGiveScore = finder.castView(view, R.id.text_give_score, "field 'textGiveScore'");
    view = finder.findRequiredView(source, R.id.view_gift_score, "field 'viewGiftScore'");
    target.viewGiftScore = view;
    // view_top, view_region and view_invoice only need a listener, so they get no field and unbind
    // does not touch them.
    view = finder.findRequiredView(source, R.id.view_top, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_region, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_invoice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing the fields lets the activity drop its references to the views; the click listeners
   * set in bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.viewNoAddress = null;
    target.textName = null;
    target.textPhone = null;
    target.textAddress = null;
    target.viewAddress = null;
    target.textRegion = null;
    target.textTotal = null;
    target.textConfirm = null;
    target.mRv = null;
    target.textCount = null;
    target.textFreight = null;
    target.textTotalGoodsAmount = null;
    target.textAllMoney = null;
    target.textInvoiceTitle = null;
    target.textGiveScore = null;
    target.viewGiftScore = null;
  }
}
