/*
 * Attaches UpdateRealNameDialog's three message texts and two action buttons to fields. Clicks on
 * both buttons and on the cancel view go to onViewClicked. The view with id tv_download_buyer is
 * stored as tvRightBtn. tv_cancel gets a listener but no field, so unbind clears only five fields.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class UpdateRealNameDialog$$ViewBinder<T extends UpdateRealNameDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
        target.tvRealName = finder.castView(view, R.id.tv_real_name, "field 'tvRealName'");
        view = finder.findRequiredView(source, R.id.tv_and, "field 'tvAnd'");
        target.tvAnd = finder.castView(view, R.id.tv_and, "field 'tvAnd'");
        view = finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate'");
        target.tvUpdate = finder.castView(view, R.id.tv_update, "field 'tvUpdate'");
        view = finder.findRequiredView(source, R.id.tv_download_buyer, "field 'tvRightBtn' and method 'onViewClicked'");
        target.tvRightBtn = finder.castView(view, R.id.tv_download_buyer, "field 'tvRightBtn'");
        // DebouncingOnClickListener drops a second click that arrives before its reset runs on the
        // main thread, so one tap starts one activity or download.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
        target.tvDown = finder.castView(view, R.id.tv_down, "field 'tvDown'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for its click only; because findRequiredView is used, a missing tv_cancel still
        // fails the bind.
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases only the field references; the listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.tvRealName = null;
        target.tvAnd = null;
        target.tvUpdate = null;
        target.tvRightBtn = null;
        target.tvDown = null;
    }
}
