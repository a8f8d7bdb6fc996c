/*
 * Connects the gift-transfer screen's views to a ProxyGiftTransActivity. bind looks up nine views
 * by resource id in the source and casts each into the matching field on the target. It also
 * attaches a debounced click listener to the transfer button, which calls onViewClicked. unbind is
 * meant to follow bind once the views are gone, and it nulls the same nine fields so the activity
 * stops holding them.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ProxyGiftTransActivity$$ViewBinder<T extends ProxyGiftTransActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the bound layout lacks the id, so
    // every id looked up here must exist in that layout.
    view = finder.findRequiredView(source, R.id.et_transfer_num, "field 'etTransferNum'");
    target.etTransferNum = finder.castView(view, R.id.et_transfer_num, "field 'etTransferNum'");
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.tv_wealth_num, "field 'textWealthNum'");
    target.textWealthNum = finder.castView(view, R.id.tv_wealth_num, "field 'textWealthNum'");
    // The listener is set on the raw view found here, and the cast on the next line only fills the
    // field. A click forwards to onViewClicked with no arguments.
    view = finder.findRequiredView(source, R.id.btn_transfer, "field 'btnTransfer' and method 'onViewClicked'");
    target.btnTransfer = finder.castView(view, R.id.btn_transfer, "field 'btnTransfer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_transfer_tip, "field 'textTransferTip'");
    target.textTransferTip = finder.castView(view, R.id.text_transfer_tip, "field 'textTransferTip'");
    view = finder.findRequiredView(source, R.id.tv_touser_name, "field 'tvTouserName'");
    target.tvTouserName = finder.castView(view, R.id.tv_touser_name, "field 'tvTouserName'");
    view = finder.findRequiredView(source, R.id.img_transfer_logo, "field 'imgTransferLogo'");
    target.imgTransferLogo = finder.castView(view, R.id.img_transfer_logo, "field 'imgTransferLogo'");
    view = finder.findRequiredView(source, R.id.text_transfer_type, "field 'tvTransferType'");
    target.tvTransferType = finder.castView(view, R.id.text_transfer_type, "field 'tvTransferType'");
    view = finder.findRequiredView(source, R.id.img_transfer_type, "field 'imgTransferType'");
    target.imgTransferType = finder.castView(view, R.id.img_transfer_type, "field 'imgTransferType'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays attached to the button view.
    target.etTransferNum = null;
    target.textMoney = null;
    target.textWealthNum = null;
    target.btnTransfer = null;
    target.textTransferTip = null;
    target.tvTouserName = null;
    target.imgTransferLogo = null;
    target.tvTransferType = null;
    target.imgTransferType = null;
  }
}
