/*
 * Binds ShowDialog's two link texts, its container and its two buttons to their fields. Clicks on
 * all of them except the container go to the dialog's single onViewClicked, which tells them apart
 * by view id. Every lookup is required, so a missing id fails when binding rather than on first
 * use.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ShowDialog$$ViewBinder<T extends ShowDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_userxieyi, "field 'tvUserxieyi' and method 'onViewClicked'");
        target.tvUserxieyi = finder.castView(view, R.id.tv_userxieyi, "field 'tvUserxieyi'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset has been
        // posted to the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_yinsixieyi, "field 'tvYinsixieyi' and method 'onViewClicked'");
        target.tvYinsixieyi = finder.castView(view, R.id.tv_yinsixieyi, "field 'tvYinsixieyi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll is only stored; it gets no click handler.
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = finder.castView(view, R.id.ll, "field 'll'");
        view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
        target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the five fields; the click listeners stay on the views themselves.
     */
    @Override public void unbind(T target) {
        target.tvUserxieyi = null;
        target.tvYinsixieyi = null;
        target.ll = null;
        target.tvNo = null;
        target.tvOk = null;
    }
}
