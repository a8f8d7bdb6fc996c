/*
 * Shows a message dialog built by CodeViews.messageBox at 80% of the screen width. Its confirm
 * action dismisses the dialog and then starts ChooseIdentityActivity from the activity given to
 * the constructor.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.activity.home.change.ChooseIdentityActivity;
import com.nortatia.brillianceadshop.view.CodeViews;

/**
 * Asks whether to switch identity (实体店/分享店/供应商/代理); confirming opens the identity
 * screen, which makes the choice. With closable false only the confirm button is shown.
 */
public class ChooseIdentityDialog extends BaseDialog<ChooseIdentityDialog> {

    /**
     * Kept so the confirm action can start the identity screen from this activity.
     */
    private Activity activity;
    private boolean closable;

    public ChooseIdentityDialog(Activity activity, boolean closable) {
        super(activity);
        this.activity = activity;
        this.closable = closable;
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        return CodeViews.messageBox(mContext, "切换身份", "是否切换到其他身份？",
                closable ? "取消" : null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                },
                "去切换", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses first, so the dialog is closed before the new screen opens
                        // over this activity.
                        dismiss();
                        activity.startActivity(new Intent(activity, ChooseIdentityActivity.class));
                    }
                });
    }

    @Override
    public void setUiBeforShow() {
    }
}
