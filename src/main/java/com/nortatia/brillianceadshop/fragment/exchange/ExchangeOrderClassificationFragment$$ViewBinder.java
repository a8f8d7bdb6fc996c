/*
 * Connects the fragment's view fields to views in its inflated layout, and later clears them. bind
 * looks up each view by resource id, casts it where the field has a specific type, and assigns it.
 * unbind sets the same five fields to null so the fragment keeps no view references after its
 * views are gone.
 */
package com.nortatia.brillianceadshop.fragment.exchange;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ExchangeOrderClassificationFragment$$ViewBinder<T extends ExchangeOrderClassificationFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so every id
    // looked up here must exist in the layout given as source.
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSl'");
    target.mSl = finder.castView(view, R.id.swipeLayout, "field 'mSl'");
    view = finder.findRequiredView(source, R.id.rv_list_order, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv_list_order, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    // Fields declared as plain View need no cast, so the found view is assigned directly.
    target.viewEmpty = view;
    view = finder.findRequiredView(source, R.id.view_shop_extension, "field 'viewShopExtension'");
    target.viewShopExtension =  view;
    view = finder.findRequiredView(source, R.id.btn_shop_extension, "field 'btnShopExtension'");
    target.btnShopExtension =  finder.castView(view, R.id.btn_shop_extension, "field 'btnShopExtension'");
  }

  @Override
  public void unbind(T target) {
    target.mSl = null;
    target.mRv = null;
    target.viewEmpty = null;
    target.viewShopExtension = null;
    target.btnShopExtension = null;
  }
}
