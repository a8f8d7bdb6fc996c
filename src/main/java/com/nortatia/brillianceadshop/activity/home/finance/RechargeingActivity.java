/*
 * Shows the outcome of a recharge after the payment screen hands off. initData reads money,
 * orderNo, paytype and type from the intent extras, and requestData calls commit, which asks
 * FinanceService for the state of that order. commit reads fields set in initData, so it must run
 * after it. A numeric reply either sets a message on tv_pay_status or, for 1, opens
 * WithdrawSuccessActivity and finishes.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.FinanceService;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;

public class RechargeingActivity extends BaseAct {

    @Bind(R.id.tv_pay_status)
    TextView tv_pay_status;
    private String money = "";
    private String orderNo = "";
    private String paytype = "";
    private int type;


    @Override
    public void requestData() {
        commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rechargeing;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getExtras() must be non-null here; both launches in RechargeActivity supply all four
        // keys.
        money = getIntent().getExtras().getString("money");
        orderNo = getIntent().getExtras().getString("orderNo");
        LogUtils.d("GJJ", "微信支付成功ing页面" + orderNo);
        paytype = getIntent().getExtras().getString("paytype");
        type = getIntent().getExtras().getInt("type", 0);
    }

    void commit() {
        FinanceService financeService = new FinanceService();
        financeService.doreadRechargeCallBackResult(UserManager.getshopId(), UserManager.getuserId(),
                UserManager.getshopId(), 1, orderNo, paytype, new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {

                        if (isFinishing()) return;

                        // The reply is parsed as an Integer: -3 to 0 each show a status text, 1
                        // goes to the success screen, and any other number leaves the label
                        // unchanged.
                        switch (Integer.valueOf(s)) {
                            case -3:
                                tv_pay_status.setText("充值记录异常");
                                break;
                            case -2:
                                tv_pay_status.setText("支付金额不够");
                                break;
                            case -1:
                                tv_pay_status.setText("更新用户钱包失败");
                                break;
                            case 0:
                                tv_pay_status.setText("充值中");
                                break;
                            case 1:
                                skipToOrderSuccess();
                                break;
                        }
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) return;

                        UserLoginManager.getInstance().errorMessageHandle(RechargeingActivity.this, message);
                    }
                });
    }


    /**
     * Fills text0 to text9 for WithdrawSuccessActivity's labels; text9 names the channel, WeChat
     * for paytype '8' and Alipay for anything else, and type is passed on unchanged.
     */
    private void skipToOrderSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("text0", "充值结果");
        bundle.putString("text1", "充值申请成功");
        bundle.putString("text2", "您的充值申请已经提交成功，充值");
        bundle.putString("text3", "金额将实时划入您的账户");
        bundle.putString("text4", "到账账号");
        bundle.putString("text5", "钱包");
        bundle.putString("text6", "充值数额");
        bundle.putString("text7", money);
        bundle.putString("text8", "支付类型");
        bundle.putString("text9", paytype.equals("8") ? "微信" : "支付宝");
        bundle.putInt("type", type);
        startActivity(WithdrawSuccessActivity.class, bundle);
        finish();
    }
}
