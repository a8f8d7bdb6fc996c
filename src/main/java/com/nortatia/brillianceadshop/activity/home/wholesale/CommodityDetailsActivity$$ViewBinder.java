/*
 * Connects CommodityDetailsActivity's annotated view fields and its shared click handler to the
 * views of an inflated layout, using ButterKnife's Finder. bind looks up every id with
 * findRequiredView and stores the view on the target. Where the field's type is narrower than
 * View, it casts the view first. Five ids also get a debounced listener that forwards to
 * target.onClick, which tells them apart by view id. unbind later clears the stored field
 * references so the activity no longer holds the views.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * The type bound T is the activity itself, so bind and unbind can write its package-private view
 * fields directly.
 */
public class CommodityDetailsActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.home.wholesale.CommodityDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each pair of statements finds a view, then casts and
    // stores it before the next lookup overwrites the local.
    View view;
    // findRequiredView throws an exception naming the quoted description if the id is absent from
    // source, so a layout missing any of these ids stops binding at the first gap instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.vp_image, "field 'mVp'");
    // castView converts to the field's declared type, here a ViewPager, and reports the same
    // description if the view has another class.
    target.mVp = finder.castView(view, R.id.vp_image, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.text_current, "field 'textCurrent'");
    target.textCurrent = finder.castView(view, R.id.text_current, "field 'textCurrent'");
    view = finder.findRequiredView(source, R.id.pull_more, "field 'mPm'");
    target.mPm = finder.castView(view, R.id.pull_more, "field 'mPm'");
    view = finder.findRequiredView(source, R.id.image_tip_icon, "field 'imageTipIcon'");
    target.imageTipIcon = finder.castView(view, R.id.image_tip_icon, "field 'imageTipIcon'");
    view = finder.findRequiredView(source, R.id.text_boom_tip, "field 'textBoomTip'");
    target.textBoomTip = finder.castView(view, R.id.text_boom_tip, "field 'textBoomTip'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The description names both the field and the onClick method because this one view is stored
    // and also wired to the click handler.
    view = finder.findRequiredView(source, R.id.text_join_order, "field 'textJoinOrder' and method 'onClick'");
    target.textJoinOrder = finder.castView(view, R.id.text_join_order, "field 'textJoinOrder'");
    // DebouncingOnClickListener drops rapid repeat clicks, then passes the clicked view to onClick
    // so its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_shop_name, "field 'textShopName'");
    target.textShopName = finder.castView(view, R.id.text_shop_name, "field 'textShopName'");
    view = finder.findRequiredView(source, R.id.text_wholesale_price, "field 'textWholesalePrice'");
    target.textWholesalePrice = finder.castView(view, R.id.text_wholesale_price, "field 'textWholesalePrice'");
    view = finder.findRequiredView(source, R.id.text_wholesale_count, "field 'textWholesaleCount'");
    target.textWholesaleCount = finder.castView(view, R.id.text_wholesale_count, "field 'textWholesaleCount'");
    view = finder.findRequiredView(source, R.id.text_profit, "field 'textProfit'");
    target.textProfit = finder.castView(view, R.id.text_profit, "field 'textProfit'");
    view = finder.findRequiredView(source, R.id.text_volume, "field 'textVolume'");
    target.textVolume = finder.castView(view, R.id.text_volume, "field 'textVolume'");
    view = finder.findRequiredView(source, R.id.image_shop, "field 'imageShop'");
    target.imageShop = finder.castView(view, R.id.image_shop, "field 'imageShop'");
    view = finder.findRequiredView(source, R.id.text_shop, "field 'textShop'");
    target.textShop = finder.castView(view, R.id.text_shop, "field 'textShop'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.text_open_time, "field 'textOpenTime'");
    target.textOpenTime = finder.castView(view, R.id.text_open_time, "field 'textOpenTime'");
    view = finder.findRequiredView(source, R.id.text_all_count, "field 'textAllCount'");
    target.textAllCount = finder.castView(view, R.id.text_all_count, "field 'textAllCount'");
    view = finder.findRequiredView(source, R.id.text_admiring, "field 'textAdmiring'");
    target.textAdmiring = finder.castView(view, R.id.text_admiring, "field 'textAdmiring'");
    view = finder.findRequiredView(source, R.id.view_present, "field 'viewPresent'");
    target.viewPresent = finder.castView(view, R.id.view_present, "field 'viewPresent'");
    view = finder.findRequiredView(source, R.id.text_null, "field 'textNull'");
    target.textNull = finder.castView(view, R.id.text_null, "field 'textNull'");
    // viewTop's field is a plain View, so no cast is needed and the lookup result is stored as it
    // is.
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = view;
    view = finder.findRequiredView(source, R.id.view_mail, "field 'viewMail'");
    target.viewMail = view;
    view = finder.findRequiredView(source, R.id.text_mail_type, "field 'textMailType'");
    target.textMailType = finder.castView(view, R.id.text_mail_type, "field 'textMailType'");
    view = finder.findRequiredView(source, R.id.view_active, "field 'viewActive'");
    target.viewActive = view;
    view = finder.findRequiredView(source, R.id.text_give_score, "field 'textGiveScore'");
    target.textGiveScore = finder.castView(view, R.id.text_give_score, "field 'textGiveScore'");
    // viewFullGift is kept as a plain View yet still gets the debounced listener, so taps on it
    // reach onClick's full-gift branch.
    view = finder.findRequiredView(source, R.id.view_full_gift, "field 'viewFullGift' and method 'onClick'");
    target.viewFullGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_full, "field 'textFull'");
    target.textFull = finder.castView(view, R.id.text_full, "field 'textFull'");
    view = finder.findRequiredView(source, R.id.view_gift_count, "field 'viewGiftCount'");
    target.viewGiftCount = view;
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.text_count, "field 'textCount'");
    // The last three ids are bound only for clicks; no field keeps them, which is why unbind does
    // not touch them.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_order_list, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_contact, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mVp = null;
    target.textCurrent = null;
    target.mPm = null;
    target.imageTipIcon = null;
    target.textBoomTip = null;
    target.textTitle = null;
    target.textJoinOrder = null;
    target.textShopName = null;
    target.textWholesalePrice = null;
    target.textWholesaleCount = null;
    target.textProfit = null;
    target.textVolume = null;
    target.imageShop = null;
    target.textShop = null;
    target.textAddress = null;
    target.textOpenTime = null;
    target.textAllCount = null;
    target.textAdmiring = null;
    target.viewPresent = null;
    target.textNull = null;
    target.viewTop = null;
    target.viewTitle = null;
    target.viewMail = null;
    target.textMailType = null;
    target.viewActive = null;
    target.textGiveScore = null;
    target.viewFullGift = null;
    target.textFull = null;
    target.viewGiftCount = null;
    target.textCount = null;
  }
}
