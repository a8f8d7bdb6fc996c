/*
 * Serializable list-item model for one shop order: identifiers, unit and total goods amounts,
 * welfare and offset amounts, payment flag, state, pay time, quantity and the amount actually
 * paid. Accessors only store and return values, and no figure is derived from another, so every
 * amount is exactly what the code filling the bean set. Unlike OrderDetailItemBean it has no pay
 * method, offset mode, service fee or phone, and it adds orderNum and commodityTotalFigure.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

/**
 * 订单item
 */

public class OrdershopItemBean implements Serializable {

    /**
     * Fixed serial version, so serialized instances stay readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    //订单编号 orderNumber
// 订单标识  orderId
// 商品金额 commodityFigure
// 店主获得福利 sponsorGetWelfare 是否获得福利红包(1为是0为否)
// 福利金额 sponsorGetWelfareFigure 减免金额
// 购物红抵购金额 offsetFigure 抵消金额
// 额外获赠 fullGetConsumerTicket （满）获得的消费券
// 是否支付 isPay
// 订单状态  orderState
// 付款时间 payTime
//总数量  orderNum
    //商品总金额 commodityTotalFigure
// 实际支付 realPayMoney
    private long orderNumber;
    /**
     * orderId is an int while orderNumber is a long; the two are separate keys and are never
     * copied into each other here.
     */
    private int orderId;
    private double commodityFigure;
    /**
     * A 1/0 int flag; the setter does not restrict it to those two values.
     */
    private int sponsorGetWelfare;
    private double sponsorGetWelfareFigure;
    private double offsetFigure;
    private double fullGetConsumerTicket;
    private int isPay;
    private int orderState;
    private long payTime;
    /**
     * Distinct from orderNumber: this is an int count, while orderNumber is the long order
     * identifier, so the similar names must not be swapped.
     */
    private int orderNum;
    private double realPayMoney;
    /**
     * Stored independently of commodityFigure and orderNum; nothing here keeps it equal to their
     * product.
     */
    private double commodityTotalFigure;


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

    public double getCommodityFigure() {
        return commodityFigure;
    }

    public void setCommodityFigure(double commodityFigure) {
        this.commodityFigure = commodityFigure;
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

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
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

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public double getCommodityTotalFigure() {
        return commodityTotalFigure;
    }

    public void setCommodityTotalFigure(double commodityTotalFigure) {
        this.commodityTotalFigure = commodityTotalFigure;
    }

    public double getOffsetFigure() {
        return offsetFigure;
    }

    public void setOffsetFigure(double offsetFigure) {
        this.offsetFigure = offsetFigure;
    }

    public double getFullGetConsumerTicket() {
        return fullGetConsumerTicket;
    }

    public void setFullGetConsumerTicket(double fullGetConsumerTicket) {
        this.fullGetConsumerTicket = fullGetConsumerTicket;
    }
}
