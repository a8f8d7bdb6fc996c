/*
 * Fills period rows with the period, a limit tag for type 1, a per-entry TDXP gift, the
 * server-built price string, the bonus type and amount, progress and the remaining count. No
 * balances are checked. The button is enabled whenever the period is not stopped and is always
 * registered for child clicks.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.MillionPeopleUnitedBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class MillionPeopleUnitedMultipleAdapter extends BaseQuickAdapter<MillionPeopleUnitedBean.PhaseBean, BaseViewHolder> {

    public MillionPeopleUnitedMultipleAdapter(@LayoutRes int layoutResId, @Nullable List<MillionPeopleUnitedBean.PhaseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MillionPeopleUnitedBean.PhaseBean item) {

        helper.setText(R.id.text_periods_number, item.getPhase());

        TextView textLimit = helper.getView(R.id.text_limit);
        if (item.getType() == 1)
            textLimit.setVisibility(View.VISIBLE);
        else
            textLimit.setVisibility(View.GONE);

        TextView textGiveTdxp = helper.getView(R.id.text_give_tdxp);
        // With no gift, the view is set to GONE rather than INVISIBLE, so the row closes up the
        // gap.
        if (item.getGiveTdxp() <= 0) {
            textGiveTdxp.setVisibility(View.GONE);
        } else {
            textGiveTdxp.setVisibility(View.VISIBLE);
            textGiveTdxp.setText("每人次赠" + MathUtils.formatDoubleToInt(item.getGiveTdxp()) + "股TDXP");
        }

        helper.setText(R.id.text_type, item.getPriceStr());

        //奖金类别（1，红包奖 2，TDXP奖）
        if (item.getBonusType() == 1)
            helper.setText(R.id.text_bonus_type, "红包奖金");
        else if (item.getBonusType() == 2)
            helper.setText(R.id.text_bonus_type, "TDXP奖金");

        String bonus = item.getBonus();
        if (bonus != null && !TextUtils.isEmpty(bonus)) {
            helper.setText(R.id.text_Jackpot, bonus);
        } else {
            helper.setText(R.id.text_Jackpot, "");
        }

        long num1;

        // The false count is used when it is non-zero and the true count otherwise, as in the
        // other draw adapters.
        num1 = item.getFalseNum();
        if (num1 == 0)
            num1 = item.getTrueNum();

        RoundCornerProgressBar pb = helper.getView(R.id.progress_bar);
        pb.setMax(item.getNeedNum());
        pb.setProgress(num1);

        // For example, need 100 and progress 70 give "剩余30人次" (30 entries left), while progress
        // 100 or more clears the label.
        long last = item.getNeedNum() - num1;

        if (last <= 0) {
            helper.setText(R.id.text_difference_value, "");
        } else {
            helper.setText(R.id.text_difference_value, "剩余" + last + "人次");
        }

        Button button = helper.getView(R.id.btn_confirm);

        // When stopped, an empty server text or the default join text "我要参与" is replaced by "暂未开启"
        // (not yet open), so a disabled button never invites the user to join.
        if (item.isBuyStop()) {//停止购买
            String text = item.getBtnStr();
            if (TextUtil.isEmpty(text) || text.equals("我要参与")) {
                text = "暂未开启";
            }
            button.setText(text);
            button.setEnabled(false);
        } else {
            button.setText("我要参与");
            button.setEnabled(true);
        }

        // Registered in both states; when the button is disabled, Android does not deliver its
        // taps.
        helper.addOnClickListener(R.id.btn_confirm);
    }


}
