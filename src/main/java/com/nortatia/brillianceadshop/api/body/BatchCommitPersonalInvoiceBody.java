/*
 * Request body for submitting several invoices at once. It carries the requesting user and shop
 * ids and a list of DataBean entries, each holding an amount, the issuing shop, an order id, who
 * submitted it and as what user type, a contact e-mail and phone, an invoice type, and the buyer's
 * name and tax number. All members are plain properties with getters and setters and no checks.
 * The list is stored as passed, including null.
 */
package com.nortatia.brillianceadshop.api.body;

import java.util.List;

/**
 * 批量补开普通发票：每个开票店铺一条 DataBean，list 以 json 文本提交
 */
public class BatchCommitPersonalInvoiceBody {

    private long userId;
    private long shopId;
    private List<DataBean> list;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    /**
     * One invoice entry. Numeric fields are zero and strings are null until set, and nothing here
     * validates the e-mail, the tax number or the amount.
     */
    public static class DataBean {

        /**
         * The amount is a plain double with no currency scale or rounding applied here, so it is
         * sent exactly as the caller computed it.
         */
        private double amount;
        private long drawerShopId;//开票店铺
        /**
         * orderId is text while the other ids are longs, so it is passed through unparsed.
         */
        private String orderId;
        private long commitId;
        /**
         * commitUserType and fpType are bare int codes; the class neither defines nor checks their
         * allowed values.
         */
        private int commitUserType;
        private String email;
        /**
         * The phone is held as a long, so a leading zero, a plus sign or any separator cannot be
         * kept as typed.
         */
        private long phone;
        private int fpType;//0 企业
        private String buyerName;
        private String buyerTaxno;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public long getDrawerShopId() {
            return drawerShopId;
        }

        public void setDrawerShopId(long drawerShopId) {
            this.drawerShopId = drawerShopId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public long getCommitId() {
            return commitId;
        }

        public void setCommitId(long commitId) {
            this.commitId = commitId;
        }

        public int getCommitUserType() {
            return commitUserType;
        }

        public void setCommitUserType(int commitUserType) {
            this.commitUserType = commitUserType;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public long getPhone() {
            return phone;
        }

        public void setPhone(long phone) {
            this.phone = phone;
        }

        public int getFpType() {
            return fpType;
        }

        public void setFpType(int fpType) {
            this.fpType = fpType;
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
    }
}
