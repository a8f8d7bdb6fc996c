/*
 * Gson-mapped response carrying the values needed to start WeChat Pay: app id, partner id, prepay
 * id, package, nonce, timestamp and signature, plus the order number. All fields are strings with
 * getters only.
 */
package com.nortatia.brillianceadshop.model.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信支付下单的返回，用来调起微信支付（PayReq）。
 */
public class WxPayModel implements Serializable {
    private String orderNo;
    private String appid;
    private String partnerid;
    private String prepayid;
    /** 键名是 "package"，Java 里不能这样命名 */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
