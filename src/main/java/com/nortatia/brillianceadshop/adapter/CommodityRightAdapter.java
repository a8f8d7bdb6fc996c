/*
 * Renders the subcategories in the right-hand list. Each row gets its name, and the model's
 * selection flag picks between the highlight text color and the default one.
 */
package com.nortatia.brillianceadshop.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.SubCategoriesModel;

import java.util.List;

public class CommodityRightAdapter extends BaseQuickAdapter<SubCategoriesModel, BaseViewHolder> {
    public CommodityRightAdapter(@LayoutRes int layoutResId, @Nullable List<SubCategoriesModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubCategoriesModel item) {
        helper.setText(R.id.tv_right_catogray, item.getCommodityCategoriesName());
        // Both branches set a color, so a recycled row loses an earlier highlight. Unlike the left
        // list, the row background is never changed.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_right_catogray, Color.parseColor("#FB4A4A"));
        } else {
            helper.setTextColor(R.id.tv_right_catogray, Color.parseColor("#333333"));
        }
    }
}
