/*
 * Shows the outcome of a finance operation from string extras text0 to text9, which the caller
 * (such as WithdrawActivity.Jump) places in the intent. initData fills the title and nine text
 * views and refreshes finance data for the chosen identity. When the int extra "type" is 4, it
 * also fetches a rate to show an extra amount. The confirm button asks ActivityManager to finish
 * LimitedTimeOpenActivity and then closes this screen.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.FinanceService;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityManager;
import com.my.base.commonui.utils.TextUtils;

public class WithdrawSuccessActivity extends BaseAct {

    @Bind(R.id.tv_textview1)
    TextView tvTextview1;
    @Bind(R.id.tv_textview2)
    TextView tvTextview2;
    @Bind(R.id.tv_textview3)
    TextView tvTextview3;
    @Bind(R.id.tv_textview4)
    TextView tvTextview4;
    @Bind(R.id.tv_textview5)
    TextView tvTextview5;
    @Bind(R.id.tv_textview6)
    TextView tvTextview6;
    @Bind(R.id.tv_textview7)
    TextView tvTextview7;
    @Bind(R.id.tv_textview8)
    TextView tvTextview8;
    @Bind(R.id.tv_textview9)
    TextView tvTextview9;
    @Bind(R.id.view_discount)
    View viewDiscount;
    @Bind(R.id.tv_textview10)
    TextView tvTextview10;

    /**
     * Amount parsed from text7. It stays 0 when parsing fails, which also keeps the discount row
     * hidden.
     */
    private double money;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, getIntent().getExtras().getString("text0"));
        // Refreshes finance data for the identity currently chosen in UserManager.
        FinanceManager.updateFinance(this, UserManager.getChooseIdentity());
        tvTextview1.setText(getIntent().getExtras().getString("text1"));
        tvTextview2.setText(getIntent().getExtras().getString("text2"));
        tvTextview3.setText(getIntent().getExtras().getString("text3"));
        tvTextview4.setText(getIntent().getExtras().getString("text4"));
        tvTextview5.setText(getIntent().getExtras().getString("text5"));
        tvTextview6.setText(getIntent().getExtras().getString("text6"));
        // A non-numeric text7 is caught here: tvTextview7 keeps its layout text and money stays 0.
        try {
            money = Double.valueOf(getIntent().getExtras().getString("text7"));
            tvTextview7.setText(MathUtils.formatDoubleToInt(money));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        tvTextview8.setText(getIntent().getExtras().getString("text8"));
        tvTextview9.setText(getIntent().getExtras().getString("text9"));

        // Only callers that put int 4 under "type" get the rate lookup, and WithdrawActivity sets
        // no such extra.
        if (getIntent().getExtras().getInt("type", 0) == 4) {
            withdrawalFee();
        }
    }


    @OnClick({R.id.btn_shop_withdraw})
    void onClicks() {
        // Finishes LimitedTimeOpenActivity through the app's ActivityManager before closing this
        // screen.
        ActivityManager.getInstance().finishActivity(LimitedTimeOpenActivity.class);
        finish();
    }

    /**
     * 得到手续费比例
     */
    private void withdrawalFee() {
        // Passes 15 as the rate category; the reply is a string that is parsed as a double.
        new FinanceService().withdrawalFee(15, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {
                if (isFinishing()) {
                    return;
                }
                if (TextUtils.isEmptys(result)) {
                    return;
                }
                double proportion = Double.valueOf(result);

                // The row appears only when both values are positive: money 200 and rate 0.05 give
                // 200 * 0.05 = 10.0, formatted into tvTextview10.
                if (money > 0 && proportion > 0) {
                    viewDiscount.setVisibility(View.VISIBLE);
                    tvTextview10.setText(MathUtils.formatDoubleToInt(money * proportion));
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(WithdrawSuccessActivity.this, message);
            }
        });
    }
}
