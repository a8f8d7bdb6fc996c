/*
 * Dials a number at once with ACTION_CALL. It shows a toast instead when the activity or the
 * number is missing, or when the call cannot be started.
 */
package com.my.base.commonui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 页面相关操作
 */
public class ActivityUtils {

    /**
     * 直接拨打电话（调用前已申请 CALL_PHONE 权限）
     */
    @SuppressLint("MissingPermission")
    public static void callPhone(Activity activity, String phone) {
        if (activity == null || TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("电话号码为空");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast("无法拨打电话");
        }
    }
}
