/*
 * Success prompt that neither the back key nor an outside touch can close, so the user leaves it
 * only through its confirm button. Pressing that button closes the dialog, opens
 * FinancialPhysiaclActivity from the stored activity, and asks ActivityManager to finish
 * PyhsicalNewActivity.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.animation.Attention.Flash;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.finance.FinancialPhysiaclActivity;
import com.nortatia.brillianceadshop.activity.home.finance.PyhsicalNewActivity;
import com.my.base.commonui.utils.ActivityManager;

/**
 * 开票成功提示弹框
 **/
public class InvoicingDialog extends BaseDialog<InvoicingDialog> {
    @Bind(R.id.btn_confirm)
    Button btnConfirm;


    /**
     * Used by the confirm handler to start the next screen.
     */
    private Activity activity;
    public InvoicingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new Flash());
        View inflate = View.inflate(mContext, R.layout.dialog_invoicing, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        // With both flags off, neither back nor a tap outside closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        //dialog打开
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before navigating, and the new screen is started before
                // PyhsicalNewActivity is finished.
                dismiss();
                activity.startActivity(new Intent(activity, FinancialPhysiaclActivity.class));
                ActivityManager.getInstance().finishActivity(PyhsicalNewActivity.class);
            }
        });
    }
}
