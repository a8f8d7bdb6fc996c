/*
 * Stand-in for Tencent's app-store self-update SDK (com.tencent.tmassistantsdk.selfUpdateSDK); not the real library.
 */
package com.tencent.tmassistantsdk.selfUpdateSDK;

public interface ITMSelfUpdateSDKListener {

    void OnCheckNeedUpdateInfo(TMSelfUpdateSDKUpdateInfo updateInfo);

    void OnDownloadYYBStateChanged(String appName, int state, int errorCode, String errorMsg);

    void OnDownloadYYBProgressChanged(String appName, long receiveDataLen, long totalDataLen);

    void OnDownloadAppStateChanged(int state, int errorCode, String errorMsg);

    void OnDownloadAppProgressChanged(long receiveDataLen, long totalDataLen);
}
