/*
 * Binds PayingActivity's single status TextView by id, failing with the quoted description if the
 * layout lacks it, and clears the field again in unbind.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class PayingActivity$$ViewBinder<T extends PayingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tv_pay_status'");
        target.tv_pay_status = finder.castView(view, R.id.tv_pay_status, "field 'tv_pay_status'");
    }

    @Override
    public void unbind(T target) {
        target.tv_pay_status = null;
    }
}
