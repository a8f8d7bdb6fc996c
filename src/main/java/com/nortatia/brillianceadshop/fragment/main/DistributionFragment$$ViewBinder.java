/*
 * Connects the views of DistributionFragment's inflated layout to its fields and routes their
 * clicks to its single onClicks method, in the form ButterKnife's ViewBinder interface expects.
 * bind looks up each id in source and casts it to the field's declared type. It stores the result
 * on the target, and for every clickable id it attaches a debouncing listener that hands the
 * clicked view to target.onClicks, which then switches on the view id. unbind clears the same
 * fields that bind filled.
 */
package com.nortatia.brillianceadshop.fragment.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * The bound type parameter lets one binder serve DistributionFragment or any subclass of it. Each
 * field it writes has no access modifier on the fragment, which is why the binder has to sit in
 * the same package to assign them.
 */
public class DistributionFragment$$ViewBinder<T extends com.nortatia.brillianceadshop.fragment.main.DistributionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    // viewUpdateBld is declared as a plain View, so it is stored without castView. Its description
    // names both a field and onClicks, so the same view also gets a click listener.
    view = finder.findRequiredView(source, R.id.view_update_bld, "field 'viewUpdateBld' and method 'onClicks'");
    target.viewUpdateBld = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a double tap does not launch a screen twice. onClicks then applies its own
    // Utils.isFastClick check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_edit_info, "field 'textEditInfo' and method 'onClicks'");
    target.textEditInfo = finder.castView(view, R.id.text_edit_info, "field 'textEditInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_shop_logo, "field 'imgShopLogo' and method 'onClicks'");
    target.imgShopLogo = finder.castView(view, R.id.img_shop_logo, "field 'imgShopLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_fuwu, "field 'tvShopFuwu'");
    target.tvShopFuwu = finder.castView(view, R.id.tv_shop_fuwu, "field 'tvShopFuwu'");
    // tvShopXf and tvShopKt are the renew and open buttons. They share the one handler, and
    // onClicks tells them apart only by getId().
    view = finder.findRequiredView(source, R.id.tv_shop_xufei, "field 'tvShopXf' and method 'onClicks'");
    target.tvShopXf = finder.castView(view, R.id.tv_shop_xufei, "field 'tvShopXf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_jihuo, "field 'tvShopKt' and method 'onClicks'");
    target.tvShopKt = finder.castView(view, R.id.tv_shop_jihuo, "field 'tvShopKt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_qianbao, "field 'tvShopQianbao'");
    target.tvShopQianbao = finder.castView(view, R.id.tv_shop_qianbao, "field 'tvShopQianbao'");
    view = finder.findRequiredView(source, R.id.tv_shop_banlance, "field 'tvShopBanlance'");
    target.tvShopBanlance = finder.castView(view, R.id.tv_shop_banlance, "field 'tvShopBanlance'");
    view = finder.findRequiredView(source, R.id.tv_shop_coupons, "field 'tvShopCoupons'");
    target.tvShopCoupons = finder.castView(view, R.id.tv_shop_coupons, "field 'tvShopCoupons'");
    // tvShopYuyin is a DraggableTextView, and every tap on it still reaches onClicks. It is
    // onClicks that checks isDrag() before acting.
    view = finder.findRequiredView(source, R.id.tv_shop_yuyin, "field 'tvShopYuyin' and method 'onClicks'");
    target.tvShopYuyin = finder.castView(view, R.id.tv_shop_yuyin, "field 'tvShopYuyin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_periods, "field 'textPeriods'");
    target.textPeriods = finder.castView(view, R.id.text_periods, "field 'textPeriods'");
    view = finder.findRequiredView(source, R.id.text_differ, "field 'textDiffer'");
    target.textDiffer = finder.castView(view, R.id.text_differ, "field 'textDiffer'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    // Like viewUpdateBld, viewLotteryNumber is a plain View container and needs no cast. The
    // fragment only toggles its visibility.
    view = finder.findRequiredView(source, R.id.view_lottery_number, "field 'viewLotteryNumber'");
    target.viewLotteryNumber = view;
    view = finder.findRequiredView(source, R.id.text_lottery_number, "field 'textLotteryNumber'");
    target.textLotteryNumber = finder.castView(view, R.id.text_lottery_number, "field 'textLotteryNumber'");
    view = finder.findRequiredView(source, R.id.text_lottery_tip, "field 'textLotteryTip'");
    target.textLotteryTip = finder.castView(view, R.id.text_lottery_tip, "field 'textLotteryTip'");
    view = finder.findRequiredView(source, R.id.text_fans, "field 'textFans'");
    target.textFans = finder.castView(view, R.id.text_fans, "field 'textFans'");
    view = finder.findRequiredView(source, R.id.text_push_shop, "field 'textPushShop'");
    target.textPushShop = finder.castView(view, R.id.text_push_shop, "field 'textPushShop'");
    view = finder.findRequiredView(source, R.id.text_tip_count, "field 'textTipCount'");
    target.textTipCount = finder.castView(view, R.id.text_tip_count, "field 'textTipCount'");
    // From this id onward, views are bound for clicks only. No field keeps them, so the fragment
    // cannot reach these views directly and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_shop_qiehuan, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_tuiguang, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_qrcode, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_join, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_product_manger, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_commodity, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wholesale, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop_live, "method 'onClicks'");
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
    view = finder.findRequiredView(source, R.id.rl_push_shop, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_exchange, "method 'onClicks'");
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
    view = finder.findRequiredView(source, R.id.image_index_smxh, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  /**
   * Sets to null exactly the 21 fields that bind assigned, in the same order. Ids bound only for
   * clicks have no field and are skipped. The listeners that bind attached are not removed here;
   * they stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.swipeLayout = null;
    target.viewUpdateBld = null;
    target.textEditInfo = null;
    target.imgShopLogo = null;
    target.tvShopName = null;
    target.tvShopFuwu = null;
    target.tvShopXf = null;
    target.tvShopKt = null;
    target.tvShopQianbao = null;
    target.tvShopBanlance = null;
    target.tvShopCoupons = null;
    target.tvShopYuyin = null;
    target.textPeriods = null;
    target.textDiffer = null;
    target.progressBar = null;
    target.viewLotteryNumber = null;
    target.textLotteryNumber = null;
    target.textLotteryTip = null;
    target.textFans = null;
    target.textPushShop = null;
    target.textTipCount = null;
  }
}
