/*
 * Serializable model of a single buyer order in full detail: owner and address, shop contact,
 * money amounts, order codes, five time stamps, the awarded score, a nested logistics record and a
 * list of goods lines. Every field has a plain getter and setter, so the class only stores what it
 * is given and computes nothing. The nested LogisticsBean and SupplyOrderGoodsVosBean are separate
 * types from the same-named goods class in BuyerOrderBean. They are reached through the logistics
 * and supplyOrderGoodsVos fields.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;
import java.util.List;

public class BuyerOrderDetailBean implements Serializable {
    /**
     * Fixed version id for the outer class only; neither nested class declares one, so Java
     * serialization computes theirs from their class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * orderId : 1
     * shopId : 1
     * shopLogo : http://jjaj
     * commodityTotalFigure : 120.50
     * realPayMoney : 120.50
     * mailFee : 0
     * orderType : 1
     * orderNumber : 243245325
     * shopRealGetMoney :
     * orderState : 0 -
     * createTime : 1520412164222
     * payTime : 1520412164222
     * deliverTime : 1520412164222
     * refundedTime : 1520412164222
     * strikeBargainTime : 1520412164222
     * giveScore : 35
     */

    private int orderId;
    private int shopId;
    private String orderOwnerName;
    /**
     * Both phone numbers are held as long, so they carry digits only, and an unset phone reads as
     * 0 rather than null.
     */
    private long orderOwnerPhone;
    /**
     * selectedAddress is a single String; no parts of the address are kept apart.
     */
    private String selectedAddress;
    private String shopName;
    private String shopLogo;
    private long shopPhone;
    /**
     * Money amounts are doubles stored as given; the sample shows shopRealGetMoney empty, and as a
     * primitive it reads 0 until set.
     */
    private double commodityTotalFigure;
    private double realPayMoney;
    private double mailFee;
    private int orderType;
    private long orderNumber;
    private double shopRealGetMoney;
    /**
     * The five time stamps are long values, each a 13-digit count in the sample; an unset one
     * reads 0.
     */
    private long createTime;
    private long payTime;
    private long deliverTime;
    private long refundedTime;
    private long strikeBargainTime;
    /**
     * logistics is null until set; its fields keep the capitalized key names shown on
     * LogisticsBean.
     */
    private LogisticsBean logistics;
    /**
     * orderState is an int code; the sample shows 0, and this class defines no names for its
     * values.
     */
    private int orderState;
    /**
     * giveScore is a double although the sample value is the whole number 35.
     */
    private double giveScore;
    /**
     * Goods lines use this file's own SupplyOrderGoodsVosBean, which has no buyPrice or
     * activityType; the getter returns the stored list itself.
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

    public String getOrderOwnerName() {
        return orderOwnerName;
    }

    public void setOrderOwnerName(String orderOwnerName) {
        this.orderOwnerName = orderOwnerName;
    }

    public long getOrderOwnerPhone() {
        return orderOwnerPhone;
    }

    public void setOrderOwnerPhone(long orderOwnerPhone) {
        this.orderOwnerPhone = orderOwnerPhone;
    }

    public String getSelectedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(String selectedAddress) {
        this.selectedAddress = selectedAddress;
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

    public long getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(long shopPhone) {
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

    public double getMailFee() {
        return mailFee;
    }

    public void setMailFee(double mailFee) {
        this.mailFee = mailFee;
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

    public double getShopRealGetMoney() {
        return shopRealGetMoney;
    }

    public void setShopRealGetMoney(double shopRealGetMoney) {
        this.shopRealGetMoney = shopRealGetMoney;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(long deliverTime) {
        this.deliverTime = deliverTime;
    }

    public long getRefundedTime() {
        return refundedTime;
    }

    public void setRefundedTime(long refundedTime) {
        this.refundedTime = refundedTime;
    }

    public long getStrikeBargainTime() {
        return strikeBargainTime;
    }

    public void setStrikeBargainTime(long strikeBargainTime) {
        this.strikeBargainTime = strikeBargainTime;
    }

    public LogisticsBean getLogistics() {
        return logistics;
    }

    public void setLogistics(LogisticsBean logistics) {
        this.logistics = logistics;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public double getGiveScore() {
        return giveScore;
    }

    public void setGiveScore(double giveScore) {
        this.giveScore = giveScore;
    }

    public List<SupplyOrderGoodsVosBean> getSupplyOrderGoodsVos() {
        return supplyOrderGoodsVos;
    }

    public void setSupplyOrderGoodsVos(List<SupplyOrderGoodsVosBean> supplyOrderGoodsVos) {
        this.supplyOrderGoodsVos = supplyOrderGoodsVos;
    }

    /**
     * Tracking record whose fields are named in upper camel case to match the sample's keys such
     * as LogisticCode and ShipperCode, while the accessors use the usual getX and setX names.
     */
    public static class LogisticsBean implements Serializable {
        /**
         * LogisticCode : 20180315180050
         * ShipperCode : ZTO
         * Traces : []
         * State : 0
         * Reason : 该单号不存在
         * Success : false
         */

        private String LogisticCode;
        private String ShipperCode;
        /**
         * State is kept as a String even though the sample shows 0.
         */
        private String State;
        /**
         * EBusinessID is not among the sample keys and stays null unless set.
         */
        private String EBusinessID;
        private String Reason;
        /**
         * Success is a boolean that starts false; the sample pairs false with a Reason message.
         */
        private boolean Success;
        /**
         * Traces is an untyped list, so its elements have no declared type and callers must cast
         * them; the sample shows it empty.
         */
        private List<?> Traces;

        public String getLogisticCode() {
            return LogisticCode;
        }

        public void setLogisticCode(String LogisticCode) {
            this.LogisticCode = LogisticCode;
        }

        public String getShipperCode() {
            return ShipperCode;
        }

        public void setShipperCode(String ShipperCode) {
            this.ShipperCode = ShipperCode;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getEBusinessID() {
            return EBusinessID;
        }

        public void setEBusinessID(String EBusinessID) {
            this.EBusinessID = EBusinessID;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public boolean isSuccess() {
            return Success;
        }

        public void setSuccess(boolean Success) {
            this.Success = Success;
        }

        public List<?> getTraces() {
            return Traces;
        }

        public void setTraces(List<?> Traces) {
            this.Traces = Traces;
        }
    }

    /**
     * Goods line for the detail view with ids, names, count and picture only; it differs from
     * BuyerOrderBean's class of the same name by having no price or activity field and no
     * serialVersionUID.
     */
    public static class SupplyOrderGoodsVosBean implements Serializable {
        /**
         * shopCommodityBasicInformationId : 1
         * shopCommoditySkuId : 1
         * commoditySkuName : 颜色：红色
         * commodityCount : 2
         * commodityPictureAddress : http://llll
         */

        private int shopCommodityBasicInformationId;
        private int shopCommoditySkuId;
        /**
         * commodityName is not among this class's sample keys and stays null unless set.
         */
        private String commodityName;
        private String commoditySkuName;
        /**
         * commodityCount is a bare int with no check, so zero or negative values are stored as
         * given.
         */
        private int commodityCount;
        private String commodityPictureAddress;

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

        public String getCommodityPictureAddress() {
            return commodityPictureAddress;
        }

        public void setCommodityPictureAddress(String commodityPictureAddress) {
            this.commodityPictureAddress = commodityPictureAddress;
        }
    }
}
