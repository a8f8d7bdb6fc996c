/*
 * Pairs one refund reason text with a checked flag for selection lists; the flag's accessors are
 * isCheck and setCheck.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

public class RefundReason implements Serializable {
    private String reason;
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
