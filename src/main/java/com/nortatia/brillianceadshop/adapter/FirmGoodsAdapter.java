/*
 * Binds firm goods rows. Each row loads the commodity picture and shows the name, an optional
 * promotion red-packet badge and the gift-voucher amount. It also shows the wholesale price with
 * the currency symbol, the single commodity price and the sales count. Every value comes straight
 * from the FirmGoodsBean and is formatted through MathUtils.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.FirmGoodsBean;
import com.nortatia.brillianceadshop.utils.MathUtils;

import java.util.List;

public class FirmGoodsAdapter extends BaseQuickAdapter<FirmGoodsBean, BaseViewHolder> {

    public FirmGoodsAdapter(int layoutResId, @Nullable List<FirmGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirmGoodsBean item) {
        ImageView view = helper.getView(R.id.goods_img);
        // Placeholder and error share one default icon, so a failed picture load still fills the
        // image slot.
        Glide.with(mContext).load(item.getCommodityPictureAdress())
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default).into(view);
        helper.setText(R.id.goods_name, item.getCommodityName());
        double countReward = item.getConsumeTicket();
        Log.d("lyf", countReward + "");
        TextView textHongbao = helper.getView(R.id.tv_gift);
        TextView textReachVoucher = helper.getView(R.id.tv_reach_voucher);

        double rewards0 = item.getRewards0();
        // The badge appears only for a positive rewards0. Zero or negative values set it to GONE,
        // so it takes no space in the row.
        if (rewards0 > 0) {
            textReachVoucher.setVisibility(View.VISIBLE);
            textReachVoucher.setText("推广红包" + MathUtils.formatDoubleToInt(rewards0));
        } else {
            textReachVoucher.setVisibility(View.GONE);
        }

        // Unlike the red-packet badge, the gift-voucher line is always shown, even when
        // consumeTicket is zero.
        textHongbao.setText("送礼品券" + MathUtils.formatDoubleToInt(countReward));
        helper.setText(R.id.goods_price,
                mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(item.getWholesalePrice()));
        helper.setText(R.id.goods_old_price, "批发价" + MathUtils.formatDoubleToInt(item.getSingleCommodityPrice()));
        // The sales count is inserted as is between 已售 and 件, so 8 shows as 已售8件.
        helper.setText(R.id.goods_sale_count, "已售" + item.getCommonditySaleCount() + "件");
    }

}
