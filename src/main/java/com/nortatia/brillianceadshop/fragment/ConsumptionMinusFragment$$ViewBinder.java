/*
 * Wires ConsumptionMinusFragment's fields and click handlers to views found in the given source.
 * bind looks up each id with findRequiredView, which fails when the view is absent, and casts it
 * where the field is a typed view. Clicks on the three create buttons are routed to
 * target.onClicks through DebouncingOnClickListener, which drops rapid repeat clicks. unbind
 * clears the six view fields so the fragment no longer holds its views.
 */
package com.nortatia.brillianceadshop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ConsumptionMinusFragment$$ViewBinder<T extends ConsumptionMinusFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_kong, "field 'viewKong'");
        target.viewKong = view;
        view = finder.findRequiredView(source, R.id.view_no_create, "field 'viewNoCreate'");
        target.viewNoCreate = view;
        view = finder.findRequiredView(source, R.id.view_boom, "field 'viewBoom'");
        target.viewBoom = view;
        view = finder.findRequiredView(source, R.id.consum_text_discount_create, "field 'textCreateDiscount' and method 'onClicks'");
        // The same view serves both as a stored field and as a click source.
        target.textCreateDiscount = finder.castView(view, R.id.consum_text_discount_create, "field 'textCreateDiscount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_yes_s, "field 'llYesS'");
        target.llYesS = view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.recycler_view, "field 'mRv'");
        // The voucher and exchange buttons are looked up only to attach listeners. No field keeps
        // them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.text_create_voucher, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_create_exchange, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.viewKong = null;
        target.viewNoCreate = null;
        target.viewBoom = null;
        target.textCreateDiscount = null;
        target.llYesS = null;
        target.mRv = null;
    }
}
