/*
 * Serializable result of looking up a transfer recipient by phone number. Check userId before
 * trusting name and headImg.
 */
package com.nortatia.brillianceadshop.model;

import java.io.Serializable;

/**
 * 按手机号查到的转账对象
 */
public class TransferModel implements Serializable {
    /** 0 = 没有这个用户 */
    private long userId;
    private String name;
    private String headImg;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }
}
