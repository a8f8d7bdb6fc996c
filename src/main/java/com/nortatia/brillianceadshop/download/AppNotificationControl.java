/*
 * Shows an app-update download as a progress notification under the fixed id 1001, and when
 * progress reaches 100 removes it and hands the apk path to Util.installApk. The constructor
 * builds the notification with a 0 of 100 bar and posts it straight away. showProgressNotify,
 * updateNotification and cancelNotification all mutate and rebuild that one shared builder, so
 * each post replaces the previous notification instead of adding another.
 */
package com.nortatia.brillianceadshop.download;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.nortatia.brillianceadshop.R;

public class AppNotificationControl {
    /**
     * Every notify and cancel uses this id, which is why a repost overwrites the earlier
     * notification.
     */
    final int NOTIFYCATIONID = 1001;
    Context context;
    NotificationCompat.Builder mBuilder;
    NotificationManagerCompat mNotificationManager;
    String urlPath;
    int progress;

    public AppNotificationControl(String urlPath, Context context) {
        this.urlPath = urlPath;
        this.context = context;
        initNotifycation();
        Log.i("jone", urlPath);
    }

    //创建通知
    private void initNotifycation() {
        // Auto-cancel is off, so tapping the notification does not remove it; the builder is kept
        // in mBuilder for the other methods to reuse.
        mBuilder = new NotificationCompat.Builder(context, "1001")
                .setSmallIcon(R.mipmap.app_shoplogo)
                .setContentTitle("更新")
                .setContentText("新版本下载中...")
                .setSubText("版本更新")
                .setWhen(System.currentTimeMillis())
                .setProgress(100, 0, false)
                .setDefaults(8)
                .setVibrate(new long[]{0})
                .setSound(null)
                .setAutoCancel(false);
        mNotificationManager = NotificationManagerCompat.from(context);
        mNotificationManager.notify(1001, mBuilder.build());
    }

    public void showProgressNotify() {
        mBuilder.setContentTitle("等待下载").setTicker("开始下载");
        Notification mNotification = mBuilder.build();
        mBuilder.setProgress(100, progress, false);
        mNotificationManager.notify(NOTIFYCATIONID, mNotification);
    }

    /**
     * 更新通知
     */
    public void updateNotification(int progress) {
        Notification mNotification = mBuilder.build();
        // The ongoing flag is set on this built Notification object only, not on the builder.
        mNotification.flags = Notification.FLAG_ONGOING_EVENT;
        mBuilder.setProgress(100, progress, false);
        mBuilder.setSubText(progress + "%");
        mBuilder.setContentText("下载中...").setContentTitle("版本更新");
        // At 100 or more, such as the forced 100 sent on download completion, the notification is
        // removed instead of reposted and installation starts.
        if (progress >= 100) {
            mNotificationManager.cancel(NOTIFYCATIONID);
            // cancelAll also removes any other notification this app has posted, not only id 1001.
            mNotificationManager.cancelAll();
            Util.installApk(urlPath, context, mNotificationManager, NOTIFYCATIONID);
        } else {
            mNotificationManager.notify(NOTIFYCATIONID, mNotification);
        }
    }

    /**
     * 取消通知
     **/
    public void cancelNotification() {
        Notification notification = mBuilder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        mNotificationManager.cancel(NOTIFYCATIONID);
        mNotificationManager.cancelAll();
    }
}
