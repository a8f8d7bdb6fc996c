/*
 * Connects each of the thirty-two view fields of a PtOrderDetailsActivity to its view in the
 * layout, and clears them again. bind looks up every id in source through the ButterKnife Finder,
 * casts the view to the field's declared type and stores it on the target. Three of those views
 * also get a click listener that forwards to target.onViewClicked. unbind sets the same fields
 * back to null, so bind must run before any field is read, and the views must not be used through
 * these fields after unbind.
 */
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
 * The type parameter T lets this binder serve PtOrderDetailsActivity or any subclass of it. It
 * writes the target's package-private fields directly, so it has to live in the same package as
 * the activity.
 */
public class PtOrderDetailsActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.pingtuan.PtOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills every field in one pass. findRequiredView fails for any id missing from source and uses
   * the description string to name the field in its error, so a layout that lacks one of these ids
   * stops binding instead of leaving a field null. The single local view is reused for each
   * lookup, and the uncast view is what the listeners are attached to.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and onViewClicked because this view is stored and also
    // made clickable. The text only shows up in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.btn_deliver_goods, "field 'btnDeliverGoods' and method 'onViewClicked'");
    target.btnDeliverGoods = finder.castView(view, R.id.btn_deliver_goods, "field 'btnDeliverGoods'");
    // DebouncingOnClickListener holds back repeat clicks until its reset has run on the main
    // thread. doClick then passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_deliver_goods, "field 'viewDeliverGoods'");
    target.viewDeliverGoods = finder.castView(view, R.id.view_deliver_goods, "field 'viewDeliverGoods'");
    view = finder.findRequiredView(source, R.id.text_order_status, "field 'textOrderStatus'");
    target.textOrderStatus = finder.castView(view, R.id.text_order_status, "field 'textOrderStatus'");
    view = finder.findRequiredView(source, R.id.text_order_explain, "field 'textOrderExplain'");
    target.textOrderExplain = finder.castView(view, R.id.text_order_explain, "field 'textOrderExplain'");
    view = finder.findRequiredView(source, R.id.text_contacts, "field 'textContacts'");
    target.textContacts = finder.castView(view, R.id.text_contacts, "field 'textContacts'");
    view = finder.findRequiredView(source, R.id.text_number, "field 'textNumber'");
    target.textNumber = finder.castView(view, R.id.text_number, "field 'textNumber'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.view_address, "field 'viewAddress'");
    target.viewAddress = finder.castView(view, R.id.view_address, "field 'viewAddress'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    // The contact phone text is both a bound field and a click target. Its taps go to the same
    // onViewClicked as the deliver button.
    view = finder.findRequiredView(source, R.id.text_contacts_phone, "field 'textContactsPhone' and method 'onViewClicked'");
    target.textContactsPhone = finder.castView(view, R.id.text_contacts_phone, "field 'textContactsPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listCommodity is cast to the custom ListViewDisableOnTouch type declared on the field. The
    // view with this id in the layout must therefore be of that class, or castView fails.
    view = finder.findRequiredView(source, R.id.list_commodity, "field 'listCommodity'");
    target.listCommodity = finder.castView(view, R.id.list_commodity, "field 'listCommodity'");
    view = finder.findRequiredView(source, R.id.text_freight, "field 'textFreight'");
    target.textFreight = finder.castView(view, R.id.text_freight, "field 'textFreight'");
    view = finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'");
    target.textTotalPrice = finder.castView(view, R.id.text_total_price, "field 'textTotalPrice'");
    view = finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
    target.textTotal = finder.castView(view, R.id.text_total, "field 'textTotal'");
    view = finder.findRequiredView(source, R.id.view_total, "field 'viewTotal'");
    target.viewTotal = finder.castView(view, R.id.view_total, "field 'viewTotal'");
    view = finder.findRequiredView(source, R.id.text_settlement_total, "field 'textSettlementTotal'");
    target.textSettlementTotal = finder.castView(view, R.id.text_settlement_total, "field 'textSettlementTotal'");
    view = finder.findRequiredView(source, R.id.text_settlement, "field 'textSettlement'");
    target.textSettlement = finder.castView(view, R.id.text_settlement, "field 'textSettlement'");
    view = finder.findRequiredView(source, R.id.img_pt_logo, "field 'imgPtLogo'");
    target.imgPtLogo = finder.castView(view, R.id.img_pt_logo, "field 'imgPtLogo'");
    view = finder.findRequiredView(source, R.id.tv_pt_logoname, "field 'tvPtLogoname'");
    target.tvPtLogoname = finder.castView(view, R.id.tv_pt_logoname, "field 'tvPtLogoname'");
    view = finder.findRequiredView(source, R.id.img_pt_head1, "field 'imgPtHead1'");
    target.imgPtHead1 = finder.castView(view, R.id.img_pt_head1, "field 'imgPtHead1'");
    view = finder.findRequiredView(source, R.id.img_pt_head2, "field 'imgPtHead2'");
    target.imgPtHead2 = finder.castView(view, R.id.img_pt_head2, "field 'imgPtHead2'");
    view = finder.findRequiredView(source, R.id.img_pt_head3, "field 'imgPtHead3'");
    target.imgPtHead3 = finder.castView(view, R.id.img_pt_head3, "field 'imgPtHead3'");
    view = finder.findRequiredView(source, R.id.tv_head_size, "field 'tvHeadSize'");
    target.tvHeadSize = finder.castView(view, R.id.tv_head_size, "field 'tvHeadSize'");
    // This is the third and last clickable view. All three listeners share one handler, which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rlimg_head, "field 'rlimgHead' and method 'onViewClicked'");
    target.rlimgHead = finder.castView(view, R.id.rlimg_head, "field 'rlimgHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_order_num, "field 'textOrderNum'");
    target.textOrderNum = finder.castView(view, R.id.text_order_num, "field 'textOrderNum'");
    view = finder.findRequiredView(source, R.id.text_order_time, "field 'textOrderTime'");
    target.textOrderTime = finder.castView(view, R.id.text_order_time, "field 'textOrderTime'");
    view = finder.findRequiredView(source, R.id.text_pay_time, "field 'textPayTime'");
    target.textPayTime = finder.castView(view, R.id.text_pay_time, "field 'textPayTime'");
    view = finder.findRequiredView(source, R.id.text_send_time, "field 'textSendTime'");
    target.textSendTime = finder.castView(view, R.id.text_send_time, "field 'textSendTime'");
    view = finder.findRequiredView(source, R.id.text_trading_time, "field 'textTradingTime'");
    target.textTradingTime = finder.castView(view, R.id.text_trading_time, "field 'textTradingTime'");
    view = finder.findRequiredView(source, R.id.text_refund_time, "field 'textRefundTime'");
    target.textRefundTime = finder.castView(view, R.id.text_refund_time, "field 'textRefundTime'");
    // viewScroll is bound last. The activity scrolls it back to the top after it fills the
    // commodity list.
    view = finder.findRequiredView(source, R.id.view_scroll, "field 'viewScroll'");
    target.viewScroll = finder.castView(view, R.id.view_scroll, "field 'viewScroll'");
  }

  /**
   * Drops every view reference held on the target. Listeners set in bind stay on the views
   * themselves; only the fields are reset, and any of them read after this is null.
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
