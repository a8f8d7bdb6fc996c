/*
 * One selectable server address; select marks the entry currently chosen in the list.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

/**
 * 可切换的服务器地址
 */
public class IpBean implements Serializable {
    private String ip;
    private boolean select;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
