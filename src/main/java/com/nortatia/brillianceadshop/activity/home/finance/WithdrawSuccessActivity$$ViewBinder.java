/*
 * Connects WithdrawSuccessActivity to its layout for ButterKnife. bind fetches eleven required
 * views by id: ten are cast into TextView fields and one is stored as a plain View. It also
 * attaches a debouncing click listener on the shop button that calls the activity's onClicks.
 * unbind nulls all eleven fields but leaves the button's listener in place.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class WithdrawSuccessActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.home.finance.WithdrawSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail, and the quoted description names the field in
        // that error; castView then converts the view to TextView.
        view = finder.findRequiredView(source, R.id.tv_textview1, "field 'tvTextview1'");
        target.tvTextview1 = finder.castView(view, R.id.tv_textview1, "field 'tvTextview1'");
        view = finder.findRequiredView(source, R.id.tv_textview2, "field 'tvTextview2'");
        target.tvTextview2 = finder.castView(view, R.id.tv_textview2, "field 'tvTextview2'");
        view = finder.findRequiredView(source, R.id.tv_textview3, "field 'tvTextview3'");
        target.tvTextview3 = finder.castView(view, R.id.tv_textview3, "field 'tvTextview3'");
        view = finder.findRequiredView(source, R.id.tv_textview4, "field 'tvTextview4'");
        target.tvTextview4 = finder.castView(view, R.id.tv_textview4, "field 'tvTextview4'");
        view = finder.findRequiredView(source, R.id.tv_textview5, "field 'tvTextview5'");
        target.tvTextview5 = finder.castView(view, R.id.tv_textview5, "field 'tvTextview5'");
        view = finder.findRequiredView(source, R.id.tv_textview6, "field 'tvTextview6'");
        target.tvTextview6 = finder.castView(view, R.id.tv_textview6, "field 'tvTextview6'");
        view = finder.findRequiredView(source, R.id.tv_textview7, "field 'tvTextview7'");
        target.tvTextview7 = finder.castView(view, R.id.tv_textview7, "field 'tvTextview7'");
        view = finder.findRequiredView(source, R.id.tv_textview8, "field 'tvTextview8'");
        target.tvTextview8 = finder.castView(view, R.id.tv_textview8, "field 'tvTextview8'");
        view = finder.findRequiredView(source, R.id.tv_textview9, "field 'tvTextview9'");
        target.tvTextview9 = finder.castView(view, R.id.tv_textview9, "field 'tvTextview9'");
        view = finder.findRequiredView(source, R.id.tv_textview10, "field 'tvTextview10'");
        target.tvTextview10 = finder.castView(view, R.id.tv_textview10, "field 'tvTextview10'");
        // viewDiscount is declared as View, so it is assigned without a cast.
        view = finder.findRequiredView(source, R.id.view_discount, "field 'viewDiscount'");
        target.viewDiscount = view;
        view = finder.findRequiredView(source, R.id.btn_shop_withdraw, "method 'onClicks'");
        // onClicks takes no argument, so the clicked view is dropped; the debouncing listener
        // collapses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks();
            }
        });
    }
    @Override
    public void unbind(T target) {
        target.tvTextview1 = null;
        target.tvTextview2 = null;
        target.tvTextview3 = null;
        target.tvTextview4 = null;
        target.tvTextview5 = null;
        target.tvTextview6 = null;
        target.tvTextview7 = null;
        target.tvTextview8 = null;
        target.tvTextview9 = null;
        target.tvTextview10 = null;
        target.viewDiscount = null;
    }
}
