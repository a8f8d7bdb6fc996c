/*
 * Serializable record of one order's invoice: the amount, the kind, buyer and tax details, the
 * receiving contact, and the shipment of a paper invoice. The class also holds orderInvoice, which
 * fetches this record through OrderServer for the logged-in user and passes the outcome to an
 * IOrderInvoice callback.
 */
package com.nortatia.brillianceadshop.bean;

import com.nortatia.brillianceadshop.api.service.OrderServer;
import android.content.Context;


import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.nortatia.brillianceadshop.api.OrderApi;

import java.io.Serializable;


/**
 * 订单发票：发票抬头、状态、收票信息和发票的物流。
 */
public class InvoiceOrderBean implements Serializable {

    private int invoiceRecordId;
    private int orderId;
    /** 开票金额 */
    private double amount;
    /** 发票类型文字，如 "电子普通发票"、"纸质普通发票" */
    private String jzType;
    /** 0 = 企业，其它 = 个人 */
    private int fpType;
    /** 0 = 未开票 */
    private int invoiceStatus;
    /** 企业名称 */
    private String buyerName;
    /** 企业税号 */
    private String buyerTaxno;
    /** 收票人电话 */
    private long phone;
    /** 收票邮箱 */
    private String email;
    /** 纸质发票收件人 */
    private String userName;
    /**
     * Receiver of a paper invoice; these fields have no setters.
     */
    private String userPhone;
    private String address;
    /** 发票物流 */
    private int logisticsId;
    /**
     * Courier and waybill number for shipping a paper invoice, used together with logisticsId.
     */
    private String logisticsCompany;
    private String wayBillNumber;
    private int version;

    public int getInvoiceRecordId() {
        return invoiceRecordId;
    }

    public int getOrderId() {
        return orderId;
    }

    /**
     * Only orderId, amount, fpType, buyerName, buyerTaxno, phone and email have setters in this
     * class. The receiver, logistics, status and version fields can only be read.
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getJzType() {
        return jzType;
    }

    public int getFpType() {
        return fpType;
    }

    public void setFpType(int fpType) {
        this.fpType = fpType;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerTaxno() {
        return buyerTaxno;
    }

    public void setBuyerTaxno(String buyerTaxno) {
        this.buyerTaxno = buyerTaxno;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getAddress() {
        return address;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getWayBillNumber() {
        return wayBillNumber;
    }

    public int getVersion() {
        return version;
    }

    /**
     * 订单发票查询的回调。success 的参数是 InvoiceOrderBean，订单不开发票时为 null。
     */
    public interface IOrderInvoice {
        /**
         * The result arrives as Object, so implementers cast it to InvoiceOrderBean; null means
         * the order has no invoice.
         */
        void success(Object result);

        void fail(String s);
    }

    /**
     * 查询一个订单的发票（OrderApi.orderInvoice），结果在主线程回调：返回码 "200" 时交出 data，
     * 否则把回复的 json（code、msg、data）交给 fail。
     */
    public static void orderInvoice(Context context, int orderId, final IOrderInvoice callback) {
        // Uses the logged-in user's id from UserManager and ties the subscriber to context.
        // getNext passes the bean unchanged to success, and getError passes its message to fail,
        // so callback must not be null.
        new OrderServer().orderInvoice(UserManager.getuserId(), orderId, new RxSubscriber<InvoiceOrderBean>(context) {
                    @Override
                    public void getNext(InvoiceOrderBean bean) {
                        callback.success(bean);
                    }

                    @Override
                    public void getError(String msg) {
                        callback.fail(msg);
                    }
                });
    }
}
