/*
 * Binds one commodity row in a product picker: a checked or unchecked icon taken from the item's
 * flag, the picture, name, stock, wholesale price and monthly sales, and a second price whose kind
 * depends on the user's chosen identity. The adapter only reads the checked flag and never changes
 * it.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.DistributionProductBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.config.UserManager;

import java.util.List;

public class SelectGoodsAdapter extends BaseQuickAdapter<DistributionProductBean.TygCommodityManageExtListBean, BaseViewHolder> {

    public SelectGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<DistributionProductBean.TygCommodityManageExtListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionProductBean.TygCommodityManageExtListBean item) {
        ImageView imageCheck = helper.getView(R.id.image_check);
        // Both branches set a drawable, so a recycled row shows this item's flag and not the
        // previous item's.
        if (item.getChecked()) {
            imageCheck.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_orgen_select_ok));
        } else {
            imageCheck.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_no_select));
        }

        ImageView image = helper.getView(R.id.image);
        Glide.with(BaseApplication.mContext).load(item.getCommodityPictureAdress()).placeholder(R.drawable.image_default).error(R.drawable.image_default).into(image);
        helper.setText(R.id.text_goods_name, item.getCommodityName());
        helper.setText(R.id.text_stock, "库存：" + item.getStockCount());
        helper.setText(R.id.text_wholesale, "批发价：" + item.getWholesalePriceStr());
        helper.setText(R.id.text_volume, "月售：" + item.getMonthSales());
        // Identity 1 shows the experience-price string from the bean. Any other value shows the
        // suggested retail price, formatted here with the currency symbol.
        if (UserManager.getChooseIdentity() == 1) {
            helper.setText(R.id.text_retail, "体验价：" + item.getSingleExperiencePriceStr());
        } else {
            helper.setText(R.id.text_retail, "建议零售价：" + mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(item.getSingleCommodityPrice()));
        }

    }
}
