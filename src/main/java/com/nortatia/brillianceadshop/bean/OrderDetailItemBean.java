/*
 * Holds the detail of one order as plain fields behind getters and setters: identifiers, payment
 * flag and state, pay and creation times, welfare and offset amounts, the goods price, buyer
 * phone, service fee, pay method and amount actually paid. Nothing is derived or checked, and each
 * getter returns what its setter stored. A field that is never set keeps Java's default of 0 or
 * 0.0, so an unset amount reads the same as a zero one.
 */
package com.nortatia.brillianceadshop.bean;

public class OrderDetailItemBean {
    /**
     * A long here, while RefundDetailBean keeps its orderNumber as a String, so moving values
     * between the two beans needs a conversion.
     */
    private long orderNumber; //订单编号
private int orderId; //订单标识
    /**
     * An int flag rather than a boolean; the setter accepts any int, not only 0 and 1.
     */
    private int isPay; //是否支付（已支付为1，未支付为0）
/**
 * setOrderState stores any int, so codes outside the listed set pass through unchecked.
 */
private int orderState; //订单状态 （1待付款 2待发货 3待收货 4已完成 5已关闭  新增状态6-待评价 8-待抽奖(抽奖中 抽奖完毕））
    private long payTime;
    private long createTime; //创建时间
    private int sponsorGetWelfare; //是否获得福利红包(1为是0为否)
    private double sponsorGetWelfareFigure; //减免金额
    /**
     * RefundDetailBean.getMoneyStr also renders a mode 3 for its own offsetMode, beyond the two
     * listed here.
     */
    private int offsetMode; //抵消方式(1为购物红包，2为购物券)
    private double offsetFigure; //抵消金额
    private double fullGetConsumerTicket; //（满）获得的消费券
    private double commodityFigure;  //商品价格（折算购物券用）

    private long userPhone;
    private double serviceFee; //服务费
    /**
     * 支付方式（1、支付宝， 2、微信， 3、银行卡支付， 4、钱包支付，  5、货款 6  佣金 7  白条 8 红包 9 换购券）
     */
    private int payMethod;
    private double realPayMoney; //实际支付

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getSponsorGetWelfare() {
        return sponsorGetWelfare;
    }

    public void setSponsorGetWelfare(int sponsorGetWelfare) {
        this.sponsorGetWelfare = sponsorGetWelfare;
    }

    public double getSponsorGetWelfareFigure() {
        return sponsorGetWelfareFigure;
    }

    public void setSponsorGetWelfareFigure(double sponsorGetWelfareFigure) {
        this.sponsorGetWelfareFigure = sponsorGetWelfareFigure;
    }

    public int getOffsetMode() {
        return offsetMode;
    }

    public void setOffsetMode(int offsetMode) {
        this.offsetMode = offsetMode;
    }

    public double getOffsetFigure() {
        return offsetFigure;
    }

    public void setOffsetFigure(double offsetFigure) {
        this.offsetFigure = offsetFigure;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public long getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(long userPhone) {
        this.userPhone = userPhone;
    }

    public double getFullGetConsumerTicket() {
        return fullGetConsumerTicket;
    }

    public void setFullGetConsumerTicket(double fullGetConsumerTicket) {
        this.fullGetConsumerTicket = fullGetConsumerTicket;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public double getCommodityFigure() {
        return commodityFigure;
    }

    public void setCommodityFigure(double commodityFigure) {
        this.commodityFigure = commodityFigure;
    }
}
