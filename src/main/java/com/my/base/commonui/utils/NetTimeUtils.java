/*
 * Returns the current hour of day as two digits, 00 to 23, in the fixed GMT+08:00 zone, whatever
 * the device's own time zone is.
 */
package com.my.base.commonui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 请求签名用的时间：北京时间（GMT+8）的小时，与服务器校验时一致
 */
public class NetTimeUtils {

    public static String getNetTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(new Date());
    }
}
