/*
 * Connects the fragment's four layout views to its fields and clears them afterwards: bind looks
 * up each id in the given source and casts the view to the field's type, and unbind sets every
 * field back to null so the fragment keeps no view references.
 */
package com.nortatia.brillianceadshop.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class DispatchAndPhysicalStoreFragment$$ViewBinder<T extends com.nortatia.brillianceadshop.fragment.DispatchAndPhysicalStoreFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so the fragment never receives a null here.
    view = finder.findRequiredView(source, R.id.dispatch_and_physical_rv, "field 'dispatchAndPhysicalRv'");
    target.dispatchAndPhysicalRv = finder.castView(view, R.id.dispatch_and_physical_rv, "field 'dispatchAndPhysicalRv'");
    view = finder.findRequiredView(source, R.id.dispatch_and_physical_srl, "field 'dispatchAndPhysicalSrl'");
    target.dispatchAndPhysicalSrl = finder.castView(view, R.id.dispatch_and_physical_srl, "field 'dispatchAndPhysicalSrl'");
    view = finder.findRequiredView(source, R.id.dispatch_and_physical_trip, "field 'dispatchAndPhysicalTrip'");
    target.dispatchAndPhysicalTrip = finder.castView(view, R.id.dispatch_and_physical_trip, "field 'dispatchAndPhysicalTrip'");
    view = finder.findRequiredView(source, R.id.dispatch_and_physical_ll, "field 'dispatchAndPhysicalLl'");
    target.dispatchAndPhysicalLl = finder.castView(view, R.id.dispatch_and_physical_ll, "field 'dispatchAndPhysicalLl'");
  }

  @Override
  public void unbind(T target) {
    target.dispatchAndPhysicalRv = null;
    target.dispatchAndPhysicalSrl = null;
    target.dispatchAndPhysicalTrip = null;
    target.dispatchAndPhysicalLl = null;
  }
}
