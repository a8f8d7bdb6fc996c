/*
 * Fills rows for draws whose result is already out, with prize amount, period, the user's entry
 * count, winning number, reveal time, currency label and winner phone. Win state 1 switches the
 * row to the win backgrounds and shows the claim button, which stays enabled only while award
 * state is 0. Any other win state hides the button and uses the lose backgrounds. Clicks on the
 * see-number view and on the claim button are only registered here, so the host's child-click
 * listener decides what they do.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.MillionMyJoinBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.utils.DateUtils;

import java.util.List;

public class MillionMyJoinDisclosedAdapter extends BaseQuickAdapter<MillionMyJoinBean, BaseViewHolder> {


    public MillionMyJoinDisclosedAdapter(int layoutResId, @Nullable List<MillionMyJoinBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MillionMyJoinBean item) {
        // The money field is a double, so it is turned into display text by
        // MathUtils.formatDoubleToInt and not by a plain string conversion.
        helper.setText(R.id.item_million_my_join_disclosed_money, MathUtils.formatDoubleToInt(item.getMoney()));
        helper.setText(R.id.item_million_my_join_disclosed_tv_period_num, "期数：" + item.getPhase());
        helper.setText(R.id.item_million_my_join_disclosed_period_person_count, "我本期参与：" + item.getNumNums() + "人次");
        helper.setText(R.id.item_million_my_join_disclosed_tv_winning_number, "中奖号码：" + item.getWinNumStr());
        // The value from getLotteryNum is passed to DateUtils.formatDateTime as the reveal time.
        String time = DateUtils.formatDateTime(item.getLotteryNum());
        helper.setText(R.id.item_million_my_join_disclosed_tv_lottery_time, "揭晓时间：" + time);

        // Only money types 1 and 2 write the label. Any other value leaves the view's current text
        // unchanged.
        if (item.getMoneyType() == 1)
            helper.setText(R.id.item_million_my_join_disclosed_image, "红包");
        else if (item.getMoneyType() == 2)
            helper.setText(R.id.item_million_my_join_disclosed_image, "TDXP");

        // A null phone is written as an empty string so a recycled row doesn't keep showing the
        // previous winner's number.
        if (item.getPhone() != null)
            helper.setText(R.id.item_million_my_join_disclosed_winner_phone, item.getPhone());
        else
            helper.setText(R.id.item_million_my_join_disclosed_winner_phone, "");

        helper.setText(R.id.item_million_my_join_disclosed_join_count, String.valueOf(item.getWinerNumNum()));

        // These calls route taps on the two views to the adapter's item-child click listener along
        // with the row position.
        helper.addOnClickListener(R.id.item_million_my_join_disclosed_tv_see_number);
        helper.addOnClickListener(R.id.item_million_my_join_disclosed_btn);

        if (item.getWinState() == 1) {
            helper.setBackgroundRes(R.id.item_million_my_join_disclosed_is_win_ll, R.drawable.million_win_bg);
            helper.setBackgroundRes(R.id.item_million_my_join_disclosed_is_win, R.drawable.icon_million_win);
            helper.setVisible(R.id.item_million_my_join_disclosed_btn, true);
            TextView receivePrize = helper.getView(R.id.item_million_my_join_disclosed_btn);
            // Award state 0 shows the enabled go-claim text. Every other value shows the disabled
            // already-claimed text.
            if (item.getAwardState() == 0) {
                receivePrize.setText("去领奖");
                receivePrize.setEnabled(true);
            } else {
                receivePrize.setText("已领奖");
                receivePrize.setEnabled(false);
            }
        } else {
            helper.setVisible(R.id.item_million_my_join_disclosed_btn, false);
            helper.setBackgroundRes(R.id.item_million_my_join_disclosed_is_win, R.drawable.icon_million_unwin);
            helper.setBackgroundRes(R.id.item_million_my_join_disclosed_is_win_ll, R.drawable.million_unwin_bg);
        }
    }


}
