/*
 * Looks up the tab strip and the order pager by id in the given source and casts them into the
 * activity's mTab and mViewPager fields. unbind sets both fields back to null.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class OrderProxyActivity$$ViewBinder<T extends OrderProxyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id.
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
