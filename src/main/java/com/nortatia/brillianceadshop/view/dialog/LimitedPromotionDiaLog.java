/*
 * Permission prompt whose message, ok label and ok action depend on an integer tip type. Types 1
 * and 2 send the user to OpenShopActivity and close the dialog; type 3 opens BasicInfoActivity
 * with the DisCheckModel passed to the constructor. onCreateView picks the text, and
 * setUiBeforShow attaches the click handling to the views it bound.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.activation.OpenShopActivity;
import com.nortatia.brillianceadshop.activity.home.shopmanage.BasicInfoActivity;
import com.nortatia.brillianceadshop.model.DisCheckModel;

public class LimitedPromotionDiaLog extends BaseDialog<LimitedPromotionDiaLog> {
    @Bind(R.id.text_tip_content)
    TextView textTipContent;
    @Bind(R.id.tv_dialog_promotion_cancel)
    TextView tv_dialog_cancel;
    @Bind(R.id.tv_dialog_promotion_ok)
    TextView tv_dialog_ok;
    /**
     * Defaults to 1, so the first two constructors always show the type-1 text and action.
     */
    private int           mTipType = 1;
    private DisCheckModel mData;

    public LimitedPromotionDiaLog(Context context) {
        super(context);
    }

    public LimitedPromotionDiaLog(Context context, boolean isPopupStyle) {
        super(context, isPopupStyle);
    }

    /**
     * object is cast to DisCheckModel only for type 3, so it must be one in that case or the cast
     * throws; for other types it is ignored and mData stays null.
     */
    public LimitedPromotionDiaLog(Context context, int tipType, Object object) {
        super(context);
        mTipType = tipType;
        if (mTipType == 3) {
            mData = (DisCheckModel) object;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView() {
        widthScale(0.8f);
        View inflate = View.inflate(mContext, R.layout.dialog_limited_promotion, null);

        ButterKnife.bind(this, inflate);

        // A type other than 1 to 3 keeps the layout's own text, and tapping ok then does nothing.
        if (mTipType == 1) {
            textTipContent.setText("暂无权限，您还未开通微店");
            tv_dialog_ok.setText("去开通");
        } else if (mTipType == 2) {
            textTipContent.setText("暂无权限，您的微店已到期");
            tv_dialog_ok.setText("去续费");
        } else if (mTipType == 3) {
            textTipContent.setText("暂无权限，您的店铺信息未完善");
            tv_dialog_ok.setText("去完善");
        }

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTipType == 1 || mTipType == 2) {
                    mContext.startActivity(new Intent(mContext, OpenShopActivity.class));
                    dismiss();
                } else if (mTipType == 3) {
                    Intent wsIntent = new Intent(mContext, BasicInfoActivity.class);
                    // Sets isNoEdit to false on the model instance held in mData, then passes it
                    // as the EXAMINE_STATUS extra.
                    mData.isNoEdit = false;
                    wsIntent.putExtra("EXAMINE_STATUS", mData);
                    mContext.startActivity(wsIntent);
                }
            }
        });
    }
}
