/*
 * Binds the order screen's tab strip and ViewPager to the target's mTab and mViewPager fields.
 * Binding fails with the field's name if either id is absent, and unbind clears both fields.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class PtOrderActivity$$ViewBinder<T extends PtOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
        target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
        view = finder.findRequiredView(source, R.id.vp_order_type, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp_order_type, "field 'mViewPager'");
    }

    @Override public void unbind(T target) {
        target.mTab = null;
        target.mViewPager = null;
    }
}
