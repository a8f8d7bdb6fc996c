/*
 * Connects ToOthersFragment's layout views to its fields and wires the transfer button's click,
 * then clears those fields again on unbind.
 */
package com.nortatia.brillianceadshop.fragment.finance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * bind runs against an inflated view. Each view is looked up by id and cast to the type of the
 * field it fills. The description string names that field, so a missing view is reported by field
 * name.
 */
public class ToOthersFragment$$ViewBinder<T extends ToOthersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_transfer_type, "field 'imgTransferType'");
    target.imgTransferType = finder.castView(view, R.id.img_transfer_type, "field 'imgTransferType'");
    view = finder.findRequiredView(source, R.id.tv_transfer_type, "field 'textTransferType'");
    target.textTransferType = finder.castView(view, R.id.tv_transfer_type, "field 'textTransferType'");
    view = finder.findRequiredView(source, R.id.tv_touser_name, "field 'textToUserName'");
    target.textToUserName = finder.castView(view, R.id.tv_touser_name, "field 'textToUserName'");
    view = finder.findRequiredView(source, R.id.img_transfer_logo, "field 'imgTransferLogo'");
    target.imgTransferLogo = finder.castView(view, R.id.img_transfer_logo, "field 'imgTransferLogo'");
    view = finder.findRequiredView(source, R.id.et_phone_tran, "field 'editPhoneTra'");
    target.editPhoneTra = finder.castView(view, R.id.et_phone_tran, "field 'editPhoneTra'");
    view = finder.findRequiredView(source, R.id.et_transfer_num, "field 'editTransferNum'");
    target.editTransferNum = finder.castView(view, R.id.et_transfer_num, "field 'editTransferNum'");
    view = finder.findRequiredView(source, R.id.tv_wealth_type, "field 'textWealthType'");
    target.textWealthType = finder.castView(view, R.id.tv_wealth_type, "field 'textWealthType'");
    view = finder.findRequiredView(source, R.id.tv_wealth_num, "field 'textWealthNum'");
    target.textWealthNum = finder.castView(view, R.id.tv_wealth_num, "field 'textWealthNum'");
    view = finder.findRequiredView(source, R.id.et_Transfer_Note, "field 'editTransferNote'");
    target.editTransferNote = finder.castView(view, R.id.et_Transfer_Note, "field 'editTransferNote'");
    // The button view is kept in the local variable after the cast, so the listener below is
    // attached to the same view that was stored in btnTransfer.
    view = finder.findRequiredView(source, R.id.btn_transfer, "field 'btnTransfer' and method 'btnTransfer'");
    target.btnTransfer = finder.castView(view, R.id.btn_transfer, "field 'btnTransfer'");
    // Clicks go through ButterKnife's debouncing listener, which filters repeated rapid taps,
    // before reaching target.btnTransfer().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTransfer();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls every field that bind set, so the fragment holds no references to views from a
    // destroyed layout.
    target.imgTransferType = null;
    target.textTransferType = null;
    target.textToUserName = null;
    target.imgTransferLogo = null;
    target.editPhoneTra = null;
    target.editTransferNum = null;
    target.textWealthType = null;
    target.textWealthNum = null;
    target.editTransferNote = null;
    target.btnTransfer = null;
  }
}
