/*
 * Binds supply goods rows: promotion badges, picture, title, sales count, wholesale price, single
 * commodity price, shop name and a sold-out label. Each badge and the sold-out label get their
 * visibility set in every branch, so recycled rows never carry a stale badge. Title and shop name
 * are written only when non-empty.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.SupplyGoodsBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class WholesaleAdapter extends BaseQuickAdapter<SupplyGoodsBean, BaseViewHolder> {

    public WholesaleAdapter(int layoutResId, @Nullable List<SupplyGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyGoodsBean item) {
        TextView textFullGift = helper.getView(R.id.text_full_gift);
        // The full-gift badge needs identity 1 and an activity type containing "1"; contains
        // matches substrings, so a value such as "13" shows both this badge and the score badge
        // below.
        if (UserManager.getChooseIdentity() == 1) {
            String activityType = item.getActivityType();
            if (!TextUtils.isEmptys(activityType)){
                if (activityType.contains("1")) {
                    textFullGift.setVisibility(View.VISIBLE);
                }else {
                    textFullGift.setVisibility(View.GONE);
                }
            }else {
                textFullGift.setVisibility(View.GONE);
            }
        }else {
            textFullGift.setVisibility(View.GONE);
        }

        double consumeTicket = item.getConsumeTicket();
        TextView textFullGiftCoupon = helper.getView(R.id.text_full_gift_coupon);
        // A coupon amount of zero or less hides the badge; a positive amount is formatted by
        // formatDoubleToInt and placed inside the gift coupon text.
        if (consumeTicket <= 0){
            textFullGiftCoupon.setVisibility(View.GONE);
        }else {
            textFullGiftCoupon.setVisibility(View.VISIBLE);
            textFullGiftCoupon.setText("赠" + MathUtils.formatDoubleToInt(consumeTicket) + "礼品券");
        }
        String activityType = item.getActivityType();
        TextView textScoreGift = helper.getView(R.id.text_score_gift);
        // The score badge ignores identity and needs only "3" somewhere in the activity type.
        if (!TextUtils.isEmptys(activityType) && activityType.contains("3")) {
            textScoreGift.setVisibility(View.VISIBLE);
        } else {
            textScoreGift.setVisibility(View.GONE);
        }

        ImageView imageShop = helper.getView(R.id.image_shop);
        String shopPic = item.getCommodityPictureAdress();
        com.bumptech.glide.Glide.with(BaseApplication.mContext)
                .load(shopPic)
                .placeholder(R.drawable.image_default) //占位图
                .error(R.drawable.image_default) //错误图
                .into(imageShop);

        String name = item.getCommodityName();
        // An empty name skips the write, so the view keeps whatever text it already had.
        if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.text_shop_title, name);
        }
        int salesVolume = item.getCommonditySaleCount();
        helper.setText(R.id.text_volume, mContext.getString(R.string.Sales_volume)+salesVolume);

        helper.setText(R.id.text_price, MathUtils.formatDoubleToInt(item.getWholesalePrice()));

        double singleCommodityPrice = item.getSingleCommodityPrice();
        // The profit view is filled with the single commodity price formatted by
        // formatDoubleToInt.
        helper.setText(R.id.text_profit, MathUtils.formatDoubleToInt(singleCommodityPrice));
        name = item.getShopName();
        if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.text_shop_name, name);
        }
        TextView textNull = helper.getView(R.id.text_null);
        // Total stock is checked first, so stock 0 shows the fully sold out text even when SKU
        // stock is also 0; stock 3 with SKU stock 0 shows the partly sold out text; both positive
        // hides the label.
        if (item.getStockCount() <= 0) {
            textNull.setText(mContext.getString(R.string.Sold_out));
            textNull.setVisibility(View.VISIBLE);
        } else if (item.getSkuStockCount() <= 0) {
            textNull.setText(mContext.getString(R.string.Partially_sold_out));
            textNull.setVisibility(View.VISIBLE);
        } else {
            textNull.setVisibility(View.GONE);
        }
    }
}
