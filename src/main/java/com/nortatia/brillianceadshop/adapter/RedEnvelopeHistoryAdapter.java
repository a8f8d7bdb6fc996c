/*
 * Binds one shared red-envelope record per list row: issued and claimed counts, the amount per
 * envelope, totals derived from them, the issue time and a refund note. The totals are computed
 * here from the counts times the single amount rather than read from the bean, and the refund note
 * reuses those totals.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.HistoryRedEnvelopeBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.utils.DateUtils;

import java.util.List;

public class RedEnvelopeHistoryAdapter extends BaseQuickAdapter<HistoryRedEnvelopeBean.ShareRedpackagesBean, BaseViewHolder> {

    public RedEnvelopeHistoryAdapter(int layoutResId, @Nullable List<HistoryRedEnvelopeBean.ShareRedpackagesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryRedEnvelopeBean.ShareRedpackagesBean item) {
        //发放数量
        helper.setText(R.id.item_red_envelope_his_all_count, String.valueOf(item.getShareCount()));
        //领取数量
        helper.setText(R.id.item_red_envelope_his_take_count, String.valueOf(item.getGetCount()));
        //单个金额
        helper.setText(R.id.item_red_envelope_his_single_money,MathUtils.formatDoubleToInt(item.getSingleMoney()));

        //总金额
        double allMoney =  item.getShareCount() * item.getSingleMoney();
        //已领取金额
        double takeMoney = item.getGetCount() * item.getSingleMoney();
        helper.setText(R.id.item_red_envelope_his_all_money, MathUtils.formatDoubleToInt(allMoney));
        helper.setText(R.id.item_red_envelope_his_take_money, MathUtils.formatDoubleToInt(takeMoney));
        //发放时间
        helper.setText(R.id.item_red_envelope_his_time, DateUtils.formatDateTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));


        //判断是否退款
        TextView textBack = helper.getView(R.id.text_back);
        //Refund 是否退还（0：否；1：是）
        if(item.getRefund() == 1){
            // The refunded amount and count are the unclaimed remainder. With the numbers above,
            // the note reports 6 envelopes and 15.0 as returned.
            textBack.setVisibility(View.VISIBLE);

            //退款金额
            double propertyCash1 = allMoney - takeMoney;
            //退款红包个数
            int totalNumber = item.getShareCount() - item.getGetCount();
            textBack.setText("已退回"+totalNumber+"个，"+mContext.getString(R.string.rmb)+MathUtils.formatDoubleToInt(propertyCash1));

        }else{
            // The note is hidden explicitly for records that were not refunded, because a recycled
            // row may still show the note from a refunded record.
            textBack.setVisibility(View.GONE);
        }


    }
}
