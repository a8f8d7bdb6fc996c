/*
 * Looks up each view of SupplierProductDetailActivity's layout by id, casts it to the field's
 * declared type and assigns it to the activity. It also hooks four clickable views to the
 * activity's single onViewClicked method, which decides what a click does by checking the clicked
 * view's id. bind must run after the activity's content view is set, because every lookup here is
 * required. unbind then clears the stored references so the views are not held after teardown.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.RecyclerViewDisableOnTouch;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * The type bound T lets the same binder fill in any subclass of SupplierProductDetailActivity,
 * since it writes only fields declared there.
 */
public class SupplierProductDetailActivity$$ViewBinder<T extends SupplierProductDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused scratch reference; each lookup overwrites it just before the cast and field
        // assignment that follow.
        View view;
        // findRequiredView throws an exception, naming the field from the description string, when
        // the id is absent from source. A layout missing any of these ids therefore breaks binding
        // at the first gap.
        view = finder.findRequiredView(source, R.id.supplier_detail_rv, "field 'supplierDetailRv'");
        target.supplierDetailRv = finder.castView(view, R.id.supplier_detail_rv, "field 'supplierDetailRv'");
        view = finder.findRequiredView(source, R.id.supplier_detail_selling, "field 'supplierDetailSelling'");
        target.supplierDetailSelling = finder.castView(view, R.id.supplier_detail_selling, "field 'supplierDetailSelling'");
        // The description names both the field and the method because this view is stored and is
        // also given a click listener below.
        view = finder.findRequiredView(source, R.id.supplier_detail_btn, "field 'supplierDetailBtn' and method 'onViewClicked'");
        target.supplierDetailBtn = finder.castView(view, R.id.supplier_detail_btn, "field 'supplierDetailBtn'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops a second click that arrives before it re-enables
            // itself, then forwards to doClick. Every listener here passes the clicked view on so
            // that onViewClicked can switch on its id.
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.supplier_detail_sv, "field 'supplierDetailSv'");
        target.supplierDetailSv = finder.castView(view, R.id.supplier_detail_sv, "field 'supplierDetailSv'");
        view = finder.findRequiredView(source, R.id.supplier_detail_image, "field 'supplierDetailImage'");
        target.supplierDetailImage = finder.castView(view, R.id.supplier_detail_image, "field 'supplierDetailImage'");
        view = finder.findRequiredView(source, R.id.supplier_detail_is_sold_out, "field 'supplierDetailIsSold'");
        target.supplierDetailIsSold = finder.castView(view, R.id.supplier_detail_is_sold_out, "field 'supplierDetailIsSold'");
        view = finder.findRequiredView(source, R.id.supplier_detail_name, "field 'supplierDetailName'");
        target.supplierDetailName = finder.castView(view, R.id.supplier_detail_name, "field 'supplierDetailName'");
        view = finder.findRequiredView(source, R.id.supplier_detail_month_sell_count, "field 'supplierDetailMonthSellCount'");
        target.supplierDetailMonthSellCount = finder.castView(view, R.id.supplier_detail_month_sell_count, "field 'supplierDetailMonthSellCount'");
        view = finder.findRequiredView(source, R.id.supplier_detail_last_count, "field 'supplierDetailLastCount'");
        target.supplierDetailLastCount = finder.castView(view, R.id.supplier_detail_last_count, "field 'supplierDetailLastCount'");
        view = finder.findRequiredView(source, R.id.supplier_detail_btn_edit, "field 'supplierDetailBtnEdit' and method 'onViewClicked'");
        target.supplierDetailBtnEdit = finder.castView(view, R.id.supplier_detail_btn_edit, "field 'supplierDetailBtnEdit'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_classify, "field 'textClassify'");
        target.textClassify = finder.castView(view, R.id.text_classify, "field 'textClassify'");
        view = finder.findRequiredView(source, R.id.supplier_detail_edit_btn, "field 'detailEdit' and method 'onViewClicked'");
        target.detailEdit = finder.castView(view, R.id.supplier_detail_edit_btn, "field 'detailEdit'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_ll, "field 'btnLl'");
        target.btnLl = finder.castView(view, R.id.btn_ll, "field 'btnLl'");
        // This view is only wired for clicks and is not stored in any field, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.supplier_detail_check_fail_recheck, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the 13 stored view fields. The click listeners set in bind stay on the views
     * themselves and are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.supplierDetailRv = null;
        target.supplierDetailSelling = null;
        target.supplierDetailBtn = null;
        target.supplierDetailSv = null;
        target.supplierDetailImage = null;
        target.supplierDetailIsSold = null;
        target.supplierDetailName = null;
        target.supplierDetailMonthSellCount = null;
        target.supplierDetailLastCount = null;
        target.supplierDetailBtnEdit = null;
        target.textClassify = null;
        target.detailEdit = null;
        target.btnLl = null;
    }
}
