/*
 * Waiting screen shown after a red envelope payment is started. It shows a loading dialog, stores
 * the order and display extras, and two seconds later asks the server for the result of `orderNo`
 * under `payType`. On success it forwards the display extras to `RedEnvelopePaySuccessActivity`
 * and finishes itself. On error it dismisses the dialog, passes the message to `UserLoginManager`,
 * and stays open.
 */
package com.nortatia.brillianceadshop.activity.home.discountmanage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.bean.ShareProfitBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

/**
 * 支付中
 */

public class RedEnvelopePayingActivity extends BaseAct {
    private String orderNo = "";
    private String payType = "";
    private String tag = "";
    private int size=0;
    private ShareProfitBean bean;
    private String money = "";
    private String count ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_envelope_paying;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showLoadingDialog("");
        Intent intent = getIntent();
        if (intent != null) {
            tag = intent.getStringExtra("tag");
            orderNo = intent.getStringExtra("orderNo");
            money = intent.getStringExtra("money");
            count = intent.getStringExtra("count");
            payType = intent.getStringExtra("payType");
            size = intent.getIntExtra("size",0);
            bean = (ShareProfitBean) intent.getSerializableExtra("data");
            // The check runs 2000 ms after setup and only once. With a null intent, no check is
            // scheduled and the loading dialog stays up.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkInvoiceResult();
                }
            }, 2000);
        }
    }

    /**
     * 查询红包支付结果
     */
    private void checkInvoiceResult() {
        new UserService().checkRedpackageResult(UserManager.getuserId(), UserManager.getshopId(), orderNo,
                UserManager.getuserId(), "0", payType, new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {
                        if (isFinishing()) {
                            return;
                        }
                        // Starts the success screen and finishes this one before dismissing the
                        // loading dialog.
                        paySuccess();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        dismissLoadingDialog();
                        UserLoginManager.getInstance().errorMessageHandle(RedEnvelopePayingActivity.this, message);
                    }
                });
    }

    /**
     * tag值
     * redEnvelope：红包
     * shareRedPacks：分享红包
     */
    private void paySuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("tag",tag);
        bundle.putString("money",money);
        bundle.putString("payType",payType);
        bundle.putString("count",count);
        // The keys match what `RedEnvelopePaySuccessActivity` reads. "data" and "size" are added
        // only for `"shareRedPacks"`, the one tag for which that screen reads "size". `tag` must
        // be non-null here.
        if (tag.equals("shareRedPacks")){
            bundle.putSerializable("data",bean);
            bundle.putInt("size",size);
        }
        startActivity(RedEnvelopePaySuccessActivity.class, bundle);
        finish();
    }
}
