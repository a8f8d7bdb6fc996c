/*
 * Binds one share-for-reward commodity row: picture, name, experience price, share reward, shop
 * name, remaining count and a type tag. The remaining count is clamped at zero, and its label is
 * disabled when nothing is left. The type tag's text, color and background are chosen from
 * goodsType, with a fallback style for any other value.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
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

public class ShareCommodityAdapter extends BaseQuickAdapter<ShareProfitBean, BaseViewHolder> {

    public ShareCommodityAdapter(int layoutResId, @Nullable List<ShareProfitBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareProfitBean item) {
        //图片
        ImageView imageShop = helper.getView(R.id.image_shop_pic);
        String commodityPictureAdress = item.getCommodityPictureAdress();
        Glide.with(BaseApplication.mContext).load(commodityPictureAdress).placeholder(R.drawable.image_default)
                .error(R.drawable.image_default).into(imageShop);

        //商品名
        String commodityName = item.getCommodityName();
        if (!TextUtils.isEmpty(commodityName)) {
            // A non-empty name gets a fixed run of leading spaces. An empty name is replaced by a
            // single space rather than left blank.
            helper.setText(R.id.text_commodity_name, "            " + commodityName);
        } else {
            helper.setText(R.id.text_commodity_name, " ");
        }


        //金额
        double singleExperiencePrice = item.getSingleExperiencePrice();
        // Both amounts in this row use MathUtils.formatDouble, unlike the formatDoubleToInt used
        // by the other adapters.
        helper.setText(R.id.text_experience_price, MathUtils.formatDouble(singleExperiencePrice));
        //分享赚
        double  rewards0 = item.getRewards0();
        helper.setText(R.id.text_share_profit, MathUtils.formatDouble(rewards0));

        String shopName = item.getShopName();
        if (!TextUtils.isEmpty(shopName)) {
            helper.setText(R.id.text_shop_name, shopName);
        } else {
            // This follows the same fallback as the name: a single space when the shop name is
            // empty.
            helper.setText(R.id.text_shop_name, " ");
        }

        //剩余领取
        TextView textCount = helper.getView(R.id.text_count);
        int count = item.getPackageNum();
        //剩余数量
        if(count <= 0){
            count = 0;
            textCount.setEnabled(false);
        }else{
            textCount.setEnabled(true);
        }
        // The label is built from the Residual_collar string, then the count, then the individual
        // string.
        textCount.setText(mContext.getString(R.string.Residual_collar) + count + mContext.getString(R.string.individual));

        //2->零售 4->畅享 其他->体验
        TextView textType = helper.getView(R.id.text_type);
        int type = item.getGoodsType();
        // goodsType 2 gets the Retail text in blue on a blue background, and 4 gets the enjoy text
        // in orange. Any other value, including 0 or an unlisted code, falls through to the
        // Experience style, so a new type needs its own branch here.
        if (type == 2) {
            textType.setText(mContext.getString(R.string.Retail));
            textType.setTextColor(mContext.getResources().getColor(R.color.textview_2E9CDC));
            textType.setBackground(mContext.getResources().getDrawable(R.drawable.light_blue_rectangle_background));
        } else if (type == 4) {
            textType.setText(mContext.getString(R.string.enjoy));
            textType.setTextColor(mContext.getResources().getColor(R.color.textview_FD8932));
            textType.setBackground(mContext.getResources().getDrawable(R.drawable.orange_rectangle_background));

        } else {
            textType.setText(mContext.getString(R.string.Experience));
            textType.setTextColor(mContext.getResources().getColor(R.color.color_EC6F98));
            textType.setBackground(mContext.getResources().getDrawable(R.drawable.light_red_rectangle_background));
        }

    }
}
