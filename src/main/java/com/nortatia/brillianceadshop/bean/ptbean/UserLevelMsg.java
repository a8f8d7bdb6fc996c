/*
 * Plain holder, not Serializable, for userId and shopId Strings, an int userLevel, a logo String
 * and five more Strings, totalPaymentSum and upOneConsume through upFourConsume, all set and read
 * with no validation.
 */
package com.nortatia.brillianceadshop.bean.ptbean;

public class UserLevelMsg {
    /**
     * userId and shopId are Strings here but longs in ExchangeOrderCommitReturnGoosBean and
     * PtGoodsDetailsBean, so values passed between them need conversion.
     */
    private String userId;
    private String shopId;
    /**
     * Stored as given. Nothing checks it against totalPaymentSum or the upOneConsume to
     * upFourConsume values, and 0 is also the unset default.
     */
    private int userLevel;
    private String logo;
    private String totalPaymentSum;
    private String upOneConsume;
    private String upTwoConsume;
    private String upThreeConsume;
    private String upFourConsume;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTotalPaymentSum() {
        return totalPaymentSum;
    }

    public void setTotalPaymentSum(String totalPaymentSum) {
        this.totalPaymentSum = totalPaymentSum;
    }

    public String getUpOneConsume() {
        return upOneConsume;
    }

    public void setUpOneConsume(String upOneConsume) {
        this.upOneConsume = upOneConsume;
    }

    public String getUpTwoConsume() {
        return upTwoConsume;
    }

    public void setUpTwoConsume(String upTwoConsume) {
        this.upTwoConsume = upTwoConsume;
    }

    public String getUpThreeConsume() {
        return upThreeConsume;
    }

    public void setUpThreeConsume(String upThreeConsume) {
        this.upThreeConsume = upThreeConsume;
    }

    public String getUpFourConsume() {
        return upFourConsume;
    }

    public void setUpFourConsume(String upFourConsume) {
        this.upFourConsume = upFourConsume;
    }
}
