/*
 * Binds each ShareProfitBean to one list row. It loads the product picture with Glide and fills in
 * the name, the monthly sale count and the shop name. It sets the experience price and the share
 * reward, then gives both money texts one shared font size so they stay matched within a row.
 * Clicks on the share and red-envelope buttons are only registered here; whatever child-click
 * listener the owner sets on the adapter receives them.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.ShareProfitBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class ShareProfitAdapter extends BaseQuickAdapter<ShareProfitBean, BaseViewHolder> {

    public ShareProfitAdapter(int layoutResId, @Nullable List<ShareProfitBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareProfitBean item) {
        ImageView imageShop = helper.getView(R.id.image_shop_pic);
        String commodityPictureAdress = item.getCommodityPictureAdress();
        // Glide shows image_default both while loading and when the address fails, so a recycled
        // row does not keep showing the previous item's picture.
        Glide.with(BaseApplication.mContext)
                .load(commodityPictureAdress)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(imageShop);

        String commodityName = item.getCommodityName();
        // An empty name is replaced by a single space rather than skipped, so a reused row's
        // previous name is still overwritten.
        if (!TextUtils.isEmpty(commodityName)) {
            helper.setText(R.id.text_commodity_name, commodityName);
        } else {
            commodityName = " ";
            helper.setText(R.id.text_commodity_name, commodityName);
        }

        String saleCount;
        // The count is appended directly after the localized prefix with no separator, so a count
        // of 120 shows as the prefix immediately followed by 120.
        saleCount = mContext.getString(R.string.Monthly_sale) + item.getCommonditySaleCount();
        helper.setText(R.id.text_sale_count, saleCount);

        // 体验价
        double experiencePrice = item.getSingleExperiencePrice();
        TextView textExperiencePrice = helper.getView(R.id.text_experience_price);
        String experienceMoney = MathUtils.formatDoubleToInt(experiencePrice);
        textExperiencePrice.setText(experienceMoney);
        // 分享赚
        double shareProfit = item.getRewards0();
        TextView textShareProfit = helper.getView(R.id.text_share_profit);
        String shareMoney = MathUtils.formatDoubleToInt(shareProfit);
        textShareProfit.setText(shareMoney);
        // Both views get the size set by the longer string: "1234567" (7 chars) with "12345678" (8
        // chars) fails the first test, so both get 14dp, and if either string exceeds 9 chars both
        // drop to 12dp.
        if (experienceMoney.length() <= 7 && shareMoney.length() <= 7) {
            textExperiencePrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            textShareProfit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        } else if (experienceMoney.length() <= 9 && shareMoney.length() <= 9) {
            textExperiencePrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            textShareProfit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        } else {
            textExperiencePrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            textShareProfit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        }

        String shopName = item.getShopName();
        // An empty shop name falls back to the Unnamed_Shop resource string, so the row never
        // shows a blank or stale shop name.
        if (!TextUtils.isEmpty(shopName)) {
            helper.setText(R.id.text_shop_name, shopName);
        } else {
            shopName = mContext.getString(R.string.Unnamed_Shop);
            helper.setText(R.id.text_shop_name, shopName);
        }

        // Registering these ids routes taps on the two buttons to the adapter's child-click
        // listener, which receives the row position.
        helper.addOnClickListener(R.id.btn_share);
        helper.addOnClickListener(R.id.btn_red_envelopes);
    }
}
