/*
 * Wires the layout views of a WholeShopDiscountFragment into its fields and sends clicks to it,
 * acting as ButterKnife's binder for that type. bind looks up each id with findRequiredView and
 * casts the view into the matching field. It also attaches DebouncingOnClickListener instances to
 * the create text and to tv_edit, and both listeners call target.onClicks. unbind clears the five
 * fields again, so it pairs with an earlier bind.
 */
package com.nortatia.brillianceadshop.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class WholeShopDiscountFragment$$ViewBinder<T extends WholeShopDiscountFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_kong, "field 'rl_kong'");
        target.rl_kong = finder.castView(view, R.id.rl_kong, "field 'rl_kong'");
        view = finder.findRequiredView(source, R.id.ll_yes_s, "field 'll_yes_s'");
        target.ll_yes_s = finder.castView(view, R.id.ll_yes_s, "field 'll_yes_s'");
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'");
        target.tv_discount = finder.castView(view, R.id.tv_discount, "field 'tv_discount'");
        // The message names both the field and the click method, because this one view serves as
        // whole_tv_discount and also receives the listener below.
        view = finder.findRequiredView(source, R.id.whole_shop_text_discount_create, "field 'whole_tv_discount' and method 'onClicks'");
        target.whole_tv_discount = finder.castView(view, R.id.whole_shop_text_discount_create, "field 'whole_tv_discount'");
        // The listener goes on the same view just cast into the field, so the field and the click
        // handler refer to one widget.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_operate, "field 'llOperate'");
        target.llOperate = finder.castView(view, R.id.ll_operate, "field 'llOperate'");
        // tv_edit is looked up only to receive a listener. It has no field, so unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.tv_edit, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the bound fields are nulled. The listeners stay attached to their views.
        target.rl_kong = null;
        target.ll_yes_s = null;
        target.tv_discount = null;
        target.whole_tv_discount = null;
        target.llOperate = null;
    }
}
