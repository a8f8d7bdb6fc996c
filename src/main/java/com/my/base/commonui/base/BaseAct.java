/*
 * Base activity that uses AndroidAutoSize's CustomAdapt and holds a shared Qiniu upload
 * Configuration. It returns true from setIsInitRequestData and leaves requestData and
 * setTransparentStatusBar empty for subclasses to override.
 */
package com.my.base.commonui.base;

import com.qiniu.android.storage.Configuration;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 主要配置
 */
public abstract class BaseAct extends BaseActivity implements CustomAdapt {

    /**
     * With 512 KiB chunks and a 1 MiB threshold, a 3 MiB upload goes up in six chunks.
     */
    static Configuration config = new Configuration.Builder()
            .chunkSize(512 * 1024)        //分片上传时， 每片的大小。
            .putThreshhold(1024 * 1024)    // 启用分片上传的阈值。
            .connectTimeout(10)            // 链接超时。
            .useHttps(true)                // 是否使用https上传域名。
            .responseTimeout(60)        // 服务器响应超时。
            .recorder(null)           // recorder分片上传时，已上传片记录器。
            .recorder(null, null)      //keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
            .build();

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void setTransparentStatusBar() {}
    /**
     * 初始化网络请求
     */
    @Override
    public void requestData() {
    }

    /**
     * Returning false, together with 667 from getSizeInDp, scales screens by height against a 667
     * dp design height.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }
}
