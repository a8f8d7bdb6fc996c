/*
 * File helpers for an app update package. createSDCardDir returns an absolute path with no file at
 * it, having deleted any earlier file of that name. installApk expects a path to an existing file,
 * does nothing if the file is missing, and otherwise opens the system installer on it.
 */
package com.nortatia.brillianceadshop.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.FileProvider;

import com.my.base.commonui.BaseApplication;

import java.io.File;

/**
 * 下载更新包用到的文件操作
 */
public class Util {

    /**
     * 更新包的存放位置：应用外部存储的下载目录（没有外部存储时用缓存目录）里的 name，旧文件先删掉。
     *
     * @return 文件的绝对路径
     */
    public static String createSDCardDir(String name) {
        Context context = BaseApplication.getBaseApplicationContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // cache directory is the fallback.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        if (file.exists()) {
            // Deleting first means the download starts from an empty file, so no leftover from an
            // earlier attempt remains at this path.
            file.delete();
        }
        return file.getAbsolutePath();
    }

    /**
     * 下载完成后安装：收起下载通知，打开系统安装界面。
     * Android 7.0 起经 FileProvider（utils.MyProvider，authority 为 包名 + ".fileprovider"）给出文件。
     */
    public static void installApk(String path, Context context, NotificationManagerCompat notificationManager, int notifyId) {
        if (notificationManager != null) {
            // The notification is cancelled before the existence check, so it goes away even when
            // the file is missing.
            notificationManager.cancel(notifyId);
        }
        File file = new File(path);
        if (!file.exists()) {
            // If the file is missing, the method returns silently with no installer and no error.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This flag is needed because context may be a non-Activity context, and starting an
        // activity from one requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
