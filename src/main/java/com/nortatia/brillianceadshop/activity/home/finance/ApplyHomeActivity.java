/*
 * Lets a user or a shop submit a 入户 quantity, paid from mBalance (moneyType 3) or from mConsumer
 * (moneyType 4). initData reads userType and status from the intent extras, loads both balances
 * through getMoney and sets minNum. apply validates the entry and opens a PayDialog tagged
 * "apply". A MessagePassword event with that tag reaches Event, which hashes the password and
 * calls doenterStock. On success, WithdrawSuccessActivity opens and this screen closes.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.model.user.MoneyModel;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 入户
 */

public class ApplyHomeActivity extends BaseAct implements TextWatcher {
    @Bind(R.id.et_recharge)
    EditText et_recharge;
    @Bind(R.id.tv_keruhu)
    TextView tv_keruhu;
    @Bind(R.id.tv_yiruhu)
    TextView tv_yiruhu;
    @Bind(R.id.cbox_qianbao)
    CheckBox cboxQianbao;
    @Bind(R.id.cbox_hongbao)
    CheckBox cboxHongbao;
    @Bind(R.id.tv_voucher)
    TextView textVoucher;
    @Bind(R.id.tv_realName)
    TextView tv_realName;
    @Bind(R.id.tv_idNo)
    TextView tv_idNo;
    @Bind(R.id.ll_linearLayout)
    LinearLayout ll_linearLayout;
    @Bind(R.id.tv_balance)
    TextView tv_balance;
    @Bind(R.id.text_min)
    TextView text_min;
    @Bind(R.id.text_cost)
    TextView textCost;
    /**
     * Minimum quantity enforced on submit. initData sets it to 500 for status 1 and 2 and to 100
     * for status 3; any other status keeps this 500.
     */
    private int minNum=500;

    private double mBalance;
    private double mConsumer;
    /**
     * 3 selects mBalance and 4 selects mConsumer in the submit checks. The value is also sent as
     * payType, and it stays 3 until the rl_type_hongbao row is tapped.
     */
    private int moneyType = 3;//现金余额
    private int status;
    private CheckAccount checkAccount;
    private int userType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, getString(R.string.apply_home));
        EventBus.getDefault().register(this);
        // getExtras() is used directly, so the starting intent must carry extras. userType 0 loads
        // balances by user id with identity type 4, and 1 loads them by shop id with identity type
        // 0. Any other value loads nothing and leaves both balances at 0.
        userType = getIntent().getExtras().getInt("userType");
        if (userType == 0) {
            getMoney(UserManager.getuserId(), 4);
        } else if (userType == 1) {
            getMoney(UserManager.getshopId(), 0);
        }
        status = getIntent().getExtras().getInt("status");
        // status picks the fee text and the minimum. Status 1 and 2 show ll_linearLayout and
        // require 500; status 3 hides it and requires 100.
        if (status == 1) {
            ll_linearLayout.setVisibility(View.VISIBLE);
            text_min.setText("（不得小于500）");
            minNum=500;
            textCost.setText("（支付入户开通费500)");
        } else if (status == 2) {
            ll_linearLayout.setVisibility(View.VISIBLE);
            text_min.setText("（不得小于500）");
            minNum=500;
            textCost.setText("（支付入户开通费300)");
        } else if (status == 3) {
            ll_linearLayout.setVisibility(View.GONE);
            text_min.setText("（不得小于100）");
            minNum=100;
        }
        tv_realName.setText(getIntent().getExtras().getString("realName"));
        tv_idNo.setText(getIntent().getExtras().getString("idNo"));
        // tv_keruhu holds the upper bound that afterTextChanged parses as a double, so it must be
        // numeric text.
        tv_keruhu.setText(getIntent().getExtras().getString("exchangeTicket"));
        tv_yiruhu.setText(getIntent().getExtras().getString("enteredCount"));
        et_recharge.addTextChangedListener(this);
        checkAccount=new CheckAccount(userType,this);
    }

    @OnClick({R.id.rl_type_qianbao, R.id.btn_shop_withdraw, R.id.rl_type_hongbao})
    void apply(View v) {
        switch (v.getId()) {
            case R.id.rl_type_qianbao:
                moneyType = 3;
                cboxQianbao.setChecked(true);
                cboxHongbao.setChecked(false);
                break;
            case R.id.rl_type_hongbao:
                moneyType = 4;
                cboxHongbao.setChecked(true);
                cboxQianbao.setChecked(false);
                break;
            case R.id.btn_shop_withdraw:
                // The submit checks run in this order: click throttle, account availability,
                // balance for the status fee, non-empty quantity, quantity at least minNum, then
                // payment type. The first failure returns, so the password dialog opens only when
                // all of them pass.
                if (!Utils.isFastClick()) return;
                if(!checkAccount.isAvailable()) return;
                // The chosen source must cover the fee: status 1 needs 500 and status 2 needs 300.
                // For example, status 2 with moneyType 3 and mBalance 250 stops with the wallet
                // toast. Status 3 skips this check.
                if (status == 1) {
                    if (moneyType==3) {
                        if (mBalance < 500) {
                            ToastUtils.showToast("钱包余额不足");
                            return;
                        }
                    }else if (moneyType==4) {
                        if (mConsumer < 500) {
                            ToastUtils.showToast("红包余额不足");
                            return;
                        }
                    }
                } else if (status == 2) {
                   if (moneyType==3) {
                        if (mBalance < 300) {
                            ToastUtils.showToast("钱包余额不足");
                            return;
                        }
                    }else if (moneyType==4) {
                        if (mConsumer < 300) {
                            ToastUtils.showToast("红包余额不足");
                            return;
                        }
                   }
                }
                if (TextUtils.isEmptys(et_recharge.getText().toString())) {
                    ToastUtils.showToast("请输入入户数量");
                    return;
                }else {
                    // The entry is parsed as a double, so with minNum 100 an entry of 99.5 is
                    // rejected and 100 passes.
                    if (Double.valueOf(et_recharge.getText().toString()) < minNum) {
                        ToastUtils.showToast("入户数量不得小于"+minNum);
                        return;
                    }
                }
                if (moneyType == 0&&status!=3) {
                    ToastUtils.showToast("请选择支付方式");
                    return;
                }
                // The "apply" tag is the same string Event matches, which ties the entered
                // password back to this submission.
                PayDialog payDialog=new PayDialog(this,"apply");
                payDialog.show();
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        if(messagePassword.getString().equals("apply")) {
            if (userType == 0) {
                doenterStock(UserManager.getuserId(), userType,moneyType,StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
            } else if (userType == 1) {
                doenterStock(UserManager.getshopId(), userType,moneyType, StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
            }
        }
    }

    private void doenterStock(long enterId, int type,int payType, String pwd) {
        UserService userService = new UserService();
        // Sends both the user and shop ids along with enterId, the raw quantity text and the
        // chosen payType. The isFinishing checks keep the callbacks from touching a closed screen.
        userService.doenterStock(UserManager.getuserId(), UserManager.getshopId(), enterId, type, et_recharge.getText().toString(), payType, pwd, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String userModels) {
                if (isFinishing()) {
                    return;
                }
                Jump();
            }

            @Override
            public void getError(String data) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ApplyHomeActivity.this,data);
            }
        });
    }

    /**
     * Fills text0 to text9 with the label and value pairs for WithdrawSuccessActivity, including
     * the submitted quantity as text7. It then finishes, so back does not return to this form.
     */
    void Jump() {
        Bundle bundle = new Bundle();
        bundle.putString("text0", "入户结果");
        bundle.putString("text1", "入户申请成功");
        bundle.putString("text2", "您的入户申请已经提交成功，需要耐心等待");
        bundle.putString("text3", "平台审核，持股证上已扣除相应的入户数额 ");
        bundle.putString("text4", "到账账号");
        bundle.putString("text5", "TDXP入户");
        bundle.putString("text6", "转账数额");
        bundle.putString("text7", "" + et_recharge.getText().toString());
        bundle.putString("text8", "转账类型");
        bundle.putString("text9", "TDXP");
        startActivity(WithdrawSuccessActivity.class, bundle);
        finish();
    }

    void getMoney(Long userId, int identityType) {
        UserService userService = new UserService();
        userService.doUserMessage(userId, identityType, new RxSubscriber<MoneyModel>(this) {
            @Override
            public void getNext(MoneyModel moneyModel) {
                if (isFinishing()) {
                    return;
                }
                // Each balance is stored and shown only when isEmptys reports it non-empty.
                // Otherwise the previous value, initially 0, stays in place and the apply checks
                // use it.
                if (!TextUtils.isEmptys(moneyModel.getBalance())) {
                    mBalance = moneyModel.getBalance();
                    tv_balance.setText(MathUtils.formatDoubleToInt(mBalance));

                }
                if (!TextUtils.isEmptys(moneyModel.getConsumerTicket())) {
                    mConsumer = moneyModel.getConsumerTicket();
                    textVoucher.setText(MathUtils.formatDoubleToInt(mConsumer));
                }
            }

            @Override
            public void getError(String data) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ApplyHomeActivity.this,data);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Compares the entry with tv_keruhu after every edit and shows a toast only when the entry
        // is larger, for example 600 against 500. The text itself is left as typed.
        if (!TextUtils.isEmpty(et_recharge.getText().toString())) {
            if (Double.valueOf(et_recharge.getText().toString()) > Double.valueOf(tv_keruhu.getText().toString())) {
                ToastUtils.showToast("不得大于可入户数量");

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
