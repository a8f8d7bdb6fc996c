/*
 * Downloads an apk from the URL in the "url" extra to the path returned by Util.createSDCardDir
 * and shows progress through an AppNotificationControl notification. onStartCommand stores the URL
 * first. onHandleIntent then runs on the worker thread, creating the target path, the
 * notification, a four-thread ThinDownloadManager and the request, and queues the request behind a
 * status check. The listener callbacks act only on the current download id, driving the
 * notification to install on completion or removing it on failure. A DOWNLOAD_COMPLETE broadcast
 * stops the service.
 */
package com.nortatia.brillianceadshop.download;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

public class MyDownLoadService extends IntentService {
    private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;
    private ThinDownloadManager downloadManager;
    /**
     * Static, so all instances share it and each start command overwrites it; initDownload parses
     * it as the source Uri.
     */
    public static String FILE1 = "";
    MyDownloadListner myDownloadStatusListener = new MyDownloadListner();
    /**
     * Starts at 0, so the first status query in onHandleIntent asks about id 0; afterwards it
     * holds the id returned by add, and the listener ignores callbacks for any other id.
     */
    int downloadId1 = 0;
    Context context;
    AppNotificationControl notificationControl;
    String urlPath;
    private DownloadRequest request1;

    public MyDownLoadService() {
        super("MyDownLoadService");
    }

    @Override
    public void onCreate() {
        this.context = this;
        super.onCreate();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("url");
        // Stored before super.onStartCommand, which queues the intent for the worker thread, so
        // onHandleIntent reads this URL.
        FILE1 = url;
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent arg0) {
        // The target path has to exist before the notification control and the request are built,
        // because both take it.
        urlPath = Util.createSDCardDir("tygVendor.apk");
        notificationControl = new AppNotificationControl(urlPath, context);
        downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
        initDownload();
        // Only queue the request when the download manager reports status 32 for the current id
        if (downloadManager.query(downloadId1) == 32) {
            downloadId1 = downloadManager.add(request1);
        }
        notificationControl.showProgressNotify();
    }


    private void initDownload() {
        Uri downloadUri = Uri.parse(FILE1);
        Uri destinationUri = Uri.parse(urlPath);
        request1 = new DownloadRequest(downloadUri)
                .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadListener(myDownloadStatusListener);
        reciver = new stopServiceReciver();
        // Registered here and unregistered in onDestroy when the field is non-null; the broadcast
        // it listens for stops the service.
        registerReceiver(reciver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
    }

    stopServiceReciver reciver;

    @Override
    public void onDestroy() {
        notificationControl.cancelNotification();
        if (reciver != null) unregisterReceiver(reciver);
        super.onDestroy();
    }


    class stopServiceReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(
                    "android.intent.action.DOWNLOAD_COMPLETE")) {
                MyDownLoadService.this.stopSelf();
            }
        }

    }

    class MyDownloadListner implements DownloadStatusListener {
        /**
         * 当下载的时候触发的事件回调，可以在这获取当然的下载状态和进度
         */
        public void onProgress(int id, long totalBytes, long downloadedBytes,
                               int progress) {
            if (id == downloadId1) {
                notificationControl.updateNotification(progress);
            }
        }

        /**
         * 当下载完成的时候被调用
         */
        public void onDownloadComplete(int id) {
            if (id == downloadId1) {
                Log.i("jone", "download completed");
                // Passing 100 sends updateNotification into its branch that cancels the
                // notification and starts installation.
                notificationControl.updateNotification(100);
                Toast.makeText(getApplicationContext(),"下载成功",Toast.LENGTH_SHORT).show();
                notificationControl.cancelNotification();
            }
        }

        /**
         * 当下载请求失败时被调用
         */
        public void onDownloadFailed(int id, int errorCode, String errorMessage) {
            if (id == downloadId1) {
                Log.i("jone", "DownloadFailed" + errorMessage);
                // On failure the notification is only removed, and no install is attempted.
                notificationControl.cancelNotification();
            }
        }

    }
}
