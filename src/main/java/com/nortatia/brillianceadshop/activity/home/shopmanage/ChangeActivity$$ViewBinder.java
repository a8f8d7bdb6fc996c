/*
 * Binds ChangeActivity's text field and delete icon to its fields and routes taps on the icon,
 * through a debouncing listener, to onClicks; unbind clears both fields.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ChangeActivity$$ViewBinder<T extends ChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_changes, "field 'tv_changes'");
    target.tv_changes = finder.castView(view, R.id.tv_changes, "field 'tv_changes'");
    // One lookup serves both the field and the click handler, so the description names both uses
    // for the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'onClicks'");
    target.img_delete = finder.castView(view, R.id.img_delete, "field 'img_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClicks();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_changes = null;
    target.img_delete = null;
  }
}
