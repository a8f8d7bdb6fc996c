/*
 * Read-only serializable snapshot for the proxy home page. It has getters only, so the fields are
 * filled only by reflection-based deserialization.
 */
package com.nortatia.brillianceadshop.model.user;

import java.io.Serializable;

/**
 * 代理首页信息
 */
public class ProxyModel implements Serializable {
    /** 佣金 */
    private double commission;
    private int userLevel;
    private int authentication;
    /**
     * Kept as a long, so a leading zero or a plus sign cannot be represented, and an absent phone
     * reads 0.
     */
    private long phone;
    private String realName;
    private String idNo;
    private String logo;

    public double getCommission() {
        return commission;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public int getAuthentication() {
        return authentication;
    }

    public long getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getLogo() {
        return logo;
    }
}
