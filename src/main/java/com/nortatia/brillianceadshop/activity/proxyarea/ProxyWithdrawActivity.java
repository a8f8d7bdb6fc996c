/*
 * Lets the user withdraw either commission or goods payment to a saved bank card. initData reads
 * the withdrawal kind and the available amount from the launching Intent, then sets the title and
 * hint, requests the fee rate and wires up the card list and the amount field; onResume refetches
 * the cards every time the screen shows. The text watcher and the withdraw-all click both derive
 * the net amount from the shared poundage rate. The card listeners keep userBankId and bankNum in
 * step with the one selected card. Submitting opens a password dialog, and the EventBus handler
 * hashes the returned password and posts the request that matches withdrawType.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.finance.WithdrawSuccessActivity;
import com.nortatia.brillianceadshop.activity.my.AddBankCardActivity;
import com.nortatia.brillianceadshop.adapter.proxyadapter.ProxyWithDrawBankAdapter;
import com.nortatia.brillianceadshop.api.service.BankService;
import com.nortatia.brillianceadshop.bean.BankCardManageBean;
import com.nortatia.brillianceadshop.model.finance.WithdrawalFee;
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
 * 代理区 -- 提现
 */
public class ProxyWithdrawActivity extends BaseAct {

    @Bind(R.id.activity_proxy_withdraw_et)
    EditText activityProxyWithdrawEt;
    @Bind(R.id.activity_proxy_withdraw_sxf)
    TextView activityProxyWithdrawSxf;
    @Bind(R.id.activity_proxy_withdraw_real)
    TextView activityProxyWithdrawReal;
    @Bind(R.id.rv_withdraw_list)
    RecyclerView rvWithdrawList;
    @Bind(R.id.btn_withdraw)
    Button btnWithdraw;

    /**
     * Built in initData; the withdraw button continues only while isAvailable() returns true.
     */
    private CheckAccount checkAccount;

    private String withdrawType; // 提现类型，是佣金还是货款
    /**
     * Stays 0 until a card is tapped, and the withdraw button treats 0 as no card chosen.
     */
    private int userBankId; // 传给后台，代表哪张卡提现
    /**
     * Read from the "payment" extra. The text watcher clears any entry above it, and withdraw-all
     * copies it into the field.
     */
    private double payment = 0;// 可提现佣金，货款

    /**
     * Shared with the adapter. addData swaps in the fetched list, and the click listeners read
     * this field, so a position always refers to the data the adapter shows.
     */
    List<BankCardManageBean> list_bankCardBean = new ArrayList<>();

    private String bankNum; // 选中的银行卡

    private int withdrawalType = 0; // 提现手续费标识
    /**
     * A fraction, not a percent: 0.01 is shown as "1.0%" and turns an entry of 200 into a net
     * amount of 198. It stays 0 until the fee callback arrives, so amounts typed before then show
     * no deduction.
     */
    private double poundage = 0.00; // 手续费
    ProxyWithDrawBankAdapter withDrawAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_proxy_withdraw;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a card added through the footer's
        // AddBankCardActivity appears without restarting this screen.
        addData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        // Registered here and unregistered in onDestroy, so password events reach this screen for
        // its whole lifetime.
        EventBus.getDefault().register(this);
        //接收跳转Bundle
        Intent intent = getIntent();
        if (intent != null) {
            withdrawType = intent.getExtras().getString("withdrawType");
            payment = intent.getExtras().getDouble("payment");
        }

        // 设置标题
        if (!TextUtils.isEmpty(withdrawType) && withdrawType.equals("commission")) {
            ActionBarWhite.setTitle(this, "佣金提现");
            withdrawalType = WithdrawalFee.FEE_TYPE_PROXY_COMMISSION_WITHDRAW;
            activityProxyWithdrawEt.setHint("可提现佣金" + MathUtils.formatDoubleToInt(payment));
        } else if (!TextUtils.isEmpty(withdrawType) && withdrawType.equals("hk")) {
            ActionBarWhite.setTitle(this, "货款提现");
            activityProxyWithdrawEt.setHint("可提现货款" + MathUtils.formatDoubleToInt(payment));
            withdrawalType = WithdrawalFee.FEE_TYPE_SHOP_WITHDRAW_PAYMENT;
        }
        checkAccount = new CheckAccount(0, this);
        // 初始化提现手续费
        withdrawalFee();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setStackFromEnd(true);
        rvWithdrawList.setLayoutManager(layoutManager);
        withDrawAdapter = new ProxyWithDrawBankAdapter(R.layout.item_proxy_bankcard, list_bankCardBean);

        // 添加Footer
        View footerView = getFooterView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddBankCardActivity.class);
            }
        });
        // The footer follows the cards and opens AddBankCardActivity, so the user can add a card
        // when none fits.
        withDrawAdapter.addFooterView(footerView, 0);
        rvWithdrawList.setAdapter(withDrawAdapter);

        // Item clicks and child clicks apply the same rule. Every flag is cleared, the tapped card
        // is selected, and its id and number are copied for submission, so at most one card is
        // selected.
        withDrawAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 清空选择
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
        withDrawAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 清空选择
                for (int i = 0; i < list_bankCardBean.size(); i++) {
                    list_bankCardBean.get(i).setSelect(false);
                }
                list_bankCardBean.get(position).setSelect(true);
                withDrawAdapter.notifyDataSetChanged();
                userBankId = list_bankCardBean.get(position).getUserBankId();
                bankNum = list_bankCardBean.get(position).getBankNum();
            }
        });

        // Runs after each edit. An empty field resets the net amount to 0 and restores the hint.
        // With payment 500, typing 600 clears the field and shows a warning. Typing 200 at a rate
        // of 0.01 shows 198.
        activityProxyWithdrawEt.addTextChangedListener(new DecimalInputTextWatcher(activityProxyWithdrawEt, "DECIMAL", 2, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                if (!TextUtils.isEmptys(string)) {
                    if (Double.valueOf(string) > payment) {
                        activityProxyWithdrawEt.setText("");
                        ToastUtils.showToast("数额超出");
                    } else {
                        double withdrawNum = Double.valueOf(activityProxyWithdrawEt.getText().toString());
                        // An amount of zero or less shows 0 instead of a negative net amount.
                        if (withdrawNum <= 0) {
                            activityProxyWithdrawReal.setText("0");
                        } else {
                            withdrawNum = withdrawNum * (1.0 - poundage);
                            activityProxyWithdrawReal.setText(MathUtils.formatDouble(withdrawNum));
                        }
                    }
                } else {
                    activityProxyWithdrawReal.setText("0");
                    if (!TextUtils.isEmpty(withdrawType) && withdrawType.equals("commission")) {
                        activityProxyWithdrawEt.setHint("可提现佣金" + MathUtils.formatDoubleToInt(payment));
                    } else if (!TextUtils.isEmpty(withdrawType) && withdrawType.equals("hk")) {
                        activityProxyWithdrawEt.setHint("可提现货款" + MathUtils.formatDoubleToInt(payment));
                    }
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 提现手续费
     */
    private void withdrawalFee() {
        // Asks WithdrawalFee for the rate of withdrawalType. The callback stores the rate in
        // poundage and shows it multiplied by 100 with a percent sign.
        WithdrawalFee.withdrawalFee(this, withdrawalType, new WithdrawalFee.IFeeCallBack() {
            @Override
            public void onSuccess(double procedure) {
                poundage = procedure;
                double f = poundage * 100;
                activityProxyWithdrawSxf.setText((f) + "%");
            }
        });
    }


    /*
  设置FootView
  */
    private View getFooterView(View.OnClickListener onClickListener) {
        // Inflated against the list's parent with attachToRoot false, so it takes its layout
        // params from that parent while the adapter attaches the view itself.
        View view = getLayoutInflater().inflate(R.layout.foot_item_proxy_withdraw, (ViewGroup) rvWithdrawList.getParent(), false);
        view.setOnClickListener(onClickListener);
        return view;
    }


    /**
     * 获取银行卡列表
     */
    private void addData() {
        BankService bankService = new BankService();
        bankService.doGetBankList(UserManager.getshopId(), UserManager.getuserId(), new RxSubscriber<List<BankCardManageBean>>(this) {
            @Override
            public void getNext(List<BankCardManageBean> bankCardManageBeen) {
                // Each callback returns early once the activity is finishing, so no view or
                // adapter is touched on a closing screen.
                if (isFinishing()) {
                    return;
                }

                // A null or empty response leaves the current list in place. Otherwise every
                // fetched card starts unselected before the adapter receives it.
                if (bankCardManageBeen != null && bankCardManageBeen.size() > 0) {
                    list_bankCardBean = bankCardManageBeen;
                    for (int i = 0; i < bankCardManageBeen.size(); i++) {
                        bankCardManageBeen.get(i).setSelect(false);
                    }
                    withDrawAdapter.setNewData(list_bankCardBean);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ProxyWithdrawActivity.this, message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword message) {
        // Only events tagged "proxyWithdraw", the tag handed to PayDialog, start a submission. The
        // password is MD5-hashed as UTF-8, and withdrawType selects the commission request or the
        // goods-payment request.
        if (message.getString().equals("proxyWithdraw")) {
            switch (withdrawType) {
                case "commission":
                    userWithdrawal(StrUtil.MD5Encode(message.getPassword(), "utf-8"), "");
                    break;
                case "hk":
                    // 货款提现
                    dCcashWithdrawal(StrUtil.MD5Encode(message.getPassword(), "utf-8"));
                    break;
            }
        }
    }

    /**
     * 提交提现申请（佣金提现）
     */
    private void userWithdrawal(String strPwd, String remark) {
        BankService bankService = new BankService();
        // The amount is parsed from the field when the password event arrives, not when the button
        // was pressed. Success goes to Jump, and errors go to the shared login error handler.
        bankService.doAgency(UserManager.getuserId(), 0, Double.parseDouble(activityProxyWithdrawEt.getText().toString()), userBankId, strPwd, remark, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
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
                UserLoginManager.getInstance().errorMessageHandle(ProxyWithdrawActivity.this, message);
            }
        });
    }

    /**
     * 提交提现申请（货款提现）
     */
    private void dCcashWithdrawal(String strPwd) {
        BankService bankService = new BankService();
        // Goods-payment request: it sends the card, the amount and the hash, but no user id or
        // remark. Success and errors are handled the same way as for commission.
        bankService.cashWithdrawal(userBankId, Double.parseDouble(activityProxyWithdrawEt.getText().toString()), strPwd, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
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
                UserLoginManager.getInstance().errorMessageHandle(ProxyWithdrawActivity.this, message);
            }
        });
    }

    /**
     * 跳转结果处理
     */
    private void Jump() {
        // Fills text0 to text9 as label and value pairs for WithdrawSuccessActivity. The values
        // are the chosen card number, the entered amount text and the withdrawal kind.
        Bundle bundle = new Bundle();
        bundle.putString("text0", "提现结果");
        bundle.putString("text1", "提现申请成功");
        bundle.putString("text2", "您的提现申请已经提交成功，提现");
        bundle.putString("text3", "金额将实时划入提现账户");
        bundle.putString("text4", "到账账户");
        bundle.putString("text5", bankNum);
        bundle.putString("text6", "提现数额");
        bundle.putString("text7", "" + activityProxyWithdrawEt.getText().toString());
        bundle.putString("text8", "提现类型");
        if (withdrawType.equals("commission")) {
            bundle.putString("text9", "佣金");
        } else {
            bundle.putString("text9", "货款");
        }

        startActivity(WithdrawSuccessActivity.class, bundle);

        // Finishing here means Back does not return to the form that was already submitted.
        finish();
    }

    @OnClick({R.id.activity_proxy_withdraw_tv_all, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        // Handling continues only when Utils.isFastClick() returns true.
        if (!Utils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.activity_proxy_withdraw_tv_all:
                // 全部提现
                activityProxyWithdrawEt.setText(MathUtils.formatDouble(payment));

                double withdrawNum = Double.valueOf(activityProxyWithdrawEt.getText().toString());
                if (!TextUtils.isEmpty(activityProxyWithdrawEt.getText().toString()) && !(withdrawNum <= 0)) {
                    withdrawNum = withdrawNum * (1.0 - poundage);
                    activityProxyWithdrawReal.setText(MathUtils.formatDouble(withdrawNum));
                } else {
                    activityProxyWithdrawReal.setText("0");
                }
                break;
            case R.id.btn_withdraw:
                // 检查账户是否可用
                if (!checkAccount.isAvailable()) {
                    return;
                }
                // 验证输入的提现金额
                if (TextUtils.isEmptys(activityProxyWithdrawEt.getText().toString())) {
                    ToastUtils.showToast("请输入提现金额");
                    return;
                }
                // 选择银行卡
                if (TextUtils.isEmptys(userBankId) || userBankId == 0) {
                    ToastUtils.showToast("请选择银行卡");
                    return;
                }
                if (activityProxyWithdrawEt.getText().toString().equals("不少于100")) {
                    ToastUtils.showToast("请输入提现金额");
                    return;
                }
                if (Double.valueOf(activityProxyWithdrawEt.getText().toString()) < 100) {
                    ToastUtils.showToast("提现金额不能少于100");
                    return;
                }

                // Nothing is sent here; the withdrawal waits for the tagged password event handled
                // by Event.
                PayDialog payDialog = new PayDialog(this, "proxyWithdraw");
                payDialog.show();

                break;
        }
    }
}
