/*
 * Connects the fragment's layout to its fields and click handling. bind looks up each required
 * view in source by resource id, casts it to the field's declared type and stores it on target.
 * For the clickable ids it installs a debouncing listener that forwards the click to
 * target.onClicks. unbind clears every field that bind assigned, so bind must run before any field
 * is used and unbind once the layout is gone. The string passed with each lookup names the field
 * or method, and ButterKnife puts it in the exception it throws when a required view is missing.
 */
package com.nortatia.brillianceadshop.fragment.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.DraggableTextView;

/**
 * The type parameter bounds target to the fragment, so bind can write its package-private fields
 * directly; that only compiles while this class stays in the fragment's package.
 */
public class PhysicalStoreFragment$$ViewBinder<T extends PhysicalStoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView call replaces it before the cast
    // or listener that follows uses it, so each listener must be set before the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    // This view is both a field and a click source, so the listener below goes on the view just
    // found, before view is reassigned by the next lookup.
    view = finder.findRequiredView(source, R.id.img_choose_identity, "field 'imgChooseIdentity' and method 'onClicks'");
    target.imgChooseIdentity = finder.castView(view, R.id.img_choose_identity, "field 'imgChooseIdentity'");
    // DebouncingOnClickListener uses a flag shared by all such listeners and ignores further
    // clicks until the main thread has run the pending work, so a fast double tap reaches onClicks
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_shop_logo, "field 'imgShopLogo'");
    target.imgShopLogo = finder.castView(view, R.id.img_shop_logo, "field 'imgShopLogo'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_num, "field 'tvShopNum'");
    target.tvShopNum = finder.castView(view, R.id.tv_shop_num, "field 'tvShopNum'");
    view = finder.findRequiredView(source, R.id.tv_shop_banlance, "field 'tvShopBanlance'");
    target.tvShopBanlance = finder.castView(view, R.id.tv_shop_banlance, "field 'tvShopBanlance'");
    view = finder.findRequiredView(source, R.id.tv_shop_coupons, "field 'tvShopCoupons'");
    target.tvShopCoupons = finder.castView(view, R.id.tv_shop_coupons, "field 'tvShopCoupons'");
    view = finder.findRequiredView(source, R.id.tv_shop_integral, "field 'tvShopIntegral'");
    target.tvShopIntegral = finder.castView(view, R.id.tv_shop_integral, "field 'tvShopIntegral'");
    // Also a click source; onClicks checks the view's drag state before acting on this click.
    view = finder.findRequiredView(source, R.id.tv_shop_yuyin, "field 'tvShopYuyin' and method 'onClicks'");
    target.tvShopYuyin = finder.castView(view, R.id.tv_shop_yuyin, "field 'tvShopYuyin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_copy, "field 'textCopy' and method 'onClicks'");
    target.textCopy = finder.castView(view, R.id.text_copy, "field 'textCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_periods, "field 'textPeriods'");
    target.textPeriods = finder.castView(view, R.id.text_periods, "field 'textPeriods'");
    view = finder.findRequiredView(source, R.id.text_differ, "field 'textDiffer'");
    target.textDiffer = finder.castView(view, R.id.text_differ, "field 'textDiffer'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    // Stored without castView because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.view_lottery_number, "field 'viewLotteryNumber'");
    target.viewLotteryNumber = view;
    view = finder.findRequiredView(source, R.id.text_lottery_number, "field 'textLotteryNumber'");
    target.textLotteryNumber = finder.castView(view, R.id.text_lottery_number, "field 'textLotteryNumber'");
    view = finder.findRequiredView(source, R.id.text_lottery_tip, "field 'textLotteryTip'");
    target.textLotteryTip = finder.castView(view, R.id.text_lottery_tip, "field 'textLotteryTip'");
    view = finder.findRequiredView(source, R.id.tv_store_type, "field 'tvStoreType'");
    target.tvStoreType = finder.castView(view, R.id.tv_store_type, "field 'tvStoreType'");
    view = finder.findRequiredView(source, R.id.text_tip_count, "field 'textTipCount'");
    target.textTipCount = finder.castView(view, R.id.text_tip_count, "field 'textTipCount'");
    // Another plain View field, stored uncast like viewLotteryNumber.
    view = finder.findRequiredView(source, R.id.view_wzyx, "field 'viewWzyx'");
    target.viewWzyx = view;
    // From here on the ids have only a click handler and no field, so nothing is stored on target
    // and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_shoukuanma, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop_management, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_financial_management, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.view_join, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop_news, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_evaluation, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_fans, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_push_shop, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicks(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop_discount_manger, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicks(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled. The click listeners set in bind stay on the views, and
    // the fragment must not touch these fields again until the next bind.
    target.swipeLayout = null;
    target.imgChooseIdentity = null;
    target.imgShopLogo = null;
    target.tvShopName = null;
    target.tvShopNum = null;
    target.tvShopBanlance = null;
    target.tvShopCoupons = null;
    target.tvShopIntegral = null;
    target.tvShopYuyin = null;
    target.textCopy = null;
    target.textPeriods = null;
    target.textDiffer = null;
    target.progressBar = null;
    target.viewLotteryNumber = null;
    target.textLotteryNumber = null;
    target.textLotteryTip = null;
    target.tvStoreType = null;
    target.textTipCount = null;
    target.viewWzyx = null;
  }
}
