/*
 * Wires RechargeActivity's layout into its fields and click handling. bind looks up each view by
 * resource id in source, casts it to the field's type and assigns it to target. It also hooks four
 * clickable views to target.onClicks through a debouncing listener. unbind clears the same fields,
 * so bind has to run before the activity reads them. The description strings only name the field
 * or method in the lookup's failure message.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_recharge, "field 'et_recharge'");
    target.et_recharge = finder.castView(view, R.id.et_recharge, "field 'et_recharge'");
    view = finder.findRequiredView(source, R.id.tv_now_money, "field 'tv_now_money'");
    target.tv_now_money = finder.castView(view, R.id.tv_now_money, "field 'tv_now_money'");
    view = finder.findRequiredView(source, R.id.cbox_huikuan, "field 'cbox_huikuan'");
    target.cbox_huikuan = finder.castView(view, R.id.cbox_huikuan, "field 'cbox_huikuan'");
    view = finder.findRequiredView(source, R.id.cbox_chat, "field 'cbox_chat'");
    target.cbox_chat = finder.castView(view, R.id.cbox_chat, "field 'cbox_chat'");
    view = finder.findRequiredView(source, R.id.cbox_zhifubao, "field 'cbox_zhifubao'");
    target.cbox_zhifubao = finder.castView(view, R.id.cbox_zhifubao, "field 'cbox_zhifubao'");
    // The submit button is both a field and a click source, so its view is cast and stored and is
    // also given a listener that forwards to onClicks.
    view = finder.findRequiredView(source, R.id.btn_shop_withdraw, "field 'btn_shop_withdraw' and method 'onClicks'");
    target.btn_shop_withdraw = finder.castView(view, R.id.btn_shop_withdraw, "field 'btn_shop_withdraw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClicks(p0);
        }
      });
    // The two channel rows are stored as plain View fields without a cast, since the activity only
    // changes their visibility.
    view = finder.findRequiredView(source, R.id.rl_type_chat, "field 'rlTypeChat' and method 'onClicks'");
    target.rlTypeChat = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_type_zhifubao, "field 'rlTypeZfb' and method 'onClicks'");
    target.rlTypeZfb = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_tip_give, "field 'textTipGive'");
    target.textTipGive = finder.castView(view, R.id.text_tip_give, "field 'textTipGive'");
    // rl_type_huikuan is only a click source with no field behind it, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_type_huikuan, "method 'onClicks'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClicks(p0);
        }
      });
  }

  /**
   * Nulls the nine fields set in bind; the click listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.et_recharge = null;
    target.tv_now_money = null;
    target.cbox_huikuan = null;
    target.cbox_chat = null;
    target.cbox_zhifubao = null;
    target.btn_shop_withdraw = null;
    target.rlTypeChat = null;
    target.rlTypeZfb = null;
    target.textTipGive = null;
  }
}
