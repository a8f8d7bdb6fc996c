/*
 * Holds an integer code and an optional payload for posting on EventBus; subscribers tell events
 * apart by code. The empty constructor leaves code at 0 and data null.
 */
package com.my.base.commonui.eventbus;

/**
 * 通用 EventBus 事件：code 区分事件（或标明位置），data 携带数据
 */
public class Event<T> {

    private int code;
    private T data;

    public Event() {
    }

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
