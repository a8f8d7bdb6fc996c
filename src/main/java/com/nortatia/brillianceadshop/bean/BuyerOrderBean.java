/*
 * Serializable model of one buyer order as listed, holding shop details, money amounts, order
 * codes, shipping info, a selection flag and the goods lines in the nested
 * SupplyOrderGoodsVosBean. Values go in and out only through accessor pairs. No method computes or
 * checks anything, so totals such as commodityTotalFigure and realPayMoney are kept exactly as
 * set.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;
import java.util.List;

public class BuyerOrderBean implements Serializable {
    /**
     * Fixed version id for Java serialization; the nested goods class declares its own id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * orderId : 1
     * shopId : 1
     * shopLogo : http://fess
     * commodityTotalFigure : 2.5
     * realPayMoney : 60.00
     * mailFee : 5
     * orderType : 1
     * orderNumber : 157629
     * orderState : 0
     * logisticsCompany : 圆通
     * waybillNumber : 441631
     * supplyOrderGoodsVos : [{"shopCommodityBasicInformationId":2,"shopCommoditySkuId":1,"commodityName":"iphoneX 素皮手机壳","commoditySkuName":"颜色：红色","commodityCount":2,"commodityPictureAddress":"http://xiaomi/new_d236a6753f0e25.jpg"}]
     */

    private int orderId;
    private int shopId;
    private String shopName;
    private String shopLogo;
    /**
     * shopPhone is a String here, while BuyerOrderDetailBean keeps the shop phone as a long.
     */
    private String shopPhone;
    /**
     * Amounts are plain doubles with no rounding in this class; the sample shows
     * commodityTotalFigure 2.5, realPayMoney 60.00 and mailFee 5, and realPayMoney is not derived
     * from the other two here.
     */
    private double commodityTotalFigure;
    private double realPayMoney;
    private double mailFee;
    /**
     * orderType and orderState are bare int codes; the sample values are 1 and 0, and this class
     * defines no names or checks for them.
     */
    private int orderType;
    private long orderNumber;
    private int orderState;
    /**
     * Nothing here gives a default, so unset String values such as the logistics fields read as
     * null.
     */
    private String logisticsCompany;
    private String waybillNumber;
    /**
     * isSelect is not among the sample keys; it starts false and changes only through setSelect.
     */
    private boolean isSelect;

    /**
     * Goods lines of the order; the field is null until setSupplyOrderGoodsVos is called, and the
     * getter hands back the stored list object itself.
     */
    private List<SupplyOrderGoodsVosBean> supplyOrderGoodsVos;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public double getCommodityTotalFigure() {
        return commodityTotalFigure;
    }

    public void setCommodityTotalFigure(double commodityTotalFigure) {
        this.commodityTotalFigure = commodityTotalFigure;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public void setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The accessors are named isSelect and setSelect, so JavaBeans-style tools see a boolean
     * property called select.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public double getMailFee() {
        return mailFee;
    }

    public void setMailFee(double mailFee) {
        this.mailFee = mailFee;
    }

    public List<SupplyOrderGoodsVosBean> getSupplyOrderGoodsVos() {
        return supplyOrderGoodsVos;
    }

    public void setSupplyOrderGoodsVos(List<SupplyOrderGoodsVosBean> supplyOrderGoodsVos) {
        this.supplyOrderGoodsVos = supplyOrderGoodsVos;
    }

    /**
     * One goods line of an order, with its own serialVersionUID of 2L; unlike the detail bean's
     * class of the same name, it also carries activityType and buyPrice.
     */
    public static class SupplyOrderGoodsVosBean implements Serializable {
        private static final long serialVersionUID = 2L;

        /**
         * shopCommodityBasicInformationId : 2
         * shopCommoditySkuId : 1
         * commodityName : iphoneX 素皮手机壳
         * commoditySkuName : 颜色：红色
         * commodityCount : 2
         * commodityPictureAddress : http://xiaomi/new_d236a6753f0e25.jpg
         * buyPrice : 23.5
         */
        private String activityType;
        private int shopCommodityBasicInformationId;
        private int shopCommoditySkuId;
        private String commodityName;
        private String commoditySkuName;
        /**
         * commodityCount and buyPrice are never multiplied or summed in this class; each stays a
         * separate raw value.
         */
        private int commodityCount;
        private String commodityPictureAddress;
        private double buyPrice;

        /**
         * activityType is not among the sample keys and stays null unless set.
         */
        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public int getShopCommodityBasicInformationId() {
            return shopCommodityBasicInformationId;
        }

        public void setShopCommodityBasicInformationId(int shopCommodityBasicInformationId) {
            this.shopCommodityBasicInformationId = shopCommodityBasicInformationId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public int getShopCommoditySkuId() {
            return shopCommoditySkuId;
        }

        public void setShopCommoditySkuId(int shopCommoditySkuId) {
            this.shopCommoditySkuId = shopCommoditySkuId;
        }

        public String getCommoditySkuName() {
            return commoditySkuName;
        }

        public void setCommoditySkuName(String commoditySkuName) {
            this.commoditySkuName = commoditySkuName;
        }

        public int getCommodityCount() {
            return commodityCount;
        }

        public void setCommodityCount(int commodityCount) {
            this.commodityCount = commodityCount;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(double buyPrice) {
            this.buyPrice = buyPrice;
        }

        public String getCommodityPictureAddress() {
            return commodityPictureAddress;
        }

        public void setCommodityPictureAddress(String commodityPictureAddress) {
            this.commodityPictureAddress = commodityPictureAddress;
        }
    }
}
