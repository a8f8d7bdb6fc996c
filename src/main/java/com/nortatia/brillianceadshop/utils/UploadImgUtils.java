/*
 * Uploads a local image through the shared Qiniu upload manager and reports the resulting URL
 * through IObtainUrlCallback. uploadImage needs the token cached in BaseApplication.mEasyToken.
 * When that token is missing, easyToken fetches one from LoginService, caches it and calls
 * uploadImage again. On success the callback receives HttpConfig.UPDATEIMG followed by the key
 * returned in the upload response.
 */
package com.nortatia.brillianceadshop.utils;

import android.app.Activity;

import com.nortatia.brillianceadshop.api.service.LoginService;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadImgUtils {
    /**
     * Stays null and is passed as the upload key; the final URL uses the key from the response,
     * not this field.
     */
    private String key = null;

    public void uploadImage(final String path, final Activity activity, final IObtainUrlCallback callback) {

        if (BaseApplication.mEasyToken == null || TextUtils.isEmpty(BaseApplication.mEasyToken)) {
            easyToken(path, activity, callback);
            return;
        }

        BaseApplication.uploadManager.put(path, key, BaseApplication.mEasyToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置。
                        LogUtils.d("IMG", "全" + key + ",\r\n \u90e8" + info + ",\r\n \u606f" + res);
                        if (info.isOK()) {
                            try {
                                if (callback != null) callback.success(HttpConfig.UPDATEIMG + res.getString("key"));
                                LogUtils.d("IMG", "图片地址" + HttpConfig.UPDATEIMG + res.getString("key"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A "no token" error clears the cached token and fetches a new one,
                            // then the upload is retried with the same path and callback.
                            if (info.error != null && info.error.equals("no token")) {
                                BaseApplication.mEasyToken = "";
                                easyToken(path, activity, callback);
                                return;
                            }
                            // Upload failures report a null message, whereas token fetch failures
                            // pass on the service's message.
                            if (callback != null) callback.error(null);
                        }
                    }
                }, null);
    }

    /**
     * 获取easyToken
     */
    private void easyToken(final String path, final Activity activity, final IObtainUrlCallback callback) {
        LoginService service = new LoginService();
        service.easyToken(new RxSubscriber<String>(activity) {
            @Override
            public void getNext(String data) {
                BaseApplication.mEasyToken = data;
                // The retry runs on the activity's UI thread and now finds the cached token, so it
                // goes straight to the upload.
                activity.runOnUiThread(() -> uploadImage(path, activity, callback));
            }

            @Override
            public void getError(String msg) {
                LogUtils.d("IMG", "获取token失败");
                if (callback != null) callback.error(msg);
            }
        });
    }

    public interface IObtainUrlCallback {
        void success(String data);

        void error(String msg);
    }
}
