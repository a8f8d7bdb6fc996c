/*
 * Forced-update prompt that an outside touch, cancel or the back key cannot close. Its only exit
 * is the update text, which dismisses the dialog and hands off to SoftUpgrade.startSaveUpdate.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.download.SoftUpgrade;
import com.my.base.commonui.config.AppLoginManager;

/**
 * 更新app
 */

public class UpdateAppDialog extends BaseDialog<UpdateAppDialog> {


    @Bind(R.id.text_update)
    TextView textUpdate;

    public UpdateAppDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_update_app, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(
                CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Runs each time the view is built, so the login flag is set to false as soon as the
        // prompt is created.
        AppLoginManager.setIsLogin(false);


        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        textUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SoftUpgrade.startSaveUpdate(mContext);

            }
        });
    }

    /**
     * Left empty so the back key neither closes nor cancels the dialog.
     */
    @Override
    public void onBackPressed() {

    }
}
