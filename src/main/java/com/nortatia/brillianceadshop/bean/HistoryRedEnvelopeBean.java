/*
 * Holds a snapshot of share-package history: totals for the whole history (money sums and counts)
 * plus one ShareRedpackagesBean per package. Both classes are plain Serializable value holders
 * with no logic. Every getter returns its field unchanged and every setter overwrites it, so any
 * agreement between the totals and the list, such as shareCount against the list size, is left to
 * the code that fills them.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields start at Java defaults (0, 0.0, null) until set, so an unfilled instance reports zero
 * totals and a null list rather than an empty one.
 */
public class HistoryRedEnvelopeBean implements Serializable {

    private double shareMoneySum;
    private int shareCount;
    private double getMoneySum;
    private int smallCount;
    /**
     * Per-package detail entries; the setter stores the reference it is given and the getter hands
     * back that same reference, so a change made through either side shows up in this bean.
     */
    private List<ShareRedpackagesBean> shareRedpackages;

    public double getShareMoneySum() {
        return shareMoneySum;
    }

    public void setShareMoneySum(double shareMoneySum) {
        this.shareMoneySum = shareMoneySum;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    /**
     * The accessor name repeats the prefix because the field itself is called getMoneySum;
     * JavaBeans-style introspection therefore sees a property named getMoneySum.
     */
    public double getGetMoneySum() {
        return getMoneySum;
    }

    public void setGetMoneySum(double getMoneySum) {
        this.getMoneySum = getMoneySum;
    }

    public int getSmallCount() {
        return smallCount;
    }

    public void setSmallCount(int smallCount) {
        this.smallCount = smallCount;
    }

    public List<ShareRedpackagesBean> getShareRedpackages() {
        return shareRedpackages;
    }

    public void setShareRedpackages(List<ShareRedpackagesBean> shareRedpackages) {
        this.shareRedpackages = shareRedpackages;
    }

    /**
     * One share-package entry; being a static nested class, it can be created and serialized
     * without an outer instance. Its shareCount is a separate field from the outer total of the
     * same name.
     */
    public static class ShareRedpackagesBean implements Serializable {

        private int shareRedpackageId;
        private int userType;
        private int shareId;
        private double singleMoney;
        private int redPackageType;
        private String orderNo;
        /**
         * Paired with getCount below; no relation between the two counts is checked here.
         */
        private int shareCount;
        private int getCount;
        /**
         * Time values are kept as long and never converted here; startTime and endTime are not
         * compared with each other.
         */
        private long startTime;
        private long endTime;
        /**
         * isPay, payType, refund and cutOff are int codes passed through unchanged; their meanings
         * come from whoever sets them.
         */
        private int isPay;
        private int payType;
        private int refund;
        private long createTime;
        private long updateTime;
        private int cutOff;
        private long refundTime;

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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getCutOff() {
            return cutOff;
        }

        public void setCutOff(int cutOff) {
            this.cutOff = cutOff;
        }

        public long getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(long refundTime) {
            this.refundTime = refundTime;
        }
    }
}
