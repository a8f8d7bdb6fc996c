/*
 * Read-only shipping address of a group-buy order: receiver name, phone and two address lines, all
 * strings that stay null if not set.
 */
package com.nortatia.brillianceadshop.bean.ptbean;

import java.io.Serializable;

/**
 * 拼团订单的收货地址
 */
public class PtOrderDetailAdressBean implements Serializable {
    private String name;
    private String phone;
    private String addressDetail1;
    private String addressDetail2;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddressDetail1() {
        return addressDetail1;
    }

    public String getAddressDetail2() {
        return addressDetail2;
    }
}
