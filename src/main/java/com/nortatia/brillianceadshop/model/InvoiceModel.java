/*
 * Holds one invoice record as plain fields with getters and setters, with no logic or checks
 * between them. Values stay as set, unset numeric fields read as 0 and unset strings read as null.
 */
package com.nortatia.brillianceadshop.model;

public class InvoiceModel {
    /**
     * commitTime is a long and is kept whole as set; the code attaches no unit or epoch to it.
     */
    private long commitTime;
    private long invoiceRecordId;
    private long shopId;
    private double amount;
    private String buyerName;
    /**
     * fpType, isPay and invoiceStatus are plain ints with no range check, so any int is accepted,
     * and an unset field returns 0, which a reader cannot tell apart from an explicit 0.
     */
    private int fpType;
    private int isPay;
    private String elecInvoice;
    private int invoiceStatus;

    public long getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(long commitTime) {
        this.commitTime = commitTime;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public long getInvoiceRecordId() {
        return invoiceRecordId;
    }

    public void setInvoiceRecordId(long invoiceRecordId) {
        this.invoiceRecordId = invoiceRecordId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public int getFpType() {
        return fpType;
    }

    public void setFpType(int fpType) {
        this.fpType = fpType;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public String getElecInvoice() {
        return elecInvoice;
    }

    public void setElecInvoice(String elecInvoice) {
        this.elecInvoice = elecInvoice;
    }
}
