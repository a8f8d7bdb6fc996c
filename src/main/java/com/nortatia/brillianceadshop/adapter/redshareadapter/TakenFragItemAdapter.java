/*
 * Binds CanShareBean rows for the taken list with the same rules as the expired adapter, reusing
 * its greyed expired drawables but writing to this layout's own view ids. Only the pay-type label
 * and icon, the remaining-share count and the chosen-fans count are bound. No amount is shown and
 * no click target is registered.
 */
package com.nortatia.brillianceadshop.adapter.redshareadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.redsharebean.CanShareBean;

import java.util.List;

public class TakenFragItemAdapter extends BaseQuickAdapter<CanShareBean, BaseViewHolder> {
    public TakenFragItemAdapter(int layoutResId, @Nullable List<CanShareBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CanShareBean item) {
        // Types 1 to 3 share the expired wallet icon and differ only in label. Types 4 and 5 get
        // their own expired icons. Other values set neither view.
        if (item.getPayType() == 1 || item.getPayType() == 2 || item.getPayType() == 3) {
            helper.setBackgroundRes(R.id.item_taken_money_type, R.drawable.icon_left_wallet_expired);
            if (item.getPayType() == 1) {
                helper.setText(R.id.item_taken_money_type_text, "微信");
            } else if (item.getPayType() == 2) {
                helper.setText(R.id.item_taken_money_type_text, "支付宝");
            } else {
                helper.setText(R.id.item_taken_money_type_text, "钱包");
            }
        } else if (item.getPayType() == 4) {
            helper.setText(R.id.item_taken_money_type_text, "佣金");
            helper.setBackgroundRes(R.id.item_taken_money_type, R.drawable.left_icon_commission_expired);
        } else if (item.getPayType() == 5) {
            helper.setText(R.id.item_taken_money_type_text, "红包");
            helper.setBackgroundRes(R.id.item_taken_money_type, R.drawable.left_icon_voucher_expired);
        }

        // Unclaimed shares are shared minus claimed, e.g. 4 shared and 4 claimed gives 0.
        int lastCount = item.getShareCount() - item.getGetCount();
        helper.setText(R.id.item_taken_last_count, "剩余可领取" + lastCount + "个");

        TextView textFanCount = helper.getView(R.id.item_taken_select_fans_count);
        int fansCount = item.getFansCount();
        // Hiding in the else branch keeps a recycled row from showing a previous item's fan count
        // when this one has none.
        if (fansCount > 0) {
            textFanCount.setVisibility(View.VISIBLE);
            textFanCount.setText("选定" + fansCount + "位粉丝");
        } else {
            textFanCount.setVisibility(View.GONE);
        }
    }
}
