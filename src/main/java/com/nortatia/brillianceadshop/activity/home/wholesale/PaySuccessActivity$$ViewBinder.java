/*
 * Wires the payment-result screen's views into a PaySuccessActivity. bind looks up each required
 * view in source by id, casts it to the field's declared type and stores it, and gives the two
 * buttons a click handler that forwards to target.onClicks. unbind sets the same sixteen fields
 * back to null so the activity no longer holds the views. bind has to run before any of the
 * activity's code touches these fields.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * The type parameter lets the same binder serve PaySuccessActivity or a subclass, since only the
 * fields and onClicks declared there are used.
 */
public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is not in the inflated
        // layout, so every id bound here must exist in that layout.
        view = finder.findRequiredView(source, R.id.view_obtain_coupon, "field 'viewObtainCoupon'");
        // Fields declared as plain View take the found view as is, with no cast.
        target.viewObtainCoupon = view;
        view = finder.findRequiredView(source, R.id.text_obtain_coupon, "field 'textObtainCoupon'");
        // castView checks the view against the field type and reports the quoted description on a
        // mismatch, for example if text_obtain_coupon were not a TextView.
        target.textObtainCoupon = finder.castView(view, R.id.text_obtain_coupon, "field 'textObtainCoupon'");
        view = finder.findRequiredView(source, R.id.text_pay_type, "field 'textPayType'");
        target.textPayType = finder.castView(view, R.id.text_pay_type, "field 'textPayType'");
        view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
        target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
        view = finder.findRequiredView(source, R.id.btn_purchase, "field 'btnPurchase' and method 'onClicks'");
        target.btnPurchase = finder.castView(view, R.id.btn_purchase, "field 'btnPurchase'");
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a quick double tap reaches onClicks once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_look_order, "field 'btnLookOrder' and method 'onClicks'");
        target.btnLookOrder = finder.castView(view, R.id.btn_look_order, "field 'btnLookOrder'");
        // Both buttons share onClicks, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = finder.findRequiredView(source, R.id.view_full_gift, "field 'viewFullGift'");
        target.viewFullGift = view;
        view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view1 = view;
        view = finder.findRequiredView(source, R.id.text_num1, "field 'textNum1'");
        target.textNum1 = finder.castView(view, R.id.text_num1, "field 'textNum1'");
        view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view2 = view;
        view = finder.findRequiredView(source, R.id.text_num2, "field 'textNum2'");
        target.textNum2 = finder.castView(view, R.id.text_num2, "field 'textNum2'");
        view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
        target.view3 = view;
        view = finder.findRequiredView(source, R.id.text_num3, "field 'textNum3'");
        target.textNum3 = finder.castView(view, R.id.text_num3, "field 'textNum3'");
        view = finder.findRequiredView(source, R.id.view4, "field 'view4'");
        target.view4 = view;
        view = finder.findRequiredView(source, R.id.text_num4, "field 'textNum4'");
        target.textNum4 = finder.castView(view, R.id.text_num4, "field 'textNum4'");
        view = finder.findRequiredView(source, R.id.text_money_title, "field 'textMoneyTitle'");
        target.textMoneyTitle = finder.castView(view, R.id.text_money_title, "field 'textMoneyTitle'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here; keep the two lists in step when a view is added
        // or removed.
        target.viewObtainCoupon = null;
        target.textObtainCoupon = null;
        target.textPayType = null;
        target.textMoney = null;
        target.btnPurchase = null;
        target.btnLookOrder = null;
        target.viewFullGift = null;
        target.view1 = null;
        target.textNum1 = null;
        target.view2 = null;
        target.textNum2 = null;
        target.view3 = null;
        target.textNum3 = null;
        target.view4 = null;
        target.textNum4 = null;
        target.textMoneyTitle = null;
    }
}
