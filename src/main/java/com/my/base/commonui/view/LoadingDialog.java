/*
 * Shows one reusable loading dialog on the page passed as the context. The Dialog is built on the
 * first show; later calls reuse it and only update the message. Calls are ignored unless the
 * context is an Activity that is not finishing.
 */
package com.my.base.commonui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.my.base.commonui.R;

/**
 * 加载中对话框
 */
public class LoadingDialog {

    private Context mContext;
    private Dialog mDialog;

    public LoadingDialog(Context context) {
        this.mContext = context;
    }

    /**
     * 显示加载框，msg 为空时只显示进度圈
     */
    public void showLoadingDialog(String msg) {
        // 只有页面（Activity）才能弹出对话框
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.dialog_untran);
            mDialog.setContentView(R.layout.frame_loading_content_dialog);
            // Touches outside the dialog do not close it.
            mDialog.setCanceledOnTouchOutside(false);
        }
        TextView tvMsg = mDialog.findViewById(R.id.tv_loading_msg);
        if (tvMsg != null) {
            tvMsg.setText(msg);
            tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        }
        // Showing only when not already visible lets a caller change the message of an open dialog
        // by calling again.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        try {
            // isShowing is checked first, so dismissing a dialog that was never built or is
            // already closed does nothing.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            // 页面已销毁时关闭会抛异常，忽略
        }
    }
}
