/*
 * Wires the views of a ShopManagementActivity to its fields and its click handler under
 * ButterKnife's ViewBinder contract. bind looks up each view by resource id in the given source
 * through the Finder, casts it to the field's declared type and stores it on the target. For eight
 * clickable rows it also installs a DebouncingOnClickListener that forwards to target.onClick.
 * unbind clears the same 21 field references. The two rows bound only for clicks have no field, so
 * unbind has nothing to clear for them. bind must run before the activity reads any of these
 * fields.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ShopManagementActivity$$ViewBinder<T extends ShopManagementActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws when the id is absent from source. A
   * layout missing any of these ids therefore fails here, not later with a null field. The quoted
   * description strings only feed that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_shop_logo, "field 'img_shop_logo'");
    target.img_shop_logo = finder.castView(view, R.id.img_shop_logo, "field 'img_shop_logo'");
    view = finder.findRequiredView(source, R.id.img_shoplogo_right, "field 'img_shoplogo_right'");
    target.img_shoplogo_right = finder.castView(view, R.id.img_shoplogo_right, "field 'img_shoplogo_right'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
    view = finder.findRequiredView(source, R.id.img_shopname_right, "field 'img_shopname_right'");
    target.img_shopname_right = finder.castView(view, R.id.img_shopname_right, "field 'img_shopname_right'");
    view = finder.findRequiredView(source, R.id.tv_shop_num, "field 'tv_shop_num'");
    target.tv_shop_num = finder.castView(view, R.id.tv_shop_num, "field 'tv_shop_num'");
    // The description names both a field and a method because this row is stored on the target and
    // also made clickable. The same View instance receives the cast assignment and the listener.
    view = finder.findRequiredView(source, R.id.rl_shop_phone, "field 'rl_shop_phone' and method 'onClick'");
    target.rl_shop_phone = finder.castView(view, R.id.rl_shop_phone, "field 'rl_shop_phone'");
    // The listener goes on view, which is the same object just stored in rl_shop_phone. The
    // debouncing wrapper suppresses rapid repeat clicks before they reach target.onClick, and
    // onClick adds its own Utils.isFastClick guard. Each clickable row below repeats this pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'tv_shop_phone'");
    target.tv_shop_phone = finder.castView(view, R.id.tv_shop_phone, "field 'tv_shop_phone'");
    view = finder.findRequiredView(source, R.id.img_shopphone_right, "field 'img_shopphone_right'");
    target.img_shopphone_right = finder.castView(view, R.id.img_shopphone_right, "field 'img_shopphone_right'");
    view = finder.findRequiredView(source, R.id.img_shop_level, "field 'img_shop_level'");
    target.img_shop_level = finder.castView(view, R.id.img_shop_level, "field 'img_shop_level'");
    view = finder.findRequiredView(source, R.id.rl_shop_postage, "field 'rl_shop_postage' and method 'onClick'");
    target.rl_shop_postage = finder.castView(view, R.id.rl_shop_postage, "field 'rl_shop_postage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_postage, "field 'tv_shop_postage'");
    target.tv_shop_postage = finder.castView(view, R.id.tv_shop_postage, "field 'tv_shop_postage'");
    view = finder.findRequiredView(source, R.id.rl_shop_classification, "field 'rl_shop_classification' and method 'onClick'");
    target.rl_shop_classification = finder.castView(view, R.id.rl_shop_classification, "field 'rl_shop_classification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_classification, "field 'tv_shop_classification'");
    target.tv_shop_classification = finder.castView(view, R.id.tv_shop_classification, "field 'tv_shop_classification'");
    view = finder.findRequiredView(source, R.id.rl_shop_address, "field 'rl_shop_address' and method 'onClick'");
    target.rl_shop_address = finder.castView(view, R.id.rl_shop_address, "field 'rl_shop_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tv_shop_address'");
    target.tv_shop_address = finder.castView(view, R.id.tv_shop_address, "field 'tv_shop_address'");
    view = finder.findRequiredView(source, R.id.rl_shop_label, "field 'rl_shop_label' and method 'onClick'");
    target.rl_shop_label = finder.castView(view, R.id.rl_shop_label, "field 'rl_shop_label'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_label, "field 'tv_shop_label'");
    target.tv_shop_label = finder.castView(view, R.id.tv_shop_label, "field 'tv_shop_label'");
    view = finder.findRequiredView(source, R.id.rl_shop_bobao, "field 'rl_shop_bobao' and method 'onClick'");
    target.rl_shop_bobao = finder.castView(view, R.id.rl_shop_bobao, "field 'rl_shop_bobao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewShopDiscount is declared as a plain View, so no castView is needed and the found view is
    // stored as is.
    view = finder.findRequiredView(source, R.id.rl_shop_discount, "field 'viewShopDiscount'");
    target.viewShopDiscount = view;
    view = finder.findRequiredView(source, R.id.tv_shop_discount, "field 'textShopDiscount'");
    target.textShopDiscount = finder.castView(view, R.id.tv_shop_discount, "field 'textShopDiscount'");
    view = finder.findRequiredView(source, R.id.image_address_right, "field 'imageAddressRight'");
    target.imageAddressRight = finder.castView(view, R.id.image_address_right, "field 'imageAddressRight'");
    // rl_shop_logo and rl_shop_name have no field on the activity. They are looked up only to
    // receive the click listener, and onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_shop_logo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned. The click listeners stay attached to the views
   * themselves and are not removed here.
   */
  @Override public void unbind(T target) {
    target.img_shop_logo = null;
    target.img_shoplogo_right = null;
    target.tv_shop_name = null;
    target.img_shopname_right = null;
    target.tv_shop_num = null;
    target.rl_shop_phone = null;
    target.tv_shop_phone = null;
    target.img_shopphone_right = null;
    target.img_shop_level = null;
    target.rl_shop_postage = null;
    target.tv_shop_postage = null;
    target.rl_shop_classification = null;
    target.tv_shop_classification = null;
    target.rl_shop_address = null;
    target.tv_shop_address = null;
    target.rl_shop_label = null;
    target.tv_shop_label = null;
    target.rl_shop_bobao = null;
    target.viewShopDiscount = null;
    target.textShopDiscount = null;
    target.imageAddressRight = null;
  }
}
