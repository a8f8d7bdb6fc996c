/*
 * Pairs an orderId with a mailFee, both kept as strings exactly as set; either is null until its
 * setter runs.
 */
package com.nortatia.brillianceadshop.model.msg;

public class InputFreightMsg {
    private String orderId;
    private String mailFee;

    public String getMailFee() {
        return mailFee;
    }

    public void setMailFee(String mailFee) {
        this.mailFee = mailFee;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
