/*
 * Binds each distribution product to a BaseQuickAdapter row. It loads the product picture, using a
 * default image while loading and on failure, and writes the name, the price and the discount
 * price. Both prices come from the bean as ready-made strings, so no number formatting happens
 * here.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.DistributionProductBean;

import java.util.List;

public class CommodityDiscountAdapter extends BaseQuickAdapter<DistributionProductBean.TygCommodityManageExtListBean, BaseViewHolder> {


    public CommodityDiscountAdapter(int layoutResId, @Nullable List<DistributionProductBean.TygCommodityManageExtListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DistributionProductBean.TygCommodityManageExtListBean item) {
        ImageView image = helper.getView(R.id.image);
        String url = item.getCommodityPictureAdress();
        // Glide is called on every bind, even when the address is null or empty. In that case the
        // error drawable shows, so a recycled row does not keep an earlier picture.
        Glide.with(mContext)
                .load(url)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(image);

        String name = item.getCommodityName();
        helper.setText(R.id.text_name, name);

        String priceStr = item.getPriceStr();
        helper.setText(R.id.text_price, priceStr);

        String discountPriceStr = item.getDiscountPriceStr();
        helper.setText(R.id.text_discount_price, discountPriceStr);

    }
}
