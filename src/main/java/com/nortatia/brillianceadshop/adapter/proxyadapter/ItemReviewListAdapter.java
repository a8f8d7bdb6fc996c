/*
 * Binds review-record rows: the shop name, a colored state label chosen from the check status, the
 * discount as a whole-number percentage, the address, the phone and an optional creation time.
 */
package com.nortatia.brillianceadshop.adapter.proxyadapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.proxymodel.ReviewItemModel;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.utils.DateUtils;

import java.util.List;

/**
 * 审核记录
 */
public class ItemReviewListAdapter extends BaseQuickAdapter<ReviewItemModel, BaseViewHolder> {

    public ItemReviewListAdapter(int layoutResId, @Nullable List<ReviewItemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewItemModel item) {
//        checkStatus 审核状态：0.待审核，1.已通过，2.未通过
        helper.setText(R.id.tv_shop_name, item.getShopName());
        TextView tvState = helper.getView(R.id.tv_state);

        int checkStatus = item.getCheckStatus();
        // Statuses 0, 1 and 2 each set both text and color. Any other status has no case, so the
        // view keeps the text and color from its previous binding.
        switch (checkStatus) {
            case 0:
                tvState.setText("待审核");
                tvState.setTextColor(mContext.getResources().getColor(R.color.color_0085EB));
                break;
            case 1:
                tvState.setText("已通过");
                tvState.setTextColor(mContext.getResources().getColor(R.color.color_4BBB1D));
                break;
            case 2:
                tvState.setText("未通过");
                tvState.setTextColor(mContext.getResources().getColor(R.color.color_FF3323));
                break;
        }
        double shopDiscount = item.getShopDiscount();
        // MathUtils.formatDoubleToInt turns the discount into text before the % sign is appended.
        helper.setText(R.id.tv_discount, MathUtils.formatDoubleToInt(shopDiscount) + "%");
        helper.setText(R.id.tv_address, item.getAddressDetail1());
        // Appending "" turns the phone value into a string before it is set.
        helper.setText(R.id.tv_phone, item.getPhone() + "");
        long createTime = item.getCreateTime();
        // Only a positive timestamp is formatted and shown as yyyy-MM-dd HH:mm:ss; zero or a
        // negative value hides the view. Visibility is set in both branches because rows are
        // recycled.
        if (createTime > 0) {
            helper.setVisible(R.id.tv_create_time, true);
            helper.setText(R.id.tv_create_time, DateUtils.formatDateTime(createTime, "yyyy-MM-dd HH:mm:ss"));
        } else {
            helper.setVisible(R.id.tv_create_time, false);
        }
    }
}
