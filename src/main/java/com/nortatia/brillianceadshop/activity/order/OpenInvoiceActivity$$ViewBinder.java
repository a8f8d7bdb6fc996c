/*
 * Looks up every view OpenInvoiceActivity uses by id in the source, stores each one in the
 * matching field of the target, and attaches click listeners that pass the click to
 * target.onViewClicked. unbind clears those fields again. bind must run before the activity
 * touches any bound field. Each lookup is required, so a layout missing any of these ids fails
 * inside bind instead of leaving a field null. The description string given with each lookup names
 * the field or method it serves and goes into ButterKnife's failure message.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * T is bounded by OpenInvoiceActivity so bind and unbind can assign the activity's package-private
 * fields directly, without casting the target.
 */
public class OpenInvoiceActivity$$ViewBinder<T extends OpenInvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_invoice_title, "field 'textInvoiceTitle'");
    target.textInvoiceTitle = finder.castView(view, R.id.text_invoice_title, "field 'textInvoiceTitle'");
    view = finder.findRequiredView(source, R.id.text_invoice_number, "field 'textInvoiceNumber'");
    target.textInvoiceNumber = finder.castView(view, R.id.text_invoice_number, "field 'textInvoiceNumber'");
    view = finder.findRequiredView(source, R.id.view_number, "field 'viewNumber'");
    // viewNumber is kept as a plain View with no cast, since the activity only changes its
    // visibility.
    target.viewNumber = view;
    view = finder.findRequiredView(source, R.id.text_invoice_money, "field 'textInvoiceMoney'");
    target.textInvoiceMoney = finder.castView(view, R.id.text_invoice_money, "field 'textInvoiceMoney'");
    view = finder.findRequiredView(source, R.id.image_electron, "field 'imageElectron'");
    target.imageElectron = finder.castView(view, R.id.image_electron, "field 'imageElectron'");
    view = finder.findRequiredView(source, R.id.text_electron, "field 'textElectron'");
    target.textElectron = finder.castView(view, R.id.text_electron, "field 'textElectron'");
    view = finder.findRequiredView(source, R.id.image_paper, "field 'imagePaper'");
    target.imagePaper = finder.castView(view, R.id.image_paper, "field 'imagePaper'");
    view = finder.findRequiredView(source, R.id.text_paper, "field 'textPaper'");
    target.textPaper = finder.castView(view, R.id.text_paper, "field 'textPaper'");
    view = finder.findRequiredView(source, R.id.view_invoice_type, "field 'viewInvoiceType'");
    target.viewInvoiceType = view;
    view = finder.findRequiredView(source, R.id.edit_logistics_number, "field 'editLogisticsNumber'");
    target.editLogisticsNumber = finder.castView(view, R.id.edit_logistics_number, "field 'editLogisticsNumber'");
    view = finder.findRequiredView(source, R.id.view_logistics_number, "field 'viewLogisticsNumber'");
    target.viewLogisticsNumber = view;
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.text_logistics, "field 'textLogistics'");
    target.textLogistics = finder.castView(view, R.id.text_logistics, "field 'textLogistics'");
    // view_logistics is both a field and a click target, so the same view is stored and then given
    // a listener.
    view = finder.findRequiredView(source, R.id.view_logistics, "field 'viewLogistics' and method 'onViewClicked'");
    target.viewLogistics = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession. doClick passes the
    // clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_taker, "field 'textTaker'");
    target.textTaker = finder.castView(view, R.id.text_taker, "field 'textTaker'");
    view = finder.findRequiredView(source, R.id.view_taker, "field 'viewTaker'");
    target.viewTaker = view;
    view = finder.findRequiredView(source, R.id.text_taker_phone, "field 'textTakerPhone'");
    target.textTakerPhone = finder.castView(view, R.id.text_taker_phone, "field 'textTakerPhone'");
    view = finder.findRequiredView(source, R.id.text_taker_email, "field 'textTakerEmail'");
    target.textTakerEmail = finder.castView(view, R.id.text_taker_email, "field 'textTakerEmail'");
    view = finder.findRequiredView(source, R.id.view_taker_email, "field 'viewTakerEmail'");
    target.viewTakerEmail = view;
    view = finder.findRequiredView(source, R.id.text_taker_address, "field 'textTakerAddress'");
    target.textTakerAddress = finder.castView(view, R.id.text_taker_address, "field 'textTakerAddress'");
    view = finder.findRequiredView(source, R.id.view_taker_address, "field 'viewTakerAddress'");
    target.viewTakerAddress = view;
    view = finder.findRequiredView(source, R.id.text_tip, "field 'textTip'");
    target.textTip = finder.castView(view, R.id.text_tip, "field 'textTip'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    // btn_confirm is cast to Button for the field, but the listener below goes on the same view
    // object.
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_electron and view_paper have no fields. They are looked up only to attach listeners,
    // which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.view_electron, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_paper, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textInvoiceTitle = null;
    target.textInvoiceNumber = null;
    target.viewNumber = null;
    target.textInvoiceMoney = null;
    target.imageElectron = null;
    target.textElectron = null;
    target.imagePaper = null;
    target.textPaper = null;
    target.viewInvoiceType = null;
    target.editLogisticsNumber = null;
    target.viewLogisticsNumber = null;
    target.viewLine = null;
    target.textLogistics = null;
    target.viewLogistics = null;
    target.textTaker = null;
    target.viewTaker = null;
    target.textTakerPhone = null;
    target.textTakerEmail = null;
    target.viewTakerEmail = null;
    target.textTakerAddress = null;
    target.viewTakerAddress = null;
    target.textTip = null;
    target.btnConfirm = null;
  }
}
