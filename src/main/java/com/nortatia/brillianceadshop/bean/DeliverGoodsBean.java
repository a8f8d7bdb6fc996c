package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

/**
 * 发货、修改物流的返回（调用方不读字段）
 */
public class DeliverGoodsBean implements Serializable {
}
