/*
 * Wires an OrderFragment to its layout. bind finds the tab strip, the order pager and a white
 * spacer view by id and casts each into the matching field. It also puts debounced click listeners
 * on the search and invoice-order icons, and both forward the tapped view to the fragment's
 * onClicks. unbind clears only the three view fields, so the click listeners stay on their views.
 */
package com.nortatia.brillianceadshop.fragment.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the id is absent from the inflated layout, so each
    // id bound here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.vp_order_type, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_order_type, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.view_white, "field 'viewWhite'");
    target.viewWhite = view;
    view = finder.findRequiredView(source, R.id.img_search, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_invoice_order, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTab = null;
    target.mViewPager = null;
    target.viewWhite = null;
  }
}
