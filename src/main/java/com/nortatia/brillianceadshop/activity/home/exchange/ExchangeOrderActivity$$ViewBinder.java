/*
 * Binds ExchangeOrderActivity's tab strip and order pager to its fields by id, and unbind clears
 * both. A layout without either id cannot be bound.
 */
package com.nortatia.brillianceadshop.activity.home.exchange;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ExchangeOrderActivity$$ViewBinder<T extends ExchangeOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.vp_order_type, "field 'vpOrderType'");
    target.vpOrderType = finder.castView(view, R.id.vp_order_type, "field 'vpOrderType'");
  }

  @Override
  public void unbind(T target) {
    target.tab = null;
    target.vpOrderType = null;
  }
}
