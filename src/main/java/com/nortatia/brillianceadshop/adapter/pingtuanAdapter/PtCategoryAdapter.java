/*
 * Shows category names and mirrors each bean's isSelect flag onto the text view's selected state,
 * so state-based styling in the layout can mark the chosen category.
 */
package com.nortatia.brillianceadshop.adapter.pingtuanAdapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.ptbean.PtCategoryBean;

import java.util.List;

public class PtCategoryAdapter extends BaseQuickAdapter<PtCategoryBean, BaseViewHolder> {

    public PtCategoryAdapter(int layoutResId, @Nullable List<PtCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PtCategoryBean item) {
        TextView view=helper.getView(R.id.supplier_item_text_name);
        view.setText(item.getCategoryName());
        // Both branches set the state explicitly, so a recycled view never keeps an earlier row's
        // selection.
        if(item.isSelect()){
            view.setSelected(true);
        }else{
            view.setSelected(false);
        }

    }

}
