/*
 * Read-only record of one shared red packet claim: the claimer's avatar and phone, the amount as a
 * double, int flags, and the claim time as a long.
 */
package com.nortatia.brillianceadshop.bean.redsharebean;

import java.io.Serializable;

/**
 * 分享红包领取记录
 */
public class ShareRedPacksItemBean implements Serializable {
    private String logo;
    private String phone;
    private double money;
    /**
     * moneyType and isGet are int codes not defined in this class, and isGet stays 0 when unset.
     */
    private int moneyType;
    private int isGet;
    /** 1 = 粉丝 */
    private int isFans;
    private long getTime;

    public String getLogo() {
        return logo;
    }

    public String getPhone() {
        return phone;
    }

    public double getMoney() {
        return money;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public int getIsGet() {
        return isGet;
    }

    public int getIsFans() {
        return isFans;
    }

    public long getGetTime() {
        return getTime;
    }
}
