/*
 * Binds PtShopManagerActivity's view fields through ButterKnife. bind looks up each required view
 * in source by resource id, casts it to the field's type where needed, and stores it on target;
 * unbind clears the same ten fields. The three tab rows (rl_pt_zs, rl_pt_xj, rl_pt_sq) also get a
 * debouncing click listener that passes the tapped view to target.onViewClicked, which tells the
 * rows apart by view id. Because every lookup is required, bind only succeeds once source holds
 * the whole layout.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class PtShopManagerActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.pingtuan.PtShopManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source. The quoted description names the
    // field in that error, and castView uses it the same way if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_title_zs, "field 'tvTitleZs'");
    target.tvTitleZs = finder.castView(view, R.id.tv_title_zs, "field 'tvTitleZs'");
    view = finder.findRequiredView(source, R.id.view_indicator_zs, "field 'viewIndicatorZs'");
    // The indicator fields are declared as plain View, so the found view is stored without a cast.
    target.viewIndicatorZs = view;
    view = finder.findRequiredView(source, R.id.rl_pt_zs, "field 'rlPtZs' and method 'onViewClicked'");
    target.rlPtZs = finder.castView(view, R.id.rl_pt_zs, "field 'rlPtZs'");
    // All three rows share one handler on target. DebouncingOnClickListener suppresses rapid
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_xj, "field 'tvTitleXj'");
    target.tvTitleXj = finder.castView(view, R.id.tv_title_xj, "field 'tvTitleXj'");
    view = finder.findRequiredView(source, R.id.view_indicator_xj, "field 'viewIndicatorXj'");
    target.viewIndicatorXj = view;
    view = finder.findRequiredView(source, R.id.rl_pt_xj, "field 'rlPtXj' and method 'onViewClicked'");
    target.rlPtXj = finder.castView(view, R.id.rl_pt_xj, "field 'rlPtXj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_sq, "field 'tvTitleSq'");
    target.tvTitleSq = finder.castView(view, R.id.tv_title_sq, "field 'tvTitleSq'");
    view = finder.findRequiredView(source, R.id.view_indicator_sq, "field 'viewIndicatorSq'");
    target.viewIndicatorSq = view;
    view = finder.findRequiredView(source, R.id.rl_pt_sq, "field 'rlPtSq' and method 'onViewClicked'");
    target.rlPtSq = finder.castView(view, R.id.rl_pt_sq, "field 'rlPtSq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ptmanager_viewpager, "field 'ptmanagerViewpager'");
    target.ptmanagerViewpager = finder.castView(view, R.id.ptmanager_viewpager, "field 'ptmanagerViewpager'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on the views.
    target.tvTitleZs = null;
    target.viewIndicatorZs = null;
    target.rlPtZs = null;
    target.tvTitleXj = null;
    target.viewIndicatorXj = null;
    target.rlPtXj = null;
    target.tvTitleSq = null;
    target.viewIndicatorSq = null;
    target.rlPtSq = null;
    target.ptmanagerViewpager = null;
  }
}
