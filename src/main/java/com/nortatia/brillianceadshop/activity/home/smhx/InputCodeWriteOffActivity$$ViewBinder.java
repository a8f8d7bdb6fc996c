/*
 * Connects InputCodeWriteOffActivity to its layout: bind looks up the code input and the verify
 * button in source, stores the input on the activity and sends button clicks to btnVerify. unbind
 * clears the stored field, so the activity no longer holds the view after it is unbound.
 */
package com.nortatia.brillianceadshop.activity.home.smhx;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class InputCodeWriteOffActivity$$ViewBinder<T extends InputCodeWriteOffActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
        target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
        view = finder.findRequiredView(source, R.id.btn_verify, "method 'btnVerify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.btnVerify();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.editCode = null;
    }
}
