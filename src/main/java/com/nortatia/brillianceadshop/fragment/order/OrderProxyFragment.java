/*
 * Two menu rows that both open OrderProxyActivity with the same five pages. Only the type extra, 0
 * or 1, separates them.
 */
package com.nortatia.brillianceadshop.fragment.order;

import com.nortatia.brillianceadshop.activity.order.OrderProxyActivity;

/**
 * 代理（身份 3）的订单：进货订单和店铺订单。
 */
public class OrderProxyFragment extends OrderMenuFragment {

    public static OrderProxyFragment newInstance() {
        return new OrderProxyFragment();
    }

    @Override
    Entry[] entries() {
        return new Entry[]{
                new Entry("进货订单", OrderProxyActivity.class, 0, "待付款", "待发货", "待收货", "已完成", "已关闭"),
                new Entry("店铺订单", OrderProxyActivity.class, 1, "待付款", "待发货", "待收货", "已完成", "已关闭")
        };
    }
}
