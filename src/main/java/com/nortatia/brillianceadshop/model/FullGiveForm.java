/*
 * Holds one rule's amount threshold, give count, type, coupon id and edit status, and defines how
 * rules sort.
 */
package com.nortatia.brillianceadshop.model;

import android.support.annotation.NonNull;

public class FullGiveForm implements Comparable<FullGiveForm>{
    private int editStatus;
    private double fullMoney;
    /**
     * A double like fullMoney, so it can hold fractions; GetFullGiveForm formats both values
     * through MathUtils.
     */
    private double giveTicketCount;
    private int fullGiveType;
    private long discountCouponId;

    public long getDiscountCouponId() {
        return discountCouponId;
    }

    public void setDiscountCouponId(long discountCouponId) {
        this.discountCouponId = discountCouponId;
    }

    public double getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(double fullMoney) {
        this.fullMoney = fullMoney;
    }

    public double getGiveTicketCount() {
        return giveTicketCount;
    }

    public void setGiveTicketCount(double giveTicketCount) {
        this.giveTicketCount = giveTicketCount;
    }

    public int getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(int editStatus) {
        this.editStatus = editStatus;
    }

    public int getFullGiveType() {
        return fullGiveType;
    }

    public void setFullGiveType(int fullGiveType) {
        this.fullGiveType = fullGiveType;
    }

    /**
     * Sorts by fullGiveType ascending, then by fullMoney ascending: a type 1 rule at 50 comes
     * before a type 1 rule at 100, and any type 1 rule comes before type 2. Equal fullMoney
     * returns 1 through the >= test, so the method never returns 0.
     */
    @Override
    public int compareTo(@NonNull FullGiveForm o) {
        if (fullGiveType > o.getFullGiveType()) {
            return 1;
        } else if (fullGiveType < o.getFullGiveType()) {
            return -1;
        } else {
            if (fullMoney >= o.getFullMoney()) {
                return 1;
            } else {
                return -1;
            }
        }
    }
}
