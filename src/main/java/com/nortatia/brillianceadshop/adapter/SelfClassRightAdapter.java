/*
 * Binds one SubCategoriesModel row: the category name, with the TextView's selected state set from
 * the model's isSelect flag.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.SubCategoriesModel;

import java.util.List;

public class SelfClassRightAdapter extends BaseQuickAdapter<SubCategoriesModel, BaseViewHolder> {

    public SelfClassRightAdapter(@LayoutRes int layoutResId, @Nullable List<SubCategoriesModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubCategoriesModel item) {
        helper.setText(R.id.supplier_item_right_text_name, item.getCommodityCategoriesName());
        TextView textView = helper.getView(R.id.supplier_item_right_text_name);
        // Both outcomes are set explicitly, or a recycled view could stay selected for an item
        // that is not selected. Because selected is a view state, state-based colors or drawables
        // in the layout can react to it.
        if (item.isSelect()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }

}
