/*
 * Static text helpers: emptiness checks that count whitespace-only text as empty, and formatting
 * of millisecond timestamps into date strings.
 */
package com.my.base.commonui.utils;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 文本工具
 */
public class TextUtils {

    /**
     * 是否为空（null 或只有空白）
     */
    public static boolean isEmpty(CharSequence str) {
        // Trimming first means "  " counts as empty, just like null or "".
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * 任意对象是否为空：null、空字符串、空集合；数字 0 不算空
     */
    public static boolean isEmptys(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // Any CharSequence goes through the same whitespace-aware check as isEmpty.
            return isEmpty(obj.toString());
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            // Arrays of any element type, primitive ones included, are measured through
            // reflection.
            return java.lang.reflect.Array.getLength(obj) == 0;
        }
        // Any other object, such as the number 0 or a Boolean, counts as non-empty.
        return false;
    }

    /**
     * 毫秒转 yyyy-MM-dd HH:mm:ss
     */
    public static String getStandardTime(long timestamp) {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads; the device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * 毫秒转 yyyy-MM-dd
     */
    public static String getStandardyear(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(timestamp));
    }
}
