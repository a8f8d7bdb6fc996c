/*
 * Connects ToWalletFragment's view fields and its transfer button to the inflated layout. bind
 * looks up each required view by id, casts it into the matching target field and attaches a click
 * listener that forwards to onClicks. unbind clears those same fields so the target no longer
 * holds the views.
 */
package com.nortatia.brillianceadshop.fragment.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ToWalletFragment$$ViewBinder<T extends ToWalletFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error naming the field when an id is missing from source, so every
   * id listed here must exist in the fragment's layout. castView converts the found View to the
   * declared field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_transfer_num, "field 'editTransferNum'");
    target.editTransferNum = finder.castView(view, R.id.et_transfer_num, "field 'editTransferNum'");
    view = finder.findRequiredView(source, R.id.tv_wealth_num, "field 'textWealthNum'");
    target.textWealthNum = finder.castView(view, R.id.tv_wealth_num, "field 'textWealthNum'");
    view = finder.findRequiredView(source, R.id.text_transfer_type, "field 'textTransferType'");
    target.textTransferType = finder.castView(view, R.id.text_transfer_type, "field 'textTransferType'");
    view = finder.findRequiredView(source, R.id.img_transfer_type, "field 'imgTransferType'");
    target.imgTransferType = finder.castView(view, R.id.img_transfer_type, "field 'imgTransferType'");
    view = finder.findRequiredView(source, R.id.tv_touser_name, "field 'textToUserName'");
    target.textToUserName = finder.castView(view, R.id.tv_touser_name, "field 'textToUserName'");
    view = finder.findRequiredView(source, R.id.img_transfer_logo, "field 'imgTransferLogo'");
    target.imgTransferLogo = finder.castView(view, R.id.img_transfer_logo, "field 'imgTransferLogo'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'textWealthType'");
    target.textWealthType = finder.castView(view, R.id.text_money, "field 'textWealthType'");
    view = finder.findRequiredView(source, R.id.text_poundage, "field 'textPoundage'");
    target.textPoundage = finder.castView(view, R.id.text_poundage, "field 'textPoundage'");
    view = finder.findRequiredView(source, R.id.text_account_money, "field 'textAccountMoney'");
    target.textAccountMoney = finder.castView(view, R.id.text_account_money, "field 'textAccountMoney'");
    // The button is looked up only to attach a listener. No field holds it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btn_transfer, "method 'onClicks'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a burst of taps reaches onClicks
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  /**
   * Nulls exactly the nine fields that bind sets. The button's listener stays attached to its
   * view.
   */
  @Override public void unbind(T target) {
    target.editTransferNum = null;
    target.textWealthNum = null;
    target.textTransferType = null;
    target.imgTransferType = null;
    target.textToUserName = null;
    target.imgTransferLogo = null;
    target.textWealthType = null;
    target.textPoundage = null;
    target.textAccountMoney = null;
  }
}
