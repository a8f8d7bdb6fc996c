/*
 * Connects ProxyWithdrawActivity's annotated fields to views found by id, and sends clicks on the
 * withdraw button and the withdraw-all label to the activity's onViewClicked. bind runs against a
 * source view tree, and unbind later clears the same five fields it filled.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * 提现界面
 */
public class ProxyWithdrawActivity$$ViewBinder<T extends ProxyWithdrawActivity> implements ButterKnife.ViewBinder<T>
{
	/**
	 * Each required lookup is followed by a cast to the field's declared type. The quoted
	 * description names the field or method, so a failed lookup can report which binding was
	 * expected.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.activity_proxy_withdraw_et, "field 'activityProxyWithdrawEt'");
		target.activityProxyWithdrawEt = finder.castView(view, R.id.activity_proxy_withdraw_et, "field 'activityProxyWithdrawEt'");
		view = finder.findRequiredView(source, R.id.activity_proxy_withdraw_sxf, "field 'activityProxyWithdrawSxf'");
		target.activityProxyWithdrawSxf = finder.castView(view, R.id.activity_proxy_withdraw_sxf, "field 'activityProxyWithdrawSxf'");
		view = finder.findRequiredView(source, R.id.activity_proxy_withdraw_real, "field 'activityProxyWithdrawReal'");
		target.activityProxyWithdrawReal = finder.castView(view, R.id.activity_proxy_withdraw_real, "field 'activityProxyWithdrawReal'");
		view = finder.findRequiredView(source, R.id.rv_withdraw_list, "field 'rvWithdrawList'");
		target.rvWithdrawList = finder.castView(view, R.id.rv_withdraw_list, "field 'rvWithdrawList'");
		view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
		target.btnWithdraw = finder.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'");
		// The same looked-up view receives both the field assignment and the click listener. The
		// debouncing wrapper forwards the clicked view, so onViewClicked can switch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The withdraw-all label has no field; it is looked up only so that a listener can be
		// attached to it.
		view = finder.findRequiredView(source, R.id.activity_proxy_withdraw_tv_all, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Only the fields are cleared here; the click listeners set in bind stay attached to their
	 * views.
	 */
	@Override public void unbind(T target) {
		target.activityProxyWithdrawEt = null;
		target.activityProxyWithdrawSxf = null;
		target.activityProxyWithdrawReal = null;
		target.rvWithdrawList = null;
		target.btnWithdraw = null;
	}
}
