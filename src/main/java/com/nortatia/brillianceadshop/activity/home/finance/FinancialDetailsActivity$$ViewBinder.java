/*
 * Connects a FinancialDetailsActivity to its layout: bind looks up the list and the empty-state
 * view by id and stores them in the target's fields, and gives the back image a debounced click
 * listener that forwards to onClicks; unbind clears the two view fields again.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/** 账单明细 **/
public class FinancialDetailsActivity$$ViewBinder<T extends FinancialDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, so the layout must contain
        // every id looked up here.
        view = finder.findRequiredView(source, R.id.rv_financial_details_list, "field 'rv_financial_details_list'");
        target.rv_financial_details_list = finder.castView(view, R.id.rv_financial_details_list, "field 'rv_financial_details_list'");
        view = finder.findRequiredView(source, R.id.view_null, "field 'viewNull'");
        target.viewNull = view;

        view = finder.findRequiredView(source, R.id.img_left_back, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rv_financial_details_list = null;
        target.viewNull = null;
    }
}
