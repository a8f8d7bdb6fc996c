/*
 * Lets the user move an amount of one voucher kind to the other: the intent's type picks the
 * direction and labels, and money is the ceiling. The amount is checked live by a text watcher and
 * again when the button is pressed. A click that passes opens a PayDialog tagged "giftVoucher".
 * The password comes back as a MessagePassword event on EventBus, which this activity receives
 * between onCreate and onDestroy. Event hashes the password, trans sends the transfer through
 * BankService, and on success Jump opens WithdrawSuccessActivity with a summary and closes this
 * screen.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.finance.WithdrawSuccessActivity;
import com.nortatia.brillianceadshop.api.service.BankService;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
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

/**
 * 活动券兑换  转赠
 */
public class ProxyGiftTransActivity extends BaseAct {

    @Bind(R.id.et_transfer_num)
    EditText etTransferNum;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.tv_wealth_num)
    TextView textWealthNum;
    @Bind(R.id.btn_transfer)
    Button btnTransfer;
    @Bind(R.id.text_transfer_tip)
    TextView textTransferTip;
    @Bind(R.id.tv_touser_name)
    TextView tvTouserName;
    @Bind(R.id.img_transfer_logo)
    ImageView imgTransferLogo;
    @Bind(R.id.text_transfer_type)
    TextView tvTransferType;
    @Bind(R.id.img_transfer_type)
    ImageView imgTransferType;
    // 0活动券兑换转赠    1礼品券兑换转赠
    private int mType;
    // 可用金额
    private double money;
    /**
     * Created at the end of initData, and onViewClicked dereferences it, so it must be set before
     * the button can be clicked.
     */
    private CheckAccount checkAccount;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering MessagePassword to a destroyed activity;
        // the check avoids unregistering an instance that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_proxy_gift_trans;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "转账");

        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to type 0 and money 0. With money 0, every positive amount
            // is rejected as over the limit.
            mType = intent.getIntExtra("type", 0);
            money = intent.getDoubleExtra("money", 0);
            // Type 0 shows activity vouchers as the source and gift vouchers as the destination
            // and hides the tip. Any other type swaps the labels and icons and shows the transfer
            // tip.
            if (mType == 0) {
                textMoney.setText("可转活动券 ");
                tvTouserName.setText("活动券");
                imgTransferLogo.setImageDrawable(getResources().getDrawable(R.drawable.icon_proxy_act));
                tvTransferType.setText("礼品券");
                imgTransferType.setImageDrawable(getResources().getDrawable(R.drawable.icon_proxy_dui));
                textTransferTip.setVisibility(View.GONE);
            } else {
                textMoney.setText("可转礼品券 ");
                tvTouserName.setText("礼品券");
                imgTransferLogo.setImageDrawable(getResources().getDrawable(R.drawable.icon_proxy_dui));
                tvTransferType.setText("活动券");
                imgTransferType.setImageDrawable(getResources().getDrawable(R.drawable.icon_proxy_act));
                textTransferTip.setVisibility(View.VISIBLE);
            }
            textWealthNum.setText(MathUtils.formatDoubleToInt(money));
        }
        // DecimalInputTextWatcher 实现小数点的输入
        etTransferNum.addTextChangedListener(new DecimalInputTextWatcher(etTransferNum,
                "DECIMAL", 2, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                // An empty or partial entry makes Double.valueOf throw; the catch only logs it, so
                // typing can continue.
                try {
                    Double transMoney = Double.valueOf(string);
                    // Example: with money 100, typing 150 shows the over-limit toast and clears
                    // the field.
                    if (transMoney > money) {
                        ToastUtils.showToast("转账数额大于可用金额");
                        etTransferNum.setText("");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }));

        checkAccount = new CheckAccount(0, this);
    }


    @OnClick(R.id.btn_transfer)
    public void onViewClicked() {
        if (!Utils.isFastClick()) return;
        String transferNum = etTransferNum.getText().toString();
        // Only an empty field or the exact text "0" counts as no amount here.
        if (TextUtils.isEmptys(transferNum) || transferNum.equals("0")) {
            ToastUtils.showToast("请输入数额");
            return;
        }
        // The ceiling is checked again on submit, separately from the watcher.
        if (Double.valueOf(transferNum) > money) {
            ToastUtils.showToast("转账数额大于可用金额");
            return;
        }
        // Type 1 also has a floor: 19.5 is refused with the minimum-20 toast, while 20 passes.
        if (mType == 1 && Double.valueOf(transferNum) < 20) {
            ToastUtils.showToast("最低转入20");
            return;
        }
        // When CheckAccount reports the account unavailable, no payment dialog is shown.
        if (!checkAccount.isAvailable()) return;
        // Event matches on the "giftVoucher" tag, so this string and the one there must stay
        // equal.
        PayDialog payDialog = new PayDialog(this, "giftVoucher");
        payDialog.show();

    }

    /**
     * 收到支付密码后进行转账请求操作
     *
     * @param messagePassword
     */
    @Subscribe
    public void Event(MessagePassword messagePassword) {
        // MessagePassword events with any other tag are ignored by this screen.
        if (messagePassword.getString().equals("giftVoucher")) {
            // The password is MD5-hashed as UTF-8 before sending, so trans receives only the hash.
            trans(StrUtil.MD5Encode(messagePassword.getPassword(),"utf-8"));
        }
    }

    private void trans(String password) {
        int transferType;
        int payType;
        // Type 0 sends transfer type 5 with pay type 6, and any other type sends 4 with 5. These
        // codes go straight to BankService.dotran.
        if (mType == 0) {
            transferType = 5;
            payType = 6;
        } else {
            transferType = 4;
            payType = 5;
        }
        // The amount is sent as the field's raw text, read at send time, not as a parsed number.
        new BankService().dotran(UserManager.getshopId(), UserManager.getuserId(), etTransferNum.getText().toString(), "", transferType, "1", password, payType, new RxSubscriber<String>(this) {

            @Override
            public void getNext(String datas) {
                // Both callbacks return early once the activity is finishing, so no navigation or
                // error handling starts from a closing screen.
                if (isFinishing()) return;
                Jump();
            }

            @Override
            public void getError(String error) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(ProxyGiftTransActivity.this, error);
            }
        });
    }

    /**
     * Fills keys text0 to text9 as label and value lines for WithdrawSuccessActivity. text5 names
     * the receiving voucher and text9 the source, and each type uses the opposite pairing.
     */
    private void Jump() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("text0", "转账结果");
        bundle.putString("text1", "转账申请成功");
        bundle.putString("text2", "您的转账申请已经提交成功，转账");
        bundle.putString("text3", "金额将实时划入转账账户");
        bundle.putString("text4", "到账账号");
        if (mType == 0) {
            bundle.putString("text5", "礼品券");
        } else {
            bundle.putString("text5", "活动券");
        }
        bundle.putString("text6", "转账数额");
        bundle.putString("text7", etTransferNum.getText().toString());
        bundle.putString("text8", "转账类型");
        if (mType == 0) {
            bundle.putString("text9", "活动券");
        } else {
            bundle.putString("text9", "礼品券");
        }
        intent.putExtras(bundle);
        intent.setClass(this, WithdrawSuccessActivity.class);
        startActivity(intent);
        // finish removes this screen, so going back from the result does not return to the
        // transfer form.
        finish();
    }
}
