/*
 * Carries three double values, distance, invoiceTaxRate and invoiceAmountSum, with plain getters
 * and setters; none is derived from another, so a caller must set each one, and an unset value
 * reads as 0.0.
 */
package com.nortatia.brillianceadshop.model;

public class InvoiceAmountModel {
    private double distance;
    private double invoiceTaxRate;
    private double invoiceAmountSum;

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getInvoiceTaxRate() {
        return invoiceTaxRate;
    }

    public void setInvoiceTaxRate(double invoiceTaxRate) {
        this.invoiceTaxRate = invoiceTaxRate;
    }

    public double getInvoiceAmountSum() {
        return invoiceAmountSum;
    }

    public void setInvoiceAmountSum(double invoiceAmountSum) {
        this.invoiceAmountSum = invoiceAmountSum;
    }


}
