/*
 * Renders the category list on the left. Each row shows the category name, and its selection flag
 * from SelectCategoriesBean picks both the text color and the row background. Nothing here changes
 * that flag, so the caller updates the beans and refreshes the adapter when the selection moves.
 */
package com.nortatia.brillianceadshop.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.SelectCategoriesBean;

import java.util.List;

public class CommodityLeftAdapter extends BaseQuickAdapter<SelectCategoriesBean, BaseViewHolder> {
    public CommodityLeftAdapter(@LayoutRes int layoutResId, @Nullable List<SelectCategoriesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCategoriesBean item) {
        helper.setText(R.id.tv_left_catogray, item.getCommodityCategoriesName());
        // Every branch sets a color, so a recycled row never keeps the highlighted look of a row
        // that was selected earlier.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_left_catogray, Color.parseColor("#FB4A4A"));
        } else {
            helper.setTextColor(R.id.tv_left_catogray, Color.parseColor("#333333"));
        }
        if (item.isSelect()) {
            helper.setBackgroundColor(R.id.ll_left_list, Color.WHITE);
        } else {
            helper.setBackgroundColor(R.id.ll_left_list, Color.parseColor("#F5F6F5"));
        }
    }
}
