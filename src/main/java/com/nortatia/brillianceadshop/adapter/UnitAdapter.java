/*
 * Lists unit models by writing each one's name into a single text view, using the row layout the
 * caller passes to the constructor.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.AllUnitsModel;

import java.util.List;

public class UnitAdapter extends BaseQuickAdapter<AllUnitsModel, BaseViewHolder> {
    public UnitAdapter(@LayoutRes int layoutResId, @Nullable List<AllUnitsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllUnitsModel item) {
        helper.setText(R.id.text_unit, item.getName());
    }
}
