/*
 * Builds one row of the shared-order list: buyer avatar and nickname, a status label, the goods
 * sub-list and the shop's received amount. It shows no action buttons, and convert only sets
 * display values from the bound item.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.view.ListViewDisableOnTouch;
import com.my.base.commonui.BaseApplication;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 类描述：订单管理（分享订单）
 */

public class OrderShareAdapter extends BaseQuickAdapter<AllStateOrderBean, BaseViewHolder> {

    public OrderShareAdapter(@LayoutRes int layoutResId, @Nullable List<AllStateOrderBean> data) {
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
        // Only states 1, 2, 10, 8, 12 and 11 set a label. Any other value, such as 5 or 13, leaves
        // the status text as it was.
        int type = item.getOrderState();//订单状态

        switch (type) {
            case 1:
                textStatus.setText("等待买家付款");
                break;

            case 2://订单关闭
                textStatus.setText("订单已关闭");
                break;

            case 10:
                textStatus.setText("买家已付款");
                break;

            case 8://交易成功
            case 12:
                textStatus.setText("交易成功");

                break;
            case 11: //等待买家确认收货
                textStatus.setText("等待买家确认收货");
                break;

        }


        //商品
        List<AllStateOrderBean.MyShopOrderProductVosBean> shop = item.getMyShopOrderProductVos();
        // A null or empty product list skips this block, so the list adapter and the count are
        // left untouched.
        if (shop != null && shop.size() > 0) {
            ListViewDisableOnTouch listCommodity = helper.getView(R.id.list_commodity);
            listCommodity.setAdapter(new CommodityAdapter(mContext, shop));
            helper.setText(R.id.text_total_num, "共" + shop.size() + "件");//共X件
        }

        //小计
        double commodityTotalFigure = item.getShopRealGetMoney();//小计
        // The raw double is appended with Double.toString. For example, 25.5 shows as the rmb
        // string followed by "25.5", and 30.0 shows with "30.0".
        helper.setText(R.id.text_total_money, mContext.getString(R.string.rmb) + commodityTotalFigure);//实付款


    }
}
