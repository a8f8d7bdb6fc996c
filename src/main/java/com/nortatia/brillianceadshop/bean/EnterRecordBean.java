/*
 * Read-only record of one shop entered through a referral: its name, logo, contact phone, both
 * address lines, entry time and review status with its explanation.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

/**
 * 推店记录：推荐入驻的店铺
 */
public class EnterRecordBean implements Serializable {
    private String shopName;
    private String shopLogo;
    /**
     * phone is a boxed Long, so a missing number stays null instead of becoming 0, and callers
     * must check it before unboxing.
     */
    private Long phone;
    private String addressDetail1;
    private String addressDetail2;
    /** 入驻时间（毫秒） */
    private long createTime;
    /** 2 = 审核未通过 */
    private int checkStatus;
    /** 审核说明 */
    private String checkDetail;

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public Long getPhone() {
        return phone;
    }

    public String getAddressDetail1() {
        return addressDetail1;
    }

    public String getAddressDetail2() {
        return addressDetail2;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getCheckDetail() {
        return checkDetail;
    }
}
