/*
 * Shows a store review result as a dialog with a tip line, optional store text and two buttons,
 * and it cannot be cancelled the usual way. The constructor stores the texts, and onCreateView
 * inflates the layout and styles it by whether content is empty. setUiBeforShow wires up the
 * buttons, and onClick routes them. Cancel only closes the dialog. Confirm posts a RegisterMsg on
 * the default EventBus when content is present, or a CheckResultMsg otherwise, and then closes it.
 */
package com.nortatia.brillianceadshop.view.proxydialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.msg.CheckResultMsg;
import com.nortatia.brillianceadshop.model.msg.RegisterMsg;
import com.my.base.commonui.utils.TextUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 门店审核结果弹框
 */

public class ReviewTipDialog extends BaseDialog<ReviewTipDialog> implements View.OnClickListener {


    private String tvTip, content;
    private TextView btnCancel, btnSure;

    public ReviewTipDialog(Context context, String tvTip, String content) {
        super(context);
        this.tvTip = tvTip;
        this.content = content;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_review_result, null);
        ButterKnife.bind(this, inflate);
        TextView tvTip = inflate.findViewById(R.id.tv_tip);
        TextView tvShopName = inflate.findViewById(R.id.tv_shop_name);
        btnCancel = inflate.findViewById(R.id.tv_cancel);
        btnSure = inflate.findViewById(R.id.tv_sure);
        // An empty tip keeps whatever text the layout supplies.
        if (!TextUtils.isEmpty(this.tvTip)) {
            tvTip.setText(this.tvTip);
        }
        if (!TextUtils.isEmpty(content)) {
            tvShopName.setText(content);
        } else {
            // Without content, the button colours are switched and the confirm button is
            // relabelled 确定. onClick uses the same emptiness test to pick which event to post.
            btnCancel.setTextColor(mContext.getResources().getColor(R.color.textview_FD8932));
            btnSure.setTextColor(mContext.getResources().getColor(R.color.textview_333333));
            btnSure.setText("确定");
        }
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        // This blocks outside taps and the default cancel. The back key still closes the dialog
        // because onBackPressed calls dismiss itself.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        return inflate;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Needed because the dialog is not cancelable, so the default back handling alone would
        // leave it open.
        dismiss();
    }


    @Override
    public void setUiBeforShow() {
        // Relies on onCreateView having already assigned both buttons.
        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // content is checked again here rather than remembered, so changing it between
                // show and click would change which event is sent.
                if (!TextUtils.isEmpty(content)) {
                    EventBus.getDefault().post(new RegisterMsg());
                } else {
                    EventBus.getDefault().post(new CheckResultMsg());
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
