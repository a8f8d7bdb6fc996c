/*
 * Stand-in for the NetEase live player SDK (com.netease.neliveplayer.util.log.ConsoleLogger); not the real library.
 * Writes to the Android log.
 */
package com.netease.neliveplayer.util.log;

import android.util.Log;

public class ConsoleLogger {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
