/*
 * Shows the rejected-application screen with a back arrow and title. It fills the shop number from
 * the "shopNo" intent extra and lets the user start the owner certification flow again.
 */
package com.nortatia.brillianceadshop.activity.login.ownercertification;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.nortatia.brillianceadshop.R;

/**
 * 入驻申请审核失败：显示店铺编号（extra "shopNo"），可重新申请入驻
 */
public class ReviewFailActivity extends BaseAct {

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_fail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "入驻申请");
        TextView tvShopNo = findViewById(R.id.tv_fail_shopNo);
        String shopNo = getIntent().getStringExtra("shopNo");
        // A missing "shopNo" extra leaves the field blank instead of passing null to setText.
        tvShopNo.setText(shopNo == null ? "" : shopNo);
        findViewById(R.id.btn_apply_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OwnerCertificationActivity.class);
                // Finishing here removes this screen from the back stack, so backing out of the
                // new application does not return to the failure page.
                finish();
            }
        });
    }
}
