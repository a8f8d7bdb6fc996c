/*
 * Binds the purchase-order fragment's fields to views found by id in source and sends clicks on
 * four of those views to its onViewClicked. bind looks up each required view, casts it where the
 * field has a typed class, and attaches a debouncing click listener to text_confirm,
 * view_all_select, text_collect and text_look. unbind sets each of the eighteen bound fields back
 * to null so the fragment stops holding the views.
 */
package com.nortatia.brillianceadshop.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * T is bounded by the fragment class so that its package-private fields can be assigned directly
 * from this class in the same package.
 */
public class OrderPurchaseClassificationFragment$$ViewBinder<T extends com.nortatia.brillianceadshop.fragment.order.OrderPurchaseClassificationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the description string in its message when the id is absent
        // from source, so every id here must exist in the layout; castView converts to the field's
        // declared type and names the field if the cast fails.
        view = finder.findRequiredView(source, R.id.image_select, "field 'imageSelect'");
        target.imageSelect = finder.castView(view, R.id.image_select, "field 'imageSelect'");
        view = finder.findRequiredView(source, R.id.text_total, "field 'textTotal'");
        target.textTotal = finder.castView(view, R.id.text_total, "field 'textTotal'");
        // text_confirm is looked up once and serves as both a field and a click source, which is
        // why its description names both.
        view = finder.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onViewClicked'");
        target.textConfirm = finder.castView(view, R.id.text_confirm, "field 'textConfirm'");
        // DebouncingOnClickListener drops a click that follows another one too closely, so a fast
        // double tap on the confirm view reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked((android.view.View) p0);
            }
        });
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSl'");
        target.mSl = finder.castView(view, R.id.swipeLayout, "field 'mSl'");
        view = finder.findRequiredView(source, R.id.rv_list_order, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv_list_order, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        // Fields declared as plain View take the found view as it is, with no cast.
        target.viewEmpty = view;
        view = finder.findRequiredView(source, R.id.view_shop_extension, "field 'viewShopExtension'");
        target.viewShopExtension = view;
        view = finder.findRequiredView(source, R.id.btn_shop_extension, "field 'btnShopExtension'");
        target.btnShopExtension = finder.castView(view, R.id.btn_shop_extension, "field 'btnShopExtension'");
        view = finder.findRequiredView(source, R.id.view_boom, "field 'viewBoom'");
        target.viewBoom = view;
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
        // These three views have no field; they are looked up only so the listener can be
        // attached, and onViewClicked tells them apart by id.
        view = finder.findRequiredView(source, R.id.view_all_select, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked((android.view.View) p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_collect, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked((android.view.View) p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_look, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked((android.view.View) p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listeners attached in bind stay on the
        // views.
        target.imageSelect = null;
        target.textTotal = null;
        target.textConfirm = null;
        target.mSl = null;
        target.mRv = null;
        target.viewEmpty = null;
        target.viewShopExtension = null;
        target.btnShopExtension = null;
        target.viewBoom = null;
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
