/*
 * Binds ActivationActivity's views to its fields and sends clicks from four views to its onClcicks
 * method. bind looks up each view by id in source and casts it into the matching field. For each
 * clickable view it also installs a listener that passes the clicked view on, so onClcicks can
 * switch on its id. unbind clears the four fields so the activity stops holding those views.
 */
package com.nortatia.brillianceadshop.activity.home.activation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ActivationActivity$$ViewBinder<T extends ActivationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent from source, and the description
    // string names the field or method in that error.
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tv_shop_address'");
    target.tv_shop_address = finder.castView(view, R.id.tv_shop_address, "field 'tv_shop_address'");
    view = finder.findRequiredView(source, R.id.img_shop_logo, "field 'img_shop_logo' and method 'onClcicks'");
    target.img_shop_logo = finder.castView(view, R.id.img_shop_logo, "field 'img_shop_logo'");
    // The logo view is both a field and a click target, and the debouncing listener ignores rapid
    // repeat taps while one click is being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClcicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_linearLayout, "field 'll_linearLayout' and method 'onClcicks'");
    target.ll_linearLayout = finder.castView(view, R.id.ll_linearLayout, "field 'll_linearLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClcicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_detailed_address, "field 'editDetailedAddress'");
    target.editDetailedAddress = finder.castView(view, R.id.edit_detailed_address, "field 'editDetailedAddress'");
    // rl_shop_address and btn_ower_next_step only get listeners, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.rl_shop_address, "method 'onClcicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClcicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ower_next_step, "method 'onClcicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClcicks(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tv_shop_address = null;
    target.img_shop_logo = null;
    target.ll_linearLayout = null;
    target.editDetailedAddress = null;
  }
}
