/*
 * Event carrying one batch setting, where type selects which value applies. integral and count are
 * boxed, so they stay null until set, while discount is primitive and defaults to 0.
 */
package com.nortatia.brillianceadshop.model.msg;

/**
 * 批量设置（GiveIntegralDialog 确认后发出）：type 决定带的是积分、数量还是折扣。
 */
public class BatchSetMsg {
    private int type;
    private Double integral;
    private Integer count;
    /** 折扣（百分比） */
    private int discount;

    public void setType(int type) {
        this.type = type;
    }

    public void setIntegral(Double integral) {
        this.integral = integral;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }
}
