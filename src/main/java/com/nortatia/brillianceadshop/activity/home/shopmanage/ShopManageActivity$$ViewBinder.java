/*
 * Wires ShopManageActivity's layout. bind looks up six views by id and stores them in the
 * activity's fields. It also attaches click listeners to six row views, and every listener
 * forwards to the single onViewClicked handler, which tells the rows apart by view id. unbind
 * clears only the stored fields; the listeners stay on their views.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ShopManageActivity$$ViewBinder<T extends ShopManageActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_info_status, "field 'textInfoStatus'");
        target.textInfoStatus = finder.castView(view, R.id.text_info_status, "field 'textInfoStatus'");
        view = finder.findRequiredView(source, R.id.text_phone_status, "field 'textPhoneStatus'");
        target.textPhoneStatus = finder.castView(view, R.id.text_phone_status, "field 'textPhoneStatus'");
        view = finder.findRequiredView(source, R.id.text_num_status, "field 'textNumStatus'");
        target.textNumStatus = finder.castView(view, R.id.text_num_status, "field 'textNumStatus'");
        view = finder.findRequiredView(source, R.id.text_freight_status, "field 'textFreightStatus'");
        target.textFreightStatus = finder.castView(view, R.id.text_freight_status, "field 'textFreightStatus'");
        // The coupons row is both a field and a click target. The same looked-up view is stored in
        // viewCoupons and given a listener, and the description names both uses for the error
        // message when the id is missing.
        view = finder.findRequiredView(source, R.id.view_electronic_coupons,
                "field 'viewCoupons' and method 'onViewClicked'");
        target.viewCoupons = finder.castView(view, R.id.view_electronic_coupons,
                "field 'viewCoupons'");
        // DebouncingOnClickListener ignores further clicks until the current one's turn of the
        // main message loop has passed. A quick double tap on a row therefore starts one screen,
        // not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.text_electronic_coupons,
                "field 'tvCoupons'");
        target.tvCoupons = finder.castView(view, R.id.text_electronic_coupons,
                "field 'tvCoupons'");
        // The remaining rows have no field and are looked up only to receive the shared listener.
        // Each of these ids must still exist in the layout, or bind fails.
        view = finder.findRequiredView(source, R.id.view_shop_info, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.view_shop_phone, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.view_shop_label, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.view_shop_freight, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.view_shop_voice, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only fields are nulled. The listeners capture target and stay attached to the views until
     * the views themselves are dropped.
     */
    @Override
    public void unbind(T target) {
        target.textInfoStatus = null;
        target.textPhoneStatus = null;
        target.textNumStatus = null;
        target.textFreightStatus = null;
        target.viewCoupons = null;
        target.tvCoupons = null;
    }
}
