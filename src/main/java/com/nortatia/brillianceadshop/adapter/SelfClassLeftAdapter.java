/*
 * Binds one SelectCategoriesBean row: the category name text, with the TextView's selected state
 * matching the item's isSelect flag.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.SelectCategoriesBean;

import java.util.List;

public class SelfClassLeftAdapter extends BaseQuickAdapter<SelectCategoriesBean, BaseViewHolder> {


    public SelfClassLeftAdapter(int layoutResId, @Nullable List<SelectCategoriesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCategoriesBean item) {
        helper.setText(R.id.supplier_item_left_text_name, item.getCommodityCategoriesName());
        TextView textView = helper.getView(R.id.supplier_item_left_text_name);
        // The selected state is set to true or false on every bind, so a recycled row never keeps
        // the previous item's selected state.
        if (item.isSelect()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }
}
