/*
 * Turns an error string from a network call into user feedback. Messages saying the account is
 * signed in on another device, or not signed in, clear the login flag and show a blocking dialog
 * whose only button opens the login screen. Any other text is shown as a toast, taken from its
 * JSON "msg" field when the text contains "msg". One shared instance keeps the last dialog and the
 * activity it was built on, so repeated errors from the same screen reuse a single dialog.
 */
package com.nortatia.brillianceadshop.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.nortatia.brillianceadshop.R;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.dialog.MyAlertDialog;
import com.my.base.commonui.network.RxBaseModel;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginManager {

    private static final UserLoginManager INSTANCE = new UserLoginManager();

    private MyAlertDialog mAlertDialog;
    /** The screen the logout dialog was built on. */
    private Activity mDialogActivity;

    public static UserLoginManager getInstance() {
        return INSTANCE;
    }

    public void errorMessageHandle(Activity activity, String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            return;
        }
        LogUtils.d("UserLoginManager", errorMsg);
        // The checks run in this order, so text holding both "4006" and "4004" gets the
        // other-device message; activity is only used in these two branches.
        if (errorMsg.contains("4006") || errorMsg.contains("该账号已在其他设备登录")) {
            showLogoutDialog(activity, activity.getString(R.string.log_tip));
        }
        else if (errorMsg.contains("4004") || errorMsg.contains("该账号还未登陆")) {
            showLogoutDialog(activity, activity.getString(R.string.log_tip_no));
        }
        else if (errorMsg.contains("msg")) { //其它错误返回 toast
            // fastjson is tried first; any exception, including a malformed string, falls through
            // to a second parse with org.json, and only when that also fails is the fixed "失败"
            // toast shown.
            try {
                RxBaseModel baseModel = JSON.parseObject(errorMsg, RxBaseModel.class);
                ToastUtils.showToast(baseModel.getMsg());
            } catch (Exception e) {
                try {
                    JSONObject obj = new JSONObject(errorMsg);
                    String msg = obj.getString("msg");
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showToast(msg);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    ToastUtils.showToast("失败");
                }

            }
        }
        else { //其它错误返回 toast
            ToastUtils.showToast(errorMsg);
        }
    }

    /**
     * 弹出对话框 当前与系统断开连接
     */
    private void showLogoutDialog(final Activity activity, String str) {
        // The login flag is cleared on every call, even when the existing dialog is only shown
        // again.
        AppLoginManager.setIsLogin(false);
        // The dialog is reused while the same screen reports again; another screen gets its own,
        // with its own message.
        if (mAlertDialog == null || mDialogActivity != activity) {
            mDialogActivity = activity;
            mAlertDialog = new MyAlertDialog(activity);
            mAlertDialog.builder().setMsg(str).setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.sure), true, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Uses the activity the dialog was built on.
                            ActivityJumpUtils.gotoLoginActivity(activity);
                        }
                    });
        }
        // A reused dialog keeps its first message: a 4004 error after a 4006 one on the same
        // activity still shows the log_tip text.
        mAlertDialog.show();
    }

}
