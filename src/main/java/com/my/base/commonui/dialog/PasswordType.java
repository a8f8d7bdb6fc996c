/*
 * Input modes for a password field: digits, hidden text, visible text and web-style text.
 */
package com.my.base.commonui.dialog;

public enum PasswordType {
    /**
     * 数字类型
     */
    NUMBER,
    /**
     * 文本类型
     */
    TEXT,
    /**
     * 可见文本类型
     */
    TEXTVISIBLE,
    /**
     * 网页的明码类型，区别于TEXT类型，因为输入时，有一个可见的输入效果
     */
    TEXTWEB,
}
