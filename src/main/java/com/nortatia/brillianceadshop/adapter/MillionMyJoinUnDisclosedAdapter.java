/*
 * Fills rows for draws that are full but not yet revealed, with currency label, period, prize
 * amount, the user's entry count and a reveal time the server has already formatted. The
 * see-number view is registered for child clicks.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.MillionMyJoinBean;
import com.nortatia.brillianceadshop.utils.MathUtils;

import java.util.List;

public class MillionMyJoinUnDisclosedAdapter extends BaseQuickAdapter<MillionMyJoinBean, BaseViewHolder> {


    public MillionMyJoinUnDisclosedAdapter(int layoutResId, @Nullable List<MillionMyJoinBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MillionMyJoinBean item) {

        if (item.getMoneyType() == 1)
            helper.setText(R.id.text_money_type, "红包");
        else if (item.getMoneyType() == 2)
            helper.setText(R.id.text_money_type, "TDXP");

        helper.setText(R.id.item_million_my_join_undisclosed_tv_period_num, item.getPhase());
        helper.addOnClickListener(R.id.item_million_my_join_undisclosed_tv_see_number);
        // This writes to the amount view id of the in-progress layout, so this item layout must
        // also contain a view with that id.
        helper.setText(R.id.item_million_my_join_doing_image, MathUtils.formatDoubleToInt(item.getMoney()));
        helper.setText(R.id.item_million_my_join_undisclosed_period_person_count, "我本期参与：" + item.getNumNums() + "人次");
        // A null time is written as an empty string so a recycled row doesn't keep the previous
        // reveal time.
        if (item.getFormatTime() != null) {
            helper.setText(R.id.item_million_my_join_undisclosed_tv_lottery_time, item.getFormatTime());
        } else {
            helper.setText(R.id.item_million_my_join_undisclosed_tv_lottery_time, "");
        }
    }


}
