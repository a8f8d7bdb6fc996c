/*
 * One bound bank card. userBankId, bankName and bankNum are read-only, while select is a local
 * flag that the list sets to mark the chosen card.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

/**
 * 已绑定的银行卡
 */
public class BankCardManageBean implements Serializable {
    private int userBankId;
    private String bankName;
    /** 卡号 */
    private String bankNum;
    /** 列表里是否选中（本地） */
    private boolean select;

    public int getUserBankId() {
        return userBankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
