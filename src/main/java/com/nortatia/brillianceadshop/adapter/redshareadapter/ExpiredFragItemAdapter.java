/*
 * Binds CanShareBean rows for an expired list, using the greyed "expired" drawables in place of
 * the normal icons. It registers no click target and shows no amount. Only the pay-type label and
 * icon, the remaining-share count and the chosen-fans count are bound.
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

public class ExpiredFragItemAdapter extends BaseQuickAdapter<CanShareBean, BaseViewHolder> {
    public ExpiredFragItemAdapter(int layoutResId, @Nullable List<CanShareBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CanShareBean item) {
        // Types 1 to 3 share the expired wallet icon and differ only in label. Types 4 and 5 get
        // their own expired icons. Other values leave both views untouched.
        if (item.getPayType() == 1 || item.getPayType() == 2 || item.getPayType() == 3) {
            helper.setBackgroundRes(R.id.item_expired_money_type, R.drawable.icon_left_wallet_expired);
            if (item.getPayType() == 1) {
                helper.setText(R.id.item_expired_money_type_text, "微信");
            } else if (item.getPayType() == 2) {
                helper.setText(R.id.item_expired_money_type_text, "支付宝");
            } else {
                helper.setText(R.id.item_expired_money_type_text, "钱包");
            }
        } else if (item.getPayType() == 4) {
            helper.setText(R.id.item_expired_money_type_text, "佣金");
            helper.setBackgroundRes(R.id.item_expired_money_type, R.drawable.left_icon_commission_expired);
        } else if (item.getPayType() == 5) {
            helper.setText(R.id.item_expired_money_type_text, "红包");
            helper.setBackgroundRes(R.id.item_expired_money_type, R.drawable.left_icon_voucher_expired);
        }

        // Unclaimed shares are shared minus claimed, e.g. 8 shared and 2 claimed gives 6.
        int lastCount = item.getShareCount() - item.getGetCount();
        helper.setText(R.id.item_expired_last_count, "剩余可领取" + lastCount + "个");

        TextView textFanCount = helper.getView(R.id.item_expired_select_fans_count);
        int fansCount = item.getFansCount();
        // Both branches set visibility so a recycled row with zero fans hides a count from an
        // earlier item.
        if (fansCount > 0) {
            textFanCount.setVisibility(View.VISIBLE);
            textFanCount.setText("选定" + fansCount + "位粉丝");
        } else {
            textFanCount.setVisibility(View.GONE);
        }
    }
}
