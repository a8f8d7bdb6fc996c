/*
 * Binds the single update text in UpdateAppDialog's layout to textUpdate, failing at bind time if
 * the id is missing, and nulls it on unbind.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class UpdateAppDialog$$ViewBinder<T extends UpdateAppDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_update, "field 'textUpdate'");
        target.textUpdate = finder.castView(view, R.id.text_update, "field 'textUpdate'");
    }

    @Override public void unbind(T target) {
        target.textUpdate = null;
    }
}
