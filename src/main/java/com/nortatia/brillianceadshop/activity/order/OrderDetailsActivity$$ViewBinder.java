/*
 * Connects the order-details layout to the activity's fields and its click handling. bind looks up
 * each view by id in the given source, casts it to the field's declared type and stores it on the
 * target. Ten ids also get a debouncing listener that forwards every click to the target's single
 * onClick, which then switches on the view id. unbind clears only the stored fields, so it belongs
 * after bind for the same target and leaves the listeners on the views untouched.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.ListViewDisableOnTouch;

/**
 * Generic over T so subclasses of the activity can reuse the binding; every assignment depends on
 * the fields being package-visible to this class, which sits in the same package.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Plain View fields like this one take the found view directly; typed fields go through
        // castView, which reports a wrong widget type using the same description instead of a bare
        // ClassCastException.
        view = finder.findRequiredView(source, R.id.view_deliver_goods, "field 'viewDeliverGoods'");
        target.viewDeliverGoods = view;
        // The description names both the field and onClick because this id serves as a stored
        // button and as a click source; the same view object then gets the listener.
        view = finder.findRequiredView(source, R.id.btn_update_logistics, "field 'btnUpdateLogistics' and method 'onClick'");
        target.btnUpdateLogistics = finder.castView(view, R.id.btn_update_logistics, "field 'btnUpdateLogistics'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops a click while an earlier click from any debounced
            // view is still pending, and only then calls doClick; the clicked view is passed on so
            // onClick can tell the buttons apart by id.
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.view_logistics, "field 'viewLogistics'");
        target.viewLogistics = view;
        view = finder.findRequiredView(source, R.id.view_open_invoice, "field 'viewOpenInvoice'");
        target.viewOpenInvoice = view;
        view = finder.findRequiredView(source, R.id.view_boom, "field 'viewBoom'");
        target.viewBoom = view;
        // Stored typed so the activity can scroll back to the top after filling the product list.
        view = finder.findRequiredView(source, R.id.view_scroll, "field 'viewScroll'");
        target.viewScroll = finder.castView(view, R.id.view_scroll, "field 'viewScroll'");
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
        view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
        target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        // castView checks that the layout really uses the project's ListViewDisableOnTouch type
        // for the product list.
        view = finder.findRequiredView(source, R.id.list_commodity, "field 'listCommodity'");
        target.listCommodity = finder.castView(view, R.id.list_commodity, "field 'listCommodity'");
        view = finder.findRequiredView(source, R.id.text_freight, "field 'textFreight'");
        target.textFreight = finder.castView(view, R.id.text_freight, "field 'textFreight'");
        view = finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'");
        target.textTotalPrice = finder.castView(view, R.id.text_total_price, "field 'textTotalPrice'");
        view = finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
        target.textTotal = finder.castView(view, R.id.text_total, "field 'textTotal'");
        view = finder.findRequiredView(source, R.id.text_settlement_total, "field 'textSettlementTotal'");
        target.textSettlementTotal = finder.castView(view, R.id.text_settlement_total, "field 'textSettlementTotal'");
        view = finder.findRequiredView(source, R.id.text_settlement, "field 'textSettlement'");
        target.textSettlement = finder.castView(view, R.id.text_settlement, "field 'textSettlement'");
        // The containers for totals, score, address and freight editing stay plain Views because
        // the activity only toggles their visibility.
        view = finder.findRequiredView(source, R.id.view_total, "field 'viewTotal'");
        target.viewTotal = view;
        view = finder.findRequiredView(source, R.id.text_give_score, "field 'textGiveScore'");
        target.textGiveScore = finder.castView(view, R.id.text_give_score, "field 'textGiveScore'");
        view = finder.findRequiredView(source, R.id.view_score, "field 'viewScore'");
        target.viewScore = view;
        view = finder.findRequiredView(source, R.id.view_address, "field 'viewAddress'");
        target.viewAddress = view;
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
        view = finder.findRequiredView(source, R.id.view_update_freight, "field 'viewUpdateFreight'");
        target.viewUpdateFreight = view;
        // The deliver, write-off and cancel buttons are bound as fields and as click sources; the
        // activity shows or hides deliver and write-off per order state.
        view = finder.findRequiredView(source, R.id.btn_deliver_goods, "field 'btnDeliverGoods' and method 'onClick'");
        target.btnDeliverGoods = finder.castView(view, R.id.btn_deliver_goods, "field 'btnDeliverGoods'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_write_off, "field 'btnWriteOff' and method 'onClick'");
        target.btnWriteOff = finder.castView(view, R.id.btn_write_off, "field 'btnWriteOff'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onClick'");
        target.btnCancelOrder = finder.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // From here on the ids are click-only: the view is found and given a listener but not
        // stored, so unbind has nothing to clear for them, and the id must still exist.
        view = finder.findRequiredView(source, R.id.btn_logistics, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The contact phone text is clickable too; its handler ignores the click until a non-zero
        // phone number has been loaded.
        view = finder.findRequiredView(source, R.id.text_contacts_phone, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_not_opened, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_open_invoice, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_invoice_logistics, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This is the last listener: ten ids in all route to onClick, matching the id list on the
        // activity's @OnClick annotation.
        view = finder.findRequiredView(source, R.id.btn_update_freight, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Nulls each of the 33 fields set in bind so the activity no longer holds the views; the click
     * listeners attached in bind are not removed.
     */
    @Override
    public void unbind(T target) {
        target.viewDeliverGoods = null;
        target.btnUpdateLogistics = null;
        target.viewLogistics = null;
        target.viewOpenInvoice = null;
        target.viewBoom = null;
        target.viewScroll = null;
        target.textOrderStatus = null;
        target.textOrderExplain = null;
        target.textContacts = null;
        target.textNumber = null;
        target.textAddress = null;
        target.imgHead = null;
        target.textName = null;
        target.listCommodity = null;
        target.textFreight = null;
        target.textTotalPrice = null;
        target.textTotal = null;
        target.textSettlementTotal = null;
        target.textSettlement = null;
        target.viewTotal = null;
        target.textGiveScore = null;
        target.viewScore = null;
        target.viewAddress = null;
        target.textOrderNum = null;
        target.textOrderTime = null;
        target.textPayTime = null;
        target.textSendTime = null;
        target.textTradingTime = null;
        target.textRefundTime = null;
        target.viewUpdateFreight = null;
        target.btnDeliverGoods = null;
        target.btnWriteOff = null;
        target.btnCancelOrder = null;
    }
}
