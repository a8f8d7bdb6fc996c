package com.nortatia.brillianceadshop.view.dialog;

import android.app.Activity;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.view.CodeViews;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after the real-name data was accepted; "确定" posts the String
 * "RealNameAuthenticationConfirmDialog", on which the host closes it and shows the result.
 */
public class RealNameAuthenticationConfirmDialog extends BaseDialog<RealNameAuthenticationConfirmDialog> {

    public RealNameAuthenticationConfirmDialog(Activity activity) {
        super(activity);
        // Back and outside touches are ignored, so "确定" is the only way out. The dialog does not
        // dismiss itself; closing it is left to whoever handles the posted string.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        return CodeViews.messageBox(mContext, "提交成功", "您的实名认证信息已提交",
                null, null,
                "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event is a plain String, and subscribers match this exact text.
                        // Renaming the class leaves the event unchanged.
                        EventBus.getDefault().post("RealNameAuthenticationConfirmDialog");
                    }
                });
    }

    @Override
    public void setUiBeforShow() {
    }
}
