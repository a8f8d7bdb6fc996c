package com.nortatia.brillianceadshop.model;

import java.io.Serializable;

/**
 * 转账的返回（调用方不读字段）
 */
public class TranBackModel implements Serializable {
}
