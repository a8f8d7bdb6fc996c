/*
 * Connects WithdrawActivity to its layout for ButterKnife. bind looks up four required views by id
 * and stores them in the activity's fields. It then puts a debouncing click listener on two more
 * views, and each listener forwards the click to the activity's onClick. unbind clears only the
 * four view fields, so the click listeners stay on their views.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class WithdrawActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.home.finance.WithdrawActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted description
        // names the field in that error. castView then converts the view to the field's declared
        // type.
        view = finder.findRequiredView(source, R.id.rv_withdraw_list, "field 'rv_withdraw_list'");
        target.rv_withdraw_list = finder.castView(view, R.id.rv_withdraw_list, "field 'rv_withdraw_list'");
        view = finder.findRequiredView(source, R.id.et_withdraw_num, "field 'editWithdrawNum'");
        target.editWithdrawNum = finder.castView(view, R.id.et_withdraw_num, "field 'editWithdrawNum'");
        view = finder.findRequiredView(source, R.id.tv_actual_num, "field 'textActualNum'");
        target.textActualNum = finder.castView(view, R.id.tv_actual_num, "field 'textActualNum'");
        view = finder.findRequiredView(source, R.id.text_poundage, "field 'textPoundage'");
        target.textPoundage = finder.castView(view, R.id.text_poundage, "field 'textPoundage'");
        view = finder.findRequiredView(source, R.id.tv_withdrawsss, "method 'onClick'");
        // Both buttons share one handler, and onClick tells them apart by the clicked view's id,
        // so the view is passed on unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_withdraw, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    @Override
    public void unbind(T target) {
        target.rv_withdraw_list = null;
        target.editWithdrawNum = null;
        target.textActualNum = null;
        target.textPoundage = null;
    }
}
