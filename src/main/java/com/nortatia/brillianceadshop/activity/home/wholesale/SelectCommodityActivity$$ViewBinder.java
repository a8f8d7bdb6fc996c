/*
 * Connects SelectCommodityActivity's view fields and its click handler to the views of an inflated
 * layout through ButterKnife. bind looks up each view by id in the source, casts it to the field's
 * type and stores it on the target. The confirm button, back image and wholesale image also get
 * click listeners that all forward to the single onViewClicked method, which picks its branch by
 * view id. unbind later clears the stored fields, so the activity can read them only between the
 * two calls.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class SelectCommodityActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.home.wholesale.SelectCommodityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that includes this description when the id is
        // absent, so a layout missing any of these views stops binding there rather than leaving a
        // null field behind.
        view = finder.findRequiredView(source, R.id.text_full_gift, "field 'textFullGift'");
        target.textFullGift = finder.castView(view, R.id.text_full_gift, "field 'textFullGift'");
        view = finder.findRequiredView(source, R.id.image_shop, "field 'imageShop'");
        target.imageShop = finder.castView(view, R.id.image_shop, "field 'imageShop'");
        view = finder.findRequiredView(source, R.id.text_shop_title, "field 'textShopTitle'");
        target.textShopTitle = finder.castView(view, R.id.text_shop_title, "field 'textShopTitle'");
        view = finder.findRequiredView(source, R.id.text_profit, "field 'textProfit'");
        target.textProfit = finder.castView(view, R.id.text_profit, "field 'textProfit'");
        view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
        target.textCount = finder.castView(view, R.id.text_count, "field 'textCount'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.text_all_count, "field 'textAllCount'");
        target.textAllCount = finder.castView(view, R.id.text_all_count, "field 'textAllCount'");
        view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
        target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
        // The confirm button is looked up once and serves both as a field and as a click source,
        // which is why its description names both.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it
        // after the current one, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_null, "field 'textNull'");
        target.textNull = finder.castView(view, R.id.text_null, "field 'textNull'");
        // The back and wholesale images have no fields on the target; only their clicks are bound.
        view = finder.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_wholesale, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the click listeners set in bind stay on the views.
        target.textFullGift = null;
        target.imageShop = null;
        target.textShopTitle = null;
        target.textProfit = null;
        target.textCount = null;
        target.recyclerView = null;
        target.textAllCount = null;
        target.textPrice = null;
        target.btnConfirm = null;
        target.textNull = null;
    }
}
