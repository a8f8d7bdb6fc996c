/*
 * Binds each TicketDetailModel row of a BaseQuickAdapter list. It shows the shop logo through
 * Glide, with the default icon both while loading and on failure, then the shop name and receive
 * time. Each row also gets a money label that comes from agentActive, not from the row itself.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.TicketDetailModel;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.utils.DateUtils;

import java.util.List;

/**
 * 赠礼品券详情: the shops that received the activity's gift voucher (logo, name, time received),
 * each showing the amount each shop was given (agentActive, fixed for the activity).
 */
public class GiftVoucherShopAdapter extends BaseQuickAdapter<TicketDetailModel, BaseViewHolder> {

    /**
     * Set once in the constructor and shown unchanged on every row.
     */
    private double agentActive;

    public GiftVoucherShopAdapter(int layoutResId, @Nullable List<TicketDetailModel> data, double agentActive) {
        super(layoutResId, data);
        this.agentActive = agentActive;
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketDetailModel item) {
        ImageView logo = helper.getView(R.id.image_shop_logo);
        Glide.with(mContext).load(item.getShopLogo())
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default).into(logo);
        helper.setText(R.id.text_shop_name, item.getShopName());
        // createTime is divided by 1000 with integer division before DateUtils formats it, so 1500
        // becomes 1; a time of 0 or less shows empty text.
        helper.setText(R.id.text_time, item.getCreateTime() > 0 ? DateUtils.timeStampToDateTime(item.getCreateTime() / 1000L) : "");
        // The label is "礼品券" followed by agentActive passed through MathUtils.formatDoubleToInt.
        helper.setText(R.id.text_money, "礼品券" + MathUtils.formatDoubleToInt(agentActive));
    }
}
