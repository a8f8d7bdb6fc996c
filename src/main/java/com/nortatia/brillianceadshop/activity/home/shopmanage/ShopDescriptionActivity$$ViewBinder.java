/*
 * Binds the single EditText with id tv_shop_Description into ShopDescriptionActivity, failing if
 * the source lacks that id, and clears the field again in unbind; there are no click bindings.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ShopDescriptionActivity$$ViewBinder<T extends ShopDescriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_Description, "field 'tv_shop_Description'");
    target.tv_shop_Description = finder.castView(view, R.id.tv_shop_Description, "field 'tv_shop_Description'");
  }

  @Override public void unbind(T target) {
    target.tv_shop_Description = null;
  }
}
