/*
 * Builds one row of the supplier's order list. It shows the buyer's avatar, nickname and status
 * label, the goods sub-list and the shop's received amount. It then chooses action buttons from
 * three inputs: the order state, UserManager.getChooseIdentity() and the item's selfMention flag.
 * The three bottom panels are reset and then opened by state. Inside them, the identity and
 * selfMention decide between the deliver and write-off buttons and whether logistics can be
 * edited. A sourceType of 200 also reveals the view_rob block.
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
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.view.ListViewDisableOnTouch;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.config.UserManager;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 类描述：订单管理（供应订单）
 */

public class OrderSupplierAdapter extends BaseQuickAdapter<AllStateOrderBean, BaseViewHolder> {


    public OrderSupplierAdapter(@LayoutRes int layoutResId, @Nullable List<AllStateOrderBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AllStateOrderBean item) {

        ImageView imgHead = helper.getView(R.id.img_head);

        //头像
        Glide.with(BaseApplication.mContext).load(item.getUserLogo()).placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head)
                .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext)).into(imgHead);

        //姓名
        String name = item.getUserNickName();
        helper.setText(R.id.text_name, name);

        //状态处理
        TextView textStatus = helper.getView(R.id.text_status);
        int type = item.getOrderState();//订单状态

        // The label switch covers states 1, 2, 4, 5, 7, 8, 10, 11, 12 and 13. Any other value
        // leaves the previous text. State 7 reads as buyer paid, matching the deliver branch
        // below.
        switch (type) {
            case 1: //等待买家付款
                textStatus.setText("等待买家付款");

                break;

            case 2:
            case 5://订单关闭
                textStatus.setText("订单已关闭");

                break;
            case 4://申请退款
                textStatus.setText("买家已申请退款");

                break;

            case 7:
            case 10:
                textStatus.setText("买家已付款");

                break;
            case 8://交易成功
            case 12:
                textStatus.setText("交易成功");


                break;
            case 11: //等待买家确认收货
            case 13: //已修改物流
                textStatus.setText("等待买家确认收货");
                break;

        }

        //商品
        List<AllStateOrderBean.MyShopOrderProductVosBean> shop = item.getMyShopOrderProductVos();
        // A null or empty list skips both the sub-list adapter and the count text.
        if (shop != null && shop.size() > 0) {
            ListViewDisableOnTouch listCommodity = helper.getView(R.id.list_commodity);
            listCommodity.setAdapter(new CommodityAdapter(mContext, shop));
            helper.setText(R.id.text_total_num, "共" + shop.size() + "件");//共X件
        }

        //小计
        double shopRealGetMoney = item.getShopRealGetMoney();//小计
        helper.setText(R.id.text_total_money, mContext.getString(R.string.rmb) + MathUtils.formatDoubleToInt(shopRealGetMoney));//实付款

        //--------------------------------------------------------订单状态和按钮处理
        //待支付（只显示 修改运费 按钮），待发货（只显示发货按钮 和修改物流按钮），待收货/已完成（显示 修改物流 按钮）
        //已关闭/已申请退款（此处全部隐藏）
        //-----------------------------------------------------------------------底部按钮
        View viewUpdateFreight = helper.getView(R.id.view_update_freight);//修改运费
        View viewDeliverGoods = helper.getView(R.id.view_deliver_goods);//发货+修改物流
        View viewLogistics = helper.getView(R.id.view_logistics);//修改物流
        Button btnUpdateLogistics = helper.getView(R.id.btn_update_logistics);//修改物流
        Button btnDeliverGoods = helper.getView(R.id.btn_deliver_goods);//发货按钮
        Button btnWriteOff = helper.getView(R.id.btn_write_off);//核销按钮
        View view = helper.getView(R.id.btn_cancel_order);//关闭订单按钮


        // These three panels are hidden before the state branches because a bound view can keep
        // visibility from an earlier row.
        viewUpdateFreight.setVisibility(View.GONE);
        viewDeliverGoods.setVisibility(View.GONE);
        viewLogistics.setVisibility(View.GONE);
        if (type == 1) {//待支付（只显示 修改运费 按钮）
            // The freight edit panel appears for unpaid orders only when the identity value is 1.
            if (UserManager.getChooseIdentity() == 1) {
                viewUpdateFreight.setVisibility(View.VISIBLE);
            } else {
                viewUpdateFreight.setVisibility(View.GONE);
            }

        } else if (type == 10 || type == 7) {//待发货（只显示发货 和修改物流按钮，自提订单显示核销）
            // States 10 and 7 always open the deliver panel. Only identity 1 with selfMention 200
            // swaps in the write-off button. For example, identity 1 with selfMention 200 hides
            // deliver and shows write-off, while any other identity always shows deliver.
            viewDeliverGoods.setVisibility(View.VISIBLE);

            if (UserManager.getChooseIdentity() == 1) {
                if (item.getSelfMention() == 200) {
                    btnDeliverGoods.setVisibility(View.GONE);
                    btnWriteOff.setVisibility(View.VISIBLE);
                } else {
                    btnDeliverGoods.setVisibility(View.VISIBLE);
                    btnWriteOff.setVisibility(View.GONE);
                }
            } else {
                btnDeliverGoods.setVisibility(View.VISIBLE);
                btnWriteOff.setVisibility(View.GONE);
            }

        } else if (type == 11 || type == 13) {//待收货/已发货（显示 修改物流 按钮，自提订单不显示）
            // With identity 1, a selfMention of 200 keeps the logistics panel hidden. Any other
            // identity shows it regardless of selfMention.
            if (UserManager.getChooseIdentity() == 1) {
                if (item.getSelfMention() == 200) {
                    viewLogistics.setVisibility(View.GONE);
                } else {
                    viewLogistics.setVisibility(View.VISIBLE);
                }
            } else {
                viewLogistics.setVisibility(View.VISIBLE);
            }

            // State 13 disables the update button and greys its text. State 11 re-enables it and
            // restores the label and colour, because a bound button may still be disabled from a
            // state-13 row.
            if (type == 13) {//已修改物流
                btnUpdateLogistics.setEnabled(false);
                btnUpdateLogistics.setText("已修改物流");
                btnUpdateLogistics.setTextColor(mContext.getResources().getColor(R.color.textview_999));
            } else {
                btnUpdateLogistics.setEnabled(true);
                btnUpdateLogistics.setText("修改物流");
                btnUpdateLogistics.setTextColor(mContext.getResources().getColor(R.color.textview_666));
            }
        } else {//其他状态全部隐藏
            viewUpdateFreight.setVisibility(View.GONE);//修改运费
            viewDeliverGoods.setVisibility(View.GONE);//发货+修改物流
            viewLogistics.setVisibility(View.GONE);//修改物流

        }

        //是否推广抢单标志位（是） 显示 接单时间
        View viewRob = helper.getView(R.id.view_rob);
        // The view_rob block is shown only when sourceType is 200. It is set both ways so that a
        // bound view cannot keep an earlier row's visibility.
        if (item.getSourceType() == 200) {
            viewRob.setVisibility(View.VISIBLE);
        } else {
            viewRob.setVisibility(View.GONE);
        }


        //按钮点击事件
        helper.addOnClickListener(R.id.btn_update_freight);//修改运费
        // Every id is registered on every row. The child click listener receives taps by view id,
        // whatever is visible.
        helper.addOnClickListener(R.id.btn_deliver_goods);//发货
        helper.addOnClickListener(R.id.btn_write_off);//核销
        helper.addOnClickListener(R.id.btn_logistics);//物流
        helper.addOnClickListener(R.id.btn_update_logistics);//修改物流
        helper.addOnClickListener(R.id.btn_cancel_order);//关闭订单
    }
}
