/*
 * Read-only config row with three plain values. No grouping by configType or lookup from code to
 * message happens here, so that work is left to callers.
 */
package com.nortatia.brillianceadshop.model;

import java.io.Serializable;

/**
 * 账单类型配置：configType 1 = 资金类型，21/22 = 账单一级/二级类型；code 为类型值，message 为显示文字
 */
public class BillConfigModel implements Serializable {
    private int configType;
    private int code;
    private String message;

    public int getConfigType() {
        return configType;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
