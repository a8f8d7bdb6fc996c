/*
 * Binds group-buy order rows. Glide loads the buyer's avatar circle-cropped and the product image
 * with rounded corners, and text views show the buyer, product, spec, count and paid amount. A
 * status label comes from a code-to-label map that the constructor fills before any row is bound.
 * Each bind sets visibility in both directions, so recycled rows never keep another order's labels
 * or button.
 */
package com.nortatia.brillianceadshop.adapter.pingtuanAdapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.ptbean.PtOrderBean;
import com.nortatia.brillianceadshop.utils.GlideRoundTransform;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PtOrderAdapter extends BaseQuickAdapter<PtOrderBean, BaseViewHolder> {


    /**
     * Maps an order status code to its display label; setMap builds it in the constructor and
     * convert only reads it.
     */
    private Map<Integer, String> map;

    public PtOrderAdapter(int layoutResId, @Nullable List<PtOrderBean> data) {
        super(layoutResId, data);
        // Must run before the first convert, which reads map for every row.
        setMap();
    }

    @Override
    protected void convert(BaseViewHolder helper, PtOrderBean item) {

           //头像图标

        Glide.with(BaseApplication.mContext)
                .load(item.getLogo())
                .placeholder(R.drawable.icon_gary_head)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .error(R.drawable.icon_gary_head)
                .into((ImageView) helper.getView(R.id.img_pt_headicon));


        //商品图标

        Glide.with(BaseApplication.mContext)
                .load(item.getProductPicture())
                .placeholder(R.drawable.image_default)
                .bitmapTransform(new GlideRoundTransform(BaseApplication.mContext, 5))
                .error(R.drawable.image_default)
                .into((ImageView) helper.getView(R.id.img_pt_order_goodsimg));


        //用户名称
        helper.setText(R.id.tv_pt_username,item.getNickName());

        //订单类型
        if (item.getOrderStatus() == 1){//待付款状态隐藏团长标签
            // Views recycle, so other statuses show these labels again below.
            helper.setVisible(R.id.tv_pt_logoname,false);
            helper.setVisible(R.id.img_pt_logo,false);
        }else {
            helper.setVisible(R.id.tv_pt_logoname,true);
            helper.setVisible(R.id.img_pt_logo,true);
        }

        // The goto button shows only when the order status is 10 and the round status is 3; for
        // example, status 10 with round status 2 hides it.
        if (item.getOrderStatus() == 10 && (item.getRoundStatus() == 3)){
                helper.setVisible(R.id.btn_pt_order_goto,true);
        }else {
            helper.setVisible(R.id.btn_pt_order_goto,false);
        }

        if (item.getOrderStatus() == 4 || item.getOrderStatus() == 5 || item.getOrderStatus() == 6){
            helper.setVisible(R.id.btn_pt_order_goto,false);
        }

        // Codes with no entry in setMap, such as 6 or 9, give a null label.
        helper.setText(R.id.tv_pt_orderstause,map.get(item.getOrderStatus()));
        //商品名称
        helper.setText(R.id.tv_pt_order_goods_name,item.getProductName());
        //规格值
        String skuAttributeValue = item.getSkuAttributeValue();
        StringBuilder guige=new StringBuilder();
        try {
            // The spec field is parsed as a JSON object and its values are appended with no
            // separator, in the map's iteration order, so {"color":"red","size":"L"} can show as
            // redL. If parsing or the cast throws, a toast appears and the label keeps whatever
            // was appended, possibly nothing.
            Map<String,String> map=(Map<String,String>) JSONObject.parse(skuAttributeValue);
            for (String valus:map.values()) {
                guige.append(valus);
            }
        }catch (Exception e){
            ToastUtils.showToast("解析规格值异常");
        }
        helper.setText(R.id.tv_pt_order_guige,"规格: "+guige);
        //商品数量
        helper.setText(R.id.tv_pt_order_num,"共: "+item.getProductCount()+"件");
        //商品价格
        helper.setText(R.id.tv_pt_order_goodsprice,"¥"+ MathUtils.formatDoubleUp(item.getRealPayMoney()));
        // Registered on every bind, even when the button is hidden, so clicks reach the adapter's
        // item child click listener.
        helper.addOnClickListener(R.id.btn_pt_order_goto);
    }

    private void setMap() {
//        待支付1
//        订单已超时2
//        订单已取消3
//        申请退款中4
//        退款成功5
//        退款失败7
//        交易完成,待评价8
//        买家已付款10
//        买家待收货11
//        订单已完成12
//        买家待收货13
        map = new HashMap<>();
        // Codes 11 and 13 share the same label.
        map.put(1, "等待买家付款");
        map.put(2, "订单已超时");
        map.put(3, "订单已取消");
        map.put(4, "申请退款中");
        map.put(5, "退款成功");
        map.put(7, "退款失败");
        map.put(8, "交易完成,待评价");
        map.put(10, "买家已付款");
        map.put(11, "买家待收货");
        map.put(12, "订单已完成");
        map.put(13, "买家待收货");

    }
}
