/*
 * Connects the recharge screen's views to a ProxyRechargeActivity. bind finds nine required views
 * by id and fills the matching fields. Clicks on four views are sent to the single onClicks
 * handler, which receives the clicked view so it can switch on its id. unbind clears the same nine
 * fields after the views are released.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ProxyRechargeActivity$$ViewBinder<T extends ProxyRechargeActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_recharge, "field 'et_recharge'");
    target.et_recharge = finder.castView(view, R.id.et_recharge, "field 'et_recharge'");
    view = finder.findRequiredView(source, R.id.tv_now_money, "field 'tv_now_money'");
    target.tv_now_money = finder.castView(view, R.id.tv_now_money, "field 'tv_now_money'");
    view = finder.findRequiredView(source, R.id.cbox_huikuan, "field 'cbox_huikuan'");
    target.cbox_huikuan = finder.castView(view, R.id.cbox_huikuan, "field 'cbox_huikuan'");
    view = finder.findRequiredView(source, R.id.btn_shop_withdraw, "field 'btn_shop_withdraw' and method 'onClicks'");
    target.btn_shop_withdraw = finder.castView(view, R.id.btn_shop_withdraw, "field 'btn_shop_withdraw'");
    // Each listener passes the clicked view p0 to onClicks, where the switch on its id picks the
    // action. The listener is ButterKnife's debouncing kind, so repeated clicks can be dropped
    // before onClicks runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_type_chat, "field 'rlTypeChat' and method 'onClicks'");
    // The two payment rows are stored as plain Views with no cast, which matches their View field
    // type.
    target.rlTypeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_type_zhifubao, "field 'rlTypeZfb' and method 'onClicks'");
    target.rlTypeZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_voucher, "field 'getVoucher'");
    target.getVoucher = finder.castView(view, R.id.tv_get_voucher, "field 'getVoucher'");
    view = finder.findRequiredView(source, R.id.img_cz_icon, "field 'czIcon'");
    target.czIcon = finder.castView(view, R.id.img_cz_icon, "field 'czIcon'");
    view = finder.findRequiredView(source, R.id.tv_cz_way, "field 'rechargeWay'");
    target.rechargeWay = finder.castView(view, R.id.tv_cz_way, "field 'rechargeWay'");
    // This row has only a click binding and no field, so unbind has nothing to clear for it. Its
    // listener is what toggles the remittance option in onClicks.
    view = finder.findRequiredView(source, R.id.rl_type_dui, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; all four click listeners stay on their views.
    target.et_recharge = null;
    target.tv_now_money = null;
    target.cbox_huikuan = null;
    target.btn_shop_withdraw = null;
    target.rlTypeChat = null;
    target.rlTypeZfb = null;
    target.getVoucher = null;
    target.czIcon = null;
    target.rechargeWay = null;
  }
}
