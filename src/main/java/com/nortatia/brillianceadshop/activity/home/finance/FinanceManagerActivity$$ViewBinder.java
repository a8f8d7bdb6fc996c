/*
 * Binds FinanceManagerActivity's views to its fields and routes their clicks to one handler. bind
 * looks up each required view in source by id, casts it and stores it in the matching target
 * field. For five ids it attaches a debouncing listener that passes the clicked view to
 * target.onViewClicked, which branches on the view id. unbind clears the six stored fields;
 * btn_withdraw and view_card_manager get listeners but no field.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class FinanceManagerActivity$$ViewBinder<T extends FinanceManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so every id bound here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.recycler_view, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.view_shop_fp, "field 'viewShopFp' and method 'onViewClicked'");
        target.viewShopFp = view;
        // Each listener is a DebouncingOnClickListener, so rapid repeat taps are collapsed before
        // they reach onViewClicked. That method tells the sources apart only by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_payment, "field 'textPayment'");
        target.textPayment = finder.castView(view, R.id.text_payment, "field 'textPayment'");
        view = finder.findRequiredView(source, R.id.text_turnover, "field 'textTurnover'");
        target.textTurnover = finder.castView(view, R.id.text_turnover, "field 'textTurnover'");
        view = finder.findRequiredView(source, R.id.text_frozen_payment, "field 'textFrozenPayment' and method 'onViewClicked'");
        target.textFrozenPayment = finder.castView(view, R.id.text_frozen_payment, "field 'textFrozenPayment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_transfer, "field 'btnTransfer' and method 'onViewClicked'");
        target.btnTransfer = finder.castView(view, R.id.btn_transfer, "field 'btnTransfer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view and view_card_manager are looked up only to attach the click listener; no
        // field holds them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.btn_withdraw, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.view_card_manager, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared; the click listeners set in bind stay on their views.
        target.mRv = null;
        target.viewShopFp = null;
        target.textPayment = null;
        target.textTurnover = null;
        target.textFrozenPayment = null;
        target.btnTransfer = null;
    }
}
