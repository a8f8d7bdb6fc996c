/*
 * Mutable holder for one digit of a number and its optional mark text. The one-argument
 * constructor fills only number and leaves mark null until setMark is called.
 */
package com.nortatia.brillianceadshop.bean;

/**
 * 开奖号码里的一位数字，mark 为它下面的标记文字。
 */
public class TextNumBean {
    private String number;
    private String mark;

    public TextNumBean() {
    }

    public TextNumBean(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
