/*
 * Stand-in for the NetEase live player SDK's helper (com.netease.neliveplayer.hwcheck.PrefsHelper);
 * not the real library. Keeps the hardware-decode answers in the app's SharedPreferences.
 */
package com.netease.neliveplayer.hwcheck;

import android.content.Context;
import android.content.SharedPreferences;

class PrefsHelper {

    private static final String PREFS = "neliveplayer_hwdecode";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
