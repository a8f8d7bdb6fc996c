/*
 * Fills rows for draws that are still collecting entries: currency label, prize amount, period,
 * remaining entries, a progress bar and the user's entry count. Progress uses the false count when
 * it is non-zero and the true count otherwise. The remaining count is the need count minus that
 * progress, floored at zero. The continue button is disabled once the user's entries reach the max
 * count.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.MillionMyJoinBean;
import com.nortatia.brillianceadshop.utils.MathUtils;

import java.util.List;

public class MillionMyJoinDoingAdapter extends BaseQuickAdapter<MillionMyJoinBean, BaseViewHolder> {


    public MillionMyJoinDoingAdapter(int layoutResId, @Nullable List<MillionMyJoinBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MillionMyJoinBean item) {
        if (item.getMoneyType() == 1)
            helper.setText(R.id.text_money_type, "红包");
        else if (item.getMoneyType() == 2)
            helper.setText(R.id.text_money_type, "TDXP");

        helper.setText(R.id.item_million_my_join_doing_image, MathUtils.formatDoubleToInt(item.getMoney()));
        helper.setText(R.id.item_million_my_join_doing_tv_period_num, item.getPhase());

        int num;
        // For example, falseNum 0 and trueNum 40 give 40, while falseNum 55 gives 55 whatever
        // trueNum is.
        if (item.getFalseNum() == 0)
            num = item.getTrueNum();
        else
            num = item.getFalseNum();

        // For example, need 100 and num 120 give -20, which is clamped to 0 so the label never
        // shows a negative count.
        int lastNum = item.getNeedNum() - num;
        if (lastNum < 0)
            lastNum = 0;

        helper.setText(R.id.item_million_my_join_doing_last_num, lastNum + "人次");

        RoundCornerProgressBar pb = helper.getView(R.id.progress_bar);

        // The max is set from the same need count used for the remaining label, so the bar and the
        // label agree.
        pb.setMax(item.getNeedNum());
        pb.setProgress(num);

        helper.setText(R.id.item_million_my_join_doing_period_person_count, "我本期参与：" + item.getNumNums() + "人次");

        TextView goOnBtn = helper.getView(R.id.item_million_my_join_doing_btn);
        // For example, max count 10 with 10 entries gives 0, so the button shows the limit-reached
        // text and is disabled. A negative remaining count is treated the same way.
        int remaining = item.getMaxCount() - item.getNumNums();
        if (remaining <= 0) {
            goOnBtn.setText("已达上限");
            goOnBtn.setEnabled(false);
        } else {
            goOnBtn.setText("继续参与");
            goOnBtn.setEnabled(true);
        }
        helper.addOnClickListener(R.id.item_million_my_join_doing_tv_see_number);
        helper.addOnClickListener(R.id.item_million_my_join_doing_btn);
    }
}
