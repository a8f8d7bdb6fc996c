/*
 * Serializable model of a shared red envelope: share and envelope ids, user type, a single amount,
 * envelope type, order number, shareCount and getCount, start and creation times, a payment flag
 * and cutOff. It has accessors only. No field is derived from another or checked, so any relation
 * between getCount and shareCount is left to the code that fills it.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

public class RedEnvelopeBean implements Serializable {

    /**
     * shareId : 8
     * userType : 1
     * singleMoney : 1
     * redPackageType : 2
     * createTime : 1581492936000
     * orderNo : P1023
     * shareCount : 4
     * getCount : 0
     * startTime : 1581242268000
     * isPay : 0
     * cutOff : 1
     */
    private int shareRedpackageId;//分享红包和领取红包id
    /**
     * Kept apart from shareRedpackageId; nothing here links the two ids.
     */
    private int shareId;
    private int userType;
    /**
     * Held as a double, so the sample value 1 reads back as 1.0.
     */
    private double singleMoney;
    /**
     * The setter accepts any int, not only the two listed types.
     */
    private int redPackageType;//（红包类型 1全平台用户分享，2店主分享）
    private long createTime;
    private String orderNo;
    private int shareCount;
    /**
     * Its getter is getGetCount because bean accessors put get before the field name, which
     * already begins with get.
     */
    private int getCount;
    private long startTime;
    private int isPay;
    private int cutOff;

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

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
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
}
