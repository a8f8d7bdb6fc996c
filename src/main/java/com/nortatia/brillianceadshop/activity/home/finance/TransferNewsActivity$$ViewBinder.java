/*
 * Binds the remittance recharge screen's views and clicks to TransferNewsActivity. bind looks up
 * each required view by id and casts it into the matching field. It then attaches listeners to the
 * company row, the legal-person row and the submit button, and all three forward to the single
 * onClicks handler, which switches on the view id. unbind nulls the seven view fields.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class TransferNewsActivity$$ViewBinder<T extends TransferNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_need_money, "field 'tv_need_money'");
    target.tv_need_money = finder.castView(view, R.id.tv_need_money, "field 'tv_need_money'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'");
    target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
    view = finder.findRequiredView(source, R.id.cbox_company, "field 'cbox_company'");
    target.cbox_company = finder.castView(view, R.id.cbox_company, "field 'cbox_company'");
    view = finder.findRequiredView(source, R.id.tv_faren, "field 'tv_faren'");
    target.tv_faren = finder.castView(view, R.id.tv_faren, "field 'tv_faren'");
    view = finder.findRequiredView(source, R.id.cbox_faren, "field 'cbox_faren'");
    target.cbox_faren = finder.castView(view, R.id.cbox_faren, "field 'cbox_faren'");
    view = finder.findRequiredView(source, R.id.tv_huming, "field 'tv_huming'");
    target.tv_huming = finder.castView(view, R.id.tv_huming, "field 'tv_huming'");
    view = finder.findRequiredView(source, R.id.tv_bank_card, "field 'tv_bank_card'");
    target.tv_bank_card = finder.castView(view, R.id.tv_bank_card, "field 'tv_bank_card'");
    // The three click targets are looked up only to attach listeners, so no field holds them and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_company, "method 'onClicks'");
    // The debouncing listener suppresses clicks that arrive in quick succession, so a rapid double
    // tap on a row or the submit button is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_faren, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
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
    target.tv_need_money = null;
    target.tv_company = null;
    target.cbox_company = null;
    target.tv_faren = null;
    target.cbox_faren = null;
    target.tv_huming = null;
    target.tv_bank_card = null;
  }
}
