package com.nortatia.brillianceadshop.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * Binds the five views of fragment_supplier_sold_out to the SupplierUnderShelfFragment fields and sends
 * clicks on the batch, trip, cancel, delete and up-shelf views to onViewClicked. It is that fragment's
 * binder except for the list's id, supplier_sold_out_rv.
 */
public class SupplierSoldOutFragment$$ViewBinder<T extends SupplierSoldOutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout; the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.supplier_sold_out_rv, "field 'supplierUnderShelfRv'");
    target.supplierUnderShelfRv = finder.castView(view, R.id.supplier_sold_out_rv, "field 'supplierUnderShelfRv'");
    view = finder.findRequiredView(source, R.id.supplier_under_shelf_batch, "field 'supplierUnderShelfBatch' and method 'onViewClicked'");
    target.supplierUnderShelfBatch = finder.castView(view, R.id.supplier_under_shelf_batch, "field 'supplierUnderShelfBatch'");
    // DebouncingOnClickListener lets only one click through per frame, which guards against double
    // taps in addition to Utils.isFastClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(

          View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.supplier_under_shelf_ll, "field 'supplierUnderShelfLl'");
    target.supplierUnderShelfLl = finder.castView(view, R.id.supplier_under_shelf_ll, "field 'supplierUnderShelfLl'");
    view = finder.findRequiredView(source, R.id.supplier_under_shelf_refresh, "field 'supplierUnderShelfRefresh'");
    target.supplierUnderShelfRefresh = finder.castView(view, R.id.supplier_under_shelf_refresh, "field 'supplierUnderShelfRefresh'");
    view = finder.findRequiredView(source, R.id.supplier_under_shelf_trip, "field 'supplierUnderShelfTrip' and method 'onViewClicked'");
    target.supplierUnderShelfTrip = finder.castView(view, R.id.supplier_under_shelf_trip, "field 'supplierUnderShelfTrip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(

          View view) {
          target.onViewClicked(view);
        }
      });
    // Cancel, delete and up-shelf only take clicks; there is no field for them, so they are not
    // cleared in unbind.
    view = finder.findRequiredView(source, R.id.supplier_under_shelf_cancel, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(

          View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.supplier_under_shelf_del, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(

          View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.supplier_under_shelf_up_shelf, "method 'onViewClicked'");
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
   * Clears the view fields, so code that runs after unbinding, such as late network callbacks,
   * must not touch these views.
   */
  @Override public void unbind(T target) {
    target.supplierUnderShelfRv = null;
    target.supplierUnderShelfBatch = null;
    target.supplierUnderShelfLl = null;
    target.supplierUnderShelfRefresh = null;
    target.supplierUnderShelfTrip = null;
  }
}
