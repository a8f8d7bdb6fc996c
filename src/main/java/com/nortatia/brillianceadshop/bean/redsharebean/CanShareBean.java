/*
 * Holds one share and red-package record as plain fields, each read and written through a getter
 * and setter pair with no checks, and implements Serializable so the whole object can go through
 * Java serialization.
 */
package com.nortatia.brillianceadshop.bean.redsharebean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding,
 * removing or retyping a field changes it and breaks reading objects serialised before the change.
 */
public class CanShareBean implements Serializable {
    /**
     * Every int field, including cutOff, isPay, refund and payType, accepts any value its setter
     * is given, and a field that is never set reads as 0.
     */
    private int cutOff;
    /**
     * The three time fields are plain longs, and nothing enforces an order between startTime and
     * endTime; unset, each reads as 0.
     */
    private long endTime;
    private int fansCount;
    private int redPackageType;
    private int shareCount;
    private double singleMoney;
    private long startTime;
    private long createTime;
    /**
     * token and orderNo are the only String fields and stay null until set.
     */
    private String token;
    private int refund;
    private int payType;
    private int isPay;
    private int getCount;
    private int goodId;
    private int shareId;
    private String orderNo;
    private int userType;
    private int shareRedpackageId;
    /**
     * Not transient, so the selection flag is serialised with the rest of the record; it defaults
     * to false and its accessors are isSelected and setSelected, unlike getIsPay for the int
     * isPay.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getShareRedpackageId() {
        return shareRedpackageId;
    }

    public void setShareRedpackageId(int shareRedpackageId) {
        this.shareRedpackageId = shareRedpackageId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getShareId() {
        return shareId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public double getSingleMoney() {
        return singleMoney;
    }

    public void setSingleMoney(double singleMoney) {
        this.singleMoney = singleMoney;
    }

    public int getRedPackageType() {
        return redPackageType;
    }

    public void setRedPackageType(int redPackageType) {
        this.redPackageType = redPackageType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getGetCount() {
        return getCount;
    }

    public void setGetCount(int getCount) {
        this.getCount = getCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCutOff() {
        return cutOff;
    }

    public void setCutOff(int cutOff) {
        this.cutOff = cutOff;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }
}
