package com.nortatia.brillianceadshop.model.msg;

/**
 * @ClassName: PaySuccessToOrderMsg
 * @Description: 支付成功跳转到订单详情的返回
 */
public class PaySuccessToOrderMsg {
}
