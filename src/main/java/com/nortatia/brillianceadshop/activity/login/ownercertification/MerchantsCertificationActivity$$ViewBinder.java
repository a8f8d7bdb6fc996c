/*
 * Wires the merchant application screen's views to its activity. bind looks up each required view
 * by id, casts it to the field's type and assigns it. For nine clickable views it also installs a
 * debouncing listener that forwards to the activity's single onClicks handler, which tells the
 * views apart by id. unbind nulls the sixteen view fields so the activity stops holding the views;
 * it leaves the click listeners in place. bind must run after the layout is inflated, because
 * every lookup is required and fails when an id is missing.
 */
package com.nortatia.brillianceadshop.activity.login.ownercertification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * Generic over T so it can bind the activity or a subclass of it; the fields it writes are
 * package-private in the activity, so this class must stay in the activity's package.
 */
public class MerchantsCertificationActivity$$ViewBinder<T extends MerchantsCertificationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup; each description string names the field or
        // method it serves, so a missing id produces a failure message that says which binding
        // needed it.
        View view;
        view = finder.findRequiredView(source, R.id.et_shop_phone, "field 'et_shop_phone'");
        target.et_shop_phone = finder.castView(view, R.id.et_shop_phone, "field 'et_shop_phone'");
        view = finder.findRequiredView(source, R.id.et_shop_name, "field 'et_shop_name'");
        target.et_shop_name = finder.castView(view, R.id.et_shop_name, "field 'et_shop_name'");
        view = finder.findRequiredView(source, R.id.tv_shop_classification, "field 'tv_shop_classification'");
        target.tv_shop_classification = finder.castView(view, R.id.tv_shop_classification, "field 'tv_shop_classification'");
        view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tv_shop_address'");
        target.tv_shop_address = finder.castView(view, R.id.tv_shop_address, "field 'tv_shop_address'");
        view = finder.findRequiredView(source, R.id.tv_shop_label, "field 'tv_shop_label'");
        target.tv_shop_label = finder.castView(view, R.id.tv_shop_label, "field 'tv_shop_label'");
        view = finder.findRequiredView(source, R.id.edit_discount, "field 'editDiscount'");
        target.editDiscount = finder.castView(view, R.id.edit_discount, "field 'editDiscount'");
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
        target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
        view = finder.findRequiredView(source, R.id.tv_shop_announcement, "field 'tv_shop_announcement'");
        target.tv_shop_announcement = finder.castView(view, R.id.tv_shop_announcement, "field 'tv_shop_announcement'");
        view = finder.findRequiredView(source, R.id.tv_shop_time, "field 'tv_shop_time'");
        target.tv_shop_time = finder.castView(view, R.id.tv_shop_time, "field 'tv_shop_time'");
        // The three image views get both a field and a click handler, and the description names
        // both so a failure shows which of the two needed the view.
        view = finder.findRequiredView(source, R.id.img_business_license, "field 'img_business_license' and method 'onClicks'");
        target.img_business_license = finder.castView(view, R.id.img_business_license, "field 'img_business_license'");
        // A DebouncingOnClickListener ignores further taps on any debounced view until the main
        // thread re-enables them, so a quick double tap runs onClicks only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // Every handler passes the clicked view through unchanged; onClicks switches on
                // its id, so a new clickable view needs both a listener here and a case there.
                target.onClicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_door_pic, "field 'img_door_pic' and method 'onClicks'");
        target.img_door_pic = finder.castView(view, R.id.img_door_pic, "field 'img_door_pic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_img_internal_pic, "field 'img_img_internal_pic' and method 'onClicks'");
        target.img_img_internal_pic = finder.castView(view, R.id.img_img_internal_pic, "field 'img_img_internal_pic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_linearLayout1, "field 'll_linearLayout1'");
        target.ll_linearLayout1 = finder.castView(view, R.id.ll_linearLayout1, "field 'll_linearLayout1'");
        view = finder.findRequiredView(source, R.id.ll_add_gate_picture, "field 'll_add_gate_picture'");
        target.ll_add_gate_picture = finder.castView(view, R.id.ll_add_gate_picture, "field 'll_add_gate_picture'");
        view = finder.findRequiredView(source, R.id.ll_add_inside_picture, "field 'll_add_inside_picture'");
        target.ll_add_inside_picture = finder.castView(view, R.id.ll_add_inside_picture, "field 'll_add_inside_picture'");
        view = finder.findRequiredView(source, R.id.et_phone_code, "field 'etPhoneCode'");
        target.etPhoneCode = finder.castView(view, R.id.et_phone_code, "field 'etPhoneCode'");
        // These six views only need click handling and no field is assigned, so the activity
        // reaches them only through the view passed to onClicks.
        view = finder.findRequiredView(source, R.id.rl_shop_classification, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_shop_address, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_shop_label, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_shop_announcement, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_shop_time, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClicks(p0);
            }
        });
        // The next-step button is the one that starts validation and submission inside onClicks.
        view = finder.findRequiredView(source, R.id.btn_ower_next_step, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClicks(p0);
            }
        });
    }

    /**
     * Sets the same sixteen fields back to null; any activity code that touches them after unbind
     * gets null views.
     */
    @Override
    public void unbind(T target) {
        target.et_shop_phone = null;
        target.et_shop_name = null;
        target.tv_shop_classification = null;
        target.tv_shop_address = null;
        target.tv_shop_label = null;
        target.editDiscount = null;
        target.tvDiscount = null;
        target.tv_shop_announcement = null;
        target.tv_shop_time = null;
        target.img_business_license = null;
        target.img_door_pic = null;
        target.img_img_internal_pic = null;
        target.ll_linearLayout1 = null;
        target.ll_add_gate_picture = null;
        target.ll_add_inside_picture = null;
        target.etPhoneCode = null;
    }
}
