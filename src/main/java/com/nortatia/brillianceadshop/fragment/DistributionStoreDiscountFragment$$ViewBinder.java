/*
 * Binds the discount fragment's layout views to its fields and routes two clicks to its
 * onViewClicked method. bind looks up each id in the source and casts the view where a field needs
 * it. It wraps both click targets in DebouncingOnClickListener, which drops repeated clicks that
 * arrive in quick succession. unbind nulls the six fields but leaves the listeners attached to the
 * views.
 */
package com.nortatia.brillianceadshop.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class DistributionStoreDiscountFragment$$ViewBinder<T extends com.nortatia.brillianceadshop.fragment.DistributionStoreDiscountFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.distribution_store_discount_kong, "field 'distributionStoreDiscountKong'");
    target.distributionStoreDiscountKong = finder.castView(view, R.id.distribution_store_discount_kong, "field 'distributionStoreDiscountKong'");
    view = finder.findRequiredView(source, R.id.distribution_store_discount_num, "field 'distributionStoreDiscountNum'");
    target.distributionStoreDiscountNum = finder.castView(view, R.id.distribution_store_discount_num, "field 'distributionStoreDiscountNum'");
    view = finder.findRequiredView(source, R.id.distribution_store_discount_create, "field 'createDiscount'");
    target.createDiscount = finder.castView(view, R.id.distribution_store_discount_create, "field 'createDiscount'");
    // The delete view is both stored in a field and given a click listener, so its description
    // names both uses in the missing-view error.
    view = finder.findRequiredView(source, R.id.distribution_store_discount_delete, "field 'distributionStoreDiscountDelete' and method 'onViewClicked'");
    target.distributionStoreDiscountDelete = finder.castView(view, R.id.distribution_store_discount_delete, "field 'distributionStoreDiscountDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.distribution_store_discount_ll, "field 'distributionStoreDiscountLl'");
    target.distributionStoreDiscountLl = finder.castView(view, R.id.distribution_store_discount_ll, "field 'distributionStoreDiscountLl'");
    // Stored as a plain View with no cast, since the field's type is View.
    view = finder.findRequiredView(source, R.id.view_middle_line, "field 'view'");
    target.view = view;
    // The edit view has no field; it is looked up only to attach the listener, which passes the
    // clicked view to onViewClicked so that method can branch on its id.
    view = finder.findRequiredView(source, R.id.distribution_store_discount_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.distributionStoreDiscountKong = null;
    target.distributionStoreDiscountNum = null;
    target.createDiscount = null;
    target.distributionStoreDiscountDelete = null;
    target.distributionStoreDiscountLl = null;
    target.view = null;
  }
}
