/*
 * Connects the purchase list layout to PurchaseListActivity's fields and sends its clicks to
 * onViewClicked. bind looks up each required view by id in source through the Finder. When the
 * field's type is narrower than View, it casts the view before storing it on the target. unbind
 * clears the same fields, so bind must run before the activity touches any of them. text_confirm
 * is the only view that is both stored in a field and given a click listener.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class PurchaseListActivity$$ViewBinder<T extends PurchaseListActivity> implements ButterKnife.ViewBinder<T>
{

	/**
	 * Every lookup uses findRequiredView, which makes ButterKnife throw when an id is absent, so
	 * the layout must contain each id listed here. Each quoted description names the field or
	 * method, and it is used only in that failure message.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.image_select, "field 'imageSelect'");
		target.imageSelect = finder.castView(view, R.id.image_select, "field 'imageSelect'");
		view = finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
		target.textTotal = finder.castView(view, R.id.text_total, "field 'textTotal'");
		view = finder.findRequiredView(source, R.id.view_delete, "field 'viewDelete'");
		target.viewDelete = view;
		view = finder.findRequiredView(source, R.id.rv_list, "field 'mRv'");
		target.mRv = finder.castView(view, R.id.rv_list, "field 'mRv'");
		view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
		target.viewEmpty = view;
		view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onViewClicked'");
		target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
		// ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
		// been handled, so a quick double tap calls onViewClicked only once. onViewClicked then
		// tells the buttons apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.view_full_gift, "field 'viewFullGift'");
		target.viewFullGift = view;
		view = finder.findRequiredView(source, R.id.view_first, "field 'viewFirst'");
		target.viewFirst = view;
		view = finder.findRequiredView(source, R.id.text_min_money, "field 'textMinMoney'");
		target.textMinMoney = finder.castView(view, R.id.text_min_money, "field 'textMinMoney'");
		view = finder.findRequiredView(source, R.id.view_second, "field 'viewSecond'");
		target.viewSecond = view;
		view = finder.findRequiredView(source, R.id.text_second_tip, "field 'textSecondTip'");
		target.textSecondTip = finder.castView(view, R.id.text_second_tip, "field 'textSecondTip'");
		view = finder.findRequiredView(source, R.id.view_three, "field 'viewThree'");
		target.viewThree = view;
		view = finder.findRequiredView(source, R.id.text_three_money, "field 'textThreeMoney'");
		target.textThreeMoney = finder.castView(view, R.id.text_three_money, "field 'textThreeMoney'");
		view = finder.findRequiredView(source, R.id.view_four, "field 'viewFour'");
		target.viewFour = view;
		view = finder.findRequiredView(source, R.id.text_four_count, "field 'textFourCount'");
		target.textFourCount = finder.castView(view, R.id.text_four_count, "field 'textFourCount'");
		// The remaining five ids have no field. They exist only to feed onViewClicked, which
		// switches on view.getId().
		view = finder.findRequiredView(source, R.id.view_all_select, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.text_delete, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_purchase, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.text_collect, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.text_look, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Nulls the fifteen fields set in bind. The click listeners stay attached to the views, and
	 * the target is not called again through them unless they are clicked.
	 */
	@Override
	public void unbind(T target)
	{
		target.imageSelect = null;
		target.textTotal = null;
		target.viewDelete = null;
		target.mRv = null;
		target.viewEmpty = null;
		target.textConfirm = null;
		target.viewFullGift = null;
		target.viewFirst = null;
		target.textMinMoney = null;
		target.viewSecond = null;
		target.textSecondTip = null;
		target.viewThree = null;
		target.textThreeMoney = null;
		target.viewFour = null;
		target.textFourCount = null;
	}

}
