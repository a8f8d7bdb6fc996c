/*
 * Binds selectable group-buy product rows: a checkbox that mirrors the bean's selection flag, a
 * rounded product image loaded by Glide, the name, the stock count and two formatted prices.
 */
package com.nortatia.brillianceadshop.adapter.pingtuanAdapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.ptbean.PtGoodsBean;
import com.nortatia.brillianceadshop.utils.GlideRoundTransform;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.BaseApplication;

import java.util.List;

public class PtOrderListAdapter extends BaseQuickAdapter<PtGoodsBean, BaseViewHolder> {

    public PtOrderListAdapter(int layoutResId, @Nullable List<PtGoodsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PtGoodsBean item) {

        CheckBox mCheckBox=helper.getView(R.id.item_checkbox);
        // Both states are set explicitly because row views are recycled; leaving one out would
        // carry an earlier item's check mark into this row.
        if (item.isSelect()) { // 根据bean判断是否是选中状态
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }

        // Corner radius 5 is passed to GlideRoundTransform, and the default image shows while
        // loading and on failure.
        Glide.with(BaseApplication.mContext)
                .load(item.getProductPicture())
                .placeholder(R.drawable.image_default)
                .bitmapTransform(new GlideRoundTransform(BaseApplication.mContext, 5))
                .error(R.drawable.image_default)
                .into((ImageView) helper.getView(R.id.item_pt_goods_img));

        helper.setText(R.id.tv_pt_goodsname,item.getProductName());
        helper.setText(R.id.item_tv_pt_inventory,"库存"+item.getStockCount());
        // The single price fills the original-price view and the experience price fills the
        // current-price view, both with a ¥ prefix.
        helper.setText(R.id.item_goods_old_price,"¥"+MathUtils.formatDoubleUp(item.getSinglePrice()));
        helper.setText(R.id.tv_pt_goods_price,"¥"+MathUtils.formatDoubleUp(item.getExperiencePrice()));

        helper.getView(R.id.item_img_pt_deleteGoods_share);

    }


}
