/*
 * Looks up the ViewPager and TabLayout of DiscountManagementActivity by id and assigns them to its
 * fields; findRequiredView fails if either view is absent, and unbind sets both back to null.
 */
package com.nortatia.brillianceadshop.activity.home.discountmanage;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class DiscountManagementActivity$$ViewBinder<T extends DiscountManagementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Both views must be bound before initData runs, because it uses them without null checks.
        View mViewPager1Id = finder.findRequiredView(source, R.id.mViewPager1, "field 'mViewPager1'");
        target.mViewPager1 = finder.castView(mViewPager1Id, R.id.mViewPager1, "field 'mViewPager1'");
        View mTabLayoutId = finder.findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(mTabLayoutId, R.id.mTabLayout, "field 'mTabLayout'");
      }

      @Override
      public void unbind(T target) {
          target.mViewPager1 = null;
          target.mTabLayout = null;
      }
}
