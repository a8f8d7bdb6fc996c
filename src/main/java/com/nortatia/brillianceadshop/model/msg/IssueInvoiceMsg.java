package com.nortatia.brillianceadshop.model.msg;

/**
 * 发票已开出，订单详情和发票列表刷新。
 */
public class IssueInvoiceMsg {
}
