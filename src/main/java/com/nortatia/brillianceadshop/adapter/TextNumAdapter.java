/*
 * Shows a number on each row and, when the adapter was built with type 1, a mark text beside it,
 * hiding the mark view for any other type. Binding errors are caught and printed, so one bad row
 * does not stop the rest of the list from binding.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.TextNumBean;

import java.util.List;

public class TextNumAdapter extends BaseQuickAdapter<TextNumBean, BaseViewHolder> {

    //1 shows the mark text, any other value hides it
    private int mType;

    public TextNumAdapter(int layoutResId, @Nullable List<TextNumBean> data, int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TextNumBean item) {
        try {
            helper.setText(R.id.text_num, item.getNumber());
            if (mType == 1){
                helper.getView(R.id.text_mark).setVisibility(View.VISIBLE);
                helper.setText(R.id.text_mark,item.getMark());
            }else {
                helper.getView(R.id.text_mark).setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
