/*
 * Binds the activity's views from its layout into its fields and routes six buttons' clicks to its
 * onViewClicked method. bind looks up each view by id, casts it to its field's type and stores it,
 * then wraps click handling in a debouncing listener. unbind nulls every field that bind filled,
 * so the activity must not touch those views after unbinding. Both methods work on the target
 * passed in and keep no state of their own.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * Generated binder for SupplierUnderShelfDetailActivity. The fields it writes are package-visible
 * in the activity, which is why the binder sits in the same package.
 */
public class SupplierUnderShelfDetailActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.home.commoditymanage.SupplierUnderShelfDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is cast into its field before
    // the next one is found.
    View view;
    // findRequiredView fails at once if the id is missing from the inflated layout. The quoted
    // description names the field in that error, so a renamed id shows up at bind time rather than
    // as a later null.
    view = finder.findRequiredView(source, R.id.supplier_under_detail_rv, "field 'supplierDetailRv'");
    // castView converts the found View to the field's declared type, here
    // RecyclerViewDisableOnTouch. A layout element of a different class fails here, and the error
    // names the same field.
    target.supplierDetailRv = finder.castView(view, R.id.supplier_under_detail_rv, "field 'supplierDetailRv'");
    view = finder.findRequiredView(source, R.id.supplier_under_detail_selling, "field 'supplierDetailSelling'");
    target.supplierDetailSelling = finder.castView(view, R.id.supplier_under_detail_selling, "field 'supplierDetailSelling'");
    view = finder.findRequiredView(source, R.id.supplier_wholesale_under_detail_ll, "field 'supplierWholesaleUnderDetailLl'");
    target.supplierWholesaleUnderDetailLl = finder.castView(view, R.id.supplier_wholesale_under_detail_ll, "field 'supplierWholesaleUnderDetailLl'");
    view = finder.findRequiredView(source, R.id.supplier_under_detail_sv, "field 'supplierDetailSv'");
    target.supplierDetailSv = finder.castView(view, R.id.supplier_under_detail_sv, "field 'supplierDetailSv'");
    view = finder.findRequiredView(source, R.id.supplier_under_detail_image, "field 'supplierUnderDetailImage'");
    target.supplierUnderDetailImage = finder.castView(view, R.id.supplier_under_detail_image, "field 'supplierUnderDetailImage'");
    view = finder.findRequiredView(source, R.id.supplier_under_detail_is_sold_out, "field 'supplierUnderDetailIsSold'");
    target.supplierUnderDetailIsSold = finder.castView(view, R.id.supplier_under_detail_is_sold_out, "field 'supplierUnderDetailIsSold'");
    view = finder.findRequiredView(source, R.id.supplier_under_detail_name, "field 'supplierUnderDetailName'");
    target.supplierUnderDetailName = finder.castView(view, R.id.supplier_under_detail_name, "field 'supplierUnderDetailName'");
    view = finder.findRequiredView(source, R.id.supplier_under_detail_month_sell, "field 'supplierUnderDetailMonthSell'");
    target.supplierUnderDetailMonthSell = finder.castView(view, R.id.supplier_under_detail_month_sell, "field 'supplierUnderDetailMonthSell'");
    view = finder.findRequiredView(source, R.id.supplier_under_detail_last_count, "field 'supplierUnderDetailLastCount'");
    target.supplierUnderDetailLastCount = finder.castView(view, R.id.supplier_under_detail_last_count, "field 'supplierUnderDetailLastCount'");
    view = finder.findRequiredView(source, R.id.supplier_under_detail_checking, "field 'supplierUnderDetailChecking'");
    target.supplierUnderDetailChecking = finder.castView(view, R.id.supplier_under_detail_checking, "field 'supplierUnderDetailChecking'");
    view = finder.findRequiredView(source, R.id.supplier_under_detail_check_fail_reason, "field 'supplierUnderDetailCheckFailReason'");
    target.supplierUnderDetailCheckFailReason = finder.castView(view, R.id.supplier_under_detail_check_fail_reason, "field 'supplierUnderDetailCheckFailReason'");
    // This description mentions both the field and the method, because the view is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.supplier_under_detail_check_fail_recheck, "field 'supplierUnderDetailCheckFailRecheck' and method 'onViewClicked'");
    target.supplierUnderDetailCheckFailRecheck = finder.castView(view, R.id.supplier_under_detail_check_fail_recheck, "field 'supplierUnderDetailCheckFailRecheck'");
    // The debouncing listener holds back rapid repeat clicks before forwarding the view to
    // onViewClicked. The activity then applies its own fast-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.supplier_under_detail_check_fail, "field 'supplierUnderDetailCheckFail'");
    target.supplierUnderDetailCheckFail = finder.castView(view, R.id.supplier_under_detail_check_fail, "field 'supplierUnderDetailCheckFail'");
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
    target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    // The edit button is also kept as a field (underDetailEdit) as well as forwarding its clicks.
    view = finder.findRequiredView(source, R.id.supplier_under_detail_edit_btn, "field 'underDetailEdit' and method 'onViewClicked'");
    target.underDetailEdit = finder.castView(view, R.id.supplier_under_detail_edit_btn, "field 'underDetailEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.supplier_self_operate_under_detail_ll, "field 'supplierSelfOperateUnderDetailLl'");
    target.supplierSelfOperateUnderDetailLl = finder.castView(view, R.id.supplier_self_operate_under_detail_ll, "field 'supplierSelfOperateUnderDetailLl'");
    view = finder.findRequiredView(source, R.id.text_classify, "field 'textClassify'");
    target.textClassify = finder.castView(view, R.id.text_classify, "field 'textClassify'");
    // The delete and add buttons from here on are looked up only to attach listeners. No field
    // holds them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.supplier_under_detail_del_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.supplier_under_detail_add_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    // The self-operate delete and add buttons go to the same onViewClicked method, which tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.supplier_self_operate_under_detail_del_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.supplier_self_operate_under_detail_add_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the 17 fields that bind assigned. The click listeners stay on the views and still hold
   * the target.
   */
  @Override
  public void unbind(T target) {
    target.supplierDetailRv = null;
    target.supplierDetailSelling = null;
    target.supplierWholesaleUnderDetailLl = null;
    target.supplierDetailSv = null;
    target.supplierUnderDetailImage = null;
    target.supplierUnderDetailIsSold = null;
    target.supplierUnderDetailName = null;
    target.supplierUnderDetailMonthSell = null;
    target.supplierUnderDetailLastCount = null;
    target.supplierUnderDetailChecking = null;
    target.supplierUnderDetailCheckFailReason = null;
    target.supplierUnderDetailCheckFailRecheck = null;
    target.supplierUnderDetailCheckFail = null;
    target.llEdit = null;
    target.underDetailEdit = null;
    target.supplierSelfOperateUnderDetailLl = null;
    target.textClassify = null;
  }
}
