/*
 * Builds one row per SelectExchangeGoodsBean on an exchange confirmation list. Each row shows the
 * shop logo as a circle, the shop name, the shipping fee, and a nested RecyclerView that shows
 * that same item through ExchangeCarListFormAdapter. Taps on the contact view go to this adapter's
 * child-click listener.
 */
package com.nortatia.brillianceadshop.adapter.exchangeadaper;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.SelectExchangeGoodsBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.view.RecyclerViewDisableOnTouch;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ExchangeOrderConfirmAdapter extends BaseQuickAdapter<SelectExchangeGoodsBean,BaseViewHolder> {

    public ExchangeOrderConfirmAdapter(int layoutResId, @Nullable List<SelectExchangeGoodsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectExchangeGoodsBean item) {
        ImageView imageShop = helper.getView(R.id.image_head);
        String shopLogo = item.getShopLogo();
        Glide.with(BaseApplication.mContext).load(shopLogo).placeholder(R.drawable.img_default_head).error(R.drawable.img_default_head).bitmapTransform(new CropCircleTransformation(mContext)).into(imageShop);
        String shopName = item.getShopName();
        // The name is written only when non-empty; otherwise the view keeps its current text.
        if (!TextUtils.isEmpty(shopName)) {
            helper.setText(R.id.text_shop_name, shopName);
        }

        double mailFee = item.getTotalMail();
        // The text joins the fee label, the currency string resource and the formatted total mail
        // value of this item.
        helper.setText(R.id.text_mail_fee, "运费" + mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(mailFee));

        helper.addOnClickListener(R.id.view_contact);


        // The item is wrapped in a one-element list, so the nested adapter's summed quantity
        // equals this item's own count. A new layout manager and a new adapter are set on every
        // bind.
        List<SelectExchangeGoodsBean> carListForms=new ArrayList<>();
        carListForms.add(item);
        RecyclerViewDisableOnTouch rView = helper.getView(R.id.recycler_view);
        rView.setLayoutManager(new LinearLayoutManager(mContext));
        //同一商家下面的商品
        ExchangeCarListFormAdapter carAdapter = new ExchangeCarListFormAdapter(R.layout.item_exchange_car_list_form,carListForms);
        rView.setAdapter(carAdapter);

    }


}
