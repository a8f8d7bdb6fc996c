/*
 * Lets a shop withdraw money to one of its bank cards from the finance account chosen by the
 * FINANCE_TYPE extra (102 or 107). initData sets up the screen, requests the fee rate and wires
 * the amount field so the amount after fees updates as the user types. onResume reloads the card
 * list each time the screen shows. Pressing withdraw validates the input and opens a PayDialog
 * tagged "withdraw"; the password then arrives through EventBus in Event, which picks the request
 * by finance type. A successful request opens WithdrawSuccessActivity with the details and closes
 * this screen.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.my.AddBankCardActivity;
import com.nortatia.brillianceadshop.adapter.WithDrawBankAdapter;
import com.nortatia.brillianceadshop.api.service.BankService;
import com.nortatia.brillianceadshop.bean.BankCardManageBean;
import com.nortatia.brillianceadshop.model.finance.WithdrawalFee;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceType;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现页面
 */
public class WithdrawActivity extends BaseAct {
    @Bind(R.id.rv_withdraw_list)
    RecyclerView rv_withdraw_list;
    @Bind(R.id.et_withdraw_num)
    EditText editWithdrawNum;
    @Bind(R.id.tv_actual_num)
    TextView textActualNum;
    @Bind(R.id.text_poundage)
    TextView textPoundage;

    /**
     * Fee rate as a fraction of the amount, filled in asynchronously by withdrawalFee. Until that
     * callback runs it is 0, so the shown after-fee amount equals the input.
     */
    private double POUNDAGE_WALLET;   //手续费
    private CheckAccount checkAccount;
    private WithDrawBankAdapter withDrawAdapter;
    private List<BankCardManageBean> list_bankCardBean = new ArrayList<>();
    /**
     * Id of the selected card; 0 means no card is picked, which the withdraw button rejects.
     */
    private int userBankId;
    /**
     * Number of the selected card, shown as the receiving account on the success screen.
     */
    private String bankNum;
    /**
     * Finance type from the intent. Values 102 and 107 select both the fee type and the withdrawal
     * request; any other value gets fee type 0 and sends no request in Event.
     */
    private int mFinanceType;
    /**
     * Available balance for this finance type, read once in initData. It caps the typed amount and
     * fills the field on withdraw-all.
     */
    private double payment;
    private int withdrawalType = 0;
    /**
     * Amount sent to the server, parsed from the field only in Event. The same-named locals in the
     * text watcher and onClick shadow it and do not change it.
     */
    private double withdrawNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        EventBus.getDefault().register(this);
        mFinanceType = getIntent().getIntExtra("FINANCE_TYPE", 0);
        ActionBarWhite.setTitle(this, FinanceType.getFinanceTypeStr(mFinanceType) + "提现");
        payment = FinanceManager.getMoneyNumByType(mFinanceType);
        editWithdrawNum.setHint("可提现金额" + MathUtils.formatDoubleToInt(payment));
        // Maps the finance type to the fee category sent with the fee request.
        if (mFinanceType == 107) {
            withdrawalType = WithdrawalFee.FEE_TYPE_SHOP_WITHDRAW_PAYMENT;
        } else if (mFinanceType == 102) {
            withdrawalType = WithdrawalFee.FEE_TYPE_SHOP_WITHDRAW_WALLET;
        }

        // The request is asynchronous and its rate lands in POUNDAGE_WALLET later, so amounts
        // computed before then ignore the fee.
        withdrawalFee();
        // checkAccount gates the withdraw button in onClick.
        checkAccount = new CheckAccount(1, this);

        rv_withdraw_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        withDrawAdapter = new WithDrawBankAdapter(R.layout.item_withdraw, list_bankCardBean);
        View footerView = getFooterView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddBankCardActivity.class);
            }
        });
        // The footer opens the add-card screen. Because onResume reloads the list, a card added
        // there appears when the user comes back.
        withDrawAdapter.addFooterView(footerView, 0);
        rv_withdraw_list.setAdapter(withDrawAdapter);
        withDrawAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: clear every card's flag, mark the tapped one and redraw so
                // only it shows as chosen. Its id and number are kept for the request and the
                // success screen.
                for (int i = 0; i < list_bankCardBean.size(); i++) {
                    list_bankCardBean.get(i).setSelect(false);
                }
                list_bankCardBean.get(position).setSelect(true);
                withDrawAdapter.notifyDataSetChanged();
                userBankId = list_bankCardBean.get(position).getUserBankId();
                bankNum = list_bankCardBean.get(position).getBankNum();
                LogUtils.d("IMG", "选择的银行卡ID" + list_bankCardBean.get(position).getUserBankId());
            }
        });

        // Each edit recomputes the after-fee amount. An amount above payment clears the field and
        // shows a toast instead.
        editWithdrawNum.addTextChangedListener(new DecimalInputTextWatcher(editWithdrawNum, "DECIMAL", 2, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                if (!TextUtils.isEmptys(string)) {
                    if (Double.valueOf(string) > payment) {
                        editWithdrawNum.setText("");
                        ToastUtils.showToast("数额超出");
                    } else {
                        double withdrawNum = Double.valueOf(editWithdrawNum.getText().toString());
                        if (withdrawNum <= 0) {
                            textActualNum.setText("0");
                        } else {
                            // Amount after fee: with 500 entered and a rate of 0.01, 500 * (1 -
                            // 0.01) = 495.0 is formatted into textActualNum.
                            withdrawNum *= 1.0 - POUNDAGE_WALLET;
                            textActualNum.setText(MathUtils.formatDoubleToInt(withdrawNum));
                        }
                    }
                } else {
                    textActualNum.setText("0");
                }
            }
        }));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The reload runs on every resume, not just once, so the list reflects cards added
        // elsewhere.
        addData();
    }

    private View getFooterView(View.OnClickListener listener) {
        // Inflating against the list's parent gives the footer layout params without attaching it;
        // the adapter adds it.
        View view = getLayoutInflater().inflate(R.layout.item_add_bank_with, (ViewGroup) rv_withdraw_list.getParent(), false);
        view.setOnClickListener(listener);
        return view;
    }

    @OnClick({R.id.tv_withdrawsss, R.id.btn_withdraw})
    void onClick(View view) {
        // Handling continues only when isFastClick returns true; otherwise the click is ignored.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_withdrawsss: //全部提现
                // Withdraw all: fill the field with the whole balance, put the cursor at its end,
                // and compute the after-fee amount the same way as the text watcher.
                editWithdrawNum.setText(MathUtils.formatDoubleToInt(payment));
                editWithdrawNum.setSelection(editWithdrawNum.getText().length());
                double withdrawNum = Double.valueOf(editWithdrawNum.getText().toString());
                if (TextUtils.isEmpty(editWithdrawNum.getText().toString()) || withdrawNum <= 0) {
                    textActualNum.setText("0");
                } else {
                    withdrawNum *= 1.0 - POUNDAGE_WALLET;
                    textActualNum.setText(MathUtils.formatDoubleToInt(withdrawNum));
                }
                break;
            case R.id.btn_withdraw: //提现
                // The checks run in order and stop at the first failure: account state, a
                // non-empty amount, a chosen card, the field not holding the literal text compared
                // below, and an amount of at least 100.
                if (!checkAccount.isAvailable()) {
                    return;
                }
                if (TextUtils.isEmptys(editWithdrawNum.getText().toString())) {
                    ToastUtils.showToast("请输入提现金额");
                    return;
                }
                if (TextUtils.isEmptys(userBankId) || userBankId == 0) {
                    ToastUtils.showToast("请选择银行卡");
                    return;
                }
                if (editWithdrawNum.getText().toString().equals("不少于100")) {
                    ToastUtils.showToast("请输入提现金额");
                    return;
                }
                if (Double.valueOf(editWithdrawNum.getText().toString()) < 100) {
                    ToastUtils.showToast("提现金额不能少于100");
                    return;
                }
                // The "withdraw" tag must match the string Event checks, because the dialog's
                // password comes back as a MessagePassword event rather than as a return value.
                PayDialog payDialog = new PayDialog(this, "withdraw");
                payDialog.show();
                break;
        }
    }

    /**
     * Runs on the main thread for every MessagePassword posted while this activity is registered,
     * and ignores those whose string is not "withdraw".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        if (messagePassword.getString().equals("withdraw")) {
            withdrawNum = Double.parseDouble(editWithdrawNum.getText().toString());
            // The password is MD5-hashed as UTF-8 before sending. Type 102 calls withdrawal, 107
            // calls cashWithdrawal, and any other type sends nothing.
            switch (mFinanceType) {
                case 102://余额提现
                    withdrawal(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
                    break;
                case 107:
                    cashWithdrawal(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
                    break;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 得到用户绑定银行卡的列表接口
     */
    private void addData() {
        // Both callbacks return early if the activity is finishing, so a late reply does not touch
        // its views.
        new BankService().doGetBankList(UserManager.getshopId(), UserManager.getuserId(), new RxSubscriber<List<BankCardManageBean>>(this) {
            @Override
            public void getNext(List<BankCardManageBean> bankCardManageBeen) {
                if (isFinishing()) {
                    return;
                }
                // The list field is replaced by the server's list, so item clicks index the new
                // data; every selection flag is cleared before the adapter redraws.
                list_bankCardBean = bankCardManageBeen;
                for (int i = 0; i < bankCardManageBeen.size(); i++) {
                    bankCardManageBeen.get(i).setSelect(false);
                }
                withDrawAdapter.setNewData(list_bankCardBean);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(WithdrawActivity.this, message);
            }
        });
    }

    /**
     * 得到手续费
     */
    private void withdrawalFee() {
        WithdrawalFee.withdrawalFee(this, withdrawalType, new WithdrawalFee.IFeeCallBack() {
            @Override
            public void onSuccess(double procedure) {
                if (isFinishing()) {
                    return;
                }
                POUNDAGE_WALLET = procedure;
                // Shown as a percentage: a rate of 0.006 becomes 0.6 before formatting.
                textPoundage.setText("手续费" + MathUtils.formatDoubleToInt((POUNDAGE_WALLET * 100)) + "%, ");
            }
        });
    }

    private void cashWithdrawal(String payPwd) {
        // Shares mTXRxSubscriber with withdrawal, so both requests handle success and failure
        // alike.
        new BankService().cashWithdrawal(userBankId, withdrawNum, payPwd, new mTXRxSubscriber(this));
    }

    /*余额提现*/
    private void withdrawal(String payPwd) {
        new BankService().withdrawal(userBankId, withdrawNum, payPwd, new mTXRxSubscriber(this));
    }

    private void Jump() {
        // WithdrawSuccessActivity reads keys text0 to text9 one to one. text7 carries the raw
        // typed amount, which that screen parses again. No "type" extra is set, so the success
        // screen skips its rate lookup.
        Bundle bundle = new Bundle();
        bundle.putString("text0", "提现结果");
        bundle.putString("text1", "提现申请成功");
        bundle.putString("text2", "您的提现申请将会在下一个工作日审核；");
        bundle.putString("text3", "周五及周末提现顺延至下周一审核处理。");
        bundle.putString("text4", "到账账户");
        bundle.putString("text5", bankNum);
        bundle.putString("text6", "提现数额");
        bundle.putString("text7", "" + editWithdrawNum.getText().toString());
        bundle.putString("text8", "提现类型");
        bundle.putString("text9", FinanceType.getFinanceTypeStr(mFinanceType));
        startActivity(WithdrawSuccessActivity.class, bundle);
        // Finishing here means Back from the result page does not return to this form.
        finish();
    }

    private class mTXRxSubscriber extends RxSubscriber<String> {
        private mTXRxSubscriber(Context context) {
            super(context);
        }

        /**
         * On success, opens the result page. On error, the message goes to UserLoginManager's
         * handler with this activity as context.
         */
        @Override
        public void getNext(String result) {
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
            UserLoginManager.getInstance().errorMessageHandle(WithdrawActivity.this, message);
        }
    }
}
