/*
 * Moves part of the available balance into vouchers. The balance comes from the "MoneyNum" intent
 * extra and a fee rate is fetched from FinanceService. Each keystroke in the amount field is
 * checked against the balance and previewed after the fee. The transfer button validates the input
 * and opens a PayDialog tagged "toProxyVoucher". A MessagePassword event with that same tag then
 * has its password encoded and sent with BankService.dotran. A successful reply refreshes finance
 * data, opens WithdrawSuccessActivity and finishes the host activity.
 */
package com.nortatia.brillianceadshop.fragment.proxy;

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
import com.nortatia.brillianceadshop.api.service.FinanceService;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProxyToVoucherFragment extends BaseFrg {
    @Bind(R.id.et_transfer_num)
    EditText et_transfer_num;
    @Bind(R.id.tv_wealth_num)
    TextView tv_wealth_num;
    @Bind(R.id.text_account_money)
    TextView textAccountMoney;
    @Bind(R.id.text_poundage)
    TextView textPoundage;
    /**
     * Available balance from the intent; both the keystroke watcher and the button handler reject
     * amounts above it.
     */
    private double money;
    /**
     * Fee rate as a fraction, 0 until withdrawalFee gets a non-empty reply, so until then the
     * preview shows the full amount.
     */
    private double poundage = 0;
    /**
     * Built at the end of initData and consulted on every transfer click; when isAvailable()
     * returns false the click stops there.
     */
    private CheckAccount checkAccount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_proxy_to_voucher;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to happen before any PayDialog opens so that the tagged MessagePassword
        // handled by Event can reach this fragment; onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // The host activity's intent must carry extras, since getExtras() returning null would
        // make this line throw.
        money = this.getActivity().getIntent().getExtras().getDouble("MoneyNum");
        tv_wealth_num.setText(MathUtils.formatDoubleToInt(money));
        // The fee request is asynchronous, so the watcher below can run while poundage is still 0.
        withdrawalFee();
        et_transfer_num.addTextChangedListener(new DecimalInputTextWatcher(et_transfer_num, "DECIMAL", 2, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                try {
                    Double transMoney = Double.valueOf(string);
                    // Example: with a balance of 50, typing 60 shows the over-balance toast and
                    // empties the field.
                    if (transMoney > money) {
                        ToastUtils.showToast("转账数额大于可用金额");
                        et_transfer_num.setText("");
                    } else {
                        // Example: with poundage 0.5, an input of 100 becomes 100 × 0.5 = 50.0,
                        // which MathUtils.formatDouble turns into the preview text.
                        transMoney = transMoney * (1.f - poundage);
                        textAccountMoney.setText(MathUtils.formatDouble(transMoney));
                    }
                } catch (NumberFormatException e) {
                    // Text that does not parse, such as an empty field after clearing, is only
                    // logged, and the preview keeps its last value.
                    e.printStackTrace();
                }
            }
        }));

        checkAccount = new CheckAccount(0, getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard makes unregistering harmless even if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.btn_transfer})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_transfer:
                // The click goes on only when Utils.isFastClick() returns true.
                if (!Utils.isFastClick()) {
                    return;
                }
                if (!checkAccount.isAvailable()) {
                    return;
                }
                // The zero check compares the text with "0" exactly, so input such as "0.00"
                // passes it.
                if (TextUtils.isEmpty(et_transfer_num.getText().toString())
                        || et_transfer_num.getText().toString().equals("0")) {
                    ToastUtils.showToast("请输入数额");
                    return;
                }
                // The balance check is repeated at submit time, using the text exactly as it
                // stands in the field.
                if (Double.valueOf(et_transfer_num.getText().toString()) > money) {
                    ToastUtils.showToast("转账数额大于可用金额");
                    return;
                }
                // The tag given to PayDialog must equal the string Event compares against, or the
                // password event is ignored.
                PayDialog payDialog = new PayDialog(getActivity(), "toProxyVoucher");
                payDialog.show();
                break;
        }
    }

    @Subscribe
    public void Event(MessagePassword messagePassword) {
        // Any MessagePassword carrying a different tag is ignored by this fragment.
        if (messagePassword.getString().equals("toProxyVoucher")) {
            // The password goes through StrUtil.MD5Encode with "utf-8", and only the encoded
            // string is passed on to trans.
            trans(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }

    private void trans(String payPwd) {
        BankService bankService = new BankService();
        // The amount sent is the field's text as typed, not the fee-adjusted preview.
        bankService.dotran(UserManager.getshopId(), UserManager.getuserId(), et_transfer_num.getText().toString(),
                "", 4, "1", payPwd, 5, new RxSubscriber<String>(getActivity()) {
                    @Override
                    public void getNext(String s) {
                        // Callbacks can arrive after the activity is gone, so each one checks
                        // isActivityAvailable() before it touches views or starts activities.
                        if (!isActivityAvailable()) {
                            return;
                        }
                        Jump();
                    }

                    @Override
                    public void getError(String message) {
                        if (!isActivityAvailable()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                    }
                });
    }

    private void withdrawalFee() {
        FinanceService service = new FinanceService();
        service.withdrawalFee(11, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String charges) {
                if (!isActivityAvailable()) {
                    return;
                }
                // An empty reply leaves poundage at 0 and the label unchanged.
                if (TextUtils.isEmptys(charges)) {
                    return;
                }
                poundage = Double.valueOf(charges);
                // Example: charges "0.5" gives 0.5 × 100 = 50.0, and the label reads "50.0%".
                textPoundage.setText((Double.valueOf(charges) * 100) + "%");
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);

            }
        });
    }

    private void Jump() {
        // Calls FinanceManager.updateFinance with 2 before the result screen opens.
        FinanceManager.updateFinance(getActivity(), 2);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The result screen gets ten strings under the keys text0 to text9, and only text7 varies,
        // carrying the amount as typed.
        bundle.putString("text0", "转账结果");
        bundle.putString("text1", "转账申请成功");
        bundle.putString("text2", "您的转账申请已经提交成功，转账");
        bundle.putString("text3", "金额将实时划入转账账户");
        bundle.putString("text4", "到账账号");
        bundle.putString("text5", "活动券");
        bundle.putString("text6", "转账数额");
        bundle.putString("text7", et_transfer_num.getText().toString());
        bundle.putString("text8", "转账类型");
        bundle.putString("text9", "礼品券");
        intent.putExtras(bundle);
        intent.setClass(getActivity(), WithdrawSuccessActivity.class);
        startActivity(intent);
        // The host activity finishes after the result screen starts, so pressing back does not
        // return to this form.
        getActivity().finish();
    }
}
