/*
 * Thin wrappers over android.util.Log that print only while the public static isDebug flag is
 * true; the "" + msg concatenation turns a null message into the text "null".
 */
package com.my.base.commonui.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {

    public static boolean isDebug = true;

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, "" + msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, "" + msg);
    }

    public static void w(String tag, String msg) {
        if (isDebug) Log.w(tag, "" + msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, "" + msg);
    }
}
