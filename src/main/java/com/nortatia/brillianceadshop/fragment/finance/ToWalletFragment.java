/*
 * Shows one balance, chosen by the financeType argument, and transfers an entered amount of it to
 * another balance. initView registers on EventBus, fills the labels and the transfer and pay codes
 * from the type, queries the fee rate, and watches the amount field to clamp it and preview the
 * amount after fees. Tapping the button opens a password dialog. A MessagePassword event tagged
 * toBalance then carries the password, which is MD5-hashed and sent with the transfer. On success
 * a result screen opens and the host activity finishes.
 */
package com.nortatia.brillianceadshop.fragment.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.finance.WithdrawSuccessActivity;
import com.nortatia.brillianceadshop.api.service.BankService;
import com.nortatia.brillianceadshop.model.TranBackModel;
import com.nortatia.brillianceadshop.model.finance.WithdrawalFee;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceType;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.my.base.commonui.base.BFragment;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ToWalletFragment extends BFragment {

    @Bind(R.id.et_transfer_num)
    EditText editTransferNum;
    @Bind(R.id.tv_wealth_num)
    TextView textWealthNum;
    @Bind(R.id.text_transfer_type)
    TextView textTransferType;
    @Bind(R.id.img_transfer_type)
    ImageView imgTransferType;
    @Bind(R.id.tv_touser_name)
    TextView textToUserName;
    @Bind(R.id.img_transfer_logo)
    ImageView imgTransferLogo;
    @Bind(R.id.text_money)
    TextView textWealthType;
    @Bind(R.id.text_poundage)
    TextView textPoundage;
    @Bind(R.id.text_account_money)
    TextView textAccountMoney;

    /**
     * Fee rate as a fraction, set by withdrawalFee. It stays 0 until the fee query succeeds, so
     * previews made before then deduct no fee.
     */
    private double poundage;
    /**
     * Available balance, read once in initTransfer. It is the upper bound for transMoney.
     */
    private double money;
    /**
     * Parsed amount, kept at most money and set to 0 when the text doesn't parse. This value is
     * sent with the transfer, not the edit text.
     */
    private double transMoney;
    private int payType;
    private int transferType;
    private CheckAccount checkAccount;
    private int mFinanceType;
    /**
     * Selects which fee the fee query returns. It is set only for types 101 and 107.
     */
    private int withdrawalType;

    /**
     * initTransfer reads the type back through getArguments, so instances must be created through
     * this factory.
     */
    public static Fragment newInstance(int financeType) {
        ToWalletFragment fragment = new ToWalletFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("financeType", financeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_to_wallet;
    }

    @Override
    protected void initView() {
        // Unregistered in onDestroy. The registration is needed to receive the MessagePassword
        // event that carries the password.
        EventBus.getDefault().register(this);
        checkAccount = new CheckAccount(1,getActivity());
        // initTransfer must run before withdrawalFee, because it sets withdrawalType, which the
        // fee query reads.
        initTransfer();
        withdrawalFee();
        // The watcher calls after with the current text, so the clamp and the fee preview run on
        // every change.
        editTransferNum.addTextChangedListener(new DecimalInputTextWatcher(editTransferNum, "DECIMAL", 2, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String text) {
                try {
                    transMoney = Double.valueOf(text);
                    // With money at 100 and input 150, transMoney becomes 100, the field is
                    // rewritten and the cursor is moved to the end.
                    if (transMoney > money) {
                        ToastUtils.showToast("转账数额大于可用金额");
                        transMoney = money;
                        editTransferNum.setText(MathUtils.formatDoubleToInt(transMoney));
                        editTransferNum.setSelection(editTransferNum.getText().length());
                    }
                    // With transMoney 200 and poundage 0.01, this shows the formatted value of
                    // 198.0.
                    textAccountMoney.setText(MathUtils.formatDoubleToInt(transMoney * (1 - poundage)));

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // Empty or unparsable text, such as a cleared field, resets the amount so that
                    // the button check rejects it.
                    transMoney = 0;
                    textAccountMoney.setText("0");
                }

            }
        }));
    }

    private void initTransfer() {
        mFinanceType = getArguments().getInt("financeType");
        money = FinanceManager.getMoneyNumByType(mFinanceType);
        textWealthNum.setText(MathUtils.formatDoubleToInt(money));
        payType = FinanceManager.getPayTypeByFinanceType(mFinanceType);

        // Only types 101 and 107 set the transfer type, fee type and labels. Any other type leaves
        // transferType and withdrawalType at 0.
        if (mFinanceType == 101) {//红包
            transferType = 2;
            withdrawalType = WithdrawalFee.FEE_TYPE_RED_WALLET;
            textTransferType.setText("红包");
            imgTransferType.setBackgroundResource(R.drawable.icon_dividend);
            textToUserName.setText(getString(R.string.wallet));
            imgTransferLogo.setBackgroundResource(R.drawable.icon_transfer_qianbao);
            textWealthType.setText("可转红包");
        } else if (mFinanceType == 107) {//货款
            transferType = 6;
            withdrawalType = WithdrawalFee.FEE_TYPE_PAYMENT_RED;
            textTransferType.setText("货款");
            imgTransferType.setBackgroundResource(R.drawable.icon_huokuan);
            textToUserName.setText("红包");
            imgTransferLogo.setBackgroundResource(R.drawable.icon_dividend);
            textWealthType.setText("可转货款");
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Prevents unregistering a subscriber that isn't registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.btn_transfer})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_transfer:
                // Three guards run in order: the click throttle, the CheckAccount check and a
                // positive amount. Any failing guard stops before the dialog opens.
                if (!Utils.isFastClick()) return;

                if (!checkAccount.isAvailable()) return;

                if (transMoney <= 0) {
                    ToastUtils.showToast("请输入数额");
                    return;
                }

                //密码的弹窗
                PayDialog payDialog = new PayDialog(getActivity(), "toBalance");
                // The toBalance tag passed to PayDialog is the one Event compares against, so the
                // two strings must stay equal.
                payDialog.show();
                break;
        }
    }

    @Subscribe
    public void Event(MessagePassword messagePassword) {
        // Messages with any other tag are ignored, so other screens using this event type don't
        // trigger a transfer here.
        if (messagePassword.getString().equals("toBalance")) {
            // The password is MD5-hashed as UTF-8 before sending, and the plain value is not
            // passed on.
            httpTransfer(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }

    //转账请求
    private void httpTransfer(String pwd) {
        // Sends the clamped transMoney rather than the field text. The literal "1" and the empty
        // string are fixed arguments of shopTransfer.
        new BankService().shopTransfer(transferType, payType, pwd, "1", transMoney, "", new RxSubscriber<TranBackModel>(getActivity()) {
            @Override
            public void getNext(TranBackModel tranBackModel) {
                // The response may arrive after the screen is gone. In that case both callbacks
                // return without touching the UI.
                if (!isActivityAvailable()) return;

                Jump();
            }

            @Override
            public void getError(String msg) {
                if (!isActivityAvailable()) return;

                LogUtils.d("XXX", "转账失败" + msg);
                // Error display and any login handling are left to UserLoginManager.
                UserLoginManager.getInstance().errorMessageHandle(getActivity(),msg);
            }
        });
    }

    //查询手续费
    private void withdrawalFee() {
        // Only success is handled. On failure, poundage keeps its earlier value.
        WithdrawalFee.withdrawalFee(getActivity(), withdrawalType, new WithdrawalFee.IFeeCallBack() {
            @Override
            public void onSuccess(double procedure) {
                poundage = procedure;
                // A rate of 0.01 shows as "1.0%", because the double product is concatenated as
                // is.
                textPoundage.setText(poundage * 100 + "%");
            }
        });
    }

    /**
     * Passes text0 to text9 as label and value pairs. text7 is the raw field text. The host
     * activity finishes, so going back skips the form.
     */
    private void Jump() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("text0", "转账结果");
        bundle.putString("text1", "转账申请成功");
        bundle.putString("text2", "您的转账申请已经提交成功，转账");
        bundle.putString("text3", "金额将实时划入转账账户");
        bundle.putString("text4", "到账账号");
        bundle.putString("text5", textToUserName.getText().toString());
        bundle.putString("text6", "转账数额");
        bundle.putString("text7", editTransferNum.getText().toString());
        bundle.putString("text8", "转账类型");
        bundle.putString("text9", FinanceType.getFinanceTypeStr(mFinanceType));
        intent.putExtras(bundle);
        intent.setClass(getActivity(), WithdrawSuccessActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

}
