/*
 * Attaches the tv_shopNo TextView of a ReviewingActivity to its field in bind, and clears that
 * field again in unbind.
 */
package com.nortatia.brillianceadshop.activity.login.ownercertification;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ReviewingActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.login.ownercertification.ReviewingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and puts the given field
    // description in the error message.
    view = finder.findRequiredView(source, R.id.tv_shopNo, "field 'tv_shopNo'");
    target.tv_shopNo = finder.castView(view, R.id.tv_shopNo, "field 'tv_shopNo'");
  }

  @Override
  public void unbind(T target) {
    target.tv_shopNo = null;
  }
}
