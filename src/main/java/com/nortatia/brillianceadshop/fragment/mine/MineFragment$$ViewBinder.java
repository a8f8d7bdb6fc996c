/*
 * Connects a MineFragment to its inflated layout. bind looks up each required view by resource id
 * and stores fourteen of them in the fragment's package-visible fields, casting those declared as
 * ImageView or TextView. It also attaches a debouncing click listener to twelve views, and every
 * listener forwards to the single target.onClicks handler. unbind clears the same fields again.
 * bind must run before fragment code reads the fields, and the ids given listeners here must match
 * the ids the handler switches on.
 */
package com.nortatia.brillianceadshop.fragment.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

/**
 * Generic over T, so any MineFragment subclass reuses this binder; the fields written below must
 * not be private in the fragment.
 */
public class MineFragment$$ViewBinder<T extends com.nortatia.brillianceadshop.fragment.mine.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, quoting this description
    // string, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.view_shop, "field 'viewShop'");
    target.viewShop = view;
    view = finder.findRequiredView(source, R.id.view_switch_shop, "field 'viewSwitchShop' and method 'onClicks'");
    target.viewSwitchShop = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap runs onClicks
    // once and starts a single screen.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_shop_service, "field 'viewShopService' and method 'onClicks'");
    target.viewShopService = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_extension, "field 'viewExtension' and method 'onClicks'");
    target.viewExtension = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_account, "field 'imageAccount'");
    // castView converts the found View to the field's declared type, here ImageView; a layout
    // element of another type fails at this point with the description in the message.
    target.imageAccount = finder.castView(view, R.id.image_account, "field 'imageAccount'");
    view = finder.findRequiredView(source, R.id.text_account_name, "field 'textAccountName'");
    target.textAccountName = finder.castView(view, R.id.text_account_name, "field 'textAccountName'");
    view = finder.findRequiredView(source, R.id.text_account_num, "field 'textAccountNum'");
    target.textAccountNum = finder.castView(view, R.id.text_account_num, "field 'textAccountNum'");
    view = finder.findRequiredView(source, R.id.text_validity, "field 'textValidity'");
    target.textValidity = finder.castView(view, R.id.text_validity, "field 'textValidity'");
    view = finder.findRequiredView(source, R.id.text_authentication_status, "field 'textAuthenticationStatus'");
    target.textAuthenticationStatus = finder.castView(view, R.id.text_authentication_status, "field 'textAuthenticationStatus'");
    view = finder.findRequiredView(source, R.id.text_bank_card_status, "field 'textBankCardStatus'");
    target.textBankCardStatus = finder.castView(view, R.id.text_bank_card_status, "field 'textBankCardStatus'");
    view = finder.findRequiredView(source, R.id.view_address, "field 'viewAddress' and method 'onClicks'");
    target.viewAddress = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_copy, "field 'textCopy' and method 'onClicks'");
    // text_copy is both stored and clickable; its click copies the shop number that setData
    // captured.
    target.textCopy = finder.castView(view, R.id.text_copy, "field 'textCopy'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_ip, "field 'viewIp' and method 'onClicks'");
    target.viewIp = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_white, "field 'viewWhite'");
    target.viewWhite = view;
    // From here on the views only receive listeners and are not stored, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.view_account, "method 'onClicks'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_authentication, "method 'onClicks'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_withdraw_bank_card, "method 'onClicks'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_contact_customer_service, "method 'onClicks'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_about_tyg, "method 'onClicks'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_user_guide, "method 'onClicks'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewShop = null;
    target.viewSwitchShop = null;
    target.viewShopService = null;
    target.viewExtension = null;
    target.imageAccount = null;
    target.textAccountName = null;
    target.textAccountNum = null;
    target.textValidity = null;
    target.textAuthenticationStatus = null;
    target.textBankCardStatus = null;
    target.viewAddress = null;
    target.textCopy = null;
    target.viewIp = null;
    target.viewWhite = null;
  }
}
