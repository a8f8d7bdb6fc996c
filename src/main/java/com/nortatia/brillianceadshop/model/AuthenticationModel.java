/*
 * Read-only identity verification result: an int status plus real-name and ID-number strings,
 * which stay null when absent.
 */
package com.nortatia.brillianceadshop.model;

import java.io.Serializable;

/**
 * 实名认证信息
 */
public class AuthenticationModel implements Serializable {
    /** 认证状态 */
    private int authentication;
    private String realName;
    /** 身份证号 */
    private String idNo;

    public int getAuthentication() {
        return authentication;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdNo() {
        return idNo;
    }
}
