/*
 * Lets the user top up a balance through one of three channels and then hands off to a result
 * screen. initData reads FINANCE_TYPE from the intent and maps it through FinanceManager to type 3
 * (wallet) or 4 (red packet). It then sets the title and current balance and caps the amount as
 * the user types. onClicks stores the chosen channel in payType; submitting starts a WeChat
 * payment in commitWx, an Alipay payment in commit, or opens TransferNewsActivity for a
 * remittance. On a 'wxpay' MessagePassword event or an Alipay '9000' status in mHandler,
 * RechargeingActivity opens with order number, amount and pay type, and this screen finishes.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.alipay.PayResult;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.finance.WithdrawalFee;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.model.user.WxPayModel;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseAct {

    /**
     * Message.what value that the Alipay worker thread posts and that mHandler matches before
     * parsing the pay result.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Bind(R.id.et_recharge)
    EditText et_recharge;//充值金额
    @Bind(R.id.tv_now_money)
    TextView tv_now_money;
    @Bind(R.id.cbox_huikuan)
    CheckBox cbox_huikuan;
    @Bind(R.id.cbox_chat)
    CheckBox cbox_chat;
    @Bind(R.id.cbox_zhifubao)
    CheckBox cbox_zhifubao;
    @Bind(R.id.btn_shop_withdraw)
    Button btn_shop_withdraw;

    /**
     * Balance kind from FinanceManager; 3 and 4 are the cases this screen sets up, and the value
     * is sent with each recharge and passed to the next screen.
     */
    private int type;
    @Bind(R.id.rl_type_chat)
    View rlTypeChat;
    @Bind(R.id.rl_type_zhifubao)
    View rlTypeZfb;

    @Bind(R.id.text_tip_give)
    TextView textTipGive;

    /**
     * Becomes true once any channel row is tapped, and nothing sets it back to false; isShow needs
     * it together with a non-empty amount to show the active button background.
     */
    private boolean isYN = false;
    private int payType = 0; //充值类型 8.微信 9.支付宝 10.汇款
    /**
     * Built in initData with 1 and this activity; its isAvailable() gates only the remittance
     * path.
     */
    private CheckAccount checkAccount;
    /**
     * Order number of the WeChat request, filled by commitWx from the server reply and read by the
     * wxpay event handler; the Alipay path uses its own local value instead.
     */
    private String orderNo = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        // A missing extra gives 0; if the mapped type is neither 3 nor 4, no title or row
        // visibility is set and the balance label gets no prefix.
        int mFinanceType = getIntent().getIntExtra("FINANCE_TYPE", 0);
        type = FinanceManager.getPayTypeByFinanceType(mFinanceType);
        String curType = "";
        if (type == 3) {
            curType = "当前钱包";
            rlTypeZfb.setVisibility(View.VISIBLE);
            textTipGive.setVisibility(View.GONE);
            ActionBarWhite.setTitle(this, "钱包充值");
        } else if (type == 4) {
            curType = "当前红包";
            rlTypeZfb.setVisibility(View.VISIBLE);
            ActionBarWhite.setTitle(this, "红包充值");
            // Only the red-packet case asks for the recharge bonus rate, which decides whether
            // textTipGive shows; the wallet case hides it outright.
            withdrawalFee();
        }
        // The balance comes from FinanceManager for the raw FINANCE_TYPE value, not the mapped
        // type, and is formatted by MathUtils.formatDoubleToInt after the prefix.
        tv_now_money.setText(curType + MathUtils.formatDoubleToInt(FinanceManager.getMoneyNumByType(mFinanceType)));

        // Registered here and unregistered in onDestroy, so the wxpay event reaches this screen
        // only while it exists.
        EventBus.getDefault().register(this);

        et_recharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the amount per type: for type 3, typing 25000 shows a toast and replaces
                // the text with 20000, whose setText runs this callback again but stops because
                // 20000 is not above the cap. Type 4 caps at 10000000. Text that Double.valueOf
                // can't parse, such as a lone '.', only shows a toast.
                String string = et_recharge.getText().toString();
                if (!TextUtils.isEmptys(string)) {
                    try {
                        if (type == 3) {
                            if (Double.valueOf(string) > 20000) {
                                ToastUtils.showToast("充值金额不能大于2万");
                                et_recharge.setText("20000");
                            }
                        } else if (type == 4) {
                            if (Double.valueOf(string) > 10000000) {
                                ToastUtils.showToast("充值金额不能大于一千万");
                                et_recharge.setText("10000000");
                            }
                        }
                    } catch (NumberFormatException e){
                        e.printStackTrace();
                        ToastUtils.showToast("超过充值最大金额");
                    }
                }
                // Refreshes the button background on every edit, including when the field is
                // emptied.
                isShow(string);
            }
        });

        checkAccount = new CheckAccount(1, this);

    }


    @OnClick({R.id.rl_type_huikuan, R.id.rl_type_chat, R.id.rl_type_zhifubao, R.id.btn_shop_withdraw})
    void onClicks(View v) {
        // When Utils.isFastClick() returns false the tap is dropped, on top of the debouncing
        // listener that delivered it.
        if (!Utils.isFastClick()) {
            return;
        }
        // Each channel row sets payType (10 remittance, 8 WeChat, 9 Alipay), marks a channel as
        // chosen, and leaves only its own box checked.
        switch (v.getId()) {
            case R.id.rl_type_huikuan:
                payType = 10;
                isYN = true;
                isShow(et_recharge.getText().toString());
                cbox_huikuan.setChecked(true);
                cbox_chat.setChecked(false);
                cbox_zhifubao.setChecked(false);

                break;
            case R.id.rl_type_chat:
                // When MyApplication.closeWxPay is set, the WeChat row returns before touching
                // payType or the boxes, so the earlier choice stays in force.
                if(MyApplication.closeWxPay){
                    ToastUtils.showToast("通道维护中");
                    return;
                }
                payType = 8;
                isYN = true;
                isShow(et_recharge.getText().toString());
                cbox_huikuan.setChecked(false);
                cbox_chat.setChecked(true);
                cbox_zhifubao.setChecked(false);

                break;
            case R.id.rl_type_zhifubao:
                payType = 9;
                isYN = true;
                isShow(et_recharge.getText().toString());
                cbox_huikuan.setChecked(false);
                cbox_chat.setChecked(false);
                cbox_zhifubao.setChecked(true);

                break;

            case R.id.btn_shop_withdraw:
                // Submitting checks in order: a channel must be chosen, then the amount must be
                // non-empty, then payType picks the path.
                if (payType == 0) {
                    ToastUtils.showToast("请选择充值方式");
                    return;
                }
                if (TextUtils.isEmptys(et_recharge.getText().toString())) {
                    ToastUtils.showToast("请输入充值金额");
                    return;
                } else {
                    if (payType == 8) {
                        // Both online paths pass an empty pwd.
                        commitWx(et_recharge.getText().toString(), payType, "");
                    } else if (payType == 9) {
                        commit(et_recharge.getText().toString(), payType, "");
                    } else if (payType == 10) {
                        // The remittance path needs checkAccount.isAvailable() to pass; it then
                        // hands the amount and type to TransferNewsActivity under request 2730,
                        // whose RESULT_OK closes this screen in onActivityResult.
                        if (!checkAccount.isAvailable()) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("money", et_recharge.getText().toString());
                        bundle.putInt("type", type);
                        startActivityForResult(TransferNewsActivity.class, bundle, 2730);
                    }
                }
                break;
        }
    }


    //未输入金额或未选择充值方式时按钮置灰
    private void isShow(String string) {
        // Gray when the amount is empty or no channel has been tapped yet, orange otherwise; the
        // button stays clickable either way and onClicks does its own checks.
        if (TextUtils.isEmptys(string) || !isYN) {
            btn_shop_withdraw.setBackground(getResources().getDrawable(R.drawable.ios_gray_drawabl38));
        } else {
            btn_shop_withdraw.setBackground(getResources().getDrawable(R.drawable.ios_orgen_drawabl));
        }
    }


    /**
     * Runs on the main thread; only the string 'wxpay' acts, forwarding orderNo from commitWx, the
     * current amount, paytype '8' and type to RechargeingActivity and closing this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        if (messagePassword.getString().equals("wxpay")) {
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            bundle.putString("money", et_recharge.getText().toString());
            bundle.putString("paytype", "8");
            bundle.putInt("type", type);
            startActivity(RechargeingActivity.class, bundle);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //微信充值
    private void commitWx(String money, int payType, String pwd) {

        // Asks the server through doWxUserRecharge for a prepaid order, then copies each reply
        // field into a PayReq and sends it through the WeChat SDK; this callback does nothing
        // further after sendReq.
        UserService userService = new UserService();
        userService.doWxUserRecharge(money, type, payType, pwd, "", 1, new RxSubscriber<WxPayModel>(this) {
            @Override
            public void getNext(WxPayModel readRecords) {
                // Both callbacks return early if the activity is finishing, so a late reply can't
                // start a payment or show an error on a closed screen.
                if (isFinishing()) return;

                orderNo = readRecords.getOrderNo();
                PayReq req = new PayReq();
                req.appId = readRecords.getAppid();
                req.partnerId = readRecords.getPartnerid();
                req.prepayId = readRecords.getPrepayid();
                req.packageValue = readRecords.getPackageX();
                req.nonceStr = readRecords.getNoncestr();
                req.timeStamp = readRecords.getTimestamp();
                req.sign = readRecords.getSign();
                // The API object is created and registered with the app id from the server reply
                // rather than a fixed one.
                IWXAPI api = WXAPIFactory.createWXAPI(RechargeActivity.this, req.appId);
                api.registerApp(req.appId);
                api.sendReq(req);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;

                UserLoginManager.getInstance().errorMessageHandle(RechargeActivity.this, message);
            }
        });
    }


    private void commit(String money, int payType, String pwd) {
        UserService userService = new UserService();

        // Requests an Alipay order string for the amount, passing UserManager.getChooseIdentity()
        // where commitWx passes 1.
        userService.doUserRecharge(money, type, payType, pwd, "", UserManager.getChooseIdentity(), new RxSubscriber<String>(this) {
            @Override
            public void getNext(final String readRecords) {
                if (isFinishing()) return;
                // payType here is this method's parameter, 9 from onClicks; only in that case is
                // the reply handed to PayTask.
                if (payType == 9) {
                    // PayTask.pay blocks, so it runs on a new thread and sends its raw result to
                    // the main thread through mHandler as an SDK_PAY_FLAG message.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(RechargeActivity.this);
                            // 调用支付接口，获取支付结果
                            String result = alipay.pay(readRecords, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }

                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;

                UserLoginManager.getInstance().errorMessageHandle(RechargeActivity.this, message);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The order number is read from out_trade_no inside
                    // alipay_trade_app_pay_response only when the result text is non-empty;
                    // otherwise it stays null and is forwarded as null.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    LogUtils.d("GJJ", "支付宝回调的参数" + resultInfo);
                    String orderNo = null;
                    if (!TextUtils.isEmptys(resultInfo)) {
                        JSONObject jsonObject = JSON.parseObject(resultInfo).getJSONObject("alipay_trade_app_pay_response");
                        orderNo = jsonObject.getString("out_trade_no");//订单号
                    }
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        // Forwards the order number, current amount, paytype '9' and type to
                        // RechargeingActivity, which asks the server for the final state.
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo", orderNo);
                        bundle.putString("money", et_recharge.getText().toString());
                        bundle.putString("paytype", "9");
                        bundle.putInt("type", type);
                        startActivity(RechargeingActivity.class, bundle);
                        finish();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (android.text.TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToast("支付结果确认中");
                        } else {
                            // 其他值视为支付失败
                            ToastUtils.showToast("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2730 is the request code used when opening TransferNewsActivity; other codes or a non-OK
        // result leave this screen open.
        if (requestCode == 2730 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Fetches the FEE_TYPE_RECHARGE_GIVE_DISCOUNT value; above 0 shows textTipGive, while 0 or
     * less hides it.
     */
    private void withdrawalFee() {
        WithdrawalFee.withdrawalFee(this, WithdrawalFee.FEE_TYPE_RECHARGE_GIVE_DISCOUNT, new WithdrawalFee.IFeeCallBack() {
            @Override
            public void onSuccess(double procedure) {
                if (isFinishing()) {
                    return;
                }
                if (procedure > 0) {
                    textTipGive.setVisibility(View.VISIBLE);
                } else {
                    textTipGive.setVisibility(View.GONE);
                }
            }
        });
    }
}
