/*
 * Looks up the two RecyclerViews of ShopClassificationActivity by id, casts them to the field type
 * and stores them in its fields; unbind sets both to null so the activity holds no view references
 * afterwards.
 */
package com.nortatia.brillianceadshop.activity.login.ownercertification;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ShopClassificationActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.login.ownercertification.ShopClassificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required: findRequiredView throws when an id is missing from the layout,
    // naming the field in its message.
    view = finder.findRequiredView(source, R.id.rv_classification_left, "field 'rv_classification_left'");
    target.rv_classification_left = finder.castView(view, R.id.rv_classification_left, "field 'rv_classification_left'");
    view = finder.findRequiredView(source, R.id.rv_classification_right, "field 'rv_classification_right'");
    target.rv_classification_right = finder.castView(view, R.id.rv_classification_right, "field 'rv_classification_right'");
  }

  @Override
  public void unbind(T target) {
    target.rv_classification_left = null;
    target.rv_classification_right = null;
  }
}
