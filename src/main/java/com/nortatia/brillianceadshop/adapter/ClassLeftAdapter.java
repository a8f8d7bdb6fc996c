/*
 * Binds the left category list: the selected category shows highlight-colored text on a white
 * background, and the others show dark text on a light grey background.
 */
package com.nortatia.brillianceadshop.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.user.StoreCategoryModel;

import java.util.List;

public class ClassLeftAdapter extends BaseQuickAdapter<StoreCategoryModel,BaseViewHolder> {
    public ClassLeftAdapter(@LayoutRes int layoutResId, @Nullable List<StoreCategoryModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCategoryModel item) {
        helper.setText(R.id.tv_left_catogray,item.getCommodityCategoriesName());
        // Both properties are set in each branch, so a recycled row drops the previous row's
        // highlight; the selection itself lives in the item's flag.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_left_catogray, Color.parseColor("#FB4A4A"));
        } else {
            helper.setTextColor(R.id.tv_left_catogray, Color.parseColor("#333333"));
        }
        if (item.isSelect()) {
            helper.setBackgroundColor(R.id.ll_left_list, 0xffffffff);
        } else {
            helper.setBackgroundColor(R.id.ll_left_list, Color.parseColor("#F5F6F5"));
        }
    }
}
