/*
 * Event carrying the new shop id as a string rather than a long, through one getter and setter
 * pair.
 */
package com.nortatia.brillianceadshop.model.msg;

/**
 * 切换店铺后订单列表刷新，string 为新的店铺id。
 */
public class EventOrderRefresh {
    private String string;

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
