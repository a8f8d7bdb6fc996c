/*
 * Binds one SKU per row for a group-buy product: its picture, the spec values joined from a JSON
 * field, the stock, the experience and single prices, and a sold-out label shown only when stock
 * is zero.
 */
package com.nortatia.brillianceadshop.adapter.pingtuanAdapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.ptbean.SpecTypeBean;
import com.nortatia.brillianceadshop.utils.GlideRoundTransform;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class PtSpeccDetailsAdapter extends BaseQuickAdapter<SpecTypeBean.SkuMsgVosBean, BaseViewHolder> {

    public PtSpeccDetailsAdapter(int layoutResId, @Nullable List<SpecTypeBean.SkuMsgVosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecTypeBean.SkuMsgVosBean item) {
        ImageView immg = helper.getView(R.id.pt_detail_guigegoods_image);
        TextView tvShouq = helper.getView(R.id.tv_pt_isshouq);

        Glide.with(BaseApplication.mContext)
                .load(item.getSkuPicture())
                .placeholder(R.drawable.image_default)
                .bitmapTransform(new GlideRoundTransform(BaseApplication.mContext, 5))
                .error(R.drawable.image_default)
                .into(immg);
        String skuAttributeValue = item.getSkuAttributeValue();
        StringBuilder guige=new StringBuilder();
        try {
            // The values of the parsed JSON object are concatenated without a separator in
            // iteration order. Any exception from parsing or the cast shows a toast and leaves the
            // spec text as built so far, possibly just the prefix.
            Map<String,String> map=(Map<String,String>) JSONObject.parse(skuAttributeValue);
            for (String valus:map.values()) {
                guige.append(valus);
            }
        }catch (Exception e){
            ToastUtils.showToast("规格字段异常");
        }
        helper.setText(R.id.tv_pt_goods_guige, "规格:"+guige);
        // The stock count is shown as it is after the prefix, with no clamping.
        helper.setText(R.id.tv_pt_goods_kc,"库存:"+item.getStockCount());
        helper.setText(R.id.tv_pt_goodsdetails_price,"¥"+MathUtils.formatDoubleUp(item.getExperiencePrice()));
        helper.setText(R.id.tv_pt_goods_oldprice,"¥"+ MathUtils.formatDoubleUp(item.getSinglePrice()));

        // Only a stock of exactly 0 shows the label; any other count, negative ones included,
        // hides it. Both branches set visibility so a recycled row does not keep the label.
        if (item.getStockCount() == 0){
            tvShouq.setVisibility(View.VISIBLE);
        }else{
            tvShouq.setVisibility(View.GONE);
        }

    }

}
