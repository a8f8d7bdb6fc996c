/*
 * Shows a dialog 85 percent of the screen wide, on a white background with rounded corners. It
 * cannot be cancelled by an outside touch and is closed through its close icon, the confirm button
 * or the back key.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.R;

public class FreezeConfirmDialog extends BaseDialog<FreezeConfirmDialog> {

    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    public FreezeConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_freeze, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        // With cancelling switched off, the default back handling does not close the dialog, so
        // onBackPressed below calls dismiss itself.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        inflate.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return inflate;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void setUiBeforShow() {
        // The confirm listener is attached here, after onCreateView has bound btnConfirm. Its only
        // action is to close the dialog.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
