/*
 * Holds one shop order as it moves through payment, delivery and refund: amounts, timestamps,
 * buyer and owner contact fields, the refund decision code in type, a nested LogisticsBean and a
 * list of MyShopOrderProductVosBean product lines. Apart from two derived getters, every accessor
 * stores or returns a field unchanged. getSelfMention and getSourceType map getCommodityMethod and
 * isHatchRob to 200 or 0 and write that result back into their own fields. The class and both
 * nested types are Serializable with fixed serialVersionUID values, so an order can be serialized
 * as one object graph.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;
import java.util.List;

public class AllStateOrderBean implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after compatible edits to the class.
     * Changing it makes previously serialized data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    //1不同意退款申请 2同意退款退货申请 3同意退款未退货确认收到退款申请 4卖家收货后同意退款
    private int type;

    //物流公司
    private String logisticsCompany;
    //物流单号
    private String waybillNumber;

    private int orderId;//订单id
    /**
     * The money fields are binary doubles, so amounts such as 0.1 are stored approximately, and
     * sums or comparisons of them can show small rounding differences.
     */
    private double shopRealGetMoney;//商家实收金额
    private double mailFee;//运费
    private String orderOwnerName;//订单所有者名字
    /**
     * Phone numbers are held as long values, which keep digits only: a leading zero or a '+'
     * prefix cannot be represented, and an absent number reads as 0.
     */
    private long orderOwnerPhone;//订单所有者手机号
    /**
     * Read by getSelfMention, where only the value 1 counts. Because the field name starts with
     * get, its getter is getGetCommodityMethod.
     */
    private int getCommodityMethod;
    /**
     * Read by getSourceType, where only the value 1 counts.
     */
    private int isHatchRob;
    private double giveScore;//赠送积分
    private long shopId;//商铺id
    /**
     * Stored as a raw int. No code here checks it against type or the time fields, so they can be
     * set independently of each other.
     */
    private int orderState;//订单状态
    private int orderType;
    private double realPayMoney;//实付金额
    /**
     * Each time field is a long that defaults to 0 until set, and nothing here tells an unset time
     * apart from a real value of 0.
     */
    private long createTime;//创建时间
    private long payTime;//支付时间
    private long refundedTime;//退款时间
    private long strikeBargainTime;//成交时间
    private long deliverTime;//发货时间
    private double commodityTotalFigure;
    private long orderNumber;
    private String selectedAdress;
    private String userLogo;
    private String userNickName;//用户名
    private long userPhone;//用户电话
    private LogisticsBean logistics;//物流信息
    /**
     * Stays null until set, and the list is stored by reference. Serializing the order needs both
     * the list object and each of its elements to be serializable.
     */
    private List<MyShopOrderProductVosBean> myShopOrderProductVos;
    private int selfMention;//到店自提200
    private int sourceType;//线下订单（含:打印订单）200

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public long getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(long userPhone) {
        this.userPhone = userPhone;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getSelectedAdress() {
        return selectedAdress;
    }

    public void setSelectedAdress(String selectedAdress) {
        this.selectedAdress = selectedAdress;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getCommodityTotalFigure() {
        return commodityTotalFigure;
    }

    public void setCommodityTotalFigure(double commodityTotalFigure) {
        this.commodityTotalFigure = commodityTotalFigure;
    }

    public double getShopRealGetMoney() {
        return shopRealGetMoney;
    }

    public void setShopRealGetMoney(double shopRealGetMoney) {
        this.shopRealGetMoney = shopRealGetMoney;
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

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public long getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(long deliverTime) {
        this.deliverTime = deliverTime;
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

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public double getGiveScore() {
        return giveScore;
    }

    public void setGiveScore(double giveScore) {
        this.giveScore = giveScore;
    }

    public List<MyShopOrderProductVosBean> getMyShopOrderProductVos() {
        return myShopOrderProductVos;
    }

    public void setMyShopOrderProductVos(List<MyShopOrderProductVosBean> myShopOrderProductVos) {
        this.myShopOrderProductVos = myShopOrderProductVos;
    }

    public int getGetCommodityMethod() {
        return getCommodityMethod;
    }

    public void setGetCommodityMethod(int getCommodityMethod) {
        this.getCommodityMethod = getCommodityMethod;
    }

    /**
     * Recomputes selfMention on every call: getCommodityMethod 1 gives 200, and any other value,
     * including the default 0, gives 0. There is no setter, so the field holds its default 0 until
     * this runs, and any value placed there by reflection is replaced here.
     */
    public int getSelfMention() {
        if (getCommodityMethod == 1){
            selfMention = 200;
        }else {
            selfMention = 0;
        }
        return selfMention;
    }

    public int getIsHatchRob() {
        return isHatchRob;
    }

    public void setIsHatchRob(int isHatchRob) {
        this.isHatchRob = isHatchRob;
    }

    /**
     * Same pattern as getSelfMention, driven by isHatchRob: 1 gives 200, anything else gives 0,
     * and the result overwrites sourceType on each call.
     */
    public int getSourceType() {
        if (isHatchRob == 1){
            sourceType = 200;
        }else {
            sourceType = 0;
        }
        return sourceType;
    }

    /**
     * One product line of the order. Its serialVersionUID differs from the outer class and from
     * LogisticsBean, and each class's value only has to stay stable for its own serialized form.
     */
    public static class MyShopOrderProductVosBean implements Serializable{

        private static final long serialVersionUID = 3L;

        private String commodityName;//商品名字
        private int shopCommodityBasicInformationId;//商品id
        private int shopCommoditySkuId;//规格id
        private String commoditySkuName;//规格名字
        private int commodityCount;//商品数量
        private String commodityPictureAdress;//商品图片
        /**
         * Both prices are per-sku doubles with no link between them in code, and nothing here
         * multiplies them by commodityCount or checks one against the other.
         */
        private double supplyPrice;//原价(规格)
        private double experiencePrice;//特惠价(规格)
        /**
         * Kept as a String, unlike the numeric id fields, and returned exactly as stored.
         */
        private String actionNum;

        public String getActionNum() {
            return actionNum;
        }

        public void setActionNum(String actionNum) {
            this.actionNum = actionNum;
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

        public double getSupplyPrice() {
            return supplyPrice;
        }

        public void setSupplyPrice(double supplyPrice) {
            this.supplyPrice = supplyPrice;
        }

        public int getCommodityCount() {
            return commodityCount;
        }

        public void setCommodityCount(int commodityCount) {
            this.commodityCount = commodityCount;
        }

        public String getCommodityPictureAdress() {
            return commodityPictureAdress;
        }

        public void setCommodityPictureAdress(String commodityPictureAdress) {
            this.commodityPictureAdress = commodityPictureAdress;
        }

        public double getExperiencePrice() {
            return experiencePrice;
        }

        public void setExperiencePrice(double experiencePrice) {
            this.experiencePrice = experiencePrice;
        }
    }

    /**
     * Field names keep capital initials, so a mapper that binds by field name, such as Gson with
     * its default settings, expects keys spelled the same way. The getters and setters follow
     * ordinary bean naming.
     */
    public static class LogisticsBean implements Serializable{

        private static final long serialVersionUID = 2L;

        private String LogisticCode;//订单里的物流单号
        private String ShipperCode;//订单里的物流公司编号
        private String State;//物流状态
        private String EBusinessID;
        private String Reason;
        /**
         * A primitive boolean, so a missing value reads as false. Its getter is isSuccess rather
         * than getSuccess.
         */
        private boolean Success;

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

    }
}
