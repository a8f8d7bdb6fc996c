/*
 * Binds the per-recipient entries of a shared red packet (ShareRedPacksItemBean) to detail rows.
 * Each row shows an avatar, the amount with a pay-type suffix, a fan tag, a phone number, and the
 * claim status or claim time. Every field is derived on its own from the bean, with a fallback for
 * missing data, and the adapter holds no state of its own.
 */
package com.nortatia.brillianceadshop.adapter.redshareadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.redsharebean.ShareRedPacksItemBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;

public class ShareRedPacksDetailAdapter extends BaseQuickAdapter<ShareRedPacksItemBean, BaseViewHolder> {

    public ShareRedPacksDetailAdapter(int layoutResId, @Nullable List<ShareRedPacksItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareRedPacksItemBean item) {
        ImageView imageView = helper.getView(R.id.item_share_red_packs_detail_icon);
        // Uses the mContext inherited from BaseQuickAdapter. A default head image covers both
        // loading and failure, and the image is cropped rather than circled.
        Glide.with(mContext)
                .load(item.getLogo())
                .placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head)
                .bitmapTransform(new CropTransformation(mContext))
                .into(imageView);

        double money = item.getMoney();
        int moneyType = item.getMoneyType();
        // The pay-type word is appended straight after the formatted amount with no separator. A
        // type outside 1 to 5 leaves the recycled row's previous text.
        if (moneyType == 1) {
            helper.setText(R.id.item_share_red_packs_detail_commission, MathUtils.formatDoubleToInt(money) + "微信");
        } else if (moneyType == 2) {
            helper.setText(R.id.item_share_red_packs_detail_commission, MathUtils.formatDoubleToInt(money) + "支付宝");
        } else if (moneyType == 3) {
            helper.setText(R.id.item_share_red_packs_detail_commission, MathUtils.formatDoubleToInt(money) + "钱包");
        } else if (moneyType == 4) {
            helper.setText(R.id.item_share_red_packs_detail_commission, MathUtils.formatDoubleToInt(money) + "佣金");
        } else if (moneyType == 5) {
            helper.setText(R.id.item_share_red_packs_detail_commission, MathUtils.formatDoubleToInt(money) + "红包");
        }

        TextView textTag = helper.getView(R.id.item_share_red_packs_detail_tag);
        // Only the value 1 shows the fan tag; 0 or any other value hides it.
        if (item.getIsFans() == 1) {
            textTag.setVisibility(View.VISIBLE);
        } else {
            textTag.setVisibility(View.GONE);
        }

        String phone = item.getPhone();
        // The phone string is shown as given. When TextUtils reports it empty, a "no phone bound"
        // text is shown instead.
        if (!TextUtils.isEmpty(phone)) {//用户手机号
            helper.setText(R.id.item_share_red_packs_detail_phone, phone);
        } else {
            helper.setText(R.id.item_share_red_packs_detail_phone, "未绑定手机号");
        }

        int isGet = item.getIsGet();
        // Only status 2 counts as claimed. Status 0 and every other value, 1 included, show the
        // unclaimed text.
        if (isGet == 0) {
            helper.setText(R.id.item_share_red_packs_detail_time, "未领取");
        } else if (isGet == 2) {
            long getTime = item.getGetTime();
            // A claimed entry without a positive timestamp shows a plain "claimed" text instead of
            // a date.
            if (getTime <= 0) {
                helper.setText(R.id.item_share_red_packs_detail_time, "已领取");
            } else {
                // Integer division drops the last three digits before formatting: 123456789
                // becomes 123456.
                helper.setText(R.id.item_share_red_packs_detail_time, DateUtils.timeStampToDateTime(getTime / 1000));
            }
        } else {
            helper.setText(R.id.item_share_red_packs_detail_time, "未领取");
        }
    }
}
