/*
 * Renders one buyer exchange order: the shop logo cropped to a circle, the shop name, a status
 * text, a nested goods list, the total as gift vouchers plus optional cash, and one action panel.
 * The numeric order state drives both the status text and the panel choice, so a new state has to
 * be handled in both switches. Button taps are not handled here. Six child ids are registered with
 * the base adapter, and the hosting screen receives the taps through its child-click callback.
 */
package com.nortatia.brillianceadshop.adapter.exchangeadaper;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.PurchaseCommodityAdapter;
import com.nortatia.brillianceadshop.bean.BuyerOrderBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.view.ListViewDisableOnTouch;
import com.my.base.commonui.BaseApplication;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ExchangeOrderAdapter extends BaseQuickAdapter<BuyerOrderBean,BaseViewHolder> {

    public ExchangeOrderAdapter(@LayoutRes int layoutResId, @Nullable List<BuyerOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerOrderBean item) {

        ImageView imgHead = helper.getView(R.id.img_head);
        Glide.with(BaseApplication.mContext).load(item.getShopLogo()).placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).bitmapTransform(new CropCircleTransformation(BaseApplication.mContext)).into(imgHead);
        String name = item.getShopName();
        helper.setText(R.id.text_name,name);

        TextView textStatus = helper.getView(R.id.text_status);
        int type = item.getOrderState();
        // State to text: 1 waiting for buyer payment; 2 and 5 order closed; 4 refund requested; 7
        // and 10 buyer has paid; 8 and 12 transaction successful; 11 and 13 merchant has shipped.
        // Any other value leaves the label's text as it was.
        switch (type){
            case 1:
                textStatus.setText("等待买家付款");
                break;
            case 2:
            case 5:
                textStatus.setText("订单已关闭");
                break;
            case 4:
            case 7:
            case 10:
                // States 4, 7 and 10 share this branch. Only 4 gets the refund text, while 7 and
                // 10 both read as paid.
                if (type==4) textStatus.setText("已申请退款");
                else textStatus.setText("买家已付款");
                break;
            case 8:
            case 12:
                textStatus.setText("交易成功");
                break;
            case 11:case 13:
                textStatus.setText("商家已发货");
                break;
        }

        List<BuyerOrderBean.SupplyOrderGoodsVosBean> shop = item.getSupplyOrderGoodsVos();
        // The goods list and the item count are bound only when goods exist. A null or empty list
        // leaves both views as they were. A fresh adapter is built on every bind.
        if (shop != null && shop.size() > 0) {
            ListViewDisableOnTouch listCommodity = helper.getView(R.id.list_commodity);
            listCommodity.setAdapter(new PurchaseCommodityAdapter(mContext, shop,false));
            helper.setText(R.id.text_total_num,"共"+shop.size()+"件");
        }

        double money = item.getCommodityTotalFigure();
        double mailFee=item.getRealPayMoney();

        // The cash part appears only when the real pay amount is above zero. For cash 10 and
        // vouchers 200, the text is the currency string, the formatted 10, "+", the formatted 200
        // and the voucher suffix. With cash 0 it is only the formatted 200 and the suffix.
        if(mailFee>0){
            helper.setText(R.id.text_total_money, mContext.getString(R.string.rmb)+MathUtils.formatDoubleToInt(mailFee)+"+"+ MathUtils.formatDoubleToInt(money)+"礼品券");
        }else {
            helper.setText(R.id.text_total_money, MathUtils.formatDoubleToInt(money)+"礼品券");
        }

        View viewPay = helper.getView(R.id.view_pay);
        View viewContact = helper.getView(R.id.view_contact);
        View viewRefundInfo = helper.getView(R.id.view_refund_info);
        View viewLogistics = helper.getView(R.id.view_logistics);

        Button btnConfirm = helper.getView(R.id.btn_confirm);
        Button btnRefundInfo = helper.getView(R.id.btn_refund_info);
        // All four panels are hidden first, so a recycled row keeps none from an earlier state;
        // each branch then makes its own panel visible.
        viewPay.setVisibility(View.GONE);
        viewContact.setVisibility(View.GONE);
        viewRefundInfo.setVisibility(View.GONE);
        viewLogistics.setVisibility(View.GONE);
        // State to panel: 1 shows the pay panel; 10 shows contact; 11 and 13 show logistics with
        // the confirm button; 8 and 12 show logistics without it; 7 and 4 show refund info, whose
        // button reads "refund failed" for 7 and "refunding" for 4. States 2, 5 and unknown values
        // show no panel.
        if (type==1){
            viewPay.setVisibility(View.VISIBLE);
        }else if (type==10){
            viewContact.setVisibility(View.VISIBLE);
        }else if (type==11 ||type==13 || type==8 || type==12){
            viewLogistics.setVisibility(View.VISIBLE);
            if (type==11 ||type==13){
                btnConfirm.setVisibility(View.VISIBLE);
            }else {
                btnConfirm.setVisibility(View.GONE);
            }
        }else if (type==7 || type==4){
            viewRefundInfo.setVisibility(View.VISIBLE);
            viewContact.setVisibility(View.GONE);
            if (type==7) {
                btnRefundInfo.setText("退款失败");
            }else {
                btnRefundInfo.setText("退款中");
            }
        }else {
            viewPay.setVisibility(View.GONE);
            viewContact.setVisibility(View.GONE);
            viewRefundInfo.setVisibility(View.GONE);
            viewLogistics.setVisibility(View.GONE);
        }

        // Each id is registered on every bind, including buttons inside panels hidden above. A
        // GONE view receives no taps, so only the visible panel's buttons reach the child-click
        // listener.
        helper.addOnClickListener(R.id.btn_pay);
        helper.addOnClickListener(R.id.btn_contact);
        helper.addOnClickListener(R.id.btn_logistics);
        helper.addOnClickListener(R.id.btn_confirm);
        helper.addOnClickListener(R.id.btn_refund_info);
        helper.addOnClickListener(R.id.btn_refund);
    }
}
