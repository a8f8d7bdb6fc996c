/*
 * Binds ShareRedPacksActivity's tab bar and view pager by id and routes clicks on the add view to
 * onViewClicked. unbind clears only the two fields and leaves the click listener on the view.
 */
package com.nortatia.brillianceadshop.activity.home.profit;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ShareRedPacksActivity$$ViewBinder<T extends ShareRedPacksActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_share_red_packs_tab, "field 'activityShareRedPacksTab'");
    target.activityShareRedPacksTab = finder.castView(view, R.id.activity_share_red_packs_tab, "field 'activityShareRedPacksTab'");
    view = finder.findRequiredView(source, R.id.activity_share_red_packs_vp, "field 'activityShareRedPacksVp'");
    target.activityShareRedPacksVp = finder.castView(view, R.id.activity_share_red_packs_vp, "field 'activityShareRedPacksVp'");
    // The description names the method, so a missing view reports which binding failed.
    view = finder.findRequiredView(source, R.id.activity_share_red_packs_add, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that follow too closely on one another, so a quick
    // double tap does not open the send screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.activityShareRedPacksTab = null;
    target.activityShareRedPacksVp = null;
  }
}
