package com.nortatia.brillianceadshop.activity.pingtuan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.ListViewDisableOnTouch;

/**
 * Generated binder: each view id must be in the layout, or findRequiredView throws during bind.
 */
public class PtOrderDetailsActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.pingtuan.PtOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The deliver button, the contact phone text and the avatar area get a click listener that
    // forwards to onViewClicked; a new id routed through the switch must also be wired here.
    view = (View) finder.findRequiredView(source, R.id.btn_deliver_goods, "field 'btnDeliverGoods' and method 'onViewClicked'");
    target.btnDeliverGoods = (Button) finder.castView(view, R.id.btn_deliver_goods, "field 'btnDeliverGoods'");
    // DebouncingOnClickListener drops extra clicks that arrive right after one another, before
    // isFastClick is checked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.view_deliver_goods, "field 'viewDeliverGoods'");
    target.viewDeliverGoods = (RelativeLayout) finder.castView(view, R.id.view_deliver_goods, "field 'viewDeliverGoods'");
    view = (View) finder.findRequiredView(source, R.id.text_order_status, "field 'textOrderStatus'");
    target.textOrderStatus = (TextView) finder.castView(view, R.id.text_order_status, "field 'textOrderStatus'");
    view = (View) finder.findRequiredView(source, R.id.text_order_explain, "field 'textOrderExplain'");
    target.textOrderExplain = (TextView) finder.castView(view, R.id.text_order_explain, "field 'textOrderExplain'");
    view = (View) finder.findRequiredView(source, R.id.text_contacts, "field 'textContacts'");
    target.textContacts = (TextView) finder.castView(view, R.id.text_contacts, "field 'textContacts'");
    view = (View) finder.findRequiredView(source, R.id.text_number, "field 'textNumber'");
    target.textNumber = (TextView) finder.castView(view, R.id.text_number, "field 'textNumber'");
    view = (View) finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = (TextView) finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = (View) finder.findRequiredView(source, R.id.view_address, "field 'viewAddress'");
    target.viewAddress = (RelativeLayout) finder.castView(view, R.id.view_address, "field 'viewAddress'");
    view = (View) finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = (ImageView) finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = (View) finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) finder.castView(view, R.id.text_name, "field 'textName'");
    view = (View) finder.findRequiredView(source, R.id.text_contacts_phone, "field 'textContactsPhone' and method 'onViewClicked'");
    target.textContactsPhone = (TextView) finder.castView(view, R.id.text_contacts_phone, "field 'textContactsPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.list_commodity, "field 'listCommodity'");
    target.listCommodity = (ListViewDisableOnTouch) finder.castView(view, R.id.list_commodity, "field 'listCommodity'");
    view = (View) finder.findRequiredView(source, R.id.text_freight, "field 'textFreight'");
    target.textFreight = (TextView) finder.castView(view, R.id.text_freight, "field 'textFreight'");
    view = (View) finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'");
    target.textTotalPrice = (TextView) finder.castView(view, R.id.text_total_price, "field 'textTotalPrice'");
    view = (View) finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
    target.textTotal = (TextView) finder.castView(view, R.id.text_total, "field 'textTotal'");
    view = (View) finder.findRequiredView(source, R.id.view_total, "field 'viewTotal'");
    target.viewTotal = (LinearLayout) finder.castView(view, R.id.view_total, "field 'viewTotal'");
    view = (View) finder.findRequiredView(source, R.id.text_settlement_total, "field 'textSettlementTotal'");
    target.textSettlementTotal = (TextView) finder.castView(view, R.id.text_settlement_total, "field 'textSettlementTotal'");
    view = (View) finder.findRequiredView(source, R.id.text_settlement, "field 'textSettlement'");
    target.textSettlement = (TextView) finder.castView(view, R.id.text_settlement, "field 'textSettlement'");
    view = (View) finder.findRequiredView(source, R.id.img_pt_logo, "field 'imgPtLogo'");
    target.imgPtLogo = (ImageView) finder.castView(view, R.id.img_pt_logo, "field 'imgPtLogo'");
    view = (View) finder.findRequiredView(source, R.id.tv_pt_logoname, "field 'tvPtLogoname'");
    target.tvPtLogoname = (TextView) finder.castView(view, R.id.tv_pt_logoname, "field 'tvPtLogoname'");
    view = (View) finder.findRequiredView(source, R.id.img_pt_head1, "field 'imgPtHead1'");
    target.imgPtHead1 = (ImageView) finder.castView(view, R.id.img_pt_head1, "field 'imgPtHead1'");
    view = (View) finder.findRequiredView(source, R.id.img_pt_head2, "field 'imgPtHead2'");
    target.imgPtHead2 = (ImageView) finder.castView(view, R.id.img_pt_head2, "field 'imgPtHead2'");
    view = (View) finder.findRequiredView(source, R.id.img_pt_head3, "field 'imgPtHead3'");
    target.imgPtHead3 = (ImageView) finder.castView(view, R.id.img_pt_head3, "field 'imgPtHead3'");
    view = (View) finder.findRequiredView(source, R.id.tv_head_size, "field 'tvHeadSize'");
    target.tvHeadSize = (TextView) finder.castView(view, R.id.tv_head_size, "field 'tvHeadSize'");
    view = (View) finder.findRequiredView(source, R.id.rlimg_head, "field 'rlimgHead' and method 'onViewClicked'");
    target.rlimgHead = (RelativeLayout) finder.castView(view, R.id.rlimg_head, "field 'rlimgHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_order_num, "field 'textOrderNum'");
    target.textOrderNum = (TextView) finder.castView(view, R.id.text_order_num, "field 'textOrderNum'");
    view = (View) finder.findRequiredView(source, R.id.text_order_time, "field 'textOrderTime'");
    target.textOrderTime = (TextView) finder.castView(view, R.id.text_order_time, "field 'textOrderTime'");
    view = (View) finder.findRequiredView(source, R.id.text_pay_time, "field 'textPayTime'");
    target.textPayTime = (TextView) finder.castView(view, R.id.text_pay_time, "field 'textPayTime'");
    view = (View) finder.findRequiredView(source, R.id.text_send_time, "field 'textSendTime'");
    target.textSendTime = (TextView) finder.castView(view, R.id.text_send_time, "field 'textSendTime'");
    view = (View) finder.findRequiredView(source, R.id.text_trading_time, "field 'textTradingTime'");
    target.textTradingTime = (TextView) finder.castView(view, R.id.text_trading_time, "field 'textTradingTime'");
    view = (View) finder.findRequiredView(source, R.id.text_refund_time, "field 'textRefundTime'");
    target.textRefundTime = (TextView) finder.castView(view, R.id.text_refund_time, "field 'textRefundTime'");
    view = (View) finder.findRequiredView(source, R.id.view_scroll, "field 'viewScroll'");
    target.viewScroll = (ScrollView) finder.castView(view, R.id.view_scroll, "field 'viewScroll'");
  }

  /**
   * Clearing every field lets the views be freed after unbinding; any field added in bind must
   * also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.btnDeliverGoods = null;
    target.viewDeliverGoods = null;
    target.textOrderStatus = null;
    target.textOrderExplain = null;
    target.textContacts = null;
    target.textNumber = null;
    target.textAddress = null;
    target.viewAddress = null;
    target.imgHead = null;
    target.textName = null;
    target.textContactsPhone = null;
    target.listCommodity = null;
    target.textFreight = null;
    target.textTotalPrice = null;
    target.textTotal = null;
    target.viewTotal = null;
    target.textSettlementTotal = null;
    target.textSettlement = null;
    target.imgPtLogo = null;
    target.tvPtLogoname = null;
    target.imgPtHead1 = null;
    target.imgPtHead2 = null;
    target.imgPtHead3 = null;
    target.tvHeadSize = null;
    target.rlimgHead = null;
    target.textOrderNum = null;
    target.textOrderTime = null;
    target.textPayTime = null;
    target.textSendTime = null;
    target.textTradingTime = null;
    target.textRefundTime = null;
    target.viewScroll = null;
  }
}
