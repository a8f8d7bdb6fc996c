package com.nortatia.brillianceadshop.model;

import java.io.Serializable;

/**
 * 添加商品的返回（调用方不读字段）
 */
public class AddCommodityModel implements Serializable {
}
