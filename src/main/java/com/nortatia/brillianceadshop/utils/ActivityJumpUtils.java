/*
 * Two navigation helpers. One opens the in-app web page with a title and an address; the other
 * clears the page stack and restarts at login.
 */
package com.nortatia.brillianceadshop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.my.base.commonui.utils.ActivityManager;
import com.nortatia.brillianceadshop.activity.ball.WebDataActivity;
import com.nortatia.brillianceadshop.activity.login.LoginActivity;

/**
 * 页面跳转
 */
public class ActivityJumpUtils {

    /**
     * 打开网页
     *
     * @param title 标题
     * @param url   网址
     */
    public static void gotoWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebDataActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 关闭所有页面，回到登录页
     */
    public static void gotoLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK combined with CLEAR_TASK clears the existing task before login opens;
        // finishAllActivity then also finishes the pages the manager tracks.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        ActivityManager.getInstance().finishAllActivity();
    }
}
