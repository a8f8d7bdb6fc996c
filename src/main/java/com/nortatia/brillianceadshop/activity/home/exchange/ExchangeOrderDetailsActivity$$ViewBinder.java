/*
 * Finds the views of the exchange order detail layout by id in `bind`, stores them in the
 * activity's fields, and attaches click listeners to seven of them that all forward to the
 * activity's `onClick`. `bind` must run before the activity touches any bound field. `unbind`
 * later clears those fields but leaves the listeners in place. Each lookup uses the `Finder`
 * passed in, so the same code serves whatever `source` the caller supplies.
 */
package com.nortatia.brillianceadshop.activity.home.exchange;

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
 * Generic over `T` so the same binder also fills these fields on any subclass of the activity.
 */
public class ExchangeOrderDetailsActivity$$ViewBinder<T extends ExchangeOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup; each step overwrites it before the next field or
		// listener uses it.
		View view;
		// `findRequiredView` fails with the quoted description in its message when the id is
		// absent from `source`, so a layout missing any of these ids stops binding here and does
		// not produce a null field later.
		view = finder.findRequiredView(source, R.id.view_pay, "field 'viewPay'");
		// Fields declared as plain `View` are assigned directly; only typed fields go through
		// `castView`.
		target.viewPay = view;
		view = finder.findRequiredView(source, R.id.view_contact, "field 'viewContact'");
		target.viewContact = view;
		view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
		// `castView` converts the found view to the field's declared type and reports the
		// description if the view has another type; the listener below is still set on the uncast
		// `view`.
		target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
		// The debouncing listener ignores further clicks until its reset has run on the main
		// thread, so a fast double tap reaches `onClick` only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				// Every listener in this method calls the same `onClick`, which tells the buttons
				// apart by `view.getId()`.
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.view_logistics, "field 'viewLogistics'");
		target.viewLogistics = view;
		view = finder.findRequiredView(source, R.id.view_refund_info, "field 'viewRefundInfo'");
		target.viewRefundInfo = view;
		view = finder.findRequiredView(source, R.id.view_boom, "field 'viewBoom'");
		target.viewBoom = view;
		view = finder.findRequiredView(source, R.id.btn_refund_info, "field 'btnRefundInfo' and method 'onClick'");
		target.btnRefundInfo = finder.castView(view, R.id.btn_refund_info, "field 'btnRefundInfo'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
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
		view = finder.findRequiredView(source, R.id.list_commodity, "field 'listCommodity'");
		target.listCommodity = finder.castView(view, R.id.list_commodity, "field 'listCommodity'");
		view = finder.findRequiredView(source, R.id.text_freight, "field 'textFreight'");
		target.textFreight = finder.castView(view, R.id.text_freight, "field 'textFreight'");
		view = finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'");
		target.textTotalPrice = finder.castView(view, R.id.text_total_price, "field 'textTotalPrice'");
		view = finder.findRequiredView(source, R.id.text_settlement, "field 'textSettlement'");
		target.textSettlement = finder.castView(view, R.id.text_settlement, "field 'textSettlement'");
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
		// `btn_pay` has no field in the activity, so it is only looked up to attach the click
		// listener; the same holds for the next four ids.
		view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_logistics, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.text_contacts_phone, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_refund, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_contact, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.viewPay = null;
		target.viewContact = null;
		target.btnConfirm = null;
		target.viewLogistics = null;
		target.viewRefundInfo = null;
		target.viewBoom = null;
		target.btnRefundInfo = null;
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
		target.textSettlement = null;
		target.textOrderNum = null;
		target.textOrderTime = null;
		target.textPayTime = null;
		target.textSendTime = null;
		target.textTradingTime = null;
		target.textRefundTime = null;
	}
}
