/*
 * Binds the invoice list fragment's swipe layout, recycler view, empty view, shop-extension view
 * and tip text by id, casting each where the field has a specific type. Each lookup is required,
 * so a layout without any of these ids fails at bind time. unbind clears all five fields.
 */
package com.nortatia.brillianceadshop.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class OrderInvoiceClassificationFragment$$ViewBinder<T extends OrderInvoiceClassificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSl'");
    target.mSl = finder.castView(view, R.id.swipeLayout, "field 'mSl'");
    view = finder.findRequiredView(source, R.id.rv_list_order, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv_list_order, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.viewEmpty = view;
    view = finder.findRequiredView(source, R.id.view_shop_extension, "field 'viewShopExtension'");
    target.viewShopExtension = view;
    view = finder.findRequiredView(source, R.id.text_tip, "field 'textTip'");
    target.textTip = finder.castView(view, R.id.text_tip, "field 'textTip'");
  }

  @Override
  public void unbind(T target) {
    target.mSl = null;
    target.mRv = null;
    target.viewEmpty = null;
    target.viewShopExtension = null;
    target.textTip = null;
  }
}
