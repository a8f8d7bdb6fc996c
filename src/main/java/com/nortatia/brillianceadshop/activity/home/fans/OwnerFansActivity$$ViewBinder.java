/*
 * Binds the owner_fans_tab view into OwnerFansActivity.ownerFansTab and clears that reference on
 * unbind. findRequiredView fails when the layout lacks that id, so the layout must define it.
 */
package com.nortatia.brillianceadshop.activity.home.fans;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class OwnerFansActivity$$ViewBinder<T extends OwnerFansActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.owner_fans_tab, "field 'ownerFansTab'");
    target.ownerFansTab = finder.castView(view, R.id.owner_fans_tab, "field 'ownerFansTab'");
  }

  @Override public void unbind(T target) {
    target.ownerFansTab = null;
  }
}
