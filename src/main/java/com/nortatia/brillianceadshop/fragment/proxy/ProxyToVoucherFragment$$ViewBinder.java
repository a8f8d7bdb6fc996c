/*
 * Wires ProxyToVoucherFragment's amount, balance, fee and preview views into its fields by
 * resource id, and sends taps on the transfer button to its onClicks handler; unbind sets those
 * fields back to null.
 */
package com.nortatia.brillianceadshop.fragment.proxy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ProxyToVoucherFragment$$ViewBinder<T extends ProxyToVoucherFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup is followed by a cast into the matching field, and the description
    // string names that field in the error the finder reports when the view is absent.
    view = finder.findRequiredView(source, R.id.et_transfer_num, "field 'et_transfer_num'");
    target.et_transfer_num = finder.castView(view, R.id.et_transfer_num, "field 'et_transfer_num'");
    view = finder.findRequiredView(source, R.id.tv_wealth_num, "field 'tv_wealth_num'");
    target.tv_wealth_num = finder.castView(view, R.id.tv_wealth_num, "field 'tv_wealth_num'");
    view = finder.findRequiredView(source, R.id.text_account_money, "field 'textAccountMoney'");
    target.textAccountMoney = finder.castView(view, R.id.text_account_money, "field 'textAccountMoney'");
    view = finder.findRequiredView(source, R.id.text_poundage, "field 'textPoundage'");
    target.textPoundage = finder.castView(view, R.id.text_poundage, "field 'textPoundage'");
    // The transfer button is looked up only to attach the listener; no field keeps it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_transfer, "method 'onClicks'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // DebouncingOnClickListener drops repeated taps before this call, and onClicks still
        // switches on the id of the view it receives.
        target.onClicks(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.et_transfer_num = null;
    target.tv_wealth_num = null;
    target.textAccountMoney = null;
    target.textPoundage = null;
  }
}
