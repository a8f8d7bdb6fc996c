/*
 * Event carrying the order page's tab index as a string, through one getter and setter pair.
 */
package com.nortatia.brillianceadshop.model.msg;

/**
 * 让订单页切到某个状态标签，string 为标签下标（"1" 待发货、"2" 已发货）。
 */
public class EventFragIndex {
    private String string;

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
