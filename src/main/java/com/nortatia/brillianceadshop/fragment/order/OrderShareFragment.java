/*
 * Three menu rows that open OrderShareActivity with identical five pages. The type extra (0, 1 or
 * 2) is the only difference; for example, the third row sends type 2.
 */
package com.nortatia.brillianceadshop.fragment.order;

import com.nortatia.brillianceadshop.activity.order.OrderShareActivity;

/**
 * 分享店（身份 1）的订单：进货订单、店铺订单和分销订单。
 */
public class OrderShareFragment extends OrderMenuFragment {

    public static OrderShareFragment newInstance() {
        return new OrderShareFragment();
    }

    @Override
    Entry[] entries() {
        return new Entry[]{
                new Entry("进货订单", OrderShareActivity.class, 0, "待付款", "待发货", "待收货", "已完成", "已关闭"),
                new Entry("店铺订单", OrderShareActivity.class, 1, "待付款", "待发货", "待收货", "已完成", "已关闭"),
                new Entry("分销订单", OrderShareActivity.class, 2, "待付款", "待发货", "待收货", "已完成", "已关闭")
        };
    }
}
