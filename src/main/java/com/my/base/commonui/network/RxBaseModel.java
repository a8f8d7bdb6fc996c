/*
 * Generic response envelope with a string code, a message and a typed payload. Because it is
 * Serializable, it can be serialized only when data is serializable too.
 */
package com.my.base.commonui.network;

import java.io.Serializable;

/**
 * 接口返回的统一外层：code 返回码，msg 提示信息，data 数据
 */
public class RxBaseModel<T> implements Serializable {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
