/*
 * ButterKnife binding for SupplierSellingProductFragment. bind looks up each view by id in source,
 * stores six of them into the target's fields, and attaches click listeners to nine views, all
 * routed to target.onViewClicked. unbind clears only the six fields and leaves the listeners on
 * the views. Every lookup uses findRequiredView, so a layout missing any of these ids fails at
 * bind time with the description string naming the field or method.
 */
package com.nortatia.brillianceadshop.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * Binds the six layout views to the fragment's fields and sends clicks on the batch, trip,
 * cancel, under-shelf, delete and set-discount views to onViewClicked.
 */
public class SupplierSellingProductFragment$$ViewBinder<T extends SupplierSellingProductFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup, while each listener calls target, which
   * stays fixed for the whole method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.supplier_selling_rv, "field 'supplierSellingRv'");
    // castView converts the found view to the field's type, and its description string is used in
    // the error if the view does not match.
    target.supplierSellingRv = finder.castView(view, R.id.supplier_selling_rv, "field 'supplierSellingRv'");
    view = finder.findRequiredView(source, R.id.supplier_selling_ll, "field 'supplierSellingLl'");
    target.supplierSellingLl = finder.castView(view, R.id.supplier_selling_ll, "field 'supplierSellingLl'");
    view = finder.findRequiredView(source, R.id.supplier_selling_refresh, "field 'supplierSellingRefresh'");
    target.supplierSellingRefresh = finder.castView(view, R.id.supplier_selling_refresh, "field 'supplierSellingRefresh'");
    view = finder.findRequiredView(source, R.id.supplier_selling_self_operate_ll, "field 'supplierSellingSelfOperateLl'");
    target.supplierSellingSelfOperateLl = finder.castView(view, R.id.supplier_selling_self_operate_ll, "field 'supplierSellingSelfOperateLl'");
    // Batch and trip are both stored in fields and made clickable, which is why their description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.supplier_selling_batch, "field 'supplierSellingBatch' and method 'onViewClicked'");
    target.supplierSellingBatch = finder.castView(view, R.id.supplier_selling_batch, "field 'supplierSellingBatch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(

          View view) {
          // onViewClicked receives the clicked view, so the fragment has to tell the nine sources
          // apart from that view, for example by its id.
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.supplier_selling_trip, "field 'supplierSellingTrip' and method 'onViewClicked'");
    target.supplierSellingTrip = finder.castView(view, R.id.supplier_selling_trip, "field 'supplierSellingTrip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(

          View view) {
          target.onViewClicked(view);
        }
      });
    // These views are click-only; no field keeps them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.supplier_selling_self_operate_cancel, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(

          View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.supplier_selling_under_shelf, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(

          View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.supplier_selling_cancel, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(

          View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.supplier_selling_self_operate_del, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(

          View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.supplier_selling_self_operate_under_shelf, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(

          View view) {
          target.onViewClicked(view);
        }
      });
    // The two discount texts use ids outside the supplier_selling prefix but go to the same
    // handler.
    view = finder.findRequiredView(source, R.id.text_self_set_discount, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(

          View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.text_wholesale_set_discount, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(

          View view) {
          target.onViewClicked(view);
        }
      });
  }

  /**
   * Sets the six fields to null so the fragment no longer holds these views. The listeners stay
   * attached and still point at target.
   */
  @Override public void unbind(T target) {
    target.supplierSellingRv = null;
    target.supplierSellingLl = null;
    target.supplierSellingRefresh = null;
    target.supplierSellingSelfOperateLl = null;
    target.supplierSellingBatch = null;
    target.supplierSellingTrip = null;
  }
}
