/*
 * Builds a dialog that puts a freight field inside a message box, checks the typed text on confirm
 * and passes it to the rest of the app as an event. newInstance stores the order id in the
 * fragment arguments, and onCreateDialog reads it back before it builds the views, so the id
 * survives the fragment being recreated. The confirm listener reads editFee only when it is
 * tapped, so the field can be created after messageBox returns.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.nortatia.brillianceadshop.model.msg.InputFreightMsg;
import com.nortatia.brillianceadshop.view.CodeViews;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改运费 of an unpaid order: enter the new freight; "确定" posts InputFreightMsg(orderId, fee as
 * typed) and closes. The screen that receives it sends the change.
 */
public class UpdateFreightDialogFragment extends DialogFragment {

    private String orderId;
    private EditText editFee;

    public static UpdateFreightDialogFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        UpdateFreightDialogFragment fragment = new UpdateFreightDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments, orderId stays null and the event carries a null id.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
        }
        LinearLayout root = CodeViews.messageBox(getActivity(), "修改运费", null, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fee = editFee.getText().toString().trim();
                if (TextUtils.isEmpty(fee)) {
                    ToastUtils.showToast("请输入运费");
                    return;
                }
                // The parse only validates the input; the trimmed text itself is sent, so "12.50"
                // goes out as "12.50" and not as 12.5.
                try {
                    Double.parseDouble(fee);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast("请输入正确的运费");
                    return;
                }
                InputFreightMsg msg = new InputFreightMsg();
                msg.setOrderId(orderId);
                msg.setMailFee(fee);
                EventBus.getDefault().post(msg);
                dismiss();
            }
        });
        editFee = new EditText(getActivity());
        editFee.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editFee.setHint("请输入运费（元）");
        editFee.setSingleLine(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = CodeViews.dp(getActivity(), 12);
        // Index 1 places the field right after the box's first child rather than at the end.
        root.addView(editFee, 1, lp);
        return CodeViews.sheet(getActivity(), root, false);
    }
}
