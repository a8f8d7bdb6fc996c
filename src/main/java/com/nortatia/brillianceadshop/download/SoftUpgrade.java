/*
 * Wraps a self-update SDK in one static instance. getInstance creates it on the first call,
 * initialising the SDK with the application context and a listener, and later calls only swap in
 * the caller's Context. checkNeedUpdateNeedNotify starts a check whose answer arrives in
 * OnCheckNeedUpdateInfo, which fills a SoftwareUpdateInfo and shows an UpdateAppDialog when a new
 * version exists. startSaveUpdate then builds an UpgradeDialog from that info and either starts
 * the SDK update or shows a notice that ends the process. Download state and progress callbacks
 * are posted to a main-looper Handler that updates the dialog.
 */
package com.nortatia.brillianceadshop.download;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.dialog.UpdateAppDialog;
import com.tencent.tmassistantsdk.selfUpdateSDK.ITMSelfUpdateSDKListener;
import com.tencent.tmassistantsdk.selfUpdateSDK.TMSelfUpdateSDK;
import com.tencent.tmassistantsdk.selfUpdateSDK.TMSelfUpdateSDKUpdateInfo;

import java.text.DecimalFormat;

public class SoftUpgrade {

    private static final String TAG = "SoftwareUpgrade";

    private static final long APP_ID = 0L;
    private static final String CHANNEL_ID = "YOUR_CHANNEL_ID";
    /**
     * Filled with the installed versionName by checkNeedUpdateNeedNotify.
     */
    private static String localVersion = "";
    private static SoftUpgrade instance = null;

    private Context           ctx = null;
    private TMSelfUpdateSDK   sdk = null;
    /**
     * Bound to the main looper in the constructor, so the runnables the listener posts touch views
     * on the main thread.
     */
    private Handler           handler = null;

    /**
     * Set to true by checkNeedUpdateNeedNotify; a check result shows a dialog only while this is
     * true.
     */
    private boolean           isNeedNotify = false;
    private SoftwareUpdateInfo  updateInfo = null;
    private UpgradeDialog       updateDialog = null;

    private SoftUpgrade(Context context) {
        super();
        ctx = context;
        Looper looper = Looper.getMainLooper();
        handler = new Handler(looper);
        // If getInstance or initialisation throws, sdk is left null, which getInstance treats as
        // failure.
        try {
            sdk = TMSelfUpdateSDK.getInstance();
            sdk.initTMSelfUpdateSDK(ctx.getApplicationContext(), APP_ID, CHANNEL_ID, selfUpdateSDKListener);
        }
        catch (Exception ex) {
            sdk = null;
            Log.e(TAG, ex.toString());
            Log.d(TAG, "Init TMSelfUpdateSDK failed!");
        }
    }

    public static SoftUpgrade getInstance(Context context) {
        if(instance == null) {
            instance = new SoftUpgrade(context);
        } else {
            // the update dialogs go to the screen that asks now, not to a closed earlier one
            instance.ctx = context;
        }

        // A failed SDK initialisation discards the instance and returns null, so callers must
        // check the result, and the next call tries again from scratch.
        if(instance.sdk == null) {
            instance = null;
        }

        return instance;
    }

    public static void release() {
        // Only an initialised instance is torn down; the listener is detached before the singleton
        // is dropped, so a later getInstance builds a new one.
        if(instance != null && instance.sdk != null) {
            instance.sdk.destroySelfUpdateSDK(instance.selfUpdateSDKListener);
            instance = null;
        }
    }

    public static void checkNeedUpdateNeedNotify(Context context) {
        if(instance != null && instance.sdk != null) {
            // The flag is raised before the check starts, so that the result the listener receives
            // opens the update dialog.
            instance.isNeedNotify = true;
            instance.sdk.checkNeedUpdate();
            try {
                // A missing package only prints the stack trace and leaves localVersion unchanged.
                PackageManager packageManager = context.getApplicationContext().getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                localVersion = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public static void startSaveUpdate(Context context) {
        if(instance != null && instance.sdk != null) {
            // UpgradeDialog shows itself on construction. It reads updateInfo, which only
            // OnCheckNeedUpdateInfo assigns, so a check must have completed first.
            instance.updateDialog = new UpgradeDialog(context);
            instance.updateDialog.setVersion(instance.updateInfo.newVersion);
            instance.updateDialog.setUpdateContent(instance.updateInfo.updateContent);
            instance.updateDialog.setUpdateSize(instance.updateInfo.updateSize);

            try {
                // When checkYYBInstalled returns 1, a notice appears whose only button closes the
                // upgrade dialog and ends the process with System.exit(0); any other value starts
                // the SDK update and closes the dialog at once.
                if(instance.sdk.checkYYBInstalled() == 1) {
                    Dialog alertDialog = new AlertDialog.Builder(context)
                            .setTitle("更新提示")
                            .setMessage(R.string.msg_no_yyb)
                            .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    instance.updateDialog.dismiss();
                                    System.exit(0);
                                }
                            }).create();
                    alertDialog.show();
                }
                else {
                    instance.sdk.startSaveUpdate(context);
                    instance.updateDialog.dismiss();
                }
            }
            catch (Exception e) {
                // Any exception from the SDK calls is only logged, and the upgrade dialog stays on
                // screen.
                Log.e(TAG, e.toString());
            }

        }

    }

    public static void onResume(Context context) {
        if(instance != null && instance.sdk != null) {
            instance.sdk.onResume(context.getApplicationContext());
        }
    }

    /**
     * Below 1024 KB the size is whole kilobytes by integer division: 500000 bytes gives 488, shown
     * as "488k". Above that it is megabytes plus 0.05, shown to one decimal: 5000000 bytes is
     * 4.768 + 0.05 = 4.818, shown as "4.8M". The ".0" pattern has no integer digit, but this
     * branch starts at 1048576 bytes, so dm is at least 1.05 and a leading digit is printed.
     */
    private String getDataSize(long dataSize){
        long k = dataSize / 1024;
        if(k < 1024){
            return k + "k";
        }

        double dm = dataSize / 1024.0 / 1024.0 + 0.05;
        DecimalFormat df = new DecimalFormat( ".0" );
        return df.format(dm) + "M";
    }

    private ITMSelfUpdateSDKListener selfUpdateSDKListener = new ITMSelfUpdateSDKListener() {
        @Override
        public void OnCheckNeedUpdateInfo(TMSelfUpdateSDKUpdateInfo updateInfo) {
            // Each result replaces the old info with a fresh object, so hasNewVersion goes back to
            // false unless this result qualifies.
            SoftUpgrade.this.updateInfo = new SoftwareUpdateInfo();

            if(updateInfo != null) {
                // Only a status of 0 together with a positive apk size counts as a new version.
                if (updateInfo.getStatus() == 0 && updateInfo.getNewApkSize() > 0) {
                    // The version is taken from the second "_"-separated part of the download URL
                    String version = "";
                    String url = updateInfo.getUpdateDownloadUrl();
                    if(url != null &&  url.length() > 0){
                        String[] temp = url.split("_");
                        // More than two parts are needed: "a_1.2_b.apk" yields "1.2", while
                        // "a_1.2.apk" splits into two parts and leaves the version empty.
                        if(temp.length > 2){
                            version = temp[1];
                        }
                    }

                    SoftUpgrade.this.updateInfo.hasNewVersion = true;
                    SoftUpgrade.this.updateInfo.newVersion = version;
                    SoftUpgrade.this.updateInfo.updateContent = updateInfo.getNewFeature();
                    SoftUpgrade.this.updateInfo.updateSize = getDataSize(updateInfo.getNewApkSize());
                }
            }

            if(isNeedNotify && SoftUpgrade.this.updateInfo.hasNewVersion) {
                NormalDialogCustomAttr();
            }
        }

        private void NormalDialogCustomAttr(){
            // Uses ctx, which getInstance last set to the caller's Context.
            final UpdateAppDialog updateAppDialog = new UpdateAppDialog(ctx);
            updateAppDialog.show();
        }

        @Override
        public void OnDownloadYYBStateChanged(String appName, int state, int errorCode, String errorMsg) {
            final int nState = state;

            // State codes are handled on the main thread; only 1, 2, 4 and 5 have branches, and
            // any other code reaches default and does nothing.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    switch (nState) {
                        case 2: {
                            Log.e(TAG, "应用宝下载中");
                            break;
                        }

                        case 5: {
                            if (updateDialog != null) {
                                updateDialog.dismiss();
                                Toast.makeText(ctx.getApplicationContext()
                                        , R.string.msg_download_yyb_failed, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }

                        case 4: {
                            if (updateDialog != null) {
                                updateDialog.setProgressText(R.string.msg_download_yyb_success);
                                updateDialog.dismiss();
                                Log.e(TAG, "应用宝下载成功");
                            }
                            break;
                        }

                        case 1: {
                            if (updateDialog != null) {
                                // startProgress swaps the button row for the progress row before
                                // the waiting text is set.
                                updateDialog.startProgress();
                                updateDialog.setProgressText(R.string.msg_waiting_install_yyb);
                                Log.e(TAG, "下载应用宝中");
                            }
                            break;
                        }

                        default:
                            break;

                    }

                }
            });
        }

        @Override
        public void OnDownloadYYBProgressChanged(String appName, final long receiveDataLen, final long totalDataLen) {
            final long rDataLen = receiveDataLen;
            final long tDataLen = totalDataLen;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (updateDialog != null) {
                        // Progress is the received count times 100 divided by the total,
                        // truncated: 250 of 1000 bytes gives 25. A total of 0 makes the double
                        // division Infinity, or NaN when nothing is received, and the int cast
                        // turns these into Integer.MAX_VALUE or 0.
                        updateDialog.setProgress((int)((double)(rDataLen * 100) / tDataLen));
                        // Both byte counts go through getDataSize, so the text reads like "488k /
                        // 4.8M".
                        updateDialog.setProgressText(getDataSize(rDataLen) + " / " + getDataSize(tDataLen));
                    }
                }
            });


        }

        @Override
        public void OnDownloadAppStateChanged(int state, int errorCode, String errorMsg) {

        }

        @Override
        public void OnDownloadAppProgressChanged(long receiveDataLen, long totalDataLen) {

        }
    };

    /**
     * A non-static inner class; its defaults mean a fresh object reports no new version and empty
     * texts.
     */
    public class SoftwareUpdateInfo {
        public boolean  hasNewVersion   = false;
        public String   newVersion      = "";
        public String   updateContent   = "";
        public String   updateSize      = "";
    }
}
