/*
 * Binds one bill row using the fixed layout item_bill: description, formatted time, order number,
 * remark, a signed and colored amount, a money type label and a collapsible remarks area.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.BillModel;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<BillModel, BaseViewHolder> {


    public BillAdapter(@Nullable List<BillModel> data) {
        super(R.layout.item_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillModel item) {
        helper.setText(R.id.text_title, item.getBillDecipher());
        helper.setText(R.id.text_time, TextUtils.getStandardTime(item.getCreateTime()));
        helper.setText(R.id.text_number, String.valueOf(item.getOrderNumber()));
        helper.setText(R.id.text_remarks, item.getRemark());

        double money = item.getMoney();
        // Zero and negative amounts are black with no added sign. Positive amounts use the main
        // color and a leading plus, so 12 becomes a plus followed by the formatted 12.
        if (money <= 0) {
            helper.setTextColor(R.id.text_money, mContext.getResources().getColor(R.color.black));
            helper.setText(R.id.text_money, MathUtils.formatDoubleToInt(money));
        } else {
            helper.setTextColor(R.id.text_money, mContext.getResources().getColor(R.color.main_color));
            helper.setText(R.id.text_money, "+" + MathUtils.formatDoubleToInt(money));

        }
        String moneyType = item.getMoneyTypeName();
        // Two money type names from the data are swapped for other display names; any other name
        // is shown as received.
        if (moneyType.equals("兑换券")) {
            moneyType = "礼品券";
        } else if (moneyType.equals("抵用券")) {
            moneyType = "红包";
        }
        helper.setText(R.id.text_type, moneyType );

        View viewRemarks = helper.getView(R.id.view_remarks);
        ImageView imageRemarks = helper.getView(R.id.image_remarks);

        // The remarks area and its arrow icon follow the item's show flag on every bind. A tap on
        // view_look_remarks goes to the child-click listener, and a change to the flag appears
        // once the row is rebound.
        if (item.isShowRemarks()) {
            viewRemarks.setVisibility(View.VISIBLE);
            imageRemarks.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cc_up));
        } else {
            viewRemarks.setVisibility(View.GONE);
            imageRemarks.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cc_down));
        }

        helper.addOnClickListener(R.id.view_look_remarks);
    }
}
