/*
 * Binds the transfer screen's tab bar into its activity: bind looks up the required tab_layout
 * view, casts it and stores it in mTabLayout, and unbind clears that reference again.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class TransferActivity$$ViewBinder<T extends TransferActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mTabLayout = null;
  }
}
