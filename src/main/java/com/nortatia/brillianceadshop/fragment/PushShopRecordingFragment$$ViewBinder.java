/*
 * Connects the views of the recording list layout to the fields of PushShopRecordingFragment, and
 * disconnects them again. bind looks up four ids in the source through the finder and casts each
 * view to the type of the field it fills. The quoted field name in each call is the text used if
 * that view cannot be found or cast. unbind sets the same four fields back to null, so the
 * fragment no longer refers to views from a layout that has been torn down.
 */
package com.nortatia.brillianceadshop.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class PushShopRecordingFragment$$ViewBinder<T extends PushShopRecordingFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used rather than an optional lookup, so a layout without this id fails
    // during binding instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.dispatch_and_physical_rv, "field 'dispatchAndPhysicalRv'");
    target.dispatchAndPhysicalRv = finder.castView(view, R.id.dispatch_and_physical_rv, "field 'dispatchAndPhysicalRv'");
    view = finder.findRequiredView(source, R.id.dispatch_and_physical_srl, "field 'dispatchAndPhysicalSrl'");
    target.dispatchAndPhysicalSrl = finder.castView(view, R.id.dispatch_and_physical_srl, "field 'dispatchAndPhysicalSrl'");
    view = finder.findRequiredView(source, R.id.dispatch_and_physical_trip, "field 'dispatchAndPhysicalTrip'");
    target.dispatchAndPhysicalTrip = finder.castView(view, R.id.dispatch_and_physical_trip, "field 'dispatchAndPhysicalTrip'");
    view = finder.findRequiredView(source, R.id.dispatch_and_physical_ll, "field 'dispatchAndPhysicalLl'");
    target.dispatchAndPhysicalLl = finder.castView(view, R.id.dispatch_and_physical_ll, "field 'dispatchAndPhysicalLl'");
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared here; no listeners were attached in bind, so there is nothing
    // else to undo.
    target.dispatchAndPhysicalRv = null;
    target.dispatchAndPhysicalSrl = null;
    target.dispatchAndPhysicalTrip = null;
    target.dispatchAndPhysicalLl = null;
  }
}
