/*
 * Connects a SelectPayDialogFragment to the views of its inflated layout. bind looks up each
 * required id in the source and casts it into the matching target field. For the ticket, confirm,
 * close, wallet, WeChat and Alipay views it also attaches a debouncing listener that forwards
 * every click to the target's single onClick. unbind clears the same thirteen fields. bind must
 * run after the layout is set (the target does this through ButterKnife.bind in onCreateDialog)
 * and before any bound field is read.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class SelectPayDialogFragment$$ViewBinder<T extends com.nortatia.brillianceadshop.view.dialog.SelectPayDialogFragment> implements ButterKnife.ViewBinder<T> {
  /** {@inheritDoc} */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails when the id is absent, and the
    // quoted text names the field or method in that error.
    View view;
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.text_wallet, "field 'textWallet'");
    target.textWallet = finder.castView(view, R.id.text_wallet, "field 'textWallet'");
    // view_ticket is both a field and a click source, so the same found view is first cast into
    // the field and then given a listener.
    view = finder.findRequiredView(source, R.id.view_ticket, "field 'viewTicket' and method 'onClick'");
    target.viewTicket = finder.castView(view, R.id.view_ticket, "field 'viewTicket'");
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the next
    // main-thread pass. The fragment's onClick then applies its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_ticket, "field 'textTicket'");
    target.textTicket = finder.castView(view, R.id.text_ticket, "field 'textTicket'");
    view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onClick'");
    target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_wallet, "field 'imageWallet'");
    target.imageWallet = finder.castView(view, R.id.image_wallet, "field 'imageWallet'");
    view = finder.findRequiredView(source, R.id.image_ticket, "field 'imageTicket'");
    target.imageTicket = finder.castView(view, R.id.image_ticket, "field 'imageTicket'");
    view = finder.findRequiredView(source, R.id.image_wechat, "field 'imageWechat'");
    target.imageWechat = finder.castView(view, R.id.image_wechat, "field 'imageWechat'");
    view = finder.findRequiredView(source, R.id.image_zfb, "field 'imageZfb'");
    target.imageZfb = finder.castView(view, R.id.image_zfb, "field 'imageZfb'");
    view = finder.findRequiredView(source, R.id.common_pay_ll, "field 'commonPay'");
    target.commonPay = finder.castView(view, R.id.common_pay_ll, "field 'commonPay'");
    view = finder.findRequiredView(source, R.id.exchange_pay_ll, "field 'exchangePay'");
    target.exchangePay = finder.castView(view, R.id.exchange_pay_ll, "field 'exchangePay'");
    view = finder.findRequiredView(source, R.id.exchange_text_money, "field 'exTvMoney'");
    target.exTvMoney = finder.castView(view, R.id.exchange_text_money, "field 'exTvMoney'");
    view = finder.findRequiredView(source, R.id.exchange_voucher, "field 'exVoucher'");
    target.exVoucher = finder.castView(view, R.id.exchange_voucher, "field 'exVoucher'");
    // image_close and the three pay rows have no field, only a listener, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.image_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_wallet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_zfb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /** {@inheritDoc} */
  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners are left on the views.
    target.textMoney = null;
    target.textWallet = null;
    target.viewTicket = null;
    target.textTicket = null;
    target.textConfirm = null;
    target.imageWallet = null;
    target.imageTicket = null;
    target.imageWechat = null;
    target.imageZfb = null;
    target.commonPay = null;
    target.exchangePay = null;
    target.exTvMoney = null;
    target.exVoucher = null;
  }
}
