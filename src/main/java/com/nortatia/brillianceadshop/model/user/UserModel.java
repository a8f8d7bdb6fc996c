/*
 * Failure response of a login call, filled through setters. code stays a string, so compare it
 * with equals against the literal codes, not as a number. data is null when the body has no data
 * object.
 */
package com.nortatia.brillianceadshop.model.user;

/**
 * 登录失败时的返回（按 fastjson 解析）：code 4100 = 审核中，4101 = 审核失败，data 里带店铺编号。
 */
public class UserModel {
    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Nested payload holding only the shop number, kept as a string.
     */
    public static class Data {
        private String shopNo;

        public String getShopNo() {
            return shopNo;
        }

        public void setShopNo(String shopNo) {
            this.shopNo = shopNo;
        }
    }
}
