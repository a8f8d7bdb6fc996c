/*
 * Stand-in for the NetEase live player SDK (com.netease.neliveplayer.util.log.Logger); not the real library.
 * Writes to the Android log.
 */
package com.netease.neliveplayer.util.log;

import android.util.Log;

public class Logger {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
