/*
 * Failure prompt that behaves like the success one: back and outside touches cannot cancel it, and
 * its confirm button dismisses it, opens FinancialPhysiaclActivity and finishes
 * PyhsicalNewActivity. The title depends on the result code passed to the constructor. It is set
 * in setUiBeforShow, after onCreateView has bound the label.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
 *  开票失败提示dialog
 *
 **/
public class InvoicingFailDialog extends BaseDialog<InvoicingFailDialog> {
    @Bind(R.id.fail_btn_confirm)
    Button btnConfirm;
    @Bind(R.id.dialog_invoice_fail_title)
    TextView dialogInvoiceFailTitle;
    private Activity activity;
    /**
     * Must not be null, because setUiBeforShow calls equals on it.
     */
    private  String code;

    public InvoicingFailDialog(Activity activity,String code) {
        super(activity);
        this.activity = activity;
        this.code=code;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new Flash());
        View inflate = View.inflate(mContext, R.layout.dialog_invoicing_fail, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        //dialog打开
        if (code.equals("4103")){
            dialogInvoiceFailTitle.setText("支付失败");
        }else if (code.equals("4104")){
            dialogInvoiceFailTitle.setText("开票失败");
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the success dialog: dismiss, start the next screen, then finish
                // PyhsicalNewActivity.
                dismiss();
                activity.startActivity(new Intent(activity, FinancialPhysiaclActivity.class));
                ActivityManager.getInstance().finishActivity(PyhsicalNewActivity.class);
            }
        });
    }
}
