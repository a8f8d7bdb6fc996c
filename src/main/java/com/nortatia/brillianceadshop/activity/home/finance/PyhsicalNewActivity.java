/*
 * Requests a new paper invoice and lets the user pay its fee by wallet balance, WeChat Pay or
 * Alipay. initData loads the invoiceable quota and fee rate, then the wallet balance one second
 * later, and typing an amount recomputes the fee. btn_confirm validates the input, then either
 * opens a password dialog for wallet pay or calls btnCommit. Results come back through EventBus
 * MessagePassword events, the Alipay handler and onActivityResult from PayingActivity, and each
 * ends in a success or failure dialog. Fields such as dAmount, payType and orderNo carry state
 * between these steps.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.wholesale.PayingActivity;
import com.nortatia.brillianceadshop.alipay.PayResult;
import com.nortatia.brillianceadshop.api.service.FinanceService;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.InvoiceAmountModel;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.model.user.WxPayModel;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceModel;
import com.nortatia.brillianceadshop.utils.finace.IObtainFinanceCallBack;
import com.nortatia.brillianceadshop.view.dialog.InvoiceAmountDialog;
import com.nortatia.brillianceadshop.view.dialog.InvoicingDialog;
import com.nortatia.brillianceadshop.view.dialog.InvoicingFailDialog;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 纸质发票 新申请
 */

public class PyhsicalNewActivity extends BaseAct {

    /**
     * Message.what tag for the Alipay result, so mHandler can tell it apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Bind(R.id.edit_amount)
    EditText editAmount;
    @Bind(R.id.text_amount)
    TextView textAmount;

    @Bind(R.id.tv_invoiceTaxRate)
    TextView tv_invoiceTaxRate;
    @Bind(R.id.check_personal)
    CheckBox checkPersonal;
    @Bind(R.id.check_company)
    CheckBox checkCompany;
    @Bind(R.id.edit_invoice_title)
    EditText editInvoiceTitle;
    @Bind(R.id.edit_identification_code)
    EditText editIdentificationCode;
    @Bind(R.id.view_company_type)
    View viewCompanyType;

    @Bind(R.id.image_wallet)
    ImageView imageWallet;
    @Bind(R.id.image_wechat)
    ImageView imageWechat;
    @Bind(R.id.image_zfb)
    ImageView imageZfb;
    @Bind(R.id.text_wallet)
    TextView textWallet;
    @Bind(R.id.text_money)
    TextView textMoney;

    /**
     * Starts at 0, so unless view_personal is tapped, btn_confirm applies the company-only checks
     * on title and tax id.
     */
    private int invoiceType;//0：公司，1：个人
    /**
     * 0 means no channel is chosen yet and blocks btn_confirm. A fee rate of 0 forces 3 at confirm
     * time.
     */
    private int payType = 0;//1：微信，2：支付宝，3：余额
    /**
     * Set by btn_confirm and read later by the WalletPay event and doRequestResult, so those paths
     * depend on a confirm having run first.
     */
    private double dAmount;//开票金额
    private double accessAmount = 0.00;//可开发票额度
    /**
     * Fee rate as a fraction, shown times 100 as a percentage. It stays 0 until getInvoiceAmount
     * succeeds, so a fee typed before then comes out as 0.
     */
    private double poundage = 0;
    private double money;//钱包金额
    /**
     * Fee to pay: poundage times the typed amount, e.g. 0.5 × 200 = 100. Only the amount watcher
     * sets it.
     */
    private double realPayMoney;
    private CheckAccount checkAccount;
    private IWXAPI api;
    /**
     * Set from the WeChat order response and read when the wxpay event arrives and by
     * checkInvoiceResult.
     */
    private String orderNo;
    private String invoiceTitle = "";
    private String identificationCode = "";
    /**
     * Wallet password taken from the WalletPay event; btnCommit sends its MD5 hash.
     */
    private String payPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activtiy_pyhsical_new;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so Event runs only while the screen is started;
        // events posted while it is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this, "新增发票");
        ActionBarWhite.showBack(this);
        checkAccount = new CheckAccount(1, this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        // Every edit recomputes the fee. Empty text resets it to 0; otherwise the text is parsed
        // and multiplied by poundage. A parse failure leaves the previous fee and its display
        // unchanged.
        editAmount.addTextChangedListener(new DecimalInputTextWatcher(editAmount, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                if (TextUtils.isEmpty(editAmount.getText().toString())) {
                    realPayMoney = 0;
                    textMoney.setText(MathUtils.formatDouble(realPayMoney));
                } else {
                    try {
                        String amount = editAmount.getText().toString();
                        // This local shadows the field, so typing does not change the dAmount that
                        // confirm and the payment callbacks use.
                        double dAmount = Double.parseDouble(amount);
                        realPayMoney = poundage * dAmount;
                        textMoney.setText(MathUtils.formatDouble(realPayMoney));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 9));

        editInvoiceTitle.addTextChangedListener(new DecimalInputTextWatcher(editInvoiceTitle, 30));
        editIdentificationCode.addTextChangedListener(new DecimalInputTextWatcher(editIdentificationCode, 20));
        // Quota and fee rate load first; the balance request follows one second later through a
        // Handler on the calling thread's looper.
        getInvoiceAmount();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getMoneyPerson();
            }
        }, 1000);
    }

    //获取开票金额
    private void getInvoiceAmount() {
        // Each value is applied only when the server returns it. A missing rate therefore leaves
        // poundage at 0, which later forces wallet payment at confirm. The isFinishing checks here
        // and in the other callbacks skip UI work once the activity is closing.
        new FinanceService().doGetInvoiceAmount(UserManager.getuserId(), UserManager.getshopId(), 1, new RxSubscriber<InvoiceAmountModel>(this) {
            @Override
            public void getNext(InvoiceAmountModel amount) {
                if (isFinishing())
                    return;
                if (!TextUtils.isEmptys(amount.getInvoiceAmountSum())) {
                    textAmount.setText("可开票额度 " + MathUtils.formatDoubleToInt(amount.getInvoiceAmountSum()));
                    accessAmount = amount.getInvoiceAmountSum();
                }

                if (!TextUtils.isEmptys(amount.getInvoiceTaxRate())) {
                    poundage = amount.getInvoiceTaxRate();
                    // The rate is shown as a percentage; for example, 0.5 displays as 50.0%.
                    tv_invoiceTaxRate.setText("手续费 " + poundage * 100 + "%");
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(PyhsicalNewActivity.this, message);
            }
        });
    }

    @OnClick({R.id.view_personal, R.id.view_company, R.id.view_amount, R.id.btn_confirm, R.id.view_wallet, R.id.view_wechat, R.id.view_zfb})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_personal:
                textWallet.setText("（当前拥有：" + MathUtils.formatDoubleToInt(money) + "）");
                invoiceType = 1;
                checkPersonal.setChecked(true);
                checkCompany.setChecked(false);
                // INVISIBLE rather than GONE keeps the space of the company fields in the layout.
                viewCompanyType.setVisibility(View.INVISIBLE);
                break;
            case R.id.view_company:
                textWallet.setText("（当前拥有：" + MathUtils.formatDoubleToInt(money) + "）");
                invoiceType = 0;
                checkPersonal.setChecked(false);
                checkCompany.setChecked(true);
                viewCompanyType.setVisibility(View.VISIBLE);
                break;
            case R.id.view_amount:
                InvoiceAmountDialog dialog = new InvoiceAmountDialog(this);
                dialog.show();
                break;

            // Checks run in this order, and the first failure shows a toast and stops: account
            // check, non-empty amount, amount at least 100, amount within quota, channel chosen,
            // then for company invoices a title and a tax id of 15 to 20 characters. An unparsable
            // amount becomes 0 and fails the 100 minimum.
            case R.id.btn_confirm:
                if (!checkAccount.isAvailable())
                    return;

                String amount = editAmount.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showToast("请输入开票金额");
                    return;
                }
                try {
                    dAmount = Double.parseDouble(amount);
                } catch (Exception e) {
                    e.printStackTrace();
                    dAmount = 0;
                }
                if (dAmount < 100) {
                    ToastUtils.showToast("开票金额不得小于100");
                    return;
                }

                // While the quota is still 0, because its request is pending or has failed, every
                // amount is rejected here.
                if (dAmount > accessAmount) {
                    ToastUtils.showToast("超出可开票金额");
                    return;
                }

                if (payType == 0) {
                    ToastUtils.showToast("请选择支付手续费的方式");
                    return;
                }

                if (invoiceType == 0) {
                    invoiceTitle = editInvoiceTitle.getText().toString();
                    if (TextUtils.isEmpty(invoiceTitle)) {
                        ToastUtils.showToast("请输入发票抬头");
                        return;
                    }
                    identificationCode = editIdentificationCode.getText().toString();
                    if (TextUtils.isEmpty(identificationCode)) {
                        ToastUtils.showToast("请输入纳税人识别号");
                        return;
                    }
                    if (identificationCode.length() < 15 || identificationCode.length() > 20) {
                        ToastUtils.showToast("输入的纳税人识别号格式不正确");
                        return;
                    }
                } else {
                    // Personal invoices send an empty title and tax id, clearing any values kept
                    // from an earlier company attempt.
                    invoiceTitle = "";
                    identificationCode = "";
                }

                if (poundage <= 0) {//费率为0，只能钱包支付
                    // Overrides a WeChat or Alipay choice, and payType stays 3 for later taps too.
                    payType = 3;
                }

                if (payType == 3) {//钱包
                    // Checked again here because realPayMoney may have grown since view_wallet was
                    // tapped.
                    if (money < realPayMoney) {
                        ToastUtils.showToast("钱包金额不够");
                        return;
                    }
                    // Wallet pay stops here. btnCommit runs later from Event when a
                    // MessagePassword tagged WalletPay arrives, the same tag passed to this
                    // dialog.
                    PayDialog payDialog = new PayDialog(this, "WalletPay");
                    payDialog.show();
                    return;
                }

                btnCommit(dAmount, invoiceTitle, identificationCode);

                break;
            case R.id.view_wallet://钱包
                // Wallet can be chosen only when the balance covers the current fee. For example,
                // a balance of 20 against a fee of 30 keeps the previous choice.
                if (money < realPayMoney) {
                    ToastUtils.showToast("钱包金额不够");
                    return;
                }
                payType = 3;
                imageWallet.setImageDrawable(getResources().getDrawable(R.drawable.icon_orgen_select_ok));
                imageWechat.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                break;
            case R.id.view_wechat://微信
                // A global flag can block WeChat selection, and payType is then left unchanged.
                if (MyApplication.closeWxPay){
                    ToastUtils.showToast("通道维护中");
                    return;
                }
                payType = 1;
                imageWallet.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                imageWechat.setImageDrawable(getResources().getDrawable(R.drawable.icon_orgen_select_ok));
                imageZfb.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                break;
            case R.id.view_zfb://支付宝
                payType = 2;
                imageWallet.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                imageWechat.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getResources().getDrawable(R.drawable.icon_orgen_select_ok));
                break;
        }
    }

    /**
     * WeChat (payType 1) uses its own endpoint: the response holds a prepaid order that is handed
     * to the WeChat app as a PayReq, and the outcome returns as a wxpay event. Wallet (3) and
     * Alipay (2) share doCommitInvoice with the hashed password. Wallet success shows the
     * invoicing dialog right away, while for Alipay the response string is the order info passed
     * to PayTask.
     */
    protected void btnCommit(double amount, String invoiceTitle, String identificationCode) {
        if (payType == 1) {
            new FinanceService().doCommitInvoiceToWx(UserManager.getuserId(), UserManager.getshopId(), amount, invoiceType, invoiceTitle, identificationCode, payType, MathUtils.formatDoubleToInt(realPayMoney), 1, new RxSubscriber<WxPayModel>(this) {
                @Override
                public void getNext(WxPayModel readRecords) {
                    if (isFinishing())
                        return;
                    // Kept so the later wxpay event can send this order to PayingActivity.
                    orderNo = readRecords.getOrderNo();

                    PayReq req = new PayReq();
                    req.appId = readRecords.getAppid();
                    req.partnerId = readRecords.getPartnerid();
                    req.prepayId = readRecords.getPrepayid();
                    req.packageValue = readRecords.getPackageX();
                    req.nonceStr = readRecords.getNoncestr();
                    req.timeStamp = readRecords.getTimestamp();
                    req.sign = readRecords.getSign();
                    api.sendReq(req);
                }

                @Override
                public void getError(String message) {
                    if (isFinishing())
                        return;
                    UserLoginManager.getInstance().errorMessageHandle(PyhsicalNewActivity.this, message);
                }
            });
        } else {
            new FinanceService().doCommitInvoice(UserManager.getuserId(), UserManager.getshopId(), amount, invoiceType, invoiceTitle, identificationCode, payType, StrUtil.MD5Encode(payPwd, "utf-8"), MathUtils.formatDouble(realPayMoney), 1, new RxSubscriber<String>(this) {
                @Override
                public void getNext(final String string) {
                    if (isFinishing())
                        return;
                    if (payType == 3) {//钱包支付
                        InvoicingDialog dialog = new InvoicingDialog(PyhsicalNewActivity.this);
                        dialog.show();
                    } else if (payType == 2) {
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // pay blocks until the Alipay flow ends, so it runs off the main
                                // thread, and its raw result is passed to mHandler for the UI
                                // work.
                                PayTask alipay = new PayTask(PyhsicalNewActivity.this);
                                String result = alipay.pay(string, true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        // 在子线程中调用支付
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                }

                @Override
                public void getError(String message) {
                    if (isFinishing())
                        return;
                    UserLoginManager.getInstance().errorMessageHandle(PyhsicalNewActivity.this, message);
                }
            });
        }
    }

    /**
     * Loads balances through FinanceModel, then reads the one for type 102 into money and shows it
     * as a whole number.
     */
    private void getMoneyPerson() {//个人
        FinanceModel.getUserMoney(this, 1, new IObtainFinanceCallBack() {
            @Override
            public void success() {
                if (isFinishing())
                    return;
                money = FinanceManager.getMoneyNumByType(102);
                textWallet.setText("（当前拥有：" + MathUtils.formatDoubleToInt(money) + "）");
            }

            @Override
            public void fail(String message) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(PyhsicalNewActivity.this, message);
            }
        });
    }

    /**
     * Both branches depend on earlier state. wxpay needs orderNo from the WeChat response, and
     * WalletPay needs dAmount, invoiceTitle and identificationCode from btn_confirm. Other tags
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        if (messagePassword.getString().equals("wxpay")) {
            doRequestResult(orderNo);
        } else if (messagePassword.getString().equals("WalletPay")) {
            payPwd = messagePassword.getPassword();
            btnCommit(dAmount, invoiceTitle, identificationCode);
        }
    }

    /**
     * Asks the server about orderNo. Success shows the invoicing dialog. On error, the codes 4103
     * or 4104 held by UserManager show the failure dialog instead of the generic handler.
     */
    private void checkInvoiceResult() {
        new UserService().checkInvoiceResult(UserManager.getuserId(), UserManager.getshopId(), orderNo, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing())
                    return;
                InvoicingDialog dialog = new InvoicingDialog(PyhsicalNewActivity.this);
                dialog.show();
            }

            @Override
            public void getError(String message) {
                if (isFinishing())
                    return;
                if (UserManager.getCode().equals("4103") || UserManager.getCode().equals("4104")) {
                    showFailBillingDialog(UserManager.getCode());
                } else {
                    UserLoginManager.getInstance().errorMessageHandle(PyhsicalNewActivity.this, message);
                }
            }
        });
    }

    /**
     * Passes the order, tag, channel and amount to PayingActivity as strings. Its result returns
     * to onActivityResult under request code 2730.
     */
    private void doRequestResult(String orderNo) {
        Intent intent = new Intent(this, PayingActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("tag", "invoice");
        intent.putExtra("payType", String.valueOf(payType));
        intent.putExtra("money", String.valueOf(dAmount));
        startActivityForResult(intent, 2730);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK carries a code: 4103 or 4104 goes straight to the failure dialog, and any
        // other code triggers a server check. A missing intent or code does nothing. Result 3003
        // shows the invoicing dialog without a check.
        if (requestCode == 2730 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String code = data.getStringExtra("code");
                if (code != null) {
                    if (code.equals("4103") || code.equals("4104")) {
                        showFailBillingDialog(code);
                    } else {
                        checkInvoiceResult();
                    }
                }
            }
        } else if (requestCode == 2730 && resultCode == 3003) {
            InvoicingDialog dialog = new InvoicingDialog(this);
            dialog.show();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String orderNo = null;
                    if (!TextUtils.isEmptys(resultInfo)) {
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(resultInfo);
                        com.alibaba.fastjson.JSONObject jsonObject1 = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                        orderNo = jsonObject1.getString("out_trade_no");
                    }
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        // Uses the order number parsed from the Alipay response, not the orderNo
                        // field.
                        doRequestResult(orderNo);
                    } else if (android.text.TextUtils.equals(resultStatus, "8000")) {
                        // 支付结果确认中
                        ToastUtils.showToast("支付结果确认中");
                    } else {
                        // Any other status is shown as failure code 4103.
                        showFailBillingDialog("4103");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Callers pass 4103 or 4104, which come from the server check, the PayingActivity result or an
     * Alipay failure.
     */
    private void showFailBillingDialog(String code) {
        InvoicingFailDialog failDialog = new InvoicingFailDialog(this, code);
        if (!failDialog.isShowing()) {
            failDialog.show();
        } else {
            failDialog.dismiss();
            failDialog.show();
        }
    }
}
