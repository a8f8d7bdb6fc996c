/*
 * Binds the transfer screen's amount field and balance label to the activity, and routes clicks on
 * the submit button to onClicks. Clicks pass through DebouncingOnClickListener, which drops
 * repeated clicks in quick succession. unbind clears the two fields but leaves the listener on the
 * button.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ProxyRollInActivity$$ViewBinder<T extends ProxyRollInActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_recharge, "field 'editRecharge'");
    target.editRecharge = finder.castView(view, R.id.et_recharge, "field 'editRecharge'");
    view = finder.findRequiredView(source, R.id.tv_now_money, "field 'textNowMoney'");
    target.textNowMoney = finder.castView(view, R.id.tv_now_money, "field 'textNowMoney'");
    // The description names the method because this view is used only for its listener and is
    // never stored.
    view = finder.findRequiredView(source, R.id.btn_shop_withdraw, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.editRecharge = null;
    target.textNowMoney = null;
  }
}
