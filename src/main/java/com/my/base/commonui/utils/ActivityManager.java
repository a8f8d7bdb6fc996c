/*
 * Process-wide registry of open activities: BaseActivity adds each page in onCreate and removes it
 * in onDestroy. The finish methods close pages by exact class or all at once, taking them out of
 * the list before finishing them.
 */
package com.my.base.commonui.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 页面管理：记录打开着的页面，便于按类关闭或全部关闭
 */
public class ActivityManager {

    private static ActivityManager instance;
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are ignored, so each page is listed once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭指定类的所有页面
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                // Removing through the iterator avoids ConcurrentModificationException; equals
                // matches the exact class, not its subclasses.
                it.remove();
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有页面
     */
    public void finishAllActivity() {
        // The copy lets the list be cleared first while every page still gets finished; pages
        // already finishing are skipped.
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
