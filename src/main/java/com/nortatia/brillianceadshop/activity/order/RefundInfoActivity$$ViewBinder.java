/*
 * Binds the refund application screen to its layout. bind looks up five required views by id and
 * casts each into the target's field. The confirm button also gets a debounced listener that calls
 * the target's no-argument onViewClicked, and unbind nulls those same five fields. bind must run
 * before the fields are used.
 */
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
        view = finder.findRequiredView(source, R.id.text_total_money, "field 'textTotalMoney'");
        target.textTotalMoney = finder.castView(view, R.id.text_total_money, "field 'textTotalMoney'");
        view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
        target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
        view = finder.findRequiredView(source, R.id.list_reason, "field 'listReason'");
        target.listReason = finder.castView(view, R.id.list_reason, "field 'listReason'");
        view = finder.findRequiredView(source, R.id.edit_message, "field 'editMessage'");
        target.editMessage = finder.castView(view, R.id.edit_message, "field 'editMessage'");
        // The listener is set on the same view stored in btnConfirm. It calls the handler without
        // passing the view, because that handler takes no argument.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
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
