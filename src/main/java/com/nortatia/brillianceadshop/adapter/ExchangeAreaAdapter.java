/*
 * Binds exchange goods to grid or list rows. Each row loads the picture with Glide and shows the
 * name, the monthly sales count and the single experience price. An exchange button's state and
 * label depend on remaining stock. Button clicks are routed through the adapter's child-click
 * listener.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.SelectExchangeGoodsBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

/**
 * 兑换专区适配器
 * 自定义适配器
 *
 */

public class ExchangeAreaAdapter extends BaseQuickAdapter<SelectExchangeGoodsBean, BaseViewHolder> {

    public ExchangeAreaAdapter(int resource, @Nullable List<SelectExchangeGoodsBean> data) {
        super(resource, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectExchangeGoodsBean item) {
        ImageView imageShop = helper.getView(R.id.image_shop_pic);
        String shopGoodsPic = item.getCommodityPictureAdress();
        // Placeholder and error use the same default image, so a slow or failed load looks
        // identical to a missing picture.
        Glide.with(BaseApplication.mContext).load(shopGoodsPic)
                .placeholder(R.drawable.image_default).error(R.drawable.image_default).into(imageShop);

        String commodityName = item.getCommodityName();
        if (!TextUtils.isEmpty(commodityName)) {
            helper.setText(R.id.text_commodity_name, commodityName);
        } else {
            helper.setText(R.id.text_commodity_name, " ");
        }

        // The count is appended as is after the monthly-sales label, so 12 shows as 月售12.
        String count = "月售" + item.getCommonditySaleCount();
        helper.setText(R.id.text_sale_count, count);

        helper.setText(R.id.text_exchange,MathUtils.formatDoubleToInt(item.getSingleExperiencePrice()));

        Button button = helper.getView(R.id.btn_exchange);

        int stockCount = item.getStockCount();

        // Stock of 0 or less disables the button and changes its label and colour. A disabled
        // Android button does not deliver clicks, so the listener below fires only for items in
        // stock.
        if (stockCount > 0) {
            button.setEnabled(true);
            button.setText("马上兑");
            button.setTextColor(mContext.getResources().getColor(R.color.textview_FD8932));
        } else {
            button.setEnabled(false);
            button.setText("兑光了");
            button.setTextColor(mContext.getResources().getColor(R.color.textview_C8));
        }

        helper.addOnClickListener(R.id.btn_exchange);

    }
}
