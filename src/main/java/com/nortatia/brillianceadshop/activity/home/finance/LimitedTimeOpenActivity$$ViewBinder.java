/*
 * Connects a LimitedTimeOpenActivity to its layout: bind stores four text views and one status
 * view in the target's fields by id. It routes clicks on both apply buttons through debounced
 * listeners to the same onClick, which tells them apart by id. unbind clears the five fields but
 * leaves the listeners in place.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/** 限时开通 **/
public class LimitedTimeOpenActivity$$ViewBinder<T extends LimitedTimeOpenActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_ruhu_yes, "field 'tvRuhuYes'");
        target.tvRuhuYes = finder.castView(view, R.id.tv_ruhu_yes, "field 'tvRuhuYes'");
        view = finder.findRequiredView(source, R.id.tv_ruhu_now, "field 'tvRuhuNow'");
        target.tvRuhuNow = finder.castView(view, R.id.tv_ruhu_now, "field 'tvRuhuNow'");
        view = finder.findRequiredView(source, R.id.tv_ruhu_money, "field 'tv_ruhu_money'");
        target.tv_ruhu_money = finder.castView(view, R.id.tv_ruhu_money, "field 'tv_ruhu_money'");
        view = finder.findRequiredView(source, R.id.text_status_1, "field 'textStatus1'");
        target.textStatus1 = finder.castView(view, R.id.text_status_1, "field 'textStatus1'");
        view = finder.findRequiredView(source, R.id.view_status_2, "field 'viewStatus2'");
        // Assigned without castView because the field is a plain View.
        target.viewStatus2 = view;


        // The two buttons are looked up only for their listeners and get no field, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.btn_open_apply, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_open_applygray, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvRuhuYes = null;
        target.tvRuhuNow = null;
        target.tv_ruhu_money = null;
        target.textStatus1 = null;
        target.viewStatus2 = null;
    }
}
