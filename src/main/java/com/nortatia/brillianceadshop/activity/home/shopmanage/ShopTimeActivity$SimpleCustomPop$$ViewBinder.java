/*
 * Binds the week popup's list and its cancel and confirm labels from the inflated popup view into
 * SimpleCustomPop's fields, and unbind sets them back to null. ButterKnife.bind in the popup's
 * onCreatePopupView is what calls this.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ShopTimeActivity$SimpleCustomPop$$ViewBinder<T extends ShopTimeActivity.SimpleCustomPop> implements ButterKnife.ViewBinder<T> {
  /**
   * None of these three views gets a listener here; the popup sets its own listeners in
   * setUiBeforShow.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_week_list, "field 'rv_week_list'");
    target.rv_week_list = finder.castView(view, R.id.rv_week_list, "field 'rv_week_list'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.tv_determine, "field 'tv_determine'");
    target.tv_determine = finder.castView(view, R.id.tv_determine, "field 'tv_determine'");
  }

  @Override public void unbind(T target) {
    target.rv_week_list = null;
    target.tv_cancel = null;
    target.tv_determine = null;
  }
}
