/*
 * Shows the outcome of a paid order. initData reads orderNo and type from the launching intent,
 * and requestData then asks the server for the order's callback result. The returned code becomes
 * a status text, or on success opens RenewalSuccessActivity and closes this screen. commit sends
 * whatever orderNo initData read.
 */
package com.nortatia.brillianceadshop.activity.home.activation;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.FinanceService;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

public class ActivationingActivity extends BaseAct {

    @Bind(R.id.tv_pay_status)
    TextView tv_pay_status;
    private String orderNo = "";
    /**
     * Decides how the success screen is opened.
     */
    private int  type ;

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
        orderNo = getIntent().getExtras().getString("orderNo");
        type = getIntent().getExtras().getInt("type");
    }


    void commit() {
        new FinanceService().doreadOpenVipCallBackResult(UserManager.getshopId(), UserManager.getuserId(), orderNo, new RxSubscriber<String>(this) {

            @Override
            public void getNext(String s) {
                if (isFinishing()) return;
                // The reply is parsed as an integer, so non-numeric text throws
                // NumberFormatException. Codes outside -3 to 1 leave the status text unchanged;
                // for example "0" shows the unpaid text.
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
                        tv_pay_status.setText("未支付");
                        break;
                    case 1:
                        // Type 4 opens the success screen with no extras. Any other type passes
                        // its value and the tag "renewal".
                        if(type == 4){
                            startActivity(RenewalSuccessActivity.class);
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type",type);
                            bundle.putString("tag", "renewal");
                            startActivity(RenewalSuccessActivity.class,bundle);
                        }
                        finish();
                        break;
                }
            }

            @Override
            public void getError(String message) {
                // Failures are ignored once finishing, and otherwise go to UserLoginManager for
                // handling.
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(ActivationingActivity.this, message);
            }
        });
    }
}
