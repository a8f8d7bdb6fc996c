/*
 * Shows a result screen after a payment or after opening or renewing a shop. The int extra "type"
 * picks the mode. With 100 it shows payment success and hides the gray tip and button area. Any
 * other value shows opening or renewal success, chosen by the "tag" extra, and updates the
 * app-wide user info. Cancel closes the screen and ok opens a share dialog.
 */
package com.nortatia.brillianceadshop.activity.home.activation;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.view.dialog.ShareBottomDialog;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;

public class RenewalSuccessActivity extends BaseAct {


    @Bind(R.id.ll_linearLayout)
    LinearLayout ll_linearLayout;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.text_gray_tip)
    TextView textGrayTip;
    @Bind(R.id.view_btn)
    View viewBtn;
    private int type;
    private String tag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reneal_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra defaults to 0, which takes the open/renew branch.
        type = getIntent().getIntExtra("type", 0);
        if (type == 100) {
            ActionBarWhite.showBack(this);
            ActionBarWhite.setTitle(this, "支付结果");
            tvTip.setText("支付成功");
            textGrayTip.setVisibility(View.GONE);
            viewBtn.setVisibility(View.GONE);
        } else {
            ActionBarWhite.showBack(this);
            ActionBarWhite.setTitle(this, "开通微店");
            if (getIntent().getExtras() != null) {
                tag = getIntent().getExtras().getString("tag");
            }
            // A missing or empty tag falls through to the opening message. Only the exact value
            // "renewal" selects the renewal text.
            if (!TextUtils.isEmpty(tag) && tag.equals("renewal")) {
                tvTip.setText("续费成功！");
            } else {
                tvTip.setText("开通成功！");
            }
            // Updates the user info object held statically by MyApplication, setting shop-active
            // to 1 and vip-end to 0, so later reads of it match this success.
            MyApplication.userInfoModels.setShopActive(1);
            MyApplication.userInfoModels.setVipIsEnd(0);
            textGrayTip.setVisibility(View.VISIBLE);
            viewBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_dialog_cancel, R.id.tv_dialog_ok})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_cancel:
                finish();
                break;
            case R.id.tv_dialog_ok:
                ShareBottomDialog dialog=new ShareBottomDialog(this);
                dialog.show();
                break;
        }
    }

}
