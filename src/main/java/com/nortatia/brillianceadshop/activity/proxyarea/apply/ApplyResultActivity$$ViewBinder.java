/*
 * Connects ApplyResultActivity to its inflated layout. bind fetches eight required views by id; it
 * casts seven to their TextView fields and stores view_save as a plain View, which the activity
 * only captures as an image. unbind nulls all eight. No click listeners are set here.
 */
package com.nortatia.brillianceadshop.activity.proxyarea.apply;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ApplyResultActivity$$ViewBinder<T extends ApplyResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_area, "field \'textArea\'");
        target.textArea = finder.castView(view, R.id.text_area, "field \'textArea\'");

        view = finder.findRequiredView(source, R.id.text_money, "field \'textMoney\'");
        target.textMoney = finder.castView(view, R.id.text_money, "field \'textMoney\'");

        view = finder.findRequiredView(source, R.id.text_time, "field \'textTime\'");
        target.textTime = finder.castView(view, R.id.text_time, "field \'textTime\'");

        view = finder.findRequiredView(source, R.id.text_zh, "field \'textZh\'");
        target.textZh = finder.castView(view, R.id.text_zh, "field \'textZh\'");

        view = finder.findRequiredView(source, R.id.text_kh, "field \'textKh\'");
        target.textKh = finder.castView(view, R.id.text_kh, "field \'textKh\'");

        view = finder.findRequiredView(source, R.id.text_khh, "field \'textKhh\'");
        target.textKhh = finder.castView(view, R.id.text_khh, "field \'textKhh\'");

        view = finder.findRequiredView(source, R.id.text_khzh, "field \'textKhzh\'");
        target.textKhzh = finder.castView(view, R.id.text_khzh, "field \'textKhzh\'");

        // Stored without castView because the field's type is View itself. The id view_save and
        // the field name viewHkInfo differ, so look for the field name in the activity.
        view = finder.findRequiredView(source, R.id.view_save, "field \'viewHkInfo\'");
        target.viewHkInfo = view;
    }

    @Override
    public void unbind(T target) {
        target.textArea = null;
        target.textMoney = null;
        target.textTime = null;
        target.textZh = null;
        target.textKh = null;
        target.textKhh = null;
        target.textKhzh = null;
        target.viewHkInfo = null;
    }
}
