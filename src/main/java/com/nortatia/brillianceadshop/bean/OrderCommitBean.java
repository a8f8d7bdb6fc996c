/*
 * Carries the outcome of a submitted order: user, goods total, postage, amount actually paid,
 * commit time, sponsor id, and per-shop order ids and numbers. Every member is a plain accessor;
 * no value is derived here. shopOrderIds and shopOrderNumbers are set separately, and the class
 * does not check that their lengths match.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;
import java.util.List;

public class OrderCommitBean implements Serializable {

    /**
     * The stream id is fixed at 1L, so serialized copies read back only while this stays
     * unchanged.
     */
    private  static final long serialVersionUID = 1L;

    //用户ID
    private int userId;
    //商品总金额
    private double totalGoodsAmount;
    //总邮费
    private double totalMailFee;
    //本次实付金额
    private double realPayMoney;
    //成功提交的时间
    private long commitTime;
    //发起人米友ID：
    private long shopIsponsorD;

    public long getShopIsponsorD() {
        return shopIsponsorD;
    }

    public void setShopIsponsorD(long shopIsponsorD) {
        this.shopIsponsorD = shopIsponsorD;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public double getTotalGoodsAmount() {
        return totalGoodsAmount;
    }

    public void setTotalGoodsAmount(double totalGoodsAmount) {
        this.totalGoodsAmount = totalGoodsAmount;
    }

    public double getTotalMailFee() {
        return totalMailFee;
    }

    public void setTotalMailFee(double totalMailFee) {
        this.totalMailFee = totalMailFee;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public long getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(long commitTime) {
        this.commitTime = commitTime;
    }

    /**
     * These two lists are stored by reference; changes a caller makes to a passed list show up
     * here.
     */
    private List<String> shopOrderIds;
    private List<String> shopOrderNumbers;

    public List<String> getShopOrderIds() {
        return shopOrderIds;
    }

    public void setShopOrderIds(List<String> shopOrderIds) {
        this.shopOrderIds = shopOrderIds;
    }

    public List<String> getShopOrderNumbers() {
        return shopOrderNumbers;
    }

    public void setShopOrderNumbers(List<String> shopOrderNumbers) {
        this.shopOrderNumbers = shopOrderNumbers;
    }
}
