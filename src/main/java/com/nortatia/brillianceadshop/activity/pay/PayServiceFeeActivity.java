/*
 * Lets the user pay the platform service fee through Alipay. On start the fee is loaded from the
 * server into tvMoney, and taps on the payment option and the agreement checkbox toggle isSelect
 * and isAgreen. Confirm proceeds only when both flags are set and an amount is shown. aliPay then
 * fetches a payment string, runs the Alipay SDK on a worker thread and posts the outcome to
 * mHandler on the main thread, which either confirms the order with the server or opens
 * PaySuccessActivity directly.
 */
package com.nortatia.brillianceadshop.activity.pay;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.wholesale.PaySuccessActivity;
import com.nortatia.brillianceadshop.alipay.PayResult;
import com.nortatia.brillianceadshop.api.service.PtAllService;
import com.nortatia.brillianceadshop.utils.ActivityJumpUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

/**
 * 缴纳平台服务费
 */
public class PayServiceFeeActivity extends BaseAct {

    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_gzweb)
    TextView tvGzweb;
    @Bind(R.id.image_zfb)
    ImageView imageZfb;
    @Bind(R.id.image_gz)
    ImageView imageGz;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * isSelect tracks whether the payment option is ticked and isAgreen whether the agreement is
     * accepted; both start false and only setSelect flips them.
     */
    private boolean isSelect = false;
    private boolean isAgreen = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_service_fee;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this, "交纳平台服务费");
        ActionBarWhite.showBack(this);
        getPlatformServiceFee();
    }

    /**
     * Confirm checks, in order, that a payment option is ticked, that the agreement is accepted
     * and that tvMoney holds text, showing a toast and stopping at the first check that fails; any
     * non-empty text passes the amount check.
     */
    @OnClick({R.id.btn_confirm, R.id.view_zfb, R.id.image_gz, R.id.tv_gzweb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (!isSelect) {
                    ToastUtils.showToast("请选择支付方式");
                    return;
                }
                if (!isAgreen) {
                    ToastUtils.showToast("请同意平台使用协议");
                    return;
                }

                String money = tvMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast("支付金额错误");
                    return;
                }
                aliPay();

                break;
            case R.id.view_zfb:
                // Each toggle is followed by showBtn so the button's look matches the current pair
                // of flags.
                setSelect(1);
                showBtn();
                break;
            case R.id.image_gz:
                setSelect(2);
                showBtn();

                break;
            case R.id.tv_gzweb:
                ActivityJumpUtils.gotoWebActivity(PayServiceFeeActivity.this, "商户入驻服务协议", "http://shop-portal.example/cultivate/usermanual/html/agreement/shop_deal_service_charge.html");
                break;
        }
    }

    /**
     * Position 1 flips the payment option and any other value flips the agreement; the icon is
     * then set to the ticked or unticked drawable for the new state, so a second tap undoes the
     * first.
     */
    private void setSelect(int position) {
        if (position == 1) {
            isSelect = !isSelect;
            if (isSelect) {
                imageZfb.setImageDrawable(getResources().getDrawable(R.drawable.icon_orgen_select_ok));
            } else {
                imageZfb.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
            }
        } else {
            isAgreen = !isAgreen;
            if (isAgreen) {
                imageGz.setImageDrawable(getResources().getDrawable(R.drawable.icon_orgen_select_ok));
            } else {
                imageGz.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));

            }
        }
    }

    /**
     * Changes only the background, orange when both flags are true and grey otherwise; the button
     * stays clickable either way, which is why onViewClicked checks the flags again.
     */
    private void showBtn() {
        if (isAgreen && isSelect) {
            btnConfirm.setBackground(getResources().getDrawable(R.drawable.ios_orgen_drawabl));
        } else {
            btnConfirm.setBackground(getResources().getDrawable(R.drawable.ios_gray_drawabl));
        }
    }

    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    PayResult payResult = new PayResult((String) msg.obj);
                    String orderNo = "";
                    String resultInfo = payResult.getResult();
                    // The result string is JSON whose alipay_trade_app_pay_response object carries
                    // out_trade_no; when the result is empty, orderNo stays the empty string.
                    if (!TextUtils.isEmptys(resultInfo)) {
                        JSONObject jsonObject = JSON.parseObject(resultInfo);
                        orderNo = jsonObject.getJSONObject("alipay_trade_app_pay_response").getString("out_trade_no");
                    }

                    String resultStatus = payResult.getResultStatus();
                    // Status 9000 takes the success path, 8000 only shows a pending-confirmation
                    // toast and leaves the user on this screen, and any other status, null
                    // included, is reported as failure.
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        // When some app resolves the alipays scheme, the server is asked to
                        // confirm orderNo before success is shown; otherwise the success screen
                        // opens at once with the same extras getPayResult sends.
                        if (checkAliPayInstalled()) {
                            getPayResult(orderNo);
                        } else {
                            Intent intent = new Intent(PayServiceFeeActivity.this, PaySuccessActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("tag", "fee");
                            bundle.putString("money", tvMoney.getText().toString());
                            bundle.putString("payType", "2");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();

                        }
                    } else if (android.text.TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToast("支付结果确认中");
                    } else {
                        ToastUtils.showToast("支付失败");
                    }
                    break;
                }
            }
        }
    };


    /**
     * Works in two stages: the server call returns the payment order string, then PayTask.pay runs
     * with it on a new thread because it blocks until the payment flow ends.
     */
    public void aliPay() {
        PtAllService service = new PtAllService();
        service.payPlatformServiceFee(new RxSubscriber<String>(PayServiceFeeActivity.this) {
            @Override
            public void getNext(final String paybean) {
                if (isFinishing()) return;
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(PayServiceFeeActivity.this);
                        String result = alipay.pay(paybean, true);
                        // The raw result goes back through mHandler rather than being handled
                        // here, since this code runs off the main thread.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(PayServiceFeeActivity.this, message);
            }
        });


    }


    /**
     * Shows the server's string in tvMoney as is; if the call fails, tvMoney keeps the layout's
     * text, and confirm refuses to pay only when that text is empty.
     */
    private void getPlatformServiceFee() {
        PtAllService service = new PtAllService();
        service.getPlatformServiceFee(new RxSubscriber<String>(PayServiceFeeActivity.this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) return;
                tvMoney.setText(s);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(PayServiceFeeActivity.this, message);
            }
        });
    }

    /**
     * 第三方支付结果
     *
     * @param orederId
     */
    private void getPayResult(String orederId) {
        // The reply body is not examined: any successful response opens the success screen, and
        // errors go to the shared error handler.
        PtAllService service = new PtAllService();
        service.getPayResult(orederId, new RxSubscriber<String>(PayServiceFeeActivity.this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) return;
                Intent intent = new Intent(PayServiceFeeActivity.this, PaySuccessActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tag", "fee");
                bundle.putString("money", tvMoney.getText().toString());
                bundle.putString("payType", "2");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(PayServiceFeeActivity.this, message);
            }
        });
    }


    /**
     * Resolves an ACTION_VIEW intent for the alipays URI to see whether any installed activity
     * handles it; nothing is started.
     */
    public boolean checkAliPayInstalled() {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        return componentName != null;
    }
}
