/*
 * Binds each past round of a draw list into a recycler row through the convert callback, which
 * BaseQuickAdapter calls for each visible item. The win state decides whether the countdown block
 * or the winner block is visible. Both blocks are then filled anyway, from the comma-separated
 * countdown string, the winner's avatar, phone, winning number and participation count, the sale
 * and reveal times, the round label, and a prize amount whose unit suffix depends on the money
 * type.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.PhaseOutBean;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 百万揭晓 往期 适配器
 */
public class MillionRevealedPastAdapter extends BaseQuickAdapter<PhaseOutBean, BaseViewHolder> {
    public MillionRevealedPastAdapter(int layoutResId, @Nullable List<PhaseOutBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhaseOutBean item) {
        int winState = item.getWinState();//0 待开奖 其它已开奖
        View centdownView = helper.getView(R.id.item_million_revealed_past_countdown_ll);//待开奖联动布局
        View winnerView = helper.getView(R.id.item_million_revealed_past_winner_info_ll);//已开奖联动布局

        if (winState == 0) {//待开奖
            centdownView.setVisibility(View.VISIBLE);//显示待开奖倒计时
            winnerView.setVisibility(View.GONE);

        } else {
            centdownView.setVisibility(View.GONE);//已开奖显示中奖者信息
            winnerView.setVisibility(View.VISIBLE);
        }
        String format = item.getFormatTime();//倒计时 天，时，分，秒
        if (format != null && !TextUtils.isEmpty(format)) {
            try {
                // The string must hold at least four comma-separated parts: "1,02,03,04" sets day
                // 1, hour 02, minute 03 and second 04. With fewer parts, the array index throws,
                // the catch below absorbs it, and the fields after the last available part keep
                // their previous text.
                String[] times = format.split(",");
                helper.setText(R.id.item_million_revealed_past_countdown_day, times[0]);
                helper.setText(R.id.item_million_revealed_past_countdown_hour, times[1]);
                helper.setText(R.id.item_million_revealed_past_countdown_minutes, times[2]);
                helper.setText(R.id.item_million_revealed_past_countdown_seconds, times[3]);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String headLogo = item.getHeadUrl();
        ImageView winnerHead = helper.getView(R.id.item_million_revealed_past_winner_icon);
        // Placeholder and error both use the grey head drawable, so a null or failing URL still
        // shows the default head, while a loaded image is cropped to a circle.
        Glide.with(mContext).load(headLogo).placeholder(R.drawable.icon_gary_head)
                .error(R.drawable.icon_gary_head)
                .bitmapTransform(new CropCircleTransformation(mContext)).into(winnerHead);
        String phone = item.getPhone();

        // A null or empty phone becomes "", so the label shows only its prefix and never the word
        // null.
        if (phone == null || TextUtils.isEmpty(phone)) {
            phone = "";
        }
        helper.setText(R.id.item_million_revealed_past_winner_phone, "获奖者：" + phone);
        helper.setText(R.id.item_million_revealed_past_winner_number, item.getWinNumStr());//开奖号码
        helper.setText(R.id.item_million_revealed_past_winner_total_count, "本期参与：" + item.getNumNums() + "人次");
        String startTime = "开售时间：" + DateUtils.formatDateTime(item.getCreateTime());
        helper.setText(R.id.item_million_revealed_past_winner_start_time, startTime);
        // The reveal time is formatted from the value returned by getLotteryNum, through the same
        // DateUtils.formatDateTime call as the sale time.
        String endTime = "揭晓时间：" + DateUtils.formatDateTime(item.getLotteryNum());
        helper.setText(R.id.item_million_revealed_past_winner_disclosed_time, endTime);
        helper.setText(R.id.item_million_revealed_past_tv_periods, item.getPhase());
        // Money type 1 appends the red-packet suffix and type 2 appends TDXP; any other type
        // leaves the voucher text unchanged.
        if (item.getMoneyType() == 1) {
            helper.setText(R.id.item_million_revealed_past_tv_voucher, item.getMoney() + "红包");
        } else if (item.getMoneyType() == 2) {
            helper.setText(R.id.item_million_revealed_past_tv_voucher, item.getMoney() + "TDXP");
        }
    }
}
