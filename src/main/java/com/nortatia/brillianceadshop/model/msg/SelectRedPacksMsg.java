/*
 * Event filled through setters with the chosen red packet and its list position. When left unset,
 * index reads 0 and bean reads null, and a receiver cannot tell an unset index from a real first
 * row.
 */
package com.nortatia.brillianceadshop.model.msg;

import com.nortatia.brillianceadshop.bean.redsharebean.CanShareBean;

/**
 * 分享红包时换了一个红包：index 为列表下标，bean 为选中的红包。
 */
public class SelectRedPacksMsg {
    private int index;
    private CanShareBean bean;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public CanShareBean getBean() {
        return bean;
    }

    public void setBean(CanShareBean bean) {
        this.bean = bean;
    }
}
