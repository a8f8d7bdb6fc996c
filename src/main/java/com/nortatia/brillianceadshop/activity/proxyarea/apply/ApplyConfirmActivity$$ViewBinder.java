/*
 * Binds the views of the apply-confirm layout into the fields of ApplyConfirmActivity and routes
 * clicks on five views to its single onViewClicked method. bind looks up each id in source through
 * the Finder, which fails with the quoted description if a required view is absent, then casts it
 * to the field's type. Each debounced listener forwards the clicked view, so onViewClicked tells
 * them apart by id. unbind clears only the eight field references and leaves the listeners
 * attached to the views.
 */
package com.nortatia.brillianceadshop.activity.proxyarea.apply;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ApplyConfirmActivity$$ViewBinder<T extends ApplyConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each findRequiredView replaces the previous view
    // before it is cast or given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.text_area, "field 'textArea'");
    target.textArea = finder.castView(view, R.id.text_area, "field 'textArea'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.cbox_hk_faren, "field 'cboxHkFaren'");
    target.cboxHkFaren = finder.castView(view, R.id.cbox_hk_faren, "field 'cboxHkFaren'");
    view = finder.findRequiredView(source, R.id.cbox_hk_gongsi, "field 'cboxHkGongsi'");
    target.cboxHkGongsi = finder.castView(view, R.id.cbox_hk_gongsi, "field 'cboxHkGongsi'");
    view = finder.findRequiredView(source, R.id.text_money_num, "field 'textMoneyNum'");
    target.textMoneyNum = finder.castView(view, R.id.text_money_num, "field 'textMoneyNum'");
    view = finder.findRequiredView(source, R.id.cbox_hongbao, "field 'cboxHongbao'");
    target.cboxHongbao = finder.castView(view, R.id.cbox_hongbao, "field 'cboxHongbao'");
    view = finder.findRequiredView(source, R.id.cbox_xieyi, "field 'cboxXieyi'");
    target.cboxXieyi = finder.castView(view, R.id.cbox_xieyi, "field 'cboxXieyi'");
    // btn_confirm is both stored in a field and given a click listener, so the looked-up view is
    // kept for the setOnClickListener call below.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views have no field and are looked up only to attach listeners; all of them share
    // onViewClicked with the confirm button.
    view = finder.findRequiredView(source, R.id.view_hk_faren, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_hk_gongsi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_hongbao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_xieyi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the stored fields are nulled; the views still hold listeners that reference target.
   */
  @Override
  public void unbind(T target) {
    target.textArea = null;
    target.textMoney = null;
    target.cboxHkFaren = null;
    target.cboxHkGongsi = null;
    target.textMoneyNum = null;
    target.cboxHongbao = null;
    target.cboxXieyi = null;
    target.btnConfirm = null;
  }
}
