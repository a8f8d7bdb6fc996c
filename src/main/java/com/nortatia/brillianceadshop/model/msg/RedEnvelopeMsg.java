package com.nortatia.brillianceadshop.model.msg;

/**
 * 红包支付成功，店铺红包列表刷新。
 */
public class RedEnvelopeMsg {
}
