/*
 * Serializable data holder for a winNum String, a long lotteryNum, a double money amount and two
 * ints, moneyType and winState; its accessors only store and return values, with no checks.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

public class WinningBean implements Serializable{
    /**
     * Pinned version id: a stream written with a different value fails to deserialize into this
     * class, so keep this value when fields change compatibly.
     */
    private static final long serialVersionUID = 1L;

    private String winNum;
    private long lotteryNum;
    private double money;
    private int moneyType;
    private int winState;

    public String getWinNum() {
        return winNum;
    }

    public void setWinNum(String winNum) {
        this.winNum = winNum;
    }

    public long getLotteryNum() {
        return lotteryNum;
    }

    public void setLotteryNum(long lotteryNum) {
        this.lotteryNum = lotteryNum;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
    }

    public int getWinState() {
        return winState;
    }

    public void setWinState(int winState) {
        this.winState = winState;
    }
}
