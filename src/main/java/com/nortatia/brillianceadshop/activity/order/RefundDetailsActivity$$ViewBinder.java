/*
 * Binds the refund-details screen to its layout. bind looks up each required view by id, casts it
 * into the matching field on the target, and attaches debounced click listeners that all route to
 * the target's single onViewClicked(View) handler. unbind nulls the same field references
 * afterwards. bind must run before any of those fields are read, and unbind only after the screen
 * no longer uses them.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.nodeprogress.NodeProgressView;

public class RefundDetailsActivity$$ViewBinder<T extends RefundDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_number, "field 'textNumber'");
        target.textNumber = finder.castView(view, R.id.text_number, "field 'textNumber'");
        view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
        target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
        view = finder.findRequiredView(source, R.id.text_account, "field 'textAccount'");
        target.textAccount = finder.castView(view, R.id.text_account, "field 'textAccount'");
        view = finder.findRequiredView(source, R.id.text_reason, "field 'textReason'");
        target.textReason = finder.castView(view, R.id.text_reason, "field 'textReason'");
        view = finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
        target.textMessage = finder.castView(view, R.id.text_message, "field 'textMessage'");
        view = finder.findRequiredView(source, R.id.node_progress_view, "field 'nodeProgressView'");
        target.nodeProgressView = finder.castView(view, R.id.node_progress_view, "field 'nodeProgressView'");
        // The button view is both stored in btnConfirm and given a click listener, so one lookup
        // serves both. findRequiredView reports the quoted description if the id is absent from
        // the layout.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // viewAll is kept as a plain View, so no cast is needed; the target only changes its
        // visibility.
        view = finder.findRequiredView(source, R.id.view_all, "field 'viewAll' and method 'onViewClicked'");
        target.viewAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The contact view only gets a listener and is stored in no field, which is why unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.view_contact, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears only the fields that bind assigned; the click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.textNumber = null;
        target.textMoney = null;
        target.textAccount = null;
        target.textReason = null;
        target.textMessage = null;
        target.nodeProgressView = null;
        target.btnConfirm = null;
        target.viewAll = null;
    }
}
