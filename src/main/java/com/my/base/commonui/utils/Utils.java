/*
 * Static helpers: a click throttle based on one shared timestamp, an API-level check and a
 * dp-to-pixel conversion.
 */
package com.my.base.commonui.utils;

import android.content.Context;
import android.os.Build;

/**
 * 通用工具
 */
public class Utils {

    // 两次点击的最小间隔
    private static final int MIN_CLICK_DELAY_TIME = 800;
    private static long lastClickTime;

    /**
     * 防止重复点击
     *
     * @return true 允许本次点击；距上次点击太近时返回 false
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // lastClickTime moves only on an accepted click. Example: clicks at t, t+500 and t+800
        // give true, false, true, since 500 < 800 and 800 >= 800.
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }

    /**
     * 是否 Android 6.0 及以上
     */
    public static boolean isBuild60() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static int dip2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 + 0.5, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
