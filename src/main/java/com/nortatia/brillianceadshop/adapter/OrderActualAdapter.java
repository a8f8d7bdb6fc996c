/*
 * Binds order rows in a recycler list: the order number, a status label mapped from the order
 * state, and three amounts, each shown through MathUtils.formatDoubleToInt.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.OrdershopItemBean;
import com.nortatia.brillianceadshop.utils.MathUtils;

import java.util.List;

public class OrderActualAdapter extends BaseQuickAdapter<OrdershopItemBean, BaseViewHolder> {
    public OrderActualAdapter(@LayoutRes int layoutResId, @Nullable List<OrdershopItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdershopItemBean item) {
        helper.setText(R.id.text_number, String.valueOf(item.getOrderNumber()));

        TextView textStatus = helper.getView(R.id.text_status);

        int type = item.getOrderState();

        // State 1 maps to awaiting payment, state 2 to closed, and states 8 and 12 both to
        // success; any other state leaves the label text unchanged.
        if (type == 1) {
            textStatus.setText("等待买家付款");
        } else if (type == 2) {
            textStatus.setText("订单已关闭");
        } else if (type == 12 || type == 8) {
            textStatus.setText("交易成功");
        }

        // The consumption total is the real payment plus the offset figure: 80 paid with 20 offset
        // shows the currency sign followed by 100.
        double consumptionTotal = item.getRealPayMoney() + item.getOffsetFigure();
        helper.setText(R.id.text_consumption_total, mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(consumptionTotal));

        // The gift figure sums the sponsor welfare figure and the full-amount consumer ticket.
        double sponsorGetWelfareFigure = item.getSponsorGetWelfareFigure() + item.getFullGetConsumerTicket();

        helper.setText(R.id.text_present, MathUtils.formatDoubleToInt(sponsorGetWelfareFigure) + "赠");

        double commodityFigure = item.getCommodityFigure();

        // The settlement line shows only the commodity figure, independent of the payment and
        // offset above.
        helper.setText(R.id.text_settlement_total, mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(commodityFigure));
    }
}
