/*
 * Read-only serializable record of one gift ticket claim: the claiming shop's logo and name, and
 * the claim time. It has no setters or constructor, so outside code can fill the fields only by
 * reflection, such as a JSON parser.
 */
package com.nortatia.brillianceadshop.model;

import java.io.Serializable;

/**
 * 赠送礼品券的领取明细：领取的店铺和时间
 */
public class TicketDetailModel implements Serializable {
    private String shopLogo;
    private String shopName;
    /** 领取时间（毫秒） */
    private long createTime;

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public long getCreateTime() {
        return createTime;
    }
}
