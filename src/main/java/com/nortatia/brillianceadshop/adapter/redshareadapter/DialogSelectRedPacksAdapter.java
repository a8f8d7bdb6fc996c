/*
 * Renders red packets as selectable rows in a dialog. Each row shows a pay-type label ending in a
 * colon, the per-share amount, the designated fan count and the remaining shares. Selection lives
 * in the bean's selected flag, and this adapter only mirrors that flag onto the checkbox view.
 * Taps on the checkbox container are reported as child clicks, so the owner can flip the flag and
 * refresh the row.
 */
package com.nortatia.brillianceadshop.adapter.redshareadapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.redsharebean.CanShareBean;
import com.nortatia.brillianceadshop.utils.MathUtils;

import java.util.List;

public class DialogSelectRedPacksAdapter extends BaseQuickAdapter<CanShareBean, BaseViewHolder> {
    public DialogSelectRedPacksAdapter(int layoutResId, @Nullable List<CanShareBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CanShareBean item) {
        int payType = item.getPayType();
        // Only text is set here, with no icon. A pay type outside 1 to 5 keeps the recycled row's
        // previous label.
        if (payType == 1) {
            helper.setText(R.id.item_share_red_packs_select_fans_money_type, "微信：");
        } else if (payType == 2) {
            helper.setText(R.id.item_share_red_packs_select_fans_money_type, "支付宝：");
        } else if (payType == 3) {
            helper.setText(R.id.item_share_red_packs_select_fans_money_type, "钱包：");
        } else if (payType == 4) {
            helper.setText(R.id.item_share_red_packs_select_fans_money_type, "佣金：");
        } else if (payType == 5) {
            helper.setText(R.id.item_share_red_packs_select_fans_money_type, "红包：");
        }

        helper.setText(R.id.item_share_red_packs_select_fans_money, MathUtils.formatDouble(item.getSingleMoney()));
        // The fan count is shown even when it is 0, unlike the list adapters, which hide it.
        helper.setText(R.id.item_share_red_packs_select_fans_count, "指定" + item.getFansCount() + "位粉丝");
        // Same remaining rule as the other adapters: 5 shared and 5 claimed shows 0.
        int lastCount = item.getShareCount() - item.getGetCount();
        helper.setText(R.id.item_share_red_packs_select_fans_last_packs, "剩余可领" + lastCount + "个");

        TextView view = helper.getView(R.id.item_share_red_packs_select_fans_checkbox_tv);
        // Both states are written so a recycled row never keeps the previous item's checked look.
        if (item.isSelected()) {
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }

        // The listener sits on the container rather than the checkbox text, so the whole checkbox
        // area answers taps.
        helper.addOnClickListener(R.id.item_share_red_packs_select_fans_checkbox_ll);
    }
}
