/*
 * Binds FinanceTransitActivity's views to its fields. bind finds each required view by id and
 * casts it into the matching field. On the five action texts it attaches a debouncing listener
 * that forwards to target.onViewClicked; the recycler view gets only a field. unbind clears all
 * seven fields.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class FinanceTransitActivity$$ViewBinder<T extends FinanceTransitActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is missing, so the layout
        // must contain all seven ids bound here.
        view = finder.findRequiredView(source, R.id.text_money_num, "field 'textMoneyNum'");
        target.textMoneyNum = finder.castView(view, R.id.text_money_num, "field 'textMoneyNum'");
        view = finder.findRequiredView(source, R.id.text_transfer, "field 'textTransfer' and method 'onViewClicked'");
        target.textTransfer = finder.castView(view, R.id.text_transfer, "field 'textTransfer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_recharge, "field 'textRecharge' and method 'onViewClicked'");
        target.textRecharge = finder.castView(view, R.id.text_recharge, "field 'textRecharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_withdraw, "field 'textWithdraw' and method 'onViewClicked'");
        target.textWithdraw = finder.castView(view, R.id.text_withdraw, "field 'textWithdraw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // text_exchange is wired to onViewClicked like the other action texts; what a tap does is
        // decided only by the switch in that method.
        view = finder.findRequiredView(source, R.id.text_exchange, "field 'textExchange' and method 'onViewClicked'");
        target.textExchange = finder.castView(view, R.id.text_exchange, "field 'textExchange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_permit, "field 'textPermit' and method 'onViewClicked'");
        target.textPermit = finder.castView(view, R.id.text_permit, "field 'textPermit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The recycler view is bound last and gets no listener here; the activity sets item clicks
        // on its adapter instead.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.recycler_view, "field 'mRv'");
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled; the listeners stay on their views after unbind.
        target.textMoneyNum = null;
        target.textTransfer = null;
        target.textRecharge = null;
        target.textWithdraw = null;
        target.textExchange = null;
        target.textPermit = null;
        target.mRv = null;
    }
}
