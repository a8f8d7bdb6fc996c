/*
 * Connects the add-commodity screen's layout to the activity's fields and its click handler. bind
 * looks up each view by id in the given source, casts it to the field's declared type and stores
 * it on the target. For clickable ids it also installs a listener that forwards to the target's
 * onViewClicked. unbind later clears the same fields, so bind must run after the layout exists and
 * before any bound field is read.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

/**
 * The type bound ties the binder to the activity or a subclass, so the assignments compile against
 * its package-visible fields.
 */
public class AddCommodityActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.home.commoditymanage.AddCommodityActivity>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Every lookup uses findRequiredView, which fails with the quoted description when the id is
	 * absent. A layout missing any of these ids stops binding at that id and leaves the later
	 * fields unset.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target,
					 Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.grid_commodity_picture, "field 'gridCommodityPicture'");
		target.gridCommodityPicture = finder.castView(view, R.id.grid_commodity_picture, "field 'gridCommodityPicture'");
		view = finder.findRequiredView(source, R.id.edit_commodity_name, "field 'editCommodityName'");
		target.editCommodityName = finder.castView(view, R.id.edit_commodity_name, "field 'editCommodityName'");
		view = finder.findRequiredView(source, R.id.edit_tb_name, "field 'editTbName'");
		target.editTbName = finder.castView(view, R.id.edit_tb_name, "field 'editTbName'");
		// This view is both a field and a click source: it is cast for the field, but the listener
		// is set on the raw view.
		view = finder.findRequiredView(source, R.id.text_classify, "field 'textClassify' and method 'onViewClicked'");
		target.textClassify = finder.castView(view, R.id.text_classify, "field 'textClassify'");
		// DebouncingOnClickListener drops a click that arrives too soon after the previous one.
		// All of these listeners funnel into the single onViewClicked, which branches on the view
		// id.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.text_unit, "field 'textUnit' and method 'onViewClicked'");
		target.textUnit = finder.castView(view, R.id.text_unit, "field 'textUnit'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.text_details, "field 'textDetails' and method 'onViewClicked'");
		target.textDetails = finder.castView(view, R.id.text_details, "field 'textDetails'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.recycler_commodity_spec, "field 'recyclerCommoditySpec'");
		target.recyclerCommoditySpec = finder.castView(view, R.id.recycler_commodity_spec, "field 'recyclerCommoditySpec'");
		view = finder.findRequiredView(source, R.id.switch_button_open, "field 'switchButtonOpen'");
		target.switchButtonOpen = finder.castView(view, R.id.switch_button_open, "field 'switchButtonOpen'");
		view = finder.findRequiredView(source, R.id.text_save, "field 'textSave' and method 'onViewClicked'");
		target.textSave = finder.castView(view, R.id.text_save, "field 'textSave'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0
			) {
				target.onViewClicked(p0);
			}
		});
		// Plain View fields need no cast, so the found view is stored as is.
		view = finder.findRequiredView(source, R.id.view_unit, "field 'viewUnit'");
		target.viewUnit = view;
		view = finder.findRequiredView(source, R.id.view_least, "field 'viewLeast' and method 'onViewClicked'");
		target.viewLeast = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.text_least, "field 'textLeast'");
		target.textLeast = finder.castView(view, R.id.text_least, "field 'textLeast'");
		view = finder.findRequiredView(source, R.id.view_tb, "field 'viewTb'");
		target.viewTb = view;
		view = finder.findRequiredView(source, R.id.line_tb, "field 'lineTb'");
		target.lineTb = view;
		view = finder.findRequiredView(source, R.id.line_gg, "field 'linegg'");
		target.linegg = view;
		view = finder.findRequiredView(source, R.id.edit_guige, "field 'editGuige'");
		target.editGuige = finder.castView(view, R.id.edit_guige, "field 'editGuige'");
		view = finder.findRequiredView(source, R.id.view_guige, "field 'viewGuige'");
		target.viewGuige = finder.castView(view, R.id.view_guige, "field 'viewGuige'");
		// These last two ids have no field; they are looked up only to receive the click
		// forwarding.
		view = finder.findRequiredView(source, R.id.view_add_commodity_spec, "method 'onViewClicked'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0
			) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.text_confirm, "method 'onViewClicked'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
					android.view.View p0
			) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Only the fields are nulled. The click listeners stay on the views and still capture the
	 * target.
	 */
	@Override
	public void unbind(T target) {
		target.gridCommodityPicture = null;
		target.editCommodityName = null;
		target.editTbName = null;
		target.textClassify = null;
		target.textUnit = null;
		target.textDetails = null;
		target.recyclerCommoditySpec = null;
		target.switchButtonOpen = null;
		target.textSave = null;
		target.viewUnit = null;
		target.viewLeast = null;
		target.textLeast = null;
		target.viewTb = null;
		target.lineTb = null;
		target.linegg = null;
		target.editGuige = null;
		target.viewGuige = null;
	}
}
