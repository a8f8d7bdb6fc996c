package com.nortatia.brillianceadshop.model.msg;

/**
 * @ClassName: RefundOrderMsg
 * @Description: 申请退款成功，返回订单信息界面
 */
public class RefundOrderMsg {
}
