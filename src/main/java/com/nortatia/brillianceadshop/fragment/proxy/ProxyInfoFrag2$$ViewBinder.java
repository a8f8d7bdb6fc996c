/*
 * Connects ProxyInfoFrag2's six text fields to views in the inflated layout and sends taps on the
 * renewal row to its onViewClicked handler. unbind clears those fields again but leaves the click
 * listener in place. bind must run once the layout exists, because every lookup is required.
 */
package com.nortatia.brillianceadshop.fragment.proxy;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ProxyInfoFrag2$$ViewBinder<T extends ProxyInfoFrag2> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. findRequiredView fails with the quoted
        // field or method name when the id is absent, and castView fails the same way when the
        // view's type does not match the declared field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_dead_line, "field 'tvDeadLine'");
        target.tvDeadLine = finder.castView(view, R.id.tv_dead_line, "field 'tvDeadLine'");
        view = finder.findRequiredView(source, R.id.tv_month_amount, "field 'tvMonthAmount'");
        target.tvMonthAmount = finder.castView(view, R.id.tv_month_amount, "field 'tvMonthAmount'");
        view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
        target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
        view = finder.findRequiredView(source, R.id.tv_clu_commission, "field 'tvCluCommission'");
        target.tvCluCommission = finder.castView(view, R.id.tv_clu_commission, "field 'tvCluCommission'");
        view = finder.findRequiredView(source, R.id.tv_shop_count, "field 'tvShopCount'");
        target.tvShopCount = finder.castView(view, R.id.tv_shop_count, "field 'tvShopCount'");
        view = finder.findRequiredView(source, R.id.rl_renewal, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat taps, so a quick double tap starts one config
        // request rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six view references are dropped; the fragment's other state is left untouched.
        target.tvAddress = null;
        target.tvDeadLine = null;
        target.tvMonthAmount = null;
        target.tvTotalAmount = null;
        target.tvCluCommission = null;
        target.tvShopCount = null;
    }
}
