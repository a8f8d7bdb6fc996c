/*
 * Read-only view of one group-buy order: ids, two status codes, buyer display info, product and
 * sku, money amounts, and creation and payment times. There are no setters, so its values are only
 * read.
 */
package com.nortatia.brillianceadshop.bean.ptbean;

import java.io.Serializable;

/**
 * 拼团订单
 */
public class PtOrderBean implements Serializable {
    private String orderId;
    private String orderNumber;
    /**
     * orderStatus codes are not defined here, and roundStatus is a separate code for the order's
     * group round.
     */
    private int orderStatus;
    /** 3 = 成团 */
    private int roundStatus;
    private String groupActivityId;
    private String nickName;
    private String logo;
    private String productName;
    private String productPicture;
    /** 规格（JSON） */
    private String skuAttributeValue;
    private int productCount;
    /**
     * All money fields are strings, so parse them before any arithmetic such as comparing
     * totalMoney with realPayMoney.
     */
    private String groupPrice;
    private String realPayMoney;
    private String totalMoney;
    private String mailFee;
    /**
     * Unlike the string times in PtActivityBean, these times are longs, and they default to 0 when
     * not set.
     */
    private long createTime;
    private long payTime;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getRoundStatus() {
        return roundStatus;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLogo() {
        return logo;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPicture() {
        return productPicture;
    }

    public String getSkuAttributeValue() {
        return skuAttributeValue;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public String getRealPayMoney() {
        return realPayMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getMailFee() {
        return mailFee;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPayTime() {
        return payTime;
    }
}
