/*
 * Builds the message box shown after a draw. With tag "WinningPrize" and a usable entry, it shows
 * the phase, the winning number and the prize, with a close button and a button that opens the
 * user's entries screen. In every other case it shows the consolation text with a single dismiss
 * button.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.activity.home.millionunited.MillionUnitMyJoinActivity;
import com.nortatia.brillianceadshop.bean.WinningBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.view.CodeViews;

import java.util.List;

/**
 * Result of the 合币联盟 draw on the home page. Tag "WinningPrize": the win at index (phase, number,
 * prize) with a link to 我的参与 to collect it; tag "NoPrize": better luck next time.
 */
public class LotteryResultDialog extends BaseDialog<LotteryResultDialog> {

    private Activity activity;
    private String tag;
    private List<WinningBean> beans;
    private int index;

    public LotteryResultDialog(Activity activity, String tag, List<WinningBean> beans, int index) {
        super(activity);
        this.activity = activity;
        this.tag = tag;
        this.beans = beans;
        this.index = index;
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        // A null list or an index outside 0..size-1 leaves bean null, so even a "WinningPrize" tag
        // falls through to the consolation box.
        WinningBean bean = beans != null && index >= 0 && index < beans.size() ? beans.get(index) : null;
        if ("WinningPrize".equals(tag) && bean != null) {
            // moneyType 2 labels the amount TDXP; any other value labels it 元红包.
            String prize = MathUtils.formatDoubleToInt(bean.getMoney()) + (bean.getMoneyType() == 2 ? "TDXP" : "元红包");
            String msg = "第" + bean.getLotteryNum() + "期中奖号码：" + bean.getWinNum() + "\n获得" + prize;
            return CodeViews.messageBox(mContext, "恭喜您中奖了", msg, "关闭", close, "去领取", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Dismisses first, then starts the entries screen from the activity kept by
                    // the constructor.
                    activity.startActivity(new Intent(activity, MillionUnitMyJoinActivity.class));
                }
            });
        }
        return CodeViews.messageBox(mContext, "很遗憾", "本期未中奖，下次再接再厉", null, null, "我知道了", close);
    }

    @Override
    public void setUiBeforShow() {
    }
}
