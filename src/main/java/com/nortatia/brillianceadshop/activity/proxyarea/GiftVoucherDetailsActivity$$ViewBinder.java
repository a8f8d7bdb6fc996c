/*
 * Binds GiftVoucherDetailsActivity's swipe-refresh layout and recycler view to its mSl and mRv
 * fields, and sends clicks on text_roll_in to target.onClick through a debouncing listener. That
 * view is not kept in a field, so unbind clears only mSl and mRv.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class GiftVoucherDetailsActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.proxyarea.GiftVoucherDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSl'");
    target.mSl = finder.castView(view, R.id.swipeLayout, "field 'mSl'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.recycler_view, "field 'mRv'");
    // The lookup is required even though only the listener is kept, so bind fails if the layout
    // has no text_roll_in.
    view = finder.findRequiredView(source, R.id.text_roll_in, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSl = null;
    target.mRv = null;
  }
}
