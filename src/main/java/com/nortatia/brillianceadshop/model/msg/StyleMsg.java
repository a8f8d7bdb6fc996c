/*
 * Immutable event carrying one style number, fixed in the constructor.
 */
package com.nortatia.brillianceadshop.model.msg;

/**
 * 收款码换了样式，type 为样式编号。
 */
public class StyleMsg {
    private int type;

    public StyleMsg(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
