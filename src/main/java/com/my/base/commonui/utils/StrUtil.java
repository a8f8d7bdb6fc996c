/*
 * Computes the MD5 digest of a string and renders it as 32 lowercase hexadecimal characters.
 */
package com.my.base.commonui.utils;

import java.security.MessageDigest;

/**
 * 字符串工具
 */
public class StrUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * MD5 摘要，返回32位小写十六进制
     *
     * @param origin      原文
     * @param charsetname 编码，为空时用平台默认编码
     */
    public static String MD5Encode(String origin, String charsetname) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = (charsetname == null || "".equals(charsetname))
                    ? origin.getBytes() : origin.getBytes(charsetname);
            byte[] digest = md.digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte yields two characters, high nibble first; masking with 0x0f removes
                // sign extension, so the byte -1 (0xff) becomes "ff".
                sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
