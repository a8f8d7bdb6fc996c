/*
 * Connects the ProxyInfoFrag1 layout to the fragment. bind finds six required views by id, casts
 * them into the fragment's text fields and sends clicks on the renewal row to onViewClicked.
 * unbind clears those six fields again.
 */
package com.nortatia.brillianceadshop.fragment.proxy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ProxyInfoFrag1$$ViewBinder<T extends ProxyInfoFrag1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails, quoting the given field or
    // method description, when an id is absent from source, so every id here must exist in the
    // layout.
    View view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_dead_line, "field 'tvDeadLine'");
    target.tvDeadLine = finder.castView(view, R.id.tv_dead_line, "field 'tvDeadLine'");
    view = finder.findRequiredView(source, R.id.tv_month_amount, "field 'tvMonthAmount'");
    target.tvMonthAmount = finder.castView(view, R.id.tv_month_amount, "field 'tvMonthAmount'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_clu_commission, "field 'tvCluCommission'");
    target.tvCluCommission = finder.castView(view, R.id.tv_clu_commission, "field 'tvCluCommission'");
    view = finder.findRequiredView(source, R.id.tv_shop_count, "field 'tvShopCount'");
    target.tvShopCount = finder.castView(view, R.id.tv_shop_count, "field 'tvShopCount'");
    // The renewal row is looked up only to attach the listener and is never stored in a field.
    // ButterKnife's DebouncingOnClickListener ignores clicks that come straight after an accepted
    // one, so a quick double tap calls onViewClicked once.
    view = finder.findRequiredView(source, R.id.rl_renewal, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six text fields are reset; the listener stays on the row view itself.
    target.tvAddress = null;
    target.tvDeadLine = null;
    target.tvMonthAmount = null;
    target.tvTotalAmount = null;
    target.tvCluCommission = null;
    target.tvShopCount = null;
  }
}
