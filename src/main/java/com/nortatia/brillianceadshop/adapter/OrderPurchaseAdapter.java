/*
 * Builds one row of the buyer's purchase order list: shop logo and name, a selection toggle, a
 * status label, the goods sub-list, the paid total and a set of bottom action panels. The item's
 * order state drives both the label switch and the panel chain below it, so a new state value has
 * to be handled in both places. The selection icon reflects item.isSelect(), which the owner
 * toggles through the view_select child click.
 */
package com.nortatia.brillianceadshop.adapter;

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
import com.nortatia.brillianceadshop.bean.BuyerOrderBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.view.ListViewDisableOnTouch;
import com.my.base.commonui.BaseApplication;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 类描述：我的订单列表（采购订单）
 */

public class OrderPurchaseAdapter extends BaseQuickAdapter<BuyerOrderBean, BaseViewHolder> {

    public OrderPurchaseAdapter(@LayoutRes int layoutResId, @Nullable List<BuyerOrderBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BuyerOrderBean item) {

        // Glide shows icon_head while loading and on failure, and crops the loaded logo to a
        // circle.
        ImageView imgHead = helper.getView(R.id.img_head);

        //头像
        Glide.with(BaseApplication.mContext).load(item.getShopLogo()).placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head)
                .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext)).into(imgHead);

        //商家名称
        String name = item.getShopName();
        helper.setText(R.id.text_name, name);

        //选择
        helper.addOnClickListener(R.id.view_select);
        View viewSelect = helper.getView(R.id.view_select);
        ImageView imageSelect = helper.getView(R.id.image_select);

        //选中状态
        if (item.isSelect())
            imageSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_orgen_select_ok));
        else
            imageSelect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_no_select));

        TextView textStatus = helper.getView(R.id.text_status);
        // The switch sets the label and hides the selection toggle for every state except 1. A
        // state not listed, such as 3, changes neither the label nor the toggle.
        int type = item.getOrderState();
        switch (type) {
            case 1:
                textStatus.setText("等待买家付款");
                viewSelect.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 5:
                textStatus.setText("订单已关闭");
                viewSelect.setVisibility(View.GONE);
                break;
            case 4:
            case 7:
            case 10:
                // Cases 4, 7 and 10 share one branch, and only 4 gets the refund-requested
                // wording. For example, 7 reads as buyer paid here, yet below it opens the refund
                // panel with "退款失败".
                if (type == 4)
                    textStatus.setText("已申请退款");
                else
                    textStatus.setText("买家已付款");
                viewSelect.setVisibility(View.GONE);
                break;
            case 8:
            case 12:
                textStatus.setText("交易成功");
                viewSelect.setVisibility(View.GONE);
                break;
            case 11:
            case 13:
                textStatus.setText("商家已发货");
                viewSelect.setVisibility(View.GONE);
                break;
        }

        //商品
        List<BuyerOrderBean.SupplyOrderGoodsVosBean> shop = item.getSupplyOrderGoodsVos();
        // A null or empty goods list skips this block, so the list adapter and the item count are
        // left as they were.
        if (shop != null && shop.size() > 0) {
            ListViewDisableOnTouch listCommodity = helper.getView(R.id.list_commodity);
            listCommodity.setAdapter(new PurchaseCommodityAdapter(mContext, shop));
            helper.setText(R.id.text_total_num, "共" + shop.size() + "件");//共X件
        }

        //小计
        double money = item.getRealPayMoney();
        helper.setText(R.id.text_total_money, mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(money));//实付款

        //----------------------------------------------------------------------------底部按钮
        View viewPay = helper.getView(R.id.view_pay);//待支付
        View viewContact = helper.getView(R.id.view_contact);//联系销售
        View viewRefundInfo = helper.getView(R.id.view_refund_info);//退款信息
        View viewLogistics = helper.getView(R.id.view_logistics);//物流
        Button btnConfirm = helper.getView(R.id.btn_confirm);//确认收货
        Button btnRefundInfo = helper.getView(R.id.btn_refund_info);//退款信息


        // All four panels are reset first because a bound view can carry visibility from an
        // earlier row. Each branch then turns on only what its state needs.
        viewPay.setVisibility(View.GONE);
        viewContact.setVisibility(View.GONE);
        viewRefundInfo.setVisibility(View.GONE);
        viewLogistics.setVisibility(View.GONE);
        if (type == 1) {//订单状态：等待买家付款（只显示 支付按钮）
            viewPay.setVisibility(View.VISIBLE);

        } else if (type == 10) {//订单状态：买家已付款（只显示 联系销售按钮）
            viewContact.setVisibility(View.VISIBLE);
            viewRefundInfo.setVisibility(View.GONE);
        } else if (type == 11 || type == 13 || type == 8 || type == 12) {//订单状态：商家已发货/交易成功/待买家确认收货（显示 物流按钮 显示 确认收货按钮）
            viewLogistics.setVisibility(View.VISIBLE);

            if (type == 11 || type == 13) {
                btnConfirm.setVisibility(View.VISIBLE);
            } else {//8-交易成功  12-评价成功
                btnConfirm.setVisibility(View.GONE);
            }
        } else if (type == 7 || type == 4) {//订单状态：退款失败/申请退款中（显示 退款信息按钮 和 文字说明）
            // For example, state 4 shows the refund panel with "退款中", and state 7 shows it with
            // "退款失败".
            viewRefundInfo.setVisibility(View.VISIBLE);
            viewContact.setVisibility(View.GONE);
            if (type == 7)
                btnRefundInfo.setText("退款失败");
            else
                btnRefundInfo.setText("退款中");
        } else {//其他状态全部隐藏
            viewPay.setVisibility(View.GONE);//待支付
            viewContact.setVisibility(View.GONE);//联系销售
            viewRefundInfo.setVisibility(View.GONE);//退款信息
            viewLogistics.setVisibility(View.GONE);//物流
        }

        //按钮点击事件
        helper.addOnClickListener(R.id.btn_cancel_order);//取消订单
        // Taps on these ids go to the adapter's child click listener by view id. They are
        // registered on every row, whatever panels are visible.
        helper.addOnClickListener(R.id.btn_pay);//待支付
        helper.addOnClickListener(R.id.btn_contact);//联系销售
        helper.addOnClickListener(R.id.btn_logistics);//物流
        helper.addOnClickListener(R.id.btn_confirm);//确认收货
        helper.addOnClickListener(R.id.btn_refund_info);//退款信息
        helper.addOnClickListener(R.id.btn_refund);//申请退款

    }


}
