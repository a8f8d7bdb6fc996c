/*
 * Serializable holder for a userId, three double money totals, a long commitTime and two String
 * lists, set and read through plain accessors with no validation or computation.
 */
package com.nortatia.brillianceadshop.bean.exchangeorderbean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it and breaks reading copies serialized before the change.
 */
public class ExchangeOrderCommitReturnGoosBean implements Serializable{
    private long userId;
    private double totalGoodsAmount;
    private double totalMailFee;
    private double realPayMoney;
    private long commitTime;
    private List<String> shopOrderIds;
    private List<String>  shopOrderNumbers;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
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

    public List<String> getShopOrderIds() {
        return shopOrderIds;
    }

    /**
     * The caller's list is kept by reference, so later changes to it show through the getter;
     * nothing keeps its size equal to that of shopOrderNumbers.
     */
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
