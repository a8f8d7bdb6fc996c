/*
 * Holds one order's header values and the item lines that belong to it, through plain getters and
 * setters with no checks or derived values. A caller fills the header fields and sets the list,
 * and readers then walk getDetailVos for each item's count, names and picture address.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;
import java.util.List;

public class RobOrderBean implements Serializable {

    /**
     * Fixed at 1L so that a serialized order still matches this class when it is read back;
     * changing the number makes previously written instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String orderId;
    private String nickName;
    private String logo;
    /**
     * Stored as a double, so adding several money values can pick up binary rounding, for example
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double money;
    private int totalAccount;
    private List<DetailVosBean> detailVos;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getTotalAccount() {
        return totalAccount;
    }

    public void setTotalAccount(int totalAccount) {
        this.totalAccount = totalAccount;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this order
     * directly; the result is null until setDetailVos has been called.
     */
    public List<DetailVosBean> getDetailVos() {
        return detailVos;
    }

    public void setDetailVos(List<DetailVosBean> detailVos) {
        this.detailVos = detailVos;
    }

    /**
     * One item line of an order. It implements Serializable, so it is serialized together with
     * the RobOrderBean whose list holds it.
     */
    public static class DetailVosBean implements Serializable {

        private int commodityCount;
        private String commoditySkuName;
        private String commodityName;
        private String specificationPictureAdress;

        public int getCommodityCount() {
            return commodityCount;
        }

        public void setCommodityCount(int commodityCount) {
            this.commodityCount = commodityCount;
        }

        public String getCommoditySkuName() {
            return commoditySkuName;
        }

        public void setCommoditySkuName(String commoditySkuName) {
            this.commoditySkuName = commoditySkuName;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getSpecificationPictureAdress() {
            return specificationPictureAdress;
        }

        public void setSpecificationPictureAdress(String specificationPictureAdress) {
            this.specificationPictureAdress = specificationPictureAdress;
        }
    }
}
