/*
 * Stand-in for Tencent's app-store self-update SDK (com.tencent.tmassistantsdk.selfUpdateSDK); not the real library.
 * A host service: there is no app store here, so every check reports that no update exists.
 */
package com.tencent.tmassistantsdk.selfUpdateSDK;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class TMSelfUpdateSDK {

    /** The app store's package (应用宝). */
    private static final String YYB_PACKAGE = "com.tencent.android.qqdownloader";

    private static TMSelfUpdateSDK instance;

    private Context context;
    private ITMSelfUpdateSDKListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized TMSelfUpdateSDK getInstance() {
        if (instance == null) {
            instance = new TMSelfUpdateSDK();
        }
        return instance;
    }

    public void initTMSelfUpdateSDK(Context context, long appId, String channelId, ITMSelfUpdateSDKListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void destroySelfUpdateSDK(ITMSelfUpdateSDKListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /** Answers on the main thread: checked, no new apk. */
    public void checkNeedUpdate() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.OnCheckNeedUpdateInfo(new TMSelfUpdateSDKUpdateInfo(0, 0, "", ""));
                }
            }
        });
    }

    /** 0 when the app store is installed, 1 when it is not. */
    public int checkYYBInstalled() {
        try {
            context.getPackageManager().getPackageInfo(YYB_PACKAGE, 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /** Nothing to update: never reached while checks report no update. */
    public void startSaveUpdate(Context context) {
    }

    public void onResume(Context context) {
    }
}
