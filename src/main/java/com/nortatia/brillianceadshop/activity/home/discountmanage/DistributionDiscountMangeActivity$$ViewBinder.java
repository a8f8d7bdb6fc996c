/*
 * Finds the TabLayout and ViewPager of DistributionDiscountMangeActivity by id, casts them to the
 * field types and stores them; unbind nulls both. A missing id makes findRequiredView fail at bind
 * time instead of leaving a field null.
 */
package com.nortatia.brillianceadshop.activity.home.discountmanage;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class DistributionDiscountMangeActivity$$ViewBinder<T extends DistributionDiscountMangeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The tab is bound first and the pager second; both must be set before initData, which
        // links them without null checks.
        View activityDistributionDiscountTabId = finder.findRequiredView(source, R.id.activity_distribution_discount_tab, "field 'activityDistributionDiscountTab'");
        target.activityDistributionDiscountTab = finder.castView(activityDistributionDiscountTabId, R.id.activity_distribution_discount_tab, "field 'activityDistributionDiscountTab'");
        View activityDistributionDiscountVpId = finder.findRequiredView(source, R.id.activity_distribution_discount_vp, "field 'activityDistributionDiscountVp'");
        target.activityDistributionDiscountVp = finder.castView(activityDistributionDiscountVpId, R.id.activity_distribution_discount_vp, "field 'activityDistributionDiscountVp'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields releases the views, so the activity must not touch them after
        // unbind.
        target.activityDistributionDiscountTab = null;
        target.activityDistributionDiscountVp = null;
    }
}
