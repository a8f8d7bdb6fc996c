package com.nortatia.brillianceadshop.model;

import java.io.Serializable;

/**
 * 店铺评价列表的返回（调用方不读字段）
 */
public class CommentModel implements Serializable {
}
