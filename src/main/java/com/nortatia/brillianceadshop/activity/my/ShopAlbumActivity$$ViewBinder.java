/*
 * Connects ShopAlbumActivity to its layout. bind finds the three required image views, stores each
 * in its field on target, and gives each one a debounced click listener. That listener passes the
 * clicked view to onClicks, which tells the views apart by id, and unbind nulls the three fields.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ShopAlbumActivity$$ViewBinder<T extends ShopAlbumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view reports both of its
    // uses in the failure message.
    view = finder.findRequiredView(source, R.id.img_door, "field 'img_door' and method 'onClicks'");
    target.img_door = finder.castView(view, R.id.img_door, "field 'img_door'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_interior, "field 'img_interior' and method 'onClicks'");
    target.img_interior = finder.castView(view, R.id.img_interior, "field 'img_interior'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_yinye, "field 'img_yinye' and method 'onClicks'");
    target.img_yinye = finder.castView(view, R.id.img_yinye, "field 'img_yinye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.img_door = null;
    target.img_interior = null;
    target.img_yinye = null;
  }
}
