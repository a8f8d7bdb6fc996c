/*
 * Holds one shop-list entry made of two wrapped Long ids, a name and two int fields, each with a
 * plain getter and setter.
 */
package com.nortatia.brillianceadshop.model;

public class LoginShopListModel {
    /**
     * shopId and shopNo are Long, so they read as null until set, and unboxing a null into a long
     * throws NullPointerException; select and checkStatus are int and read as 0 instead.
     */
    private Long shopId;
    private Long shopNo;
    private String shopName;
    private int select;
    private int checkStatus;

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Long getShopNo() {
        return shopNo;
    }

    public void setShopNo(Long shopNo) {
        this.shopNo = shopNo;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
