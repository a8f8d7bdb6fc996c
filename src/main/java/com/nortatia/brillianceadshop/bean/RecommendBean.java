/*
 * Read-only record of one promoted shop, with its logo, contact phone, both address lines and its
 * registration time in milliseconds.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

/**
 * 推广店铺
 */
public class RecommendBean implements Serializable {
    private String shopName;
    private String shopLogo;
    /**
     * Boxed, so it is null when the reply has no phone.
     */
    private Long phone;
    private String addressDetail1;
    private String addressDetail2;
    /** 入驻时间（毫秒） */
    private long registerTime;

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public Long getPhone() {
        return phone;
    }

    public String getAddressDetail1() {
        return addressDetail1;
    }

    public String getAddressDetail2() {
        return addressDetail2;
    }

    public long getRegisterTime() {
        return registerTime;
    }
}
