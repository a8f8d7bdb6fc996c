/*
 * Fills draw-period cards whose width is fixed once, in the constructor, from the screen width.
 * For each period it builds a price label from the coupon price and one extra price chosen by
 * type: the discount price for type 1, the exchange price otherwise. When both prices are empty it
 * falls back to the plain price. It then shows the jackpot and progress and gives the button one
 * of four states: stopped, at limit or full, no price, or open. In the open state, the coupon,
 * exchange and discount balances passed to the constructor decide whether the button is enabled.
 */
package com.nortatia.brillianceadshop.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.MillionPeopleUnitedBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;

import java.util.List;

public class MillionPeopleUnitedAdapter extends BaseQuickAdapter<MillionPeopleUnitedBean.PhaseBean, BaseViewHolder> {

    /**
     * Card width in pixels, shared by every row. It is computed once, so it does not follow later
     * changes to the list size.
     */
    private int width;
    /**
     * The user's balances. They are compared only in the open-state branch against each row's
     * prices.
     */
    private double coupon;
    private double exchange;
    private double discount;

    public MillionPeopleUnitedAdapter(@LayoutRes int layoutResId,
                                      @Nullable List<MillionPeopleUnitedBean.PhaseBean> data,
                                      Activity activity,
                                      double coupon,
                                      double exchange,
                                      double discount) {
        super(layoutResId, data);

        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Exactly two cards get 32 dp of margin; any other count gets 56 dp. For example, at 1080
        // px wide where 32 dp is 96 px, the width is (1080 - 96) / 2 = 492; with 56 dp (168 px) it
        // is 456.
        if (data != null && data.size() == 2)
            width = (metric.widthPixels - Utils.dip2px(activity, 32)) / 2;
        else
            width = (metric.widthPixels - Utils.dip2px(activity, 56)) / 2;

        this.coupon = coupon;
        this.exchange = exchange;
        this.discount = discount;

    }

    @Override
    protected void convert(BaseViewHolder helper, MillionPeopleUnitedBean.PhaseBean item) {

        // The root width is overwritten on every bind so recycled views take the computed card
        // width.
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.view_root).getLayoutParams();
        layoutParams.width = width;
        helper.getView(R.id.view_root).setLayoutParams(layoutParams);

        ImageView imageXl = helper.getView(R.id.image_xl);

        // Type 1 shows the marker image, and the same type 1 test later selects the discount price
        // and the either-short balance rule.
        if (item.getType() == 1)
            imageXl.setVisibility(View.VISIBLE);
        else
            imageXl.setVisibility(View.GONE);

        TextView textGiveTdxp = helper.getView(R.id.text_give_tdxp);
        if (item.getGiveTdxp() <= 0) {
            textGiveTdxp.setVisibility(View.INVISIBLE);
        } else {
            textGiveTdxp.setVisibility(View.VISIBLE);
            textGiveTdxp.setText("每人次另赠" + MathUtils.formatDoubleToInt(item.getGiveTdxp()) + "股TDXP");
        }
        String phase = item.getPhase();
        // The period is wrapped in full-width parentheses; a null or empty period clears the
        // label.
        if (phase != null && !TextUtils.isEmpty(phase)) {
            helper.setText(R.id.text_periods_number, "（" + phase + "）");
        } else {
            helper.setText(R.id.text_periods_number, "");
        }
        String consumerTicketPrice = item.getConsumerTicketPrice();
        String exchangeTicketPrice = item.getExchangeLimitPrice();
        String discountTicketPrice = item.getDiscountTicketPrice();
        String ePrice;
        // Only one extra price is used per row: discount for type 1, exchange for every other
        // type.
        if (item.getType() == 1) {
            ePrice = discountTicketPrice;
        } else {
            ePrice = exchangeTicketPrice;
        }
        // For example, empty coupon and extra prices with a plain price of "50" show "50" followed
        // by the coupons string. If the plain price is also empty, the label is cleared.
        if (TextUtils.isEmpty(consumerTicketPrice) && TextUtils.isEmpty(ePrice)) {
            consumerTicketPrice = item.getPrice();
            if (!TextUtils.isEmpty(consumerTicketPrice)) {
                consumerTicketPrice = consumerTicketPrice + mContext.getString(R.string.coupons);
                helper.setText(R.id.text_type, consumerTicketPrice);
            } else {
                helper.setText(R.id.text_type, "");
            }
        } else {
            String price;
            // Type 1 joins the two prices with "+", adding the discount part only when it is above
            // zero. Other types join coupon and exchange prices with "或" (or).
            if (item.getType() == 1) {
                price = MathUtils.formatDoubleToInt(Double.valueOf(consumerTicketPrice)) + mContext.getString(R.string.coupons);
                if (Double.valueOf(ePrice) > 0) {
                    price += "+" + MathUtils.formatDoubleToInt(Double.valueOf(ePrice)) + "代金券";
                }
            } else {
                price = MathUtils.formatDoubleToInt(Double.valueOf(consumerTicketPrice))
                        + mContext.getString(R.string.coupons) + "或" + MathUtils.formatDoubleToInt(Double.valueOf(ePrice)) + mContext.getString(R.string.Exchange);
            }
            helper.setText(R.id.text_type, price);
        }

        // A non-empty bonus is shown with the coupons string after it.
        String bonus = item.getBonus();
        if (bonus != null && !TextUtils.isEmpty(bonus)) {
            bonus += mContext.getString(R.string.coupons);
            helper.setText(R.id.text_Jackpot, bonus);
        } else {
            helper.setText(R.id.text_Jackpot, "");
        }

        long num1;

        // The false count is preferred whenever it is non-zero. The same num1 feeds the bar, the
        // current-entries label and the full check below.
        num1 = item.getFalseNum();
        if (num1 == 0)
            num1 = item.getTrueNum();

        RoundCornerProgressBar pb = helper.getView(R.id.progress_bar);
        pb.setMax(item.getNeedNum());
        pb.setProgress(num1);


        String full = MathUtils.formatInteger(item.getNeedNum());

        helper.setText(R.id.text_full_count, "满" + full + "人次开奖");

        Button button = helper.getView(R.id.btn_confirm);
        TextView textCondition = helper.getView(R.id.text_condition);
        int lastCount = item.getLastCount();

        helper.setText(R.id.text_difference_value, "当前参与" + num1 + "人次");

        // A stopped period shows the server's button text and hides the condition line, whatever
        // the limit or balance.
        if (item.isBuyStop()) {//停止购买
            String text = item.getBtnStr();
            button.setText(text);
            button.setEnabled(false);
            textCondition.setVisibility(View.INVISIBLE);
        } else if (lastCount <= 0 || num1 >= item.getNeedNum()) {//购买上限 或则购买满员
            textCondition.setVisibility(View.VISIBLE);
            if (lastCount <= 0)
                textCondition.setText("已达上限" + item.getMacCount() + "人次");
            else
                textCondition.setText("本期参与人次已满");
            button.setText(mContext.getString(R.string.reached_the_upper_limit));
            button.setEnabled(false);

        } else if (TextUtils.isEmpty(consumerTicketPrice) && TextUtils.isEmpty(ePrice)) {//不能购买
            button.setEnabled(false);
            textCondition.setVisibility(View.INVISIBLE);
            button.setText(mContext.getString(R.string.participate_in));
            helper.addOnClickListener(R.id.btn_confirm);
        } else {
            // extraPrice stays 0 when the extra price is empty, so only the coupon price can block
            // the button.
            double extraPrice = 0.0;
            if (!TextUtils.isEmpty(ePrice)) {
                extraPrice = Double.valueOf(ePrice);
            }
            if (item.getType() == 1) {

                // For type 1 the button is disabled if either price is over its balance. For
                // example, coupon balance 20 and price 30 disable it even when the discount
                // balance covers the extra price.
                if (Double.valueOf(consumerTicketPrice) > coupon || extraPrice > discount) {
                    button.setEnabled(false);
                    textCondition.setVisibility(View.VISIBLE);
                    textCondition.setText("红包或代金券不足");
                } else {
                    button.setEnabled(true);
                    textCondition.setVisibility(View.INVISIBLE);
                }

            } else {
                // For other types the button is disabled only when both prices are over their
                // balances. For example, price 30 against coupon 20 with extra 5 against exchange
                // 10 leaves it enabled.
                if (Double.valueOf(consumerTicketPrice) > coupon && extraPrice > exchange) {
                    button.setEnabled(false);
                    textCondition.setVisibility(View.VISIBLE);
                    textCondition.setText("红包与礼品券不足");
                } else {
                    button.setEnabled(true);
                    textCondition.setVisibility(View.INVISIBLE);
                }
            }
            button.setText(mContext.getString(R.string.participate_in));
            helper.addOnClickListener(R.id.btn_confirm);
        }
    }
}
