/*
 * Binds the view fields and the guide button's click handler of the activity by looking up each
 * view by resource id in the source and casting it to the field's type, and clears those fields on
 * unbind. Each required lookup fails if its view is missing, so bind has to run after the layout
 * is inflated. Unbind nulls the four fields but leaves the button's listener in place.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class PtActionManagerActivity$$ViewBinder<T extends PtActionManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
        target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
        view = finder.findRequiredView(source, R.id.vp_order_type, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp_order_type, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.iv_right1_white, "field 'ivRight1White'");
        target.ivRight1White = finder.castView(view, R.id.iv_right1_white, "field 'ivRight1White'");
        view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide'");
        target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
        view = finder.findRequiredView(source, R.id.btn_guide, "method 'onViewClicked'");
        // The debouncing listener ignores a tap that comes before the previous click has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Dropping the references stops the activity from holding views after they are torn down.
     */
    @Override
    public void unbind(T target) {
        target.mTab = null;
        target.mViewPager = null;
        target.ivRight1White = null;
        target.rlGuide = null;
    }
}
