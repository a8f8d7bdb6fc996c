package com.nortatia.brillianceadshop.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.FixedListView;

public class RefundInfoActivity$$ViewBinder<T extends RefundInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.text_total_money, "field 'textTotalMoney'");
        target.textTotalMoney = (TextView) finder.castView(view, R.id.text_total_money, "field 'textTotalMoney'");
        view = (View) finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
        target.textMoney = (TextView) finder.castView(view, R.id.text_money, "field 'textMoney'");
        view = (View) finder.findRequiredView(source, R.id.list_reason, "field 'listReason'");
        target.listReason = (FixedListView) finder.castView(view, R.id.list_reason, "field 'listReason'");
        view = (View) finder.findRequiredView(source, R.id.edit_message, "field 'editMessage'");
        target.editMessage = (EditText) finder.castView(view, R.id.edit_message, "field 'editMessage'");
        view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textTotalMoney = null;
        target.textMoney = null;
        target.listReason = null;
        target.editMessage = null;
        target.btnConfirm = null;
    }
}
