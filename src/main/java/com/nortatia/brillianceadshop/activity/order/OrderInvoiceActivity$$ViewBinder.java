/*
 * Binds OrderInvoiceActivity's tab strip and pager to the layout ids tab and vp_order_type,
 * failing if either is missing or of the wrong type. unbind sets both fields back to null.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class OrderInvoiceActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.order.OrderInvoiceActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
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
