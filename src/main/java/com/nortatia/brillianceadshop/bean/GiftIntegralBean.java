package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

/**
 * 代理赠送积分券活动（调用方不读字段）
 */
public class GiftIntegralBean implements Serializable {
}
