/*
 * Carries one row of per-agency statistics as plain fields with getter and setter pairs. Nothing
 * here computes or checks a value, so whatever a caller sets is returned unchanged. The class
 * implements Serializable, so an instance can be passed whole where serialized objects are
 * expected, and every field type it holds must stay serializable for that to work.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class RegionStatBean implements Serializable {
    private String agencyName;
    private int agencyLevel;
    private int referShop;
    private long agencyId;
    private long pcreateTime;
    private long expireTime;
    private long regionId;
    private long partnerId;
    /**
     * The two order amounts are BigDecimal, so they stay null until set, while the primitive
     * fields start at 0; code that reads them must handle null before calling any BigDecimal
     * method on them.
     */
    private BigDecimal monthOrderAmount;
    private BigDecimal totalOrderAmount;
    /**
     * Commission is a double rather than a BigDecimal, so combining it with the order amounts
     * needs a conversion such as BigDecimal.valueOf(commission) first.
     */
    private double commission;

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public int getAgencyLevel() {
        return agencyLevel;
    }

    public void setAgencyLevel(int agencyLevel) {
        this.agencyLevel = agencyLevel;
    }

    public int getReferShop() {
        return referShop;
    }

    public void setReferShop(int referShop) {
        this.referShop = referShop;
    }

    public long getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public long getPcreateTime() {
        return pcreateTime;
    }

    public void setPcreateTime(long pcreateTime) {
        this.pcreateTime = pcreateTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public long getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(long partnerId) {
        this.partnerId = partnerId;
    }

    public BigDecimal getTotalOrderAmount() {
        return totalOrderAmount;
    }

    public void setTotalOrderAmount(BigDecimal totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    public BigDecimal getMonthOrderAmount() {
        return monthOrderAmount;
    }

    public void setMonthOrderAmount(BigDecimal monthOrderAmount) {
        this.monthOrderAmount = monthOrderAmount;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }
}
