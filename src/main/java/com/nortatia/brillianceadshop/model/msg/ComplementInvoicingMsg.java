/*
 * Holds one InvoiceOrderBean through a getter and a setter; it stays null until setBean is called.
 */
package com.nortatia.brillianceadshop.model.msg;

import com.nortatia.brillianceadshop.bean.InvoiceOrderBean;

public class ComplementInvoicingMsg {
    private InvoiceOrderBean bean;

    public InvoiceOrderBean getBean() {
        return bean;
    }

    public void setBean(InvoiceOrderBean bean) {
        this.bean = bean;
    }
}
