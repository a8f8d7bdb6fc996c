/*
 * Binds SelectGoodsActivity's tab strip, pager, selection-count label and confirm label to their
 * layout ids, and routes clicks on the confirm label to the activity's onClick. unbind clears the
 * same four fields.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class SelectGoodsActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.proxyarea.SelectGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout without one of these ids fails inside bind.
    // The quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.vp_order_type, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_order_type, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.text_count, "field 'textCount'");
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    // The confirm view gets a debouncing listener, which filters rapid repeated taps before
    // calling the no-argument onClick. The clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after unbind keeps the activity from holding views once the layout is
    // released.
    target.mTab = null;
    target.mViewPager = null;
    target.textCount = null;
    target.textConfirm = null;
  }
}
