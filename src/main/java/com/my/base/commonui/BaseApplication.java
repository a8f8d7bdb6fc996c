/*
 * Holds process-wide static state that is set up once when the application starts: the application
 * context and a shared Qiniu upload manager built from a fixed configuration. Other code reaches
 * these through the static fields or getBaseApplicationContext, which only work after onCreate has
 * run.
 */
package com.my.base.commonui;

import android.app.Application;
import android.content.Context;

import com.qiniu.android.common.AutoZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

public class BaseApplication extends Application {

    public static String mEasyToken = "";
    public static Context mContext = null;
    public static UploadManager uploadManager;


    @Override
    public void onCreate() {
        super.onCreate();
        mContext =  this;
        //初始化七牛
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                .connectTimeout(10) // 链接超时，单位秒
                .useHttps(true)  // 是否使用https上传域名
                .responseTimeout(60) // 服务器响应超时，单位秒
                .recorder(null)  // recorder分片上传时，已上传片记录器
                .recorder(null, null)  // keyGen 分片上传时，生成标志，用于片记录器区分是那个文件的上传记录
                .zone(AutoZone.autoZone) // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();

        uploadManager = new UploadManager(config);
    }

    /**
     * mContext starts out null, so calling this before onCreate has run throws a
     * NullPointerException.
     */
    public static Context getBaseApplicationContext() {
        return mContext.getApplicationContext();
    }




}
