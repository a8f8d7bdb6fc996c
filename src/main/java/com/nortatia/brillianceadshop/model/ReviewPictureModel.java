/*
 * Serializable holder for one certificate picture in a shop review. It keeps a display label in
 * shopName and the picture's address in url, each with a plain getter and setter.
 */
package com.nortatia.brillianceadshop.model;

import java.io.Serializable;

/**
 * 店铺审核里的一张证照图片
 */
public class ReviewPictureModel implements Serializable {
    /** 图片名称，如 "身份证正面" */
    private String shopName;
    private String url;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
