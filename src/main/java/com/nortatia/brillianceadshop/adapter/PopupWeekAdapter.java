/*
 * Marks each weekday entry as chosen or not: a chosen day gets orange text with a check image, any
 * other day gets dark text and no image.
 */
package com.nortatia.brillianceadshop.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.PopupWeekBean;

import java.util.List;

public class PopupWeekAdapter extends BaseQuickAdapter<PopupWeekBean, BaseViewHolder> {

    public PopupWeekAdapter(@LayoutRes int layoutResId, @Nullable List<PopupWeekBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopupWeekBean item) {
        if (item.isChoose_week()) {
            helper.setTextColor(R.id.tv_monday, Color.parseColor("#FD8932"));
            helper.setBackgroundRes(R.id.img_monday, R.drawable.icon_orgen_select_ok);
        } else {
            helper.setTextColor(R.id.tv_monday, Color.parseColor("#333333"));
            // A resource id of 0 clears the background. Both branches set the colour and the image
            // because a bound view may keep the previous row's look.
            helper.setBackgroundRes(R.id.img_monday, 0);
        }
        helper.setText(R.id.tv_monday, item.getStr_weeks());
    }
}
