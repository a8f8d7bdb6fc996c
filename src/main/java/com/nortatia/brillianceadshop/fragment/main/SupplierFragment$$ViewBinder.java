/*
 * Connects a SupplierFragment's view fields and its click handler to the views under `source`.
 * `bind` looks up each required view by resource id and casts it into the matching field, then
 * gives twelve ids a debouncing click listener that forwards to `target.onClicks`. Ten ids fill a
 * field. Two of those also get a listener, and ten more ids only get a listener. `unbind` sets
 * those ten fields back to null. `bind` has to run on a view tree that already contains every
 * listed id, because each lookup is a required one.
 */
package com.nortatia.brillianceadshop.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.DraggableTextView;

public class SupplierFragment$$ViewBinder<T extends com.nortatia.brillianceadshop.fragment.main.SupplierFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reference is reused for every lookup, so each listener must be attached before
    // `view` is reassigned by the next `findRequiredView`.
    View view;
    // The quoted text only describes the binding for the failure message, so a missing
    // `swipeLayout` id names the field it was meant for.
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    // `castView` casts the found view to the field's declared type, so a layout view of the wrong
    // kind fails here at bind time instead of at first use.
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.img_shop_logo, "field 'imgShopLogo'");
    target.imgShopLogo = finder.castView(view, R.id.img_shop_logo, "field 'imgShopLogo'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_num, "field 'tvShopNum'");
    target.tvShopNum = finder.castView(view, R.id.tv_shop_num, "field 'tvShopNum'");
    view = finder.findRequiredView(source, R.id.tv_shop_banlance, "field 'tvShopBanlance'");
    target.tvShopBanlance = finder.castView(view, R.id.tv_shop_banlance, "field 'tvShopBanlance'");
    view = finder.findRequiredView(source, R.id.tv_daifahuo, "field 'tvDaifahuo'");
    target.tvDaifahuo = finder.castView(view, R.id.tv_daifahuo, "field 'tvDaifahuo'");
    view = finder.findRequiredView(source, R.id.tv_yifahuo, "field 'tvYifahuo'");
    target.tvYifahuo = finder.castView(view, R.id.tv_yifahuo, "field 'tvYifahuo'");
    // This id both fills `textCopy` and gets a click listener, which is why the description
    // mentions the field and the method.
    view = finder.findRequiredView(source, R.id.text_copy, "field 'textCopy' and method 'onClicks'");
    target.textCopy = finder.castView(view, R.id.text_copy, "field 'textCopy'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, because `onClicks` chooses what to do by
        // switching on that view's id.
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tip_count, "field 'textTipCount'");
    target.textTipCount = finder.castView(view, R.id.text_tip_count, "field 'textTipCount'");
    // The listener goes on the same view as `tvShopYuyin`, so its clicks also come from the
    // draggable view that `onClicks` checks for a drag.
    view = finder.findRequiredView(source, R.id.tv_shop_yuyin, "field 'tvShopYuyin' and method 'onClicks'");
    target.tvShopYuyin = finder.castView(view, R.id.tv_shop_yuyin, "field 'tvShopYuyin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // From here on the ids get only a listener and no field, so the fragment reaches these views
    // only through `onClicks`.
    view = finder.findRequiredView(source, R.id.ll_shop_qiehuan, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_yfh, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // `view_dfh` and `view_yfh` each get their own listener, although `onClicks` handles them with
    // almost the same steps and a different tab value.
    view = finder.findRequiredView(source, R.id.view_dfh, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop_management, "method 'onClicks'");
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
    view = finder.findRequiredView(source, R.id.rl_fans, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop_manager, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_pt_goods, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pt_manager, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  /**
   * `unbind` clears only the ten fields that `bind` assigned. The click listeners stay on the
   * views, so a tap can still reach `onClicks` after `unbind`.
   */
  @Override
  public void unbind(T target) {
    target.swipeLayout = null;
    target.imgShopLogo = null;
    target.tvShopName = null;
    target.tvShopNum = null;
    target.tvShopBanlance = null;
    target.tvDaifahuo = null;
    target.tvYifahuo = null;
    target.textCopy = null;
    target.textTipCount = null;
    // `tvShopYuyin` is the last field set in `bind`, so this completes the set of fields that
    // `bind` fills.
    target.tvShopYuyin = null;
  }
}
