package com.nortatia.brillianceadshop.view.dialog;

import android.app.Activity;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.model.msg.RegisterMsg;
import com.nortatia.brillianceadshop.view.CodeViews;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown when registering succeeded. It can only be left through "确定", which closes it and posts
 * RegisterMsg; the register screen then returns the new user to the login screen.
 */
public class RegisterDialog extends BaseDialog<RegisterDialog> {

    public RegisterDialog(Activity activity) {
        super(activity);
        // With cancel and outside touch off, the user can close it only through "确定".
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        return CodeViews.messageBox(mContext, "注册成功", "恭喜您注册成功，请选择身份后登录",
                null, null,
                "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before RegisterMsg is posted, so a subscriber
                        // that leaves the screen finds it already closed.
                        dismiss();
                        EventBus.getDefault().post(new RegisterMsg());
                    }
                });
    }

    @Override
    public void setUiBeforShow() {
    }
}
