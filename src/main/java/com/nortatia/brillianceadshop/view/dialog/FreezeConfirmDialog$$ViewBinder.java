/*
 * Assigns the confirm button of a FreezeConfirmDialog layout to its btnConfirm field in bind and
 * clears it in unbind. The lookup fails if the id is missing from source.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class FreezeConfirmDialog$$ViewBinder<T extends FreezeConfirmDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    }

    @Override
    public void unbind(T target) {
        target.btnConfirm = null;
    }
}
