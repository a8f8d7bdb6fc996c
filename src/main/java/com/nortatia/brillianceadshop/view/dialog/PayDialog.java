/*
 * Builds a white rounded card with a close cross, a centred title, a password grid and a
 * forget-password link. The dialog's only output is the EventBus post made when the grid reports a
 * finished entry. The caller's tag travels in that message, so several listeners can share this
 * dialog class. The cross and a finished entry both dismiss the dialog; the link opens the reset
 * screen before closing.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.my.base.commonui.dialog.GridPasswordView;
import com.nortatia.brillianceadshop.activity.forgetpwd.ForgetPayPwdActivity;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.view.CodeViews;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for the six-digit pay password. When the sixth digit is entered it posts
 * MessagePassword(tag, password) on the default EventBus and closes; the screen that opened it
 * picks its own message by the tag. "忘记密码" opens the reset screen.
 */
public class PayDialog extends BaseDialog<PayDialog> {

    /**
     * Echoed back in every MessagePassword; receivers compare it with the tag they opened the
     * dialog with.
     */
    private String tag;
    private GridPasswordView passwordView;

    public PayDialog(Context context, String tag) {
        super(context);
        this.tag = tag;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(CodeViews.round(mContext, Color.WHITE, 0, 6));
        int p = CodeViews.dp(mContext, 15);
        // No top padding, because the 50dp header row supplies the top space.
        root.setPadding(p, 0, p, p);

        FrameLayout header = new FrameLayout(mContext);
        TextView close = CodeViews.text(mContext, "×", 22, CodeViews.TEXT_999);
        close.setPadding(0, CodeViews.dp(mContext, 8), CodeViews.dp(mContext, 8), CodeViews.dp(mContext, 8));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        header.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        TextView title = CodeViews.text(mContext, "请输入支付密码", 17, CodeViews.TEXT_333);
        // In a FrameLayout the title centres on the whole row, regardless of the width of the
        // close button at the start.
        header.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CodeViews.dp(mContext, 50)));

        passwordView = new GridPasswordView(mContext);
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            // Partial input is ignored; only onInputFinish acts.
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                // Posts before dismissing; the receivers shown hash the raw digits themselves.
                EventBus.getDefault().post(new MessagePassword(tag, psw));
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CodeViews.dp(mContext, 46));
        lp.topMargin = CodeViews.dp(mContext, 10);
        root.addView(passwordView, lp);

        TextView forget = CodeViews.text(mContext, "忘记密码？", 13, CodeViews.ORANGE);
        forget.setPadding(0, CodeViews.dp(mContext, 12), 0, 0);
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset screen is started before the dialog is dismissed.
                mContext.startActivity(new Intent(mContext, ForgetPayPwdActivity.class));
                dismiss();
            }
        });
        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Aligns the link to the end edge of the card.
        flp.gravity = Gravity.END;
        root.addView(forget, flp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }
}
