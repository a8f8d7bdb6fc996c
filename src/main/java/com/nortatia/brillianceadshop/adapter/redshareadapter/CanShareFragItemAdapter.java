/*
 * Binds each shareable red-packet record (CanShareBean) to one list row: a pay-type label and
 * icon, the number of shares still unclaimed, the per-share amount and, when there is one, the
 * count of chosen fans. The row's share button is registered as a child click, so taps reach
 * whatever item-child click listener the owner attaches to this adapter rather than being handled
 * here.
 */
package com.nortatia.brillianceadshop.adapter.redshareadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.redsharebean.CanShareBean;
import com.nortatia.brillianceadshop.utils.MathUtils;

import java.util.List;

public class CanShareFragItemAdapter extends BaseQuickAdapter<CanShareBean, BaseViewHolder> {

    public CanShareFragItemAdapter(int layoutResId, @Nullable List<CanShareBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CanShareBean item) {
        helper.addOnClickListener(R.id.item_can_share_btn);

        // Types 1 to 3 share the wallet icon and differ only in text, while 4 (commission) and 5
        // (red packet) each get their own icon. Any other value sets neither view, so a recycled
        // row keeps whatever it showed before.
        if (item.getPayType() == 1 || item.getPayType() == 2 || item.getPayType() == 3) {
            helper.setBackgroundRes(R.id.item_can_share_money_type, R.drawable.left_icon_wallet);
            if (item.getPayType() == 1) {
                helper.setText(R.id.item_can_share_money_type_text, "微信");
            } else if (item.getPayType() == 2) {
                helper.setText(R.id.item_can_share_money_type_text, "支付宝");
            } else {
                helper.setText(R.id.item_can_share_money_type_text, "钱包");
            }
        } else if (item.getPayType() == 4) {
            helper.setText(R.id.item_can_share_money_type_text, "佣金");
            helper.setBackgroundRes(R.id.item_can_share_money_type, R.drawable.left_icon_commission);
        } else if (item.getPayType() == 5) {
            helper.setText(R.id.item_can_share_money_type_text, "红包");
            helper.setBackgroundRes(R.id.item_can_share_money_type, R.drawable.left_icon_voucher);
        }

        // Remaining shares are issued minus claimed: 10 shared with 3 claimed shows 7.
        int lastCount = item.getShareCount() - item.getGetCount();
        helper.setText(R.id.item_can_share_last_count, "剩余可领取" + lastCount + "个");

        helper.setText(R.id.item_can_share_money_value, MathUtils.formatDouble(item.getSingleMoney()));

        TextView textFanCount = helper.getView(R.id.item_can_share_select_fans_count);
        int fansCount = item.getFansCount();
        // Visibility is set in both branches because rows are recycled. A row with no chosen fans
        // must hide a count left over from an earlier item.
        if (fansCount > 0) {
            textFanCount.setVisibility(View.VISIBLE);
            textFanCount.setText("选定" + fansCount + "位粉丝");
        } else {
            textFanCount.setVisibility(View.GONE);
        }
    }
}
