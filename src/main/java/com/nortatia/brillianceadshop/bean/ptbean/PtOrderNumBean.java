/*
 * Counts of group-buy orders for five statuses, each an int defaulting to 0. No total is kept, so
 * a caller sums the counts if it needs one.
 */
package com.nortatia.brillianceadshop.bean.ptbean;

import java.io.Serializable;

/**
 * 拼团订单各状态数量
 */
public class PtOrderNumBean implements Serializable {
    private int waitPayCount;
    private int paidCount;
    private int deliverCount;
    private int receiveCount;
    private int refundedCount;

    public int getWaitPayCount() {
        return waitPayCount;
    }

    public int getPaidCount() {
        return paidCount;
    }

    public int getDeliverCount() {
        return deliverCount;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public int getRefundedCount() {
        return refundedCount;
    }
}
