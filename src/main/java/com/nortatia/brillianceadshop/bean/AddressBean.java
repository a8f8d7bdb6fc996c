/*
 * Serializable holder for one delivery address, returned by the address list, default-address and
 * add-address calls. Only the id, name, the two address lines and the phone have setters; regionId
 * and defaults can only be read.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

/**
 * 收货地址（地址列表、默认地址、新增地址的返回）
 */
public class AddressBean implements Serializable {
    private int addressId;
    private String name;
    /** 收货人电话 */
    private long phone;
    /** 所在地区id */
    private int regionId;
    /** 省市区 */
    private String addressDetail1;
    /** 详细地址 */
    private String addressDetail2;
    /** 1 = 默认地址 */
    private int defaults;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPhone() {
        return phone;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getAddressDetail1() {
        return addressDetail1;
    }

    public void setAddressDetail1(String addressDetail1) {
        this.addressDetail1 = addressDetail1;
    }

    public String getAddressDetail2() {
        return addressDetail2;
    }

    public void setAddressDetail2(String addressDetail2) {
        this.addressDetail2 = addressDetail2;
    }

    public int getDefaults() {
        return defaults;
    }

    public void setPhone(Long phone) {
        // phone is a primitive long, so a null Long is stored as 0, and getPhone then returns 0
        // when the number is missing.
        this.phone = phone == null ? 0 : phone;
    }
}
