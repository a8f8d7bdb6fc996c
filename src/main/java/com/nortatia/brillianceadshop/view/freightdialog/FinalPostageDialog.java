/*
 * Builds a postage dialog whose field is prefilled from the current value, checks the typed amount
 * on confirm and passes it on as a parsed number in a FreightEvent. The constructor only stores
 * the current postage; the field is created and filled in onCreateView. The confirm listener reads
 * the field only when it is tapped.
 */
package com.nortatia.brillianceadshop.view.freightdialog;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flyco.dialog.widget.base.BaseDialog;
import com.my.base.commonui.utils.ToastUtils;
import com.nortatia.brillianceadshop.bean.FreightEvent;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.view.CodeViews;

import org.greenrobot.eventbus.EventBus;

/**
 * Enter the fixed postage charged on every order. On confirm it posts a FreightEvent with mail
 * type 5 and that postage on the default EventBus, then closes (sibling of FreightSetDialog,
 * which does type 3).
 */
public class FinalPostageDialog extends BaseDialog<FinalPostageDialog> {

    private Double finalPostage;
    private EditText editPostage;

    public FinalPostageDialog(Activity activity, Double finalPostage) {
        super(activity);
        this.finalPostage = finalPostage;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        LinearLayout root = CodeViews.messageBox(mContext, "固定运费", "每笔订单收取的运费（元）", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text, and text that Double.parseDouble rejects, each show a toast and keep
                // the dialog open.
                String text = editPostage.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast("请输入运费");
                    return;
                }
                double postage;
                try {
                    postage = Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast("请输入正确的运费");
                    return;
                }
                FreightEvent event = new FreightEvent();
                event.setMailType(5);
                // The parsed double is sent rather than the text, so "8.0" and "8" both arrive as
                // 8.0.
                event.setSingleSalePostage(postage);
                EventBus.getDefault().post(event);
                dismiss();
            }
        });
        editPostage = new EditText(mContext);
        editPostage.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editPostage.setHint("请输入运费");
        editPostage.setSingleLine(true);
        // Only a positive current value is shown; null or 0 leaves the field empty, showing its
        // hint.
        if (finalPostage != null && finalPostage > 0) {
            editPostage.setText(MathUtils.formatDoubleToInt(finalPostage));
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = CodeViews.dp(mContext, 10);
        // The field is inserted just before the box's last child, so it lands above whatever
        // messageBox put last.
        root.addView(editPostage, root.getChildCount() - 1, lp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }
}
