/*
 * Binds the right-hand label list, showing each label name in a highlight color when its item is
 * selected and in dark grey otherwise.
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

public class ClassRightAdapter extends BaseQuickAdapter<StoreCategoryModel.LabelsBean,BaseViewHolder> {
    public ClassRightAdapter(@LayoutRes int layoutResId, @Nullable List<StoreCategoryModel.LabelsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCategoryModel.LabelsBean  item) {

        helper.setText(R.id.tv_right_catogray,item.getLabelName());
        // Setting the color in both branches stops a recycled row from keeping an earlier
        // selection color; unlike the left list, this list does not change the background.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_right_catogray, Color.parseColor("#FB4A4A"));
        } else {
            helper.setTextColor(R.id.tv_right_catogray, Color.parseColor("#333333"));
        }

    }
}
