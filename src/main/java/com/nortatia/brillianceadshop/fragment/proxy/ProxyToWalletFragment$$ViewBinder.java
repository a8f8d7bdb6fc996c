/*
 * Connects ProxyToWalletFragment's recipient, avatar, phone, note, amount, fee and preview views
 * to its fields by resource id, and routes taps on the transfer button to its onClicks handler.
 * bind fills every bound field and unbind sets all nine back to null.
 */
package com.nortatia.brillianceadshop.fragment.proxy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ProxyToWalletFragment$$ViewBinder<T extends ProxyToWalletFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_touser_name, "field 'tv_touser_name'");
    target.tv_touser_name = finder.castView(view, R.id.tv_touser_name, "field 'tv_touser_name'");
    view = finder.findRequiredView(source, R.id.img_transfer_logo, "field 'img_transfer_logo'");
    target.img_transfer_logo = finder.castView(view, R.id.img_transfer_logo, "field 'img_transfer_logo'");
    view = finder.findRequiredView(source, R.id.et_phone_tran, "field 'et_phone_tran'");
    target.et_phone_tran = finder.castView(view, R.id.et_phone_tran, "field 'et_phone_tran'");
    view = finder.findRequiredView(source, R.id.tv_wealth_num, "field 'tv_wealth_num'");
    target.tv_wealth_num = finder.castView(view, R.id.tv_wealth_num, "field 'tv_wealth_num'");
    view = finder.findRequiredView(source, R.id.et_Transfer_Note, "field 'et_Transfer_Note'");
    target.et_Transfer_Note = finder.castView(view, R.id.et_Transfer_Note, "field 'et_Transfer_Note'");
    view = finder.findRequiredView(source, R.id.et_transfer_num, "field 'et_transfer_num'");
    target.et_transfer_num = finder.castView(view, R.id.et_transfer_num, "field 'et_transfer_num'");
    // One lookup serves both the btn_transfer field and the click listener, so the description
    // names both.
    view = finder.findRequiredView(source, R.id.btn_transfer, "field 'btn_transfer' and method 'onClicks'");
    target.btn_transfer = finder.castView(view, R.id.btn_transfer, "field 'btn_transfer'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicks(view);
      }
    });
    // The lookups carry on after the listener is set, so a missing fee or preview view still makes
    // bind fail.
    view = finder.findRequiredView(source, R.id.text_poundage, "field 'textPoundage'");
    target.textPoundage = finder.castView(view, R.id.text_poundage, "field 'textPoundage'");
    view = finder.findRequiredView(source, R.id.text_account_money, "field 'textAccountMoney'");
    target.textAccountMoney = finder.castView(view, R.id.text_account_money, "field 'textAccountMoney'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the button view.
    target.tv_touser_name = null;
    target.img_transfer_logo = null;
    target.et_phone_tran = null;
    target.tv_wealth_num = null;
    target.et_Transfer_Note = null;
    target.et_transfer_num = null;
    target.btn_transfer = null;
    target.textPoundage = null;
    target.textAccountMoney = null;
  }
}
