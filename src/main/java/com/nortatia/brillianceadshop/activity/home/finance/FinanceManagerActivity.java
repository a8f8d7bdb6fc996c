/*
 * Shows the chosen identity's money summary and a list of wallets, and routes taps to the finance
 * screens. On each resume, initWallet asks FinanceModel.getUserMoney for the chosen identity. Its
 * success callback reads amounts by type id from FinanceManager into the three text views and,
 * except for identity 2, builds the wallet list once and redisplays it on later resumes. Wallet
 * rows with operations open FinanceTransitActivity with the WalletBean as the "data" extra. The
 * bound buttons go through onViewClicked, which dispatches on view id, and initView hides the shop
 * view and transfer button for identity 2.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.my.BankCardActivity;
import com.nortatia.brillianceadshop.adapter.WalletInfoAdapter;
import com.nortatia.brillianceadshop.model.finance.WalletBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceModel;
import com.nortatia.brillianceadshop.utils.finace.IObtainFinanceCallBack;
import com.nortatia.brillianceadshop.view.dialog.FreezeConfirmDialog;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;

import java.util.ArrayList;
import java.util.List;

public class FinanceManagerActivity extends BaseAct {

    @Bind(R.id.text_payment)
    TextView textPayment;
    @Bind(R.id.text_turnover)
    TextView textTurnover;
    @Bind(R.id.text_frozen_payment)
    TextView textFrozenPayment;
    @Bind(R.id.recycler_view)
    RecyclerView mRv;
    @Bind(R.id.btn_transfer)
    Button btnTransfer;
    @Bind(R.id.view_shop_fp)
    View viewShopFp;

    /**
     * Created on the first successful load and kept for the activity's lifetime, so null here is
     * what decides between building the list and refreshing it.
     */
    private WalletInfoAdapter mWalletAdapter;

    /**
     * Last amount read for type 107, the value shown in textPayment.
     */
    private double payment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this, "财务管理");
        ActionBarWhite.showBack(this);
        // The right-hand action bar text opens FinancialDetailsActivity directly, outside
        // onViewClicked.
        ActionBarWhite.setRightText(this, "账单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FinanceManagerActivity.this, FinancialDetailsActivity.class));
            }
        });
        initView();
    }

    private void initView() {
        // Visibility is decided once at creation from the chosen identity: identity 2 hides the
        // shop entry and the transfer button, and any other value shows both.
        if (UserManager.getChooseIdentity() == 2) {
            viewShopFp.setVisibility(View.GONE);
            btnTransfer.setVisibility(View.GONE);
        } else {
            viewShopFp.setVisibility(View.VISIBLE);
            btnTransfer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than only at creation re-requests the amounts each time the screen
        // comes back to the front, for example after a withdraw or transfer screen closes.
        initWallet();
    }

    private void initWallet() {
        FinanceModel.getUserMoney(this, UserManager.getChooseIdentity(), new IObtainFinanceCallBack() {
            @Override
            public void success() {
                // The request completes asynchronously; if the activity is already finishing, the
                // views are left untouched.
                if (isFinishing()) {
                    return;
                }
                payment = FinanceManager.getMoneyNumByType(107);
                textPayment.setText(MathUtils.formatDoubleToInt(payment));
                //营业额
                textTurnover.setText(MathUtils.formatDoubleToInt(FinanceManager.getMoneyNumByType(108)));
                //冻结货款
                String frozenPaymentStr = "冻结货款" + MathUtils.formatDoubleToInt(FinanceManager.getMoneyNumByType(109));
                textFrozenPayment.setText(frozenPaymentStr);

                //身份为2时不展示钱包列表
                if (UserManager.getChooseIdentity() == 2) {
                    // For identity 2 the three amounts are still shown, but the recycler view
                    // never gets an adapter.
                    return;
                }

                // The first success builds five WalletBeans by type id, in display order 102, 101,
                // 103, 104, 106; later successes only refresh them.
                if (mWalletAdapter == null) {
                    //钱包列表，按类型id创建
                    List<WalletBean> wallets = new ArrayList<>();
                    wallets.add(new WalletBean(102));
                    wallets.add(new WalletBean(101));
                    wallets.add(new WalletBean(103));
                    wallets.add(new WalletBean(104));
                    wallets.add(new WalletBean(106));
                    mRv.setLayoutManager(new LinearLayoutManager(FinanceManagerActivity.this));
                    mRv.setAdapter(mWalletAdapter = new WalletInfoAdapter(wallets));
                    mWalletAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            WalletBean data = mWalletAdapter.getData().get(position);
                            // Rows whose WalletBean has a null or empty operation list ignore the
                            // tap and open nothing.
                            if (data.getOperationList() == null || data.getOperationList().size() <= 0) {
                                return;
                            }
                            //跳转过渡页面
                            Intent intent = new Intent(FinanceManagerActivity.this, FinanceTransitActivity.class);
                            intent.putExtra("data", data);
                            startActivity(intent);
                        }
                    });
                } else {
                    // Passes the adapter's own list back to update, so the same WalletBean objects
                    // are redisplayed rather than rebuilt.
                    mWalletAdapter.update(mWalletAdapter.getData());
                }
            }

            @Override
            public void fail(String message) {
                if (isFinishing()) {
                    return;
                }
                // Failure messages go to UserLoginManager's shared error handler rather than a
                // local toast.
                UserLoginManager.getInstance().errorMessageHandle(FinanceManagerActivity.this, message);
            }
        });
    }

    @OnClick({R.id.text_frozen_payment, R.id.btn_withdraw, R.id.btn_transfer, R.id.view_card_manager, R.id.view_shop_fp})
    public void onViewClicked(View view) {
        // Each bound view id maps to one action. Withdraw and transfer both pass FINANCE_TYPE 107,
        // the same type shown in textPayment, while frozen payment opens a FreezeConfirmDialog
        // instead of a screen.
        switch (view.getId()) {
            case R.id.text_frozen_payment:
                FreezeConfirmDialog dialog = new FreezeConfirmDialog(this);
                dialog.show();
                break;
            case R.id.btn_withdraw: { //提现
                Intent wIntent = new Intent(FinanceManagerActivity.this, WithdrawActivity.class);
                wIntent.putExtra("FINANCE_TYPE", 107);
                startActivity(wIntent);
            }
            break;
            case R.id.btn_transfer: {//转账
                Intent zzIntent = new Intent(FinanceManagerActivity.this, TransferActivity.class);
                zzIntent.putExtra("FINANCE_TYPE", 107);
                startActivity(zzIntent);
            }
            break;
            case R.id.view_card_manager: {//银行卡管理
                startActivity(new Intent(FinanceManagerActivity.this, BankCardActivity.class));
            }
            break;
            case R.id.view_shop_fp://店铺金融物理设置
                startActivity(new Intent(FinanceManagerActivity.this, FinancialPhysiaclActivity.class));
                break;
        }
    }
}
