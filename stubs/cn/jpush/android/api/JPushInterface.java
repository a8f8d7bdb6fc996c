/*
 * Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface); not the real library.
 * A host service: there is no push server here, so the alias is only kept on the device and no
 * registration id is ever assigned.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_standin";
    private static final String KEY_ALIAS = "alias";

    /** Remembers the alias this device would be pushed to. */
    public static void setAlias(Context context, int sequence, String alias) {
        // Kept only on the device; the real SDK registers it remotely.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_ALIAS, alias).apply();
        Log.d(TAG, "setAlias seq=" + sequence + " alias=" + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_ALIAS).apply();
        Log.d(TAG, "deleteAlias seq=" + sequence);
    }

    /** Empty: no push server has registered this device. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
