/*
 * Binds the views of ExchangeDetailsActivity's layout to its fields and routes three clicks to its
 * onClick. bind looks up each id in source, casts it to the field's type and stores it on the
 * target; unbind clears those same fields. The clickable ids share one onClick, which tells them
 * apart by view id.
 */
package com.nortatia.brillianceadshop.activity.home.exchange;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.PullUpToLoadMore;

/**
 * T is bounded to ExchangeDetailsActivity, so the binder can write the activity's package-private
 * fields directly.
 */
public class ExchangeDetailsActivity$$ViewBinder<T extends ExchangeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView fails when the id is missing
    // from source, so a layout without any of these ids cannot be bound. The string names the
    // field or method in that failure's message.
    View view;
    view = finder.findRequiredView(source, R.id.vp_image, "field 'mVp'");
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
    view = finder.findRequiredView(source, R.id.text_shop_name, "field 'textShopName'");
    target.textShopName = finder.castView(view, R.id.text_shop_name, "field 'textShopName'");
    view = finder.findRequiredView(source, R.id.text_exchange_price, "field 'textExchangePrice'");
    target.textExchangePrice = finder.castView(view, R.id.text_exchange_price, "field 'textExchangePrice'");
    view = finder.findRequiredView(source, R.id.text_volume, "field 'textVolume'");
    target.textVolume = finder.castView(view, R.id.text_volume, "field 'textVolume'");
    view = finder.findRequiredView(source, R.id.image_shop, "field 'imageShop'");
    target.imageShop = finder.castView(view, R.id.image_shop, "field 'imageShop'");
    view = finder.findRequiredView(source, R.id.text_shop, "field 'textShop'");
    target.textShop = finder.castView(view, R.id.text_shop, "field 'textShop'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    // text_exchange is both stored in a field and made clickable, so it gets a single lookup whose
    // failure message names both uses.
    view = finder.findRequiredView(source, R.id.text_exchange, "field 'textExchange' and method 'onClick'");
    target.textExchange = finder.castView(view, R.id.text_exchange, "field 'textExchange'");
    // DebouncingOnClickListener forwards a click to doClick only when no other click through this
    // kind of listener was just handled, so a quick double tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_present, "field 'viewPresent'");
    target.viewPresent = finder.castView(view, R.id.view_present, "field 'viewPresent'");
    view = finder.findRequiredView(source, R.id.text_null, "field 'textNull'");
    target.textNull = finder.castView(view, R.id.text_null, "field 'textNull'");
    // viewTop and viewTitle are plain View fields, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    view = finder.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.viewTitle = view;
    // image_back and tv_watch_gg have no field; the lookup only attaches the listener, and the
    // view stays referenced only by that listener.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_watch_gg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets to null exactly the fields that bind assigned, so the activity stops holding its views.
   * The click listeners stay on the views and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mVp = null;
    target.textCurrent = null;
    target.mPm = null;
    target.imageTipIcon = null;
    target.textBoomTip = null;
    target.textTitle = null;
    target.textShopName = null;
    target.textExchangePrice = null;
    target.textVolume = null;
    target.imageShop = null;
    target.textShop = null;
    target.textAddress = null;
    target.textExchange = null;
    target.viewPresent = null;
    target.textNull = null;
    target.viewTop = null;
    target.viewTitle = null;
  }
}
