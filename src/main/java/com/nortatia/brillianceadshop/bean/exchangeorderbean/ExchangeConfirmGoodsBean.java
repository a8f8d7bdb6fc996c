/*
 * Carries an exchange confirmation's total mail fee as a double with a getter only, so it reads
 * 0.0 when unset.
 */
package com.nortatia.brillianceadshop.bean.exchangeorderbean;

import java.io.Serializable;

/**
 * 兑换订单确认的返回
 */
public class ExchangeConfirmGoodsBean implements Serializable {
    /** 总运费 */
    private double totalMailFee;

    public double getTotalMailFee() {
        return totalMailFee;
    }
}
