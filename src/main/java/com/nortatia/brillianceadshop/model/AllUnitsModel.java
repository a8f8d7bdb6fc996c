/*
 * Read-only unit entry holding an id, a separate int code and a display name, all with getters
 * only.
 */
package com.nortatia.brillianceadshop.model;

import java.io.Serializable;

/**
 * 商品单位
 */
public class AllUnitsModel implements Serializable {
    private int id;
    /** 单位编码 */
    private int code;
    private String name;

    public int getId() {
        return id;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
