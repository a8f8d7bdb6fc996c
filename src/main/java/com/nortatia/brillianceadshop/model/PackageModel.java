/*
 * Holds one package record as plain serializable fields with getters and setters: an int id, a
 * long day count, several double amounts, a create time, mon and a select flag.
 */
package com.nortatia.brillianceadshop.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class members, and adding
 * or removing a field changes it.
 */
public class PackageModel implements Serializable {
    private int packageId;
    private long days;
    /**
     * price, cutMoney, cutOff, freeze and discountTicketFee are separate doubles; nothing here
     * computes a total or enforces a relation between them.
     */
    private double price;
    private double cutMoney;
    private double cutOff;
    private double freeze;
    private long createTime;
    private int mon;
    private double discountTicketFee;

    /**
     * Under bean naming, isSelect() and setSelect(boolean) expose this as property select rather
     * than isSelect; it starts as false.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public long getDays() {
        return days;
    }

    public void setDays(long days) {
        this.days = days;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getCutMoney() {
        return cutMoney;
    }

    public void setCutMoney(double cutMoney) {
        this.cutMoney = cutMoney;
    }

    public double getCutOff() {
        return cutOff;
    }

    public void setCutOff(double cutOff) {
        this.cutOff = cutOff;
    }

    public double getFreeze() {
        return freeze;
    }

    public void setFreeze(double freeze) {
        this.freeze = freeze;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getMon() {
        return mon;
    }

    public void setMon(int mon) {
        this.mon = mon;
    }



    public double getDiscountTicketFee() {
        return discountTicketFee;
    }

    public void setDiscountTicketFee(double discountTicketFee) {
        this.discountTicketFee = discountTicketFee;
    }
}
