/*
 * Read-only serializable record of a locked proxy area: its name, an amount, an unlock time and
 * the receiving bank account details. All fields have getters only, so absent numbers read 0 and
 * absent strings read null.
 */
package com.nortatia.brillianceadshop.model.user;

import java.io.Serializable;

/**
 * 代理区域的锁定信息和收款账户
 */
public class UserLockRegionModel implements Serializable {
    private String agencyName;
    private double money;
    private long unlockTime;
    private String accountName;
    private String cardNo;
    private String openBank;
    private String branchBank;

    public String getAgencyName() {
        return agencyName;
    }

    public double getMoney() {
        return money;
    }

    public long getUnlockTime() {
        return unlockTime;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getOpenBank() {
        return openBank;
    }

    public String getBranchBank() {
        return branchBank;
    }
}
