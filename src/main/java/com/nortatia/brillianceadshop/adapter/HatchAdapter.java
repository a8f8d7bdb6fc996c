/*
 * Binds HatchBean rows: first the shop header fields, then three fixed goods slots described by
 * parallel arrays of view ids. Slot i is filled from hatchGoods element i when that element
 * exists, and its container is registered for child clicks. Slots with no element are made
 * invisible. Goods after the third are never shown.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.HatchBean;

import java.util.List;

/**
 * 孵化企业: one row per supplier shop (logo, name, stars, total sold) with up to three of its goods
 * (lin_goods1..3, each a child click the host maps to goods 0..2). Slots without goods are hidden.
 */
public class HatchAdapter extends BaseQuickAdapter<HatchBean, BaseViewHolder> {

    /**
     * The four arrays are parallel: index i of each names slot i's container, image, name and
     * price views. They must keep the same length, because the loop is bounded by SLOTS.length
     * only.
     */
    private static final int[] SLOTS = {R.id.lin_goods1, R.id.lin_goods2, R.id.lin_goods3};
    private static final int[] IMAGES = {R.id.image_goods1, R.id.image_goods2, R.id.image_goods3};
    private static final int[] NAMES = {R.id.text_goods_name1, R.id.text_goods_name2, R.id.text_goods_name3};
    private static final int[] PRICES = {R.id.text_goods_price1, R.id.text_goods_price2, R.id.text_goods_price3};

    public HatchAdapter(int layoutResId, @Nullable List<HatchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HatchBean item) {
        ImageView logo = helper.getView(R.id.image_shop_logo);
        Glide.with(mContext).load(item.getShopLogo())
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default).into(logo);
        helper.setText(R.id.text_shop_name, item.getShopName());
        // getShopStart is shown as given, followed by "星".
        helper.setText(R.id.text_shop_star, item.getShopStart() + "星");
        // A null total shows "已售0件".
        helper.setText(R.id.text_shop_total, "已售" + (item.getShopSellerTotal() == null ? "0" : item.getShopSellerTotal()) + "件");

        List<HatchBean.HatchGoodsBean> goods = item.getHatchGoods();
        for (int i = 0; i < SLOTS.length; i++) {
            // This one check covers a null list, a short list and a null element. For example, two
            // goods fill slots 0 and 1 and hide slot 2.
            if (goods != null && i < goods.size() && goods.get(i) != null) {
                HatchBean.HatchGoodsBean g = goods.get(i);
                // Visibility is set back to VISIBLE explicitly, because a recycled row may have
                // hidden this slot on an earlier bind.
                helper.getView(SLOTS[i]).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(g.getCommodityPictureAdress())
                        .placeholder(R.mipmap.icon_default)
                        .error(R.mipmap.icon_default).into((ImageView) helper.getView(IMAGES[i]));
                helper.setText(NAMES[i], g.getCommodityName());
                // A null wholesale price leaves the currency symbol on its own.
                helper.setText(PRICES[i], mContext.getString(R.string.rmb) + (g.getWholesalePrice() == null ? "" : g.getWholesalePrice()));
                // The container id is registered so the host's child-click callback receives the
                // slot that was tapped; in this bind only filled slots are registered.
                helper.addOnClickListener(SLOTS[i]);
            } else {
                // INVISIBLE keeps the remaining slots at their place in the row.
                helper.getView(SLOTS[i]).setVisibility(View.INVISIBLE);
            }
        }
    }
}
