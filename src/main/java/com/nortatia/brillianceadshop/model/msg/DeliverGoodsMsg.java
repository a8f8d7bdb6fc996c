package com.nortatia.brillianceadshop.model.msg;

/**
 * 发货（或核销）成功，订单列表刷新。
 */
public class DeliverGoodsMsg {
}
