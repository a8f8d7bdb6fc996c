/*
 * Builds one row of a dine-in order list. BaseQuickAdapter calls convert for each bound item, and
 * convert sets the sequence number, a status label, which action panel shows, the amounts, the
 * goods grid and the child click ids. The status stage comes from the type given at construction,
 * not from the item, so every row of one adapter shows the same stage. Only the item's isPay flag
 * changes the wording within a stage. Button taps reach whatever child click listener the owner
 * sets on the adapter.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.OrdershopItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：堂食订单
 */

public class OrderPlaceAdapter extends BaseQuickAdapter<OrdershopItemBean, BaseViewHolder> {


    /**
     * Stage picked by the owner. The values 1, 2, 3 and 4 each select a label and a panel layout
     * in convert. The two-argument constructor leaves this field at 0, which matches none of the
     * branches, so convert then changes neither the status text nor the three panels.
     */
    private int mType;//订单类型


    public OrderPlaceAdapter(@LayoutRes int layoutResId, @Nullable List<OrdershopItemBean> data) {
        super(layoutResId, data);
    }

    public OrderPlaceAdapter(@LayoutRes int layoutResId, @Nullable List<OrdershopItemBean> data, int type) {
        super(layoutResId, data);
        mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrdershopItemBean item) {

        //序号
        helper.setText(R.id.text_number, String.valueOf(item.getOrderNumber()));

        //订单类型
        View viewWaitOrder = helper.getView(R.id.view_wait_order);//待接单
        View viewTakeFood = helper.getView(R.id.view_take_food);//待上菜
        Button btnGatheringConfirm = helper.getView(R.id.btn_gathering_confirm);//已收款
        View viewPay = helper.getView(R.id.view_pay);//待支付

        TextView textStatus = helper.getView(R.id.text_status);
        int type = mType;
        // An isPay of 1 or 0 picks the paid or unpaid wording. Any other value leaves the label
        // text unchanged, but the panels are still set.
        int isPay = item.getIsPay();
        // Type 1 (awaiting acceptance) shows only the accept/refuse panel.
        if (type == 1) {
            if (isPay == 1) {
                textStatus.setText("待接单（已付款）");
            } else if (isPay == 0) {
                textStatus.setText("待接单（未付款）");
            }

            viewWaitOrder.setVisibility(View.VISIBLE);
            viewTakeFood.setVisibility(View.GONE);
            viewPay.setVisibility(View.GONE);
        } else if (type == 2) {

            // Type 2 (serving) shows the payment-received button only for unpaid orders. For
            // example, isPay 0 gives the unpaid label and a visible button, while isPay 1 hides
            // the button.
            if (isPay == 1) {
                textStatus.setText("上菜中（已付款）");
                btnGatheringConfirm.setVisibility(View.GONE);
            } else if (isPay == 0) {
                textStatus.setText("上菜中（未付款）");
                btnGatheringConfirm.setVisibility(View.VISIBLE);
            }

            viewWaitOrder.setVisibility(View.GONE);
            viewTakeFood.setVisibility(View.VISIBLE);
            viewPay.setVisibility(View.GONE);
        } else if (type == 3) {
            // Type 3 (awaiting payment) ignores isPay and shows only the pay panel.
            textStatus.setText("待付款");

            viewWaitOrder.setVisibility(View.GONE);
            viewTakeFood.setVisibility(View.GONE);
            viewPay.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            // Type 4 (served and paid) hides all three panels and shows only the label.
            textStatus.setText("上菜完成（已付款）");

            viewWaitOrder.setVisibility(View.GONE);
            viewTakeFood.setVisibility(View.GONE);
            viewPay.setVisibility(View.GONE);
        }

        //商品数量详情
        double commodityFigure = item.getCommodityTotalFigure();
        // The amount is appended with Double.toString, so 12.0 appears as the rmb string followed
        // by "12.0" and 12.5 as the rmb string followed by "12.5".
        helper.setText(R.id.text_consumption_total, mContext.getString(R.string.rmb) + commodityFigure);
        double sponsorGetWelfareFigure = item.getSponsorGetWelfareFigure();
        helper.setText(R.id.text_present, sponsorGetWelfareFigure + "赠");
        // The gift block is visible only for a positive amount, while its text is written either
        // way. For example, 0.0 writes "0.0赠" but keeps the block hidden.
        if (sponsorGetWelfareFigure > 0) {
            helper.setVisible(R.id.view_present, true);
        } else {
            helper.setVisible(R.id.view_present, false);
        }
        double realMoney = item.getRealPayMoney();
        helper.setText(R.id.text_settlement_total, mContext.getString(R.string.rmb) + realMoney);//实付款
        //商品图片
        List<String> list = new ArrayList<>();//图片集合
        list.add("http://img.shop.example/FszHsBXra5LA-eVP2ArasUR4kAuX");
        list.add("http://img.shop.example/FszHsBXra5LA-eVP2ArasUR4kAuX");
        list.add("http://img.shop.example/FszHsBXra5LA-eVP2ArasUR4kAuX");
        GridView gridView = helper.getView(R.id.grid_view);
        gridView.setAdapter(new CommodityGridAdapter(mContext, list));
        String count = "共" + list.size() + "份商品";
        helper.setText(R.id.text_count, count);

        //按钮点击事件
        helper.addOnClickListener(R.id.btn_refuse);//拒绝接单
        // Each id registered here sends its taps to the adapter's child click listener, which
        // tells the buttons apart by view id. Every id is registered on every row, even when its
        // panel is hidden.
        helper.addOnClickListener(R.id.btn_accept);//接单
        helper.addOnClickListener(R.id.btn_gathering_confirm);//已收款
        helper.addOnClickListener(R.id.btn_take_food_complete);//上菜完成
        helper.addOnClickListener(R.id.btn_pay);//支付
    }

}
