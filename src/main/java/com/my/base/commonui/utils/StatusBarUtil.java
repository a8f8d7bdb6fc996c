/*
 * Sets or clears the light-status-bar flag on the window's decor view, which turns status bar text
 * and icons dark; below API 23 (M) the call does nothing.
 */
package com.my.base.commonui.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 设置状态栏文字颜色
     *
     * @param dark true 深色文字图标（用于浅色背景）
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // The existing visibility flags are read first and written back, so only this one bit
        // changes.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
