/*
 * Binds each full-give promotion record to one list row. The row shows a running or closed style
 * with a matching background, a type label, and the promotion's description text. Edit and delete
 * are child-click targets handled by whoever listens on the adapter.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.GetFullGiveForm;

import java.util.List;

/**
 * 类描述：消费满送
 */
public class ConsumptionMinusAdapter extends BaseQuickAdapter<GetFullGiveForm, BaseViewHolder> {

    public ConsumptionMinusAdapter(int layoutResId, @Nullable List<GetFullGiveForm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetFullGiveForm item) {
        View mViewBackground = helper.getView(R.id.view_background);
        TextView mTextStatus = helper.getView(R.id.text_status);
        // The two fields are compared directly. Equal values get the running label, red status
        // colour and normal background; any difference gets the closed label, grey colour and
        // closed background.
        if (item.getFullType() == item.getOpenFullgive()) {
            mTextStatus.setText("进行中");
            mTextStatus.setBackgroundColor(mContext.getResources().getColor(R.color.color_FD3930));
            mViewBackground.setBackground(mContext.getResources().getDrawable(R.drawable.discount_bg));
        } else {
            mTextStatus.setText("已关闭");
            mTextStatus.setBackgroundColor(mContext.getResources().getColor(R.color.textview_999));
            mViewBackground.setBackground(mContext.getResources().getDrawable(R.drawable.discount_close_bg));
        }

        // Only a fullType of exactly 1 is labelled a red-packet give; every other value, including
        // 0, is labelled a gift-voucher give.
        if (item.getFullType() == 1) {
            helper.setText(R.id.text_type, "红包满送");
        } else {
            helper.setText(R.id.text_type, "礼品券满送");
        }

        helper.setText(R.id.text_content, item.getFullGiveStr());

        // Clicks on these two views reach the adapter's child-click listener together with the row
        // position.
        helper.addOnClickListener(R.id.text_edit);
        helper.addOnClickListener(R.id.text_delete);
    }
}
