/*
 * Looks up each view of the exchange order confirm screen in the source by id and stores it in the
 * matching field of the target activity. It attaches debounced click handlers that send both the
 * confirm text and the top view to onViewClicked. unbind clears the same fields again.
 */
package com.nortatia.brillianceadshop.activity.home.exchange;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.RecyclerViewDisableOnTouch;

/**
 * bind must run before the activity reads any bound field. The type bound on T lets it write the
 * activity's package-private fields directly.
 */
public class ExchangeOrderConfirmActivity$$ViewBinder<T extends ExchangeOrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails the whole bind, with the quoted description in its message, when
        // the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.view_no_address, "field 'viewNoAddress'");
        target.viewNoAddress = view;
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
        target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
        view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
        target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
        view = finder.findRequiredView(source, R.id.text_voucher, "field 'textVoucher'");
        target.textVoucher = finder.castView(view, R.id.text_voucher, "field 'textVoucher'");
        view = finder.findRequiredView(source, R.id.view_address, "field 'viewAddress'");
        target.viewAddress = view;
        view = finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
        target.textTotal = finder.castView(view, R.id.text_total, "field 'textTotal'");
        // The confirm view is both stored and wired for clicks, so one lookup serves the field and
        // the listener.
        view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onViewClicked'");
        target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
        // DebouncingOnClickListener drops rapid repeat taps, which keeps a double tap from
        // reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.recycler_view, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.text_freight, "field 'textFreight'");
        target.textFreight = finder.castView(view, R.id.text_freight, "field 'textFreight'");
        // view_top is bound only for its click, so it has no field and unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.view_top, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears only the field references; the click listeners set in bind stay attached to the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.viewNoAddress = null;
        target.textName = null;
        target.textPhone = null;
        target.textAddress = null;
        target.textVoucher = null;
        target.viewAddress = null;
        target.textTotal = null;
        target.textConfirm = null;
        target.mRv = null;
        target.textFreight = null;
    }
}
