package com.nortatia.brillianceadshop.view.dialog;

import android.app.Activity;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.view.CodeViews;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the user that bank cards need real-name authentication first. "去认证" posts the String
 * "NonRealNameAuthenticationDialog", "返回" posts "NonRealNameAuthenticationDialogBack"; the host
 * screen closes this dialog and acts on them.
 */
public class NonRealNameAuthenticationDialog extends BaseDialog<NonRealNameAuthenticationDialog> {

    public NonRealNameAuthenticationDialog(Activity activity) {
        super(activity);
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        return CodeViews.messageBox(mContext, "未实名认证", "您还没有进行实名认证，完成实名认证后才能绑定银行卡",
                "返回", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Neither button calls dismiss(); the dialog stays open until the
                        // subscriber of these strings closes it.
                        EventBus.getDefault().post("NonRealNameAuthenticationDialogBack");
                    }
                },
                "去认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The host matches this exact literal, so changing it or the class name
                        // breaks the link unless both sides change together.
                        EventBus.getDefault().post("NonRealNameAuthenticationDialog");
                    }
                });
    }

    @Override
    public void setUiBeforShow() {
    }
}
