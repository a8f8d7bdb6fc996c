/*
 * Describes one full-amount gift rule: its payment thresholds, what is given and how much,
 * timestamps, a cut-off flag and a list of gift entries. It also carries two flags for whether the
 * rule is selected and whether it was obtained. All methods are plain accessors, so no threshold
 * check or gift total is computed here.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;
import java.util.List;

public class FullGiftBean implements Serializable {
    /**
     * Fixes the serialization version, so streams written earlier stay readable after compatible
     * changes. The nested class declares none and so gets one computed from its shape.
     */
    private static final long serialVersionUID = 1L;
    private boolean isSelect;//是否被选中
    private double payMoney;
    private int recordId;
    private double minPayMoney;
    private int givingType;
    private double givingNumber;
    private long updateTime;
    private long createTime;
    private int cutOff; // 0, 0: 不减免  1: 全赠送
    /**
     * For the bean to serialize, the List set here must itself be Serializable, as ArrayList is; a
     * null list is stored and written as null.
     */
    private List<FullGiftDataBean> fullGiftDataBeans;
    private boolean isObtain;//判断是否得到过

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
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

    public boolean isObtain() {
        return isObtain;
    }

    public void setObtain(boolean obtain) {
        isObtain = obtain;
    }

    public List<FullGiftDataBean> getFullGiftDataBeans() {
        return fullGiftDataBeans;
    }

    public void setFullGiftDataBeans(List<FullGiftDataBean> fullGiftDataBeans) {
        this.fullGiftDataBeans = fullGiftDataBeans;
    }

    /**
     * Each entry has its own givingType and givingNumber. The outer pair and the list entries are
     * separate values, and nothing here keeps them in step.
     */
    public static class FullGiftDataBean implements Serializable {
        private int givingType;
        private double givingNumber;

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
    }
}
