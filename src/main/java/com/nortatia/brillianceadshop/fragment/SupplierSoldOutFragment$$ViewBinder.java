package com.nortatia.brillianceadshop.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * Binds the five layout views to the fragment's fields and sends clicks on the batch, trip,
 * cancel, delete and up-shelf views to onViewClicked.
 */
public class SupplierSoldOutFragment$$ViewBinder<T extends SupplierSoldOutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout; the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.supplier_sold_out_rv, "field 'supplierSoldOutRv'");
    target.supplierSoldOutRv = finder.castView(view, R.id.supplier_sold_out_rv, "field 'supplierSoldOutRv'");
    view = finder.findRequiredView(source, R.id.supplier_sold_out_batch, "field 'supplierSoldOutBatch' and method 'onViewClicked'");
    target.supplierSoldOutBatch = finder.castView(view, R.id.supplier_sold_out_batch, "field 'supplierSoldOutBatch'");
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
    view = finder.findRequiredView(source, R.id.supplier_sold_out_ll, "field 'supplierSoldOutLl'");
    target.supplierSoldOutLl = finder.castView(view, R.id.supplier_sold_out_ll, "field 'supplierSoldOutLl'");
    view = finder.findRequiredView(source, R.id.supplier_sold_out_refresh, "field 'supplierSoldOutRefresh'");
    target.supplierSoldOutRefresh = finder.castView(view, R.id.supplier_sold_out_refresh, "field 'supplierSoldOutRefresh'");
    view = finder.findRequiredView(source, R.id.supplier_sold_out_trip, "field 'supplierSoldOutTrip' and method 'onViewClicked'");
    target.supplierSoldOutTrip = finder.castView(view, R.id.supplier_sold_out_trip, "field 'supplierSoldOutTrip'");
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
    view = finder.findRequiredView(source, R.id.supplier_sold_out_cancel, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(

          View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.supplier_sold_out_del, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(

          View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.supplier_sold_out_up_shelf, "method 'onViewClicked'");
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
    target.supplierSoldOutRv = null;
    target.supplierSoldOutBatch = null;
    target.supplierSoldOutLl = null;
    target.supplierSoldOutRefresh = null;
    target.supplierSoldOutTrip = null;
  }
}
