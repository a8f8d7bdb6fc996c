/*
 * Binds the tab strip and the order pager from the given source into the activity's mTab and
 * mViewPager by id, and nulls both fields on unbind.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class OrderShareActivity$$ViewBinder<T extends OrderShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the field in its message.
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
