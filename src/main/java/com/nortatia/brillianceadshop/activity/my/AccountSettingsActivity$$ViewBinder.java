/*
 * Wires AccountSettingsActivity's view fields and click handling to its layout. bind looks up each
 * required view by id in source and stores it on the target, casting it to the field's type where
 * that type is narrower than View. It gives five clickable views a DebouncingOnClickListener that
 * forwards to target.onClicks. unbind clears the same twelve fields. bind must run before the
 * activity reads any bound field.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class AccountSettingsActivity$$ViewBinder<T extends AccountSettingsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source. The quoted description names the
   * field or method, so the failure says what was being bound. One local view is reused for every
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_head, "field 'imageHead'");
    target.imageHead = finder.castView(view, R.id.image_head, "field 'imageHead'");
    view = finder.findRequiredView(source, R.id.text_shop_phone, "field 'textShopPhone'");
    target.textShopPhone = finder.castView(view, R.id.text_shop_phone, "field 'textShopPhone'");
    view = finder.findRequiredView(source, R.id.text_shop_name, "field 'textShopName'");
    target.textShopName = finder.castView(view, R.id.text_shop_name, "field 'textShopName'");
    view = finder.findRequiredView(source, R.id.text_shop_num, "field 'textShopNum'");
    target.textShopNum = finder.castView(view, R.id.text_shop_num, "field 'textShopNum'");
    view = finder.findRequiredView(source, R.id.image_level, "field 'imageLevel'");
    target.imageLevel = finder.castView(view, R.id.image_level, "field 'imageLevel'");
    view = finder.findRequiredView(source, R.id.image_member_level, "field 'imageMemberLevel'");
    target.imageMemberLevel = finder.castView(view, R.id.image_member_level, "field 'imageMemberLevel'");
    view = finder.findRequiredView(source, R.id.view_head, "field 'viewHead' and method 'onClicks'");
    // viewHead is declared as plain View, so it is stored without a cast. The same view also gets
    // the click listener below.
    target.viewHead = view;
    // Debouncing drops a click that arrives while an earlier one is still pending, so a quick
    // double tap reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_shop_name, "field 'viewShopName' and method 'onClicks'");
    target.viewShopName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_shop_phone, "field 'viewShopPhone'");
    target.viewShopPhone = view;
    view = finder.findRequiredView(source, R.id.view_shop_number, "field 'viewShopNumber'");
    target.viewShopNumber = view;
    view = finder.findRequiredView(source, R.id.text_shop_phone_number, "field 'textShopPhoneNumber'");
    target.textShopPhoneNumber = finder.castView(view, R.id.text_shop_phone_number, "field 'textShopPhoneNumber'");
    view = finder.findRequiredView(source, R.id.text_member_level, "field 'textMemberLevel'");
    target.textMemberLevel = finder.castView(view, R.id.text_member_level, "field 'textMemberLevel'");
    // These three views only get click listeners. No field keeps them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.view_change_password, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sign_out, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_shop_lv, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.imageHead = null;
    target.textShopPhone = null;
    target.textShopName = null;
    target.textShopNum = null;
    target.imageLevel = null;
    target.imageMemberLevel = null;
    target.viewHead = null;
    target.viewShopName = null;
    target.viewShopPhone = null;
    target.viewShopNumber = null;
    target.textShopPhoneNumber = null;
    target.textMemberLevel = null;
  }
}
