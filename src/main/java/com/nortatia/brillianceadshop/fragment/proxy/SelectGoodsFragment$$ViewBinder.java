/*
 * Finds the swipe layout, the list and the empty-state view by id in the inflated layout, stores
 * them in SelectGoodsFragment's fields, and clears those fields on unbind.
 */
package com.nortatia.brillianceadshop.fragment.proxy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class SelectGoodsFragment$$ViewBinder<T extends SelectGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so each id
    // must exist in the layout the fragment inflates.
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSl'");
    target.mSl = finder.castView(view, R.id.swipeLayout, "field 'mSl'");
    view = finder.findRequiredView(source, R.id.rv_list_order, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv_list_order, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.viewEmpty = view;
  }

  @Override
  public void unbind(T target) {
    target.mSl = null;
    target.mRv = null;
    target.viewEmpty = null;
  }
}
