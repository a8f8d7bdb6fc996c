/*
 * Immutable event whose two values are fixed in the constructor. The tag given when the password
 * dialog opened lets a receiver tell whether the password is meant for it.
 */
package com.nortatia.brillianceadshop.model.msg;

/**
 * 支付密码框（PayDialog）输完密码后发出：string 为打开密码框时给的标记（如 "withdraw"），
 * password 为输入的支付密码（明文，接收方自己加密）。
 */
public class MessagePassword {
    private String string;
    private String password;

    public MessagePassword(String string, String password) {
        this.string = string;
        this.password = password;
    }

    public String getString() {
        return string;
    }

    public String getPassword() {
        return password;
    }
}
