/*
 * Wires the views of the proxy fragment's layout into ProxyFragment fields and sends six clickable
 * views to its single onClicks handler. bind runs once per inflated view. Each id is looked up
 * with findRequiredView and then cast to the field's type with castView. The descriptive string
 * names the field or method in the error raised when the id is missing from the layout. unbind
 * undoes only the field assignments.
 */
package com.nortatia.brillianceadshop.fragment.main;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.viewpagerindicator.CirclePageIndicator;

public class ProxyFragment$$ViewBinder<T extends ProxyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view is reused for every lookup, so each find-and-cast pair must stay together
    // for the cast to apply to the view just found.
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.tv_shop_commission, "field 'textShopCommission'");
    target.textShopCommission = finder.castView(view, R.id.tv_shop_commission, "field 'textShopCommission'");
    view = finder.findRequiredView(source, R.id.text_tip_count, "field 'textTipCount'");
    target.textTipCount = finder.castView(view, R.id.text_tip_count, "field 'textTipCount'");
    view = finder.findRequiredView(source, R.id.proxy_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.proxy_vp, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.proxy_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.proxy_indicator, "field 'mIndicator'");

    view = finder.findRequiredView(source, R.id.ll_shop_qiehuan, "method 'onClicks'");
    // Every listener forwards to the same onClicks, which tells the sources apart by view id, so a
    // clickable view added here also needs a matching case there. The debouncing base class
    // collapses rapid repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_financial_management, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop_news, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_regional_statistics, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_shop_review, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.proxy_btn_withdraw, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
         target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing these five references lets the fragment drop its views once they are destroyed; the
    // click listeners set in bind are left as they are.
    target.swipeLayout = null;
    target.textShopCommission = null;
    target.textTipCount = null;
    target.mViewPager = null;
    target.mIndicator = null;
  }
}
