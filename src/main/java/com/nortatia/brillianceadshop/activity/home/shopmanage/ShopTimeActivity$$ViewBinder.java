/*
 * Wires ShopTimeActivity's layout into its fields and click handling. bind looks up each view id
 * in the source, casts it into the matching target field, and attaches listeners that send clicks
 * on both the open-time and open-week rows to target.onClicks. unbind clears the four fields
 * again, so they are only usable between the two calls.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ShopTimeActivity$$ViewBinder<T extends ShopTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_linearlayout, "field 'll_linearlayout'");
    target.ll_linearlayout = finder.castView(view, R.id.ll_linearlayout, "field 'll_linearlayout'");
    view = finder.findRequiredView(source, R.id.tv_times, "field 'tv_times'");
    target.tv_times = finder.castView(view, R.id.tv_times, "field 'tv_times'");
    view = finder.findRequiredView(source, R.id.rl_open_time, "field 'rl_open_time' and method 'onClicks'");
    target.rl_open_time = finder.castView(view, R.id.rl_open_time, "field 'rl_open_time'");
    // The debouncing listener lets a rapid double tap reach onClicks only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.switchButton_open, "field 'switchButton_open'");
    target.switchButton_open = finder.castView(view, R.id.switchButton_open, "field 'switchButton_open'");
    // The open-week row gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_open_week, "method 'onClicks'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClicks(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.ll_linearlayout = null;
    target.tv_times = null;
    target.rl_open_time = null;
    target.switchButton_open = null;
  }
}
