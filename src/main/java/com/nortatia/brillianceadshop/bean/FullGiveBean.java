/*
 * Holds one full-amount giving rule and orders rules by their minimum payment threshold, so a list
 * of them can be sorted with Collections.sort.
 */
package com.nortatia.brillianceadshop.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class FullGiveBean implements Serializable,Comparable<FullGiveBean> {
    /**
     * Plays no part in ordering; only minPayMoney does.
     */
    private double fullGiftPayMoney;
    private int recordId;
    private double minPayMoney;
    private int givingType;
    private double givingNumber;
    private long updateTime;
    private long createTime;
    private int cutOff; // 0, 0: 不减免  1: 全赠送

    public double getFullGiftPayMoney() {
        return fullGiftPayMoney;
    }

    public void setFullGiftPayMoney(double fullGiftPayMoney) {
        this.fullGiftPayMoney = fullGiftPayMoney;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public double getMinPayMoney() {
        return minPayMoney;
    }

    public void setMinPayMoney(double minPayMoney) {
        this.minPayMoney = minPayMoney;
    }

    public int getGivingType() {
        return givingType;
    }

    public void setGivingType(int givingType) {
        this.givingType = givingType;
    }

    public double getGivingNumber() {
        return givingNumber;
    }

    public void setGivingNumber(double givingNumber) {
        this.givingNumber = givingNumber;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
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

    @Override
    public int compareTo(@NonNull FullGiveBean o) {
        // Equal thresholds return 0, which keeps the compareTo contract for TimSort.
        // Equal thresholds also keep their original order, since the sort is stable.
        return Double.compare(getMinPayMoney(), o.getMinPayMoney());
    }
}
