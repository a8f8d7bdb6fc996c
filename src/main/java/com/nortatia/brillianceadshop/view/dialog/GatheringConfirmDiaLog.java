/*
 * Confirmation dialog that shows an amount prefixed with the rmb string resource; its confirm
 * button posts a ConfirmMsg on the default EventBus and closes the dialog. onCreateView binds the
 * views and fills in the amount. setUiBeforShow uses those bound views to wire cancel to dismiss,
 * and confirm to post and then dismiss.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.msg.ConfirmMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认收款dialog
 **/
public class GatheringConfirmDiaLog extends BaseDialog<GatheringConfirmDiaLog> {
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.text_cancel)
    TextView textCancel;
    @Bind(R.id.text_confirm)
    TextView textConfirm;

    private  double money;


    public GatheringConfirmDiaLog(Context context,double money) {
        super(context);
        this.money = money;
    }

    @Override
    public View onCreateView() {
        widthScale(0.80f);
        View inflate = View.inflate(mContext, R.layout.dialog_gathering_confirm, null);
        ButterKnife.bind(this, inflate);
        // Concatenating a double uses Java's default formatting, so 10 shows as the prefix
        // followed by "10.0", and 12.5 as "12.5".
        textMoney.setText(mContext.getString(R.string.rmb)+money);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ConfirmMsg());
                dismiss();
            }
        });
    }
}
