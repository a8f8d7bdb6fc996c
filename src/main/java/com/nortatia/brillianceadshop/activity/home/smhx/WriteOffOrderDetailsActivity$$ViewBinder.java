/*
 * Connects WriteOffOrderDetailsActivity to its order-details layout. bind looks up each view by id
 * in source and assigns it to the matching field, casting where the field has a narrower type. It
 * then attaches debounced click listeners to the contact-phone text and the write-off button, and
 * both forward to the same onClick. unbind nulls every field that bind assigned, so the activity
 * stops referencing those views; the click listeners stay on the views.
 */
package com.nortatia.brillianceadshop.activity.home.smhx;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class WriteOffOrderDetailsActivity$$ViewBinder<T extends WriteOffOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // viewDeliverGoods and viewScore are declared as plain View on the activity, so they are
        // assigned without castView; the activity only changes their visibility.
        view = finder.findRequiredView(source, R.id.view_deliver_goods, "field 'viewDeliverGoods'");
        target.viewDeliverGoods = view;
        view = finder.findRequiredView(source, R.id.view_scroll, "field 'viewScroll'");
        // castView converts to the field's declared type, for example ScrollView here and
        // ListViewDisableOnTouch for listCommodity, so the layout element at each id must be of
        // that type.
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
        view = finder.findRequiredView(source, R.id.list_commodity, "field 'listCommodity'");
        target.listCommodity = finder.castView(view, R.id.list_commodity, "field 'listCommodity'");
        view = finder.findRequiredView(source, R.id.text_freight, "field 'textFreight'");
        target.textFreight = finder.castView(view, R.id.text_freight, "field 'textFreight'");
        view = finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'");
        target.textTotalPrice = finder.castView(view, R.id.text_total_price, "field 'textTotalPrice'");
        view = finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
        target.textTotal = finder.castView(view, R.id.text_total, "field 'textTotal'");
        view = finder.findRequiredView(source, R.id.text_settlement, "field 'textSettlement'");
        target.textSettlement = finder.castView(view, R.id.text_settlement, "field 'textSettlement'");
        view = finder.findRequiredView(source, R.id.text_give_score, "field 'textGiveScore'");
        target.textGiveScore = finder.castView(view, R.id.text_give_score, "field 'textGiveScore'");
        view = finder.findRequiredView(source, R.id.view_score, "field 'viewScore'");
        target.viewScore = view;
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
        // The phone text has no field on the activity; it is looked up only so it can receive
        // clicks.
        view = finder.findRequiredView(source, R.id.text_contacts_phone, "method 'onClick'");
        // DebouncingOnClickListener passes the clicked view through, and onClick tells the two
        // sources apart by v.getId(), so both listeners can call the same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_write_off, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // These 21 fields are the same set that bind assigns. A field added to bind needs a
        // matching line here so that it is released as well.
        target.viewDeliverGoods = null;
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
        target.textSettlement = null;
        target.textGiveScore = null;
        target.viewScore = null;
        target.textOrderNum = null;
        target.textOrderTime = null;
        target.textPayTime = null;
        target.textSendTime = null;
        target.textTradingTime = null;
    }
}
