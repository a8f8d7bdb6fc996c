/*
 * Binds each SelectExchangeGoodsBean to one row showing a quantity label, the item's first show
 * picture, its name, a spec text and a price. The quantity is not the row's own value but the sum
 * of getSkuStockCount over the adapter's whole data list, so all rows show the same total.
 * ExchangeOrderConfirmAdapter hands this adapter a one-item list, so there the total equals that
 * single item's count.
 */
package com.nortatia.brillianceadshop.adapter.exchangeadaper;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.SelectExchangeGoodsBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class ExchangeCarListFormAdapter extends BaseQuickAdapter<SelectExchangeGoodsBean,BaseViewHolder>{

    public ExchangeCarListFormAdapter(int layoutResId, @Nullable List<SelectExchangeGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectExchangeGoodsBean item) {
        TextView textCount = helper.getView(R.id.text_count);
        TextView tvGg=helper.getView(R.id.text_spec);
        int sum = 0;
        // Walks all of mData on every bind, which costs one pass per row. With two items whose
        // counts are 2 and 3, both rows show "x5"; with an empty list nothing is bound, and a
        // one-item list shows that item's own count.
        for (int i = 0; i < mData.size(); i++) {
            sum+=mData.get(i).getSkuStockCount();
        }
        textCount.setText("x"+sum);
          textCount.setVisibility(View.VISIBLE);
        ImageView imageShopPic = helper.getView(R.id.image_shop_pic);
        // Uses the first show picture; an item whose picture list is empty or null shows the default image.
        String specificationPictureAdress = null;
        if (item.getProductShowPictures() != null && !item.getProductShowPictures().isEmpty()) {
            specificationPictureAdress = item.getProductShowPictures().get(0).getCommodityPictureAdress();
        }
        Glide.with(BaseApplication.mContext).load(specificationPictureAdress).placeholder(R.drawable.image_default).error(R.drawable.image_default).into(imageShopPic);
        String commodityName = item.getCommodityName();
        // When the name is empty the title view is left untouched, keeping whatever text it
        // already held.
        if (!TextUtils.isEmpty(commodityName)) {
            helper.setText(R.id.text_shop_title, commodityName);
        }
        if(item.getShopName()!=null){
            tvGg.setText(item.getGoodsName());
        }
        helper.setText(R.id.text_price, MathUtils.formatDoubleToInt(item.getSingleExperiencePrice()));

    }
}
