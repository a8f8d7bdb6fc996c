/*
 * Rounded white dialog at 85% of the screen width that plays a flash animation when shown. Its
 * close image dismisses it, and its cancelability is left at the base dialog's default. The close
 * listener is attached in setUiBeforShow and uses the image that onCreateView bound.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.animation.Attention.Flash;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.R;

public class InvoiceAmountDialog extends BaseDialog<InvoiceAmountDialog> {

    @Bind(R.id.img_close)
    ImageView imgClose;

    public InvoiceAmountDialog(Activity activity) {
        super(activity);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new Flash());
        View inflate = View.inflate(mContext, R.layout.dialog_invoice_amount, null);
        ButterKnife.bind(this, inflate);
        // White background with corners rounded by 5 dp, converted to pixels by dp2px.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        //dialog打开
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
