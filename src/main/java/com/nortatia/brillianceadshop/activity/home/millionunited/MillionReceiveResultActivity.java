/*
 * Shows the outcome of a claim, reading the "money" and "moneyType" extras and placing them in two
 * bound TextViews. Its single button closes the screen.
 */
package com.nortatia.brillianceadshop.activity.home.millionunited;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;

/**
 * Relies on the binder having filled both TextViews before initData runs.
 */
public class MillionReceiveResultActivity extends BaseAct {
    @Bind(R.id.million_receive_result_money_amount)
    TextView millionReceiveResultMoneyAmount;
    @Bind(R.id.million_receive_result_money_type)
    TextView millionReceiveResultMoneyType;
    private String money;
    private String moneyType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_million_receive_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "领取结果");
        Intent intent = getIntent();
        if (intent != null) {
            money = intent.getStringExtra("money");
            moneyType = intent.getStringExtra("moneyType");
        }
        // Both texts are set only when money is non-empty, so an empty amount leaves the layout's
        // defaults. moneyType is passed as is and may be null.
        if (money != null && !TextUtils.isEmpty(money)) {
            millionReceiveResultMoneyAmount.setText(money);
            millionReceiveResultMoneyType.setText(moneyType);
        }
    }

    /**
     * Finishing returns to whatever screen launched this one.
     */
    @OnClick(R.id.million_receive_result_btn)
    public void onViewClicked() {
        finish();
    }
}
