/*
 * Shows a read-only screen with a back button and a fixed title, displaying the shop number that
 * the launching Intent passes in.
 */
package com.nortatia.brillianceadshop.activity.login.ownercertification;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;

public class ReviewingActivity extends BaseAct {
    @Bind(R.id.tv_shopNo)
    TextView tv_shopNo;
    @Override
    public int getLayoutId() {
        return R.layout.activity_reviewing;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "入驻申请");
        // getExtras() returns null when the Intent carries no extras, so every caller must start
        // this screen with a "shopNo" extra.
        tv_shopNo.setText(getIntent().getExtras().getString("shopNo"));
    }
}
