/*
 * Builds a two-button message box from the values passed to the constructor, computing the fee and
 * the net amount in onCreateView. Confirming calls getMoney with the user type, record id, phase
 * and order number. On success it toasts, dismisses and opens the result screen with the net
 * amount; on failure it only toasts.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;
import com.nortatia.brillianceadshop.activity.home.millionunited.MillionReceiveResultActivity;
import com.nortatia.brillianceadshop.api.service.WzyxActiveService;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.view.CodeViews;

/**
 * 领取奖金 of a drawn 合币联盟 entry: shows the prize, the fee (poundage, in percent) and what is
 * paid out, and on "确认领取" asks the server to pay it (allweek/award), then shows the amount received
 * (MillionReceiveResultActivity).
 */
public class ReceiveBoundsDialog extends BaseDialog<ReceiveBoundsDialog> {

    private Activity activity;
    private String orderNum;
    private int recordId;
    private int truePhase;
    private int poundage;
    private double money;
    private int moneyType;
    private int userType;

    public ReceiveBoundsDialog(Activity activity, String orderNum, int recordId, int truePhase, int poundage,
                               double money, int moneyType, int userType) {
        super(activity);
        this.activity = activity;
        this.orderNum = orderNum;
        this.recordId = recordId;
        this.truePhase = truePhase;
        this.poundage = poundage;
        this.money = money;
        this.moneyType = moneyType;
        this.userType = userType;
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        String unit = moneyType == 2 ? "TDXP" : "元红包";
        // poundage is a whole percent; e.g. money 200 with poundage 5 gives a fee of 10 and 190
        // received.
        double fee = money * poundage / 100d;
        String msg = "奖金：" + MathUtils.formatDoubleToInt(money) + unit
                + "\n手续费：" + poundage + "%（" + MathUtils.formatDoubleToInt(fee) + "）"
                + "\n实际到账：" + MathUtils.formatDoubleToInt(money - fee) + unit;
        return CodeViews.messageBox(mContext, "领取奖金", msg, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, "确认领取", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receive();
            }
        });
    }

    private void receive() {
        // truePhase is sent as its decimal text.
        new WzyxActiveService().getMoney(userType, recordId, String.valueOf(truePhase), orderNum, new RxSubscriber<String>(activity) {
            @Override
            public void getNext(String s) {
                ToastUtils.showToast("领取成功");
                dismiss();
                // Recomputes the same fee as onCreateView, so the result screen shows the net
                // amount the dialog promised.
                double fee = money * poundage / 100d;
                Intent intent = new Intent(activity, MillionReceiveResultActivity.class);
                intent.putExtra("money", MathUtils.formatDoubleToInt(money - fee));
                // The result screen receives a label, TDXP for moneyType 2 and 红包 otherwise, not
                // the type number.
                intent.putExtra("moneyType", moneyType == 2 ? "TDXP" : "红包");
                activity.startActivity(intent);
            }

            @Override
            public void getError(String error) {
                // The dialog stays open after a failure, so 确认领取 can be tapped again.
                ToastUtils.showToast("领取失败，请稍后再试");
            }
        });
    }

    @Override
    public void setUiBeforShow() {
    }
}
