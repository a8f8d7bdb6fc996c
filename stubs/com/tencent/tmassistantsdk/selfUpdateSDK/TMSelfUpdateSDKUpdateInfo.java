/*
 * Stand-in for Tencent's app-store self-update SDK (com.tencent.tmassistantsdk.selfUpdateSDK); not the real library.
 * The answer to an update check.
 */
package com.tencent.tmassistantsdk.selfUpdateSDK;

public class TMSelfUpdateSDKUpdateInfo {

    private final int status;
    private final long newApkSize;
    private final String newFeature;
    private final String updateDownloadUrl;

    public TMSelfUpdateSDKUpdateInfo(int status, long newApkSize, String newFeature, String updateDownloadUrl) {
        this.status = status;
        this.newApkSize = newApkSize;
        this.newFeature = newFeature;
        this.updateDownloadUrl = updateDownloadUrl;
    }

    /** 0 when the check succeeded. */
    public int getStatus() {
        return status;
    }

    /** Size of the new apk; 0 when there is no update. */
    public long getNewApkSize() {
        return newApkSize;
    }

    public String getNewFeature() {
        return newFeature;
    }

    public String getUpdateDownloadUrl() {
        return updateDownloadUrl;
    }
}
