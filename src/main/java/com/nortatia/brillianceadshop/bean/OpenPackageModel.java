/*
 * One package that can be bought to open or renew: its id, its price in money, its length in
 * months, and the coupon deduction ratio.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

/**
 * 开通/续费套餐
 */
public class OpenPackageModel implements Serializable {
    private int id;
    private double money;
    private long months;
    /** 抵扣券比例，<= 0 表示不可抵扣 */
    private double discountTicketFee;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public long getMonths() {
        return months;
    }

    public void setMonths(long months) {
        this.months = months;
    }

    /**
     * Check for a value above 0 before applying any coupon. Both 0 and negative values mean no
     * deduction is allowed.
     */
    public double getDiscountTicketFee() {
        return discountTicketFee;
    }

    public void setDiscountTicketFee(double discountTicketFee) {
        this.discountTicketFee = discountTicketFee;
    }
}
