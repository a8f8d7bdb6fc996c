/*
 * Serializable holder for two int codes, the user level and the real-name verification status,
 * each read and written through its own accessor pair with no range check on the stored value.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

/**
 * 实名认证状态、用户等级
 */
public class AuthAndLevelBean implements Serializable {
    /*用户等级 0只加速广告用户0星 1铜牌-1星 2银牌-2星 3金牌-3星*/
    private int userLevel;
    /*实名认证状态 0未认证 1待审核 2已通过 3失败*/
    private int authentication;

    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
