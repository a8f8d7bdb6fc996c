/*
 * Holds the two identifiers returned for a shop application. It has only getters, so nothing in
 * this class sets them.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

/**
 * 商户入驻申请的返回
 */
public class ShopCertificationBean implements Serializable {
    private String shopId;
    private String shopNo;

    public String getShopId() {
        return shopId;
    }

    public String getShopNo() {
        return shopNo;
    }
}
