/*
 * Shows a short toast from any thread: calls off the main looper are posted to it through a shared
 * Handler. One static toast is kept and cancelled before each new one, so messages replace each
 * other rather than queue up.
 */
package com.my.base.commonui.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.my.base.commonui.BaseApplication;

/**
 * 吐司，使用应用的 Context，可在任意线程调用
 */
public class ToastUtils {

    private static Toast toast;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final String msg) {
        // Nothing is shown for a null message or before BaseApplication.mContext is set.
        if (msg == null || BaseApplication.mContext == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
        }
    }

    private static void show(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context is used, so the toast does not depend on any particular page.
        toast = Toast.makeText(BaseApplication.getBaseApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
