/*
 * Read-only message record. noteState 0 marks the message unread, and noteId arrives as a string
 * rather than a number.
 */
package com.nortatia.brillianceadshop.bean;

import java.io.Serializable;

/**
 * 一条消息
 */
public class MsgBean implements Serializable {
    private String noteId;
    /** 标题 */
    private String noteName;
    /** 内容 */
    private String noteValue;
    /** 0 = 未读 */
    private int noteState;
    /** 内容类型 */
    private int valueType;
    private long createTime;

    public String getNoteId() {
        return noteId;
    }

    public String getNoteName() {
        return noteName;
    }

    public String getNoteValue() {
        return noteValue;
    }

    public int getNoteState() {
        return noteState;
    }

    public int getValueType() {
        return valueType;
    }

    public long getCreateTime() {
        return createTime;
    }
}
