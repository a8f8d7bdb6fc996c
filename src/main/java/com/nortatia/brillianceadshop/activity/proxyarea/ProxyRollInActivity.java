/*
 * Lets the user transfer an entered amount after confirming it with a payment password. initData
 * reads the current voucher balance from the intent extras and shows it. The submit button checks
 * that an amount was entered, then opens PayDialog tagged "giftVoucher". The password comes back
 * as a MessagePassword event over EventBus, so the activity registers in onCreate and unregisters
 * in onDestroy. Event encodes the password with StrUtil.MD5Encode and trans sends the transfer
 * through BankService. On success, Jump opens WithdrawSuccessActivity with the result texts and
 * closes this screen.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.finance.WithdrawSuccessActivity;
import com.nortatia.brillianceadshop.api.service.BankService;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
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

public class ProxyRollInActivity extends BaseAct {

    @Bind(R.id.tv_now_money)
    TextView textNowMoney;
    @Bind(R.id.et_recharge)
    EditText editRecharge;

    /**
     * Balance read from the "money" extra and used only for display.
     */
    private double money;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to happen before PayDialog posts its MessagePassword, since Event
        // receives messages only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering an instance that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void Event(MessagePassword msg) {
        // Only messages tagged "giftVoucher", the tag this screen passes to PayDialog, start a
        // transfer.
        if (msg.getString().equals("giftVoucher")) {
            trans(StrUtil.MD5Encode(msg.getPassword(), "utf-8"));   // 密码加密
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_proxy_roll_in;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "转入");

        Bundle data = getIntent().getExtras();
        // getExtras() must return a bundle here. A missing "money" key gives 0.0.
        money = data.getDouble("money");
        textNowMoney.setText("当前活动券 " + MathUtils.formatDoubleToInt(money));
    }

    @OnClick({R.id.btn_shop_withdraw})
    public void onClicks(View v) {
        // Continues only when Utils.isFastClick() returns true.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_shop_withdraw:
                // Only emptiness is checked; the amount text is sent exactly as typed.
                if (TextUtils.isEmptys(editRecharge.getText().toString())) {  //充值金额
                    ToastUtils.showToast("请输入充值金额");
                    return;
                } else {
                    PayDialog payDialog = new PayDialog(this, "giftVoucher");
                    payDialog.show();
                    break;
                }
        }
    }

    private void trans(String payPwd) {
        // The amount is read from the field again at send time, so it reflects the field's content
        // when the password arrives.
        new BankService().dotran(UserManager.getshopId(), UserManager.getuserId(), editRecharge.getText().toString(), "", 4, "1", payPwd, 5, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                // Results that arrive after the screen starts finishing are ignored.
                if (isFinishing()) {
                    return;
                }
                Jump();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ProxyRollInActivity.this, message);
            }
        });
    }

    private void Jump() {
        Intent intent = new Intent();
        Bundle data = new Bundle();
        data.putString("text0", "转账结果");
        data.putString("text1", "转账申请成功");
        data.putString("text2", "您的转账申请已经提交成功，转账");
        data.putString("text3", "金额将实时划入转账账户");
        data.putString("text4", "到账账号");
        data.putString("text5", "活动券");
        data.putString("text6", "转账数额");
        // Shows the amount exactly as the user typed it.
        data.putString("text7", editRecharge.getText().toString());
        data.putString("text8", "转账类型");
        data.putString("text9", "礼品券");
        intent.putExtras(data);
        intent.setClass(this, WithdrawSuccessActivity.class);
        startActivity(intent);
        // finish removes this screen, so going back from the result screen does not return to the
        // form.
        finish();
    }
}
