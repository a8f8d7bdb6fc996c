/*
 * Waits for the server to confirm a payment and then hands off to PaySuccessActivity. initData
 * copies the extras into fields, and requestData checks the invoice result when the tag is invoice
 * and the order pay state otherwise. On success paySuccess forwards the same values in a bundle.
 * An invoice payment keeps this screen open for result and, once PaySuccessActivity returns
 * RESULT_OK, reports 3003 to its own caller. A failed pay-state query is retried once, three
 * seconds later, before the failure is shown.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

public class PayingActivity extends BaseAct {

    @Bind(R.id.tv_pay_status)
    TextView tv_pay_status;

    private String money = "";
    private String orderNo = "";
    private String orderIds = "";
    private String payType = "";//1是微信  2是支付宝 3是余额 5是红包
    private String tag = "";//exchange 兑换区 invoice 缴纳发票税费;
    private double tickets = 0.00;//礼品券数量
    private boolean isReset = false;//是否已经重置，已重置的话就不再重置

    @Override
    public void requestData() {
        // A null tag sends no request, leaving the status text as laid out.
        if (tag != null) {
            if (tag.equals("invoice")) {
                checkInvoiceResult();
            } else {
                payState();
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paying;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        if (intent != null) {
            tag = this.getIntent().getStringExtra("tag");

            // Invoice payments carry no orderIds or tickets, so those keep their defaults of an
            // empty string and 0 and are forwarded as such by paySuccess.
            if (tag.equals("invoice")) {
                orderNo = this.getIntent().getStringExtra("orderNo");
                money = this.getIntent().getStringExtra("money");
                payType = this.getIntent().getStringExtra("payType");
            } else {
                tickets = this.getIntent().getDoubleExtra("tickets", 0);
                money = this.getIntent().getStringExtra("money");
                orderNo = this.getIntent().getStringExtra("orderNo");
                orderIds = this.getIntent().getStringExtra("orderIds");
                payType = this.getIntent().getStringExtra("payType");

            }

        }

    }


    /**
     * 查询后台开票信息
     */
    private void checkInvoiceResult() {
        new UserService().checkInvoiceResult(UserManager.getuserId(), UserManager.getshopId(), orderNo, new RxSubscriber<String>(PayingActivity.this) {
            @Override
            public void getNext(String s) {
                // Any successful reply counts as done; the reply text itself is not inspected.
                if (isFinishing()) {
                    return;
                }
                paySuccess();


            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }

                // The outcome code comes from UserManager rather than from the error message. 4103
                // and 4104 are handed back to the caller under the code extra, and any other code
                // shows the message while this screen stays open.
                String code = UserManager.getCode();


                if (code.equals("4103") || code.equals("4104")) {
                    Intent intent = new Intent();
                    intent.putExtra("code", code);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    UserLoginManager.getInstance().errorMessageHandle(PayingActivity.this, message);
                }
            }
        });
    }

    //查询是否支付成功
    private void payState() {

        // Without an order number no request is sent and the exception text is shown.
        if (TextUtils.isEmpty(orderNo)) {
            tv_pay_status.setText(getString(R.string.pay_exception));
            return;
        }

        new OrderServer().payState(orderIds, orderNo, payType, new RxSubscriber<String>(PayingActivity.this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }

                // Only the exact reply true moves on; any other reply leaves the screen waiting
                // with no retry.
                if (s.equals("true")) {
                    //支付成功
                    paySuccess();
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }

                // isReset limits this to a single retry: the first error schedules another query
                // after 3000 ms, and the second shows the failure text and the error message.
                if (!isReset) {
                    isReset = true;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            payState();
                        }
                    }, 3 * 1000);
                } else {
                    tv_pay_status.setText(getString(R.string.pay_fail));
                    //重新查询后还是不成功-》则提示最近一次的接口错误信息
                    UserLoginManager.getInstance().errorMessageHandle(PayingActivity.this, message);
                }
            }
        });
    }

    /**
     * Builds the bundle that PaySuccessActivity.initData reads; tag, money, payType and tickets
     * drive its text and buttons.
     */
    private void paySuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putString("money", money);
        bundle.putString("payType", payType);
        bundle.putString("orderIds", orderIds);
        bundle.putDouble("tickets", tickets);

        if (tag.equals("invoice")) {
            // Request code 2730 is the one onActivityResult checks; other flows finish here since
            // nothing comes back.
            startActivityForResult(PaySuccessActivity.class, bundle, 2730);
        } else {
            startActivity(PaySuccessActivity.class, bundle);
            finish();
        }


    }

    @Override
    public void onBackPressed() {

        // Backing out of an invoice payment returns code 4105 under the same code extra used for
        // 4103 and 4104.
        if (tag.equals("invoice")) {
            Intent intent = new Intent();
            intent.putExtra("code", "4105");
            setResult(RESULT_OK, intent);
        }

        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result from PaySuccessActivity leaves this screen open.
        if (tag.equals("invoice") && requestCode == 2730) {
            if (resultCode == RESULT_OK) {
                setResult(3003);
                finish();
            }
        }
    }
}
