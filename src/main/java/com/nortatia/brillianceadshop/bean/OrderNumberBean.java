/*
 * Carries a user's order counts per state (waiting payment, waiting delivery, waiting receipt,
 * finished and closed) as int fields with plain accessors, serializable so the whole object can be
 * passed or saved.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

/**
 *  用户订单数量
 */

public class OrderNumberBean implements Serializable {

    /**
     * Fixed serial version, so serialized copies stay readable as long as field changes remain
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private int waitPay;//待支付订单数量
    private int waitDeliver;//代发货订单数量
    private int waitReceive;//代收货订单数量
    private int finished;//已完成
    private int closed;//已关闭、作废

    public int getWaitDeliver() {
        return waitDeliver;
    }

    public void setWaitDeliver(int waitDeliver) {
        this.waitDeliver = waitDeliver;
    }

    public int getClosed() {
        return closed;
    }

    public void setClosed(int closed) {
        this.closed = closed;
    }

    public int getWaitReceive() {
        return waitReceive;
    }

    public void setWaitReceive(int waitReceive) {
        this.waitReceive = waitReceive;
    }

    public int getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }
}
