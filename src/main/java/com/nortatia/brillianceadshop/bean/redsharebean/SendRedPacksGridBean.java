/*
 * One selectable red packet amount: a double money value and a select flag. Both are mutable and
 * default to 0.0 and false.
 */
package com.nortatia.brillianceadshop.bean.redsharebean;

/**
 * 发红包的金额选项
 */
public class SendRedPacksGridBean {
    private double money;
    private boolean select;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
