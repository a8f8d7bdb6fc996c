/*
 * Connects ApplyHomeActivity to its layout. bind looks up twelve views by id, casts each one to
 * its field type, stores it on the activity, and wires three clickable ids to the activity's apply
 * method. unbind drops the twelve view references so the activity stops holding them after
 * teardown. The click listeners stay attached to the views themselves.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ApplyHomeActivity$$ViewBinder<T extends ApplyHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call throws with the quoted description if the id is absent. A layout
    // missing any of these ids therefore fails at bind time, not later through a null field.
    view = finder.findRequiredView(source, R.id.et_recharge, "field 'et_recharge'");
    target.et_recharge = finder.castView(view, R.id.et_recharge, "field 'et_recharge'");
    view = finder.findRequiredView(source, R.id.tv_keruhu, "field 'tv_keruhu'");
    target.tv_keruhu = finder.castView(view, R.id.tv_keruhu, "field 'tv_keruhu'");
    view = finder.findRequiredView(source, R.id.tv_yiruhu, "field 'tv_yiruhu'");
    target.tv_yiruhu = finder.castView(view, R.id.tv_yiruhu, "field 'tv_yiruhu'");
    view = finder.findRequiredView(source, R.id.cbox_qianbao, "field 'cboxQianbao'");
    target.cboxQianbao = finder.castView(view, R.id.cbox_qianbao, "field 'cboxQianbao'");
    view = finder.findRequiredView(source, R.id.cbox_hongbao, "field 'cboxHongbao'");
    target.cboxHongbao = finder.castView(view, R.id.cbox_hongbao, "field 'cboxHongbao'");
    view = finder.findRequiredView(source, R.id.tv_voucher, "field 'textVoucher'");
    target.textVoucher = finder.castView(view, R.id.tv_voucher, "field 'textVoucher'");
    view = finder.findRequiredView(source, R.id.tv_realName, "field 'tv_realName'");
    target.tv_realName = finder.castView(view, R.id.tv_realName, "field 'tv_realName'");
    view = finder.findRequiredView(source, R.id.tv_idNo, "field 'tv_idNo'");
    target.tv_idNo = finder.castView(view, R.id.tv_idNo, "field 'tv_idNo'");
    view = finder.findRequiredView(source, R.id.ll_linearLayout, "field 'll_linearLayout'");
    target.ll_linearLayout = finder.castView(view, R.id.ll_linearLayout, "field 'll_linearLayout'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.text_min, "field 'text_min'");
    target.text_min = finder.castView(view, R.id.text_min, "field 'text_min'");
    view = finder.findRequiredView(source, R.id.text_cost, "field 'textCost'");
    target.textCost = finder.castView(view, R.id.text_cost, "field 'textCost'");
    // The rl_type_qianbao row, btn_shop_withdraw and the rl_type_hongbao row all call the same
    // apply method. apply tells them apart by v.getId(), so these ids must match the cases there.
    view = finder.findRequiredView(source, R.id.rl_type_qianbao, "method 'apply'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a runnable posted to
    // the view re-enables them. Quick double taps therefore produce a single apply call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.apply(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_shop_withdraw, "method 'apply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.apply(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_type_hongbao, "method 'apply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.apply(p0);
        }
      });
  }

  /**
   * Only the view fields are cleared. Any later access from the activity sees null rather than a
   * stale view.
   */
  @Override public void unbind(T target) {
    target.et_recharge = null;
    target.tv_keruhu = null;
    target.tv_yiruhu = null;
    target.cboxQianbao = null;
    target.cboxHongbao = null;
    target.textVoucher = null;
    target.tv_realName = null;
    target.tv_idNo = null;
    target.ll_linearLayout = null;
    target.tv_balance = null;
    target.text_min = null;
    target.textCost = null;
  }
}
