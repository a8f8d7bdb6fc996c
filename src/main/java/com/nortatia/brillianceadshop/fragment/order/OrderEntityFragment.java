/*
 * Supplies two menu rows to OrderMenuFragment. Both use type 0, so only the screen class they open
 * tells them apart; the first row has three pages and the second has five.
 */
package com.nortatia.brillianceadshop.fragment.order;

import com.nortatia.brillianceadshop.activity.order.OrderEntityActivity;
import com.nortatia.brillianceadshop.activity.order.OrderShareActivity;

/**
 * 实体店（身份 0）的订单：买单订单和进货订单。
 */
public class OrderEntityFragment extends OrderMenuFragment {

    public static OrderEntityFragment newInstance() {
        return new OrderEntityFragment();
    }

    @Override
    Entry[] entries() {
        return new Entry[]{
                new Entry("买单订单", OrderEntityActivity.class, 0, "待付款", "已完成", "已关闭"),
                new Entry("进货订单", OrderShareActivity.class, 0, "待付款", "待发货", "待收货", "已完成", "已关闭")
        };
    }
}
