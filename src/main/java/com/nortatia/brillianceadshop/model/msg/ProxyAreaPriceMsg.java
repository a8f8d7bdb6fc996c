/*
 * Immutable event carrying only the selected area level, set once in the constructor.
 */
package com.nortatia.brillianceadshop.model.msg;

/**
 * 代理区域选到了第几级（level >= 2 才能申请）。
 */
public class ProxyAreaPriceMsg {
    private int level;

    public ProxyAreaPriceMsg(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
