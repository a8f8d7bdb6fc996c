/*
 * Wires the invoice-request screen's views to its activity. bind looks up each required view by id
 * in the source, casts it to the field's type and stores it on the target. It then attaches a
 * debounced click listener to seven ids, and all of them forward to the one target.onClick. unbind
 * later clears only the stored view fields. bind needs the layout already inflated, because every
 * lookup is required and fails when the id is absent.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class PyhsicalNewActivity$$ViewBinder<T extends PyhsicalNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument of each lookup is the description ButterKnife puts in its error when the id
   * is missing or the cast fails, so it should stay in step with the field name if that field is
   * renamed. The single view local is reused for every lookup, and each step stands alone, so
   * their order does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_amount, "field 'editAmount'");
    target.editAmount = finder.castView(view, R.id.edit_amount, "field 'editAmount'");
    view = finder.findRequiredView(source, R.id.text_amount, "field 'textAmount'");
    target.textAmount = finder.castView(view, R.id.text_amount, "field 'textAmount'");
    view = finder.findRequiredView(source, R.id.tv_invoiceTaxRate, "field 'tv_invoiceTaxRate'");
    target.tv_invoiceTaxRate = finder.castView(view, R.id.tv_invoiceTaxRate, "field 'tv_invoiceTaxRate'");
    view = finder.findRequiredView(source, R.id.check_personal, "field 'checkPersonal'");
    target.checkPersonal = finder.castView(view, R.id.check_personal, "field 'checkPersonal'");
    view = finder.findRequiredView(source, R.id.check_company, "field 'checkCompany'");
    target.checkCompany = finder.castView(view, R.id.check_company, "field 'checkCompany'");
    view = finder.findRequiredView(source, R.id.edit_invoice_title, "field 'editInvoiceTitle'");
    target.editInvoiceTitle = finder.castView(view, R.id.edit_invoice_title, "field 'editInvoiceTitle'");
    view = finder.findRequiredView(source, R.id.edit_identification_code, "field 'editIdentificationCode'");
    target.editIdentificationCode = finder.castView(view, R.id.edit_identification_code, "field 'editIdentificationCode'");
    view = finder.findRequiredView(source, R.id.view_company_type, "field 'viewCompanyType'");
    // viewCompanyType is a plain View field, so it is stored without a cast; the activity only
    // toggles its visibility.
    target.viewCompanyType = view;
    view = finder.findRequiredView(source, R.id.image_wallet, "field 'imageWallet'");
    target.imageWallet = finder.castView(view, R.id.image_wallet, "field 'imageWallet'");
    view = finder.findRequiredView(source, R.id.image_wechat, "field 'imageWechat'");
    target.imageWechat = finder.castView(view, R.id.image_wechat, "field 'imageWechat'");
    view = finder.findRequiredView(source, R.id.image_zfb, "field 'imageZfb'");
    target.imageZfb = finder.castView(view, R.id.image_zfb, "field 'imageZfb'");
    view = finder.findRequiredView(source, R.id.text_wallet, "field 'textWallet'");
    target.textWallet = finder.castView(view, R.id.text_wallet, "field 'textWallet'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    // From here on the views are not kept as fields. Each gets its own DebouncingOnClickListener,
    // which ignores repeat clicks that come in quick succession, so a fast double tap on
    // btn_confirm reaches onClick once.
    view = finder.findRequiredView(source, R.id.view_personal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_company, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_amount, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_wallet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_zfb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the thirteen bound fields so the activity no longer holds its views. The click listeners
   * set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.editAmount = null;
    target.textAmount = null;
    target.tv_invoiceTaxRate = null;
    target.checkPersonal = null;
    target.checkCompany = null;
    target.editInvoiceTitle = null;
    target.editIdentificationCode = null;
    target.viewCompanyType = null;
    target.imageWallet = null;
    target.imageWechat = null;
    target.imageZfb = null;
    target.textWallet = null;
    target.textMoney = null;
  }
}
