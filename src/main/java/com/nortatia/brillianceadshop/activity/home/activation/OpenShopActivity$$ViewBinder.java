/*
 * Connects the open-shop screen's views to the activity's fields and sends their clicks to one
 * handler. bind looks up each view by id in the source and casts it into the matching target
 * field. The confirm button, agreement check image and protocol link each get a debounced listener
 * that calls onViewClicked. unbind clears the four stored fields afterwards.
 */
package com.nortatia.brillianceadshop.activity.home.activation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.FixedHeightGridView;

public class OpenShopActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.home.activation.OpenShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description if the layout lacks the id, so
    // a renamed id shows up as soon as the screen binds.
    view = finder.findRequiredView(source, R.id.activity_open_shop_sure, "field 'activityOpenShopSure' and method 'onViewClicked'");
    target.activityOpenShopSure = finder.<TextView>castView(view, R.id.activity_open_shop_sure, "field 'activityOpenShopSure'");
    // The debouncing listener ignores taps that arrive while a previous tap is still pending, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_open_shop_check_img, "field 'activityOpenShopCheckImg' and method 'onViewClicked'");
    target.activityOpenShopCheckImg = finder.<ImageView>castView(view, R.id.activity_open_shop_check_img, "field 'activityOpenShopCheckImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tip, "field 'textTip'");
    target.textTip = finder.<TextView>castView(view, R.id.text_tip, "field 'textTip'");
    view = finder.findRequiredView(source, R.id.grid_open_packages, "field 'gridOpenPackages'");
    target.gridOpenPackages = finder.<FixedHeightGridView>castView(view, R.id.grid_open_packages, "field 'gridOpenPackages'");
    // The protocol link only needs its click, so no field stores it and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.activity_open_shop_watch_protocol, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind so the activity stops referencing the views. The listeners stay
   * attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.activityOpenShopSure = null;
    target.activityOpenShopCheckImg = null;
    target.textTip = null;
    target.gridOpenPackages = null;
  }
}
