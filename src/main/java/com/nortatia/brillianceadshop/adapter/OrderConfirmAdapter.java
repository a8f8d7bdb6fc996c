/*
 * Binds one row per shop on an order-confirmation screen. Each row shows the shop avatar and name,
 * the goods type and piece counts, the mail fee and the total. A CarListFormAdapter listing that
 * shop's cart items is nested inside a RecyclerViewDisableOnTouch. The contact view is registered
 * as a child click, so the hosting screen receives it through BaseQuickAdapter's item-child click
 * listener.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.ListSupplyCarBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.view.RecyclerViewDisableOnTouch;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class OrderConfirmAdapter extends BaseQuickAdapter<ListSupplyCarBean, BaseViewHolder> {

    public OrderConfirmAdapter(int layoutResId, @Nullable List<ListSupplyCarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListSupplyCarBean item) {
        ImageView imageShop = helper.getView(R.id.image_head);

        String shopLogo = item.getShopLogo();

        // Glide is given the application context, so the request is tied to the application rather
        // than to the hosting activity; a missing or failing logo falls back to the default head
        // image.
        Glide.with(BaseApplication.mContext).load(shopLogo).placeholder(R.drawable.img_default_head)
                .error(R.drawable.img_default_head)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(imageShop);

        String shopName = item.getShopName();

        // An empty name skips setText, leaving the text view as it was.
        if (!TextUtils.isEmpty(shopName)) {
            helper.setText(R.id.text_shop_name, shopName);
        }

        int goodsTypeNum = item.getGoodsTypeNum();
        int goodsNum = item.getGoodsNum();

        helper.setText(R.id.text_count, "共" + goodsTypeNum + "种" + goodsNum + "件，");

        double mailFee = item.getMailFee();

        helper.setText(R.id.text_mail_fee, "运费" + mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(mailFee));

        double goodsAmount = item.getGoodsAmount();

        // The total is the goods amount plus the mail fee, with no currency sign: goods of 98 and
        // a fee of 10 show 108.
        helper.setText(R.id.text_all_money, MathUtils.formatDoubleToInt(goodsAmount + mailFee));

        helper.addOnClickListener(R.id.view_contact);

        List<ListSupplyCarBean.CarListFormsBean> carListForms = item.getCarListForms();

        RecyclerViewDisableOnTouch rView = helper.getView(R.id.recycler_view);

        // A new layout manager and inner adapter are created on every bind, so the nested list is
        // always rebuilt from this shop's carListForms instead of reusing the previous row's
        // items.
        rView.setLayoutManager(new LinearLayoutManager(mContext));
        CarListFormAdapter carListAdapter = new CarListFormAdapter(R.layout.item_car_list_form, carListForms, 2);
        rView.setAdapter(carListAdapter);

    }
}
