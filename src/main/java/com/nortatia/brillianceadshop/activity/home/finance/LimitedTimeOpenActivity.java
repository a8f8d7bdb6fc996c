/*
 * Shows entry counts and an exchange amount for the current user or shop, and lets the user
 * continue to ApplyHomeActivity. initData reads userType from the launching intent and calls
 * getReadEnterCount. Its response fills the text views and stores realName, idNo, status and the
 * allUpperSpell flag in fields. onClick later reads those fields, plus the text on screen, to
 * build the bundle for the next screen. Pressing apply before a response that sets allUpperSpell
 * only shows a toast.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.model.user.EnterCount;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

public class LimitedTimeOpenActivity extends BaseAct {
    @Bind(R.id.tv_ruhu_yes)
    TextView tvRuhuYes;
    @Bind(R.id.tv_ruhu_now)
    TextView tvRuhuNow;
    @Bind(R.id.tv_ruhu_money)
    TextView tv_ruhu_money;
    @Bind(R.id.text_status_1)
    TextView textStatus1;
    @Bind(R.id.view_status_2)
    View viewStatus2;

    private int userType;
    private String idNo;
    private String realName;
    /**
     * Becomes true only when the response carries a non-empty getAllUpperSpell value, and it gates
     * the apply button.
     */
    private boolean allUpperSpell = false;
    private int status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_limited_time_open;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "TDXP");
        // getExtras must be non-null, so the caller has to pass a bundle; userType 0 queries by
        // user id, 1 by shop id, and any other value sends no request.
        userType = getIntent().getExtras().getInt("userType");
        if (userType == 0) {
            getReadEnterCount(UserManager.getuserId(), userType);
        } else if (userType == 1) {
            getReadEnterCount(UserManager.getshopId(), userType);
        }
    }

    @OnClick({R.id.btn_open_apply, R.id.btn_open_applygray})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open_apply:
                if (!allUpperSpell) {
                    ToastUtils.showToast("实名信息异常");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("userType", userType);
                bundle.putInt("status", status);
                // Values are read back from the views, so they are the formatted text, or whatever
                // the views held before if the response had no value.
                bundle.putString("exchangeTicket", tv_ruhu_money.getText().toString());
                bundle.putString("enteredCount", tvRuhuYes.getText().toString());
                // realName holds the value from getAllUpperSpell, not a separately fetched name.
                bundle.putString("realName", realName);
                bundle.putString("idNo", idNo);
                startActivity(ApplyHomeActivity.class, bundle);
                break;
            case R.id.btn_open_applygray:
                ToastUtils.showToast("暂未开通");
                break;
        }
    }

    private void getReadEnterCount(Long enterId, int userType) {
        // Both the user id and the shop id are sent on every call; enterId repeats one of them
        // according to userType.
        new UserService().doReadEnterCount(UserManager.getuserId(), UserManager.getshopId(), enterId, userType, new RxSubscriber<EnterCount>(this) {
            @Override
            public void getNext(EnterCount data) {
                if (isFinishing()) return;
                // Each value is applied only when non-empty, so a missing value leaves the
                // previous text in place.
                if (!TextUtils.isEmptys(data.getEnteredCount())) {
                    tvRuhuYes.setText(MathUtils.formatDoubleToInt(data.getEnteredCount()));
                }
                if (!TextUtils.isEmptys(data.getEnteringCount())) {
                    tvRuhuNow.setText(MathUtils.formatDoubleToInt(data.getEnteringCount()));
                }
                if (!TextUtils.isEmptys(data.getExchangeTicket())) {
                    tv_ruhu_money.setText(MathUtils.formatDoubleToInt(data.getExchangeTicket()));
                }

                if (!TextUtils.isEmptys(data.getAllUpperSpell())) {
                    realName = data.getAllUpperSpell();
                    allUpperSpell = true;
                } else {
                    allUpperSpell = false;
                }

                if (!TextUtils.isEmptys(data.getIdNo())) {
                    idNo = data.getIdNo();
                }

                // status keeps its last value (0 at first) when the response has no enterStatus; a
                // status of 3 shows viewStatus2 instead of textStatus1.
                if (!TextUtils.isEmptys(data.getEnterStatus())) {
                    status = data.getEnterStatus();
                    if (status == 3) {
                        viewStatus2.setVisibility(View.VISIBLE);
                        textStatus1.setVisibility(View.GONE);
                    } else {
                        textStatus1.setVisibility(View.VISIBLE);
                        viewStatus2.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void getError(String errorCode) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(LimitedTimeOpenActivity.this, errorCode);
            }
        });
    }
}
