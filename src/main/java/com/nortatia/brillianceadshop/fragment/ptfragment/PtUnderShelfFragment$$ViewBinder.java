/*
 * Binds the views of PtUnderShelfFragment's layout onto its fields and sends clicks to its one
 * handler. bind looks up each id in the source and stores the list, batch button, action bar,
 * refresh layout and empty-state views on the target. It then attaches a debouncing listener to
 * five clickable ids, all of which call onViewClicked. unbind nulls the five stored fields again,
 * so bind must run before the fragment uses them.
 */
package com.nortatia.brillianceadshop.fragment.ptfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class PtUnderShelfFragment$$ViewBinder<T extends com.nortatia.brillianceadshop.fragment.ptfragment.PtUnderShelfFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field or method description when an id is missing from
   * the inflated layout, so every id listed here must exist in the fragment's layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.supplier_under_shelf_rv, "field 'supplierUnderShelfRv'");
    target.supplierUnderShelfRv = finder.castView(view, R.id.supplier_under_shelf_rv, "field 'supplierUnderShelfRv'");
    // The batch button is both stored and clickable, so one lookup gives it a field and a
    // listener.
    view = finder.findRequiredView(source, R.id.supplier_under_shelf_batch, "field 'supplierUnderShelfBatch' and method 'onViewClicked'");
    target.supplierUnderShelfBatch = finder.castView(view, R.id.supplier_under_shelf_batch, "field 'supplierUnderShelfBatch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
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
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Cancel, delete and put-on-shelf are wired only for clicks and no field holds them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.supplier_under_shelf_cancel, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.supplier_under_shelf_del, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.supplier_under_shelf_up_shelf, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears the stored references only; the listeners attached in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.supplierUnderShelfRv = null;
    target.supplierUnderShelfBatch = null;
    target.supplierUnderShelfLl = null;
    target.supplierUnderShelfRefresh = null;
    target.supplierUnderShelfTrip = null;
  }
}
