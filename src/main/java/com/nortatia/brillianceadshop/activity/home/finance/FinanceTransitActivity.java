/*
 * Shows one wallet's amount, a list of bills and the actions the wallet supports. initIntent takes
 * the WalletBean passed as "data". initData finishes with a toast if it is absent; otherwise it
 * titles the page with the wallet's type name and shows one action text per operation id. Each
 * resume rereads the amount from FinanceManager by the wallet's type id and reloads bills through
 * BillModel.getBill, building the adapter once and replacing its data later. Taps on the action
 * texts go to onViewClicked, which picks the target screen from the view id, the chosen identity
 * and the wallet's type id.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.proxyarea.ProxyTransferActivity;
import com.nortatia.brillianceadshop.adapter.BillAdapter;
import com.nortatia.brillianceadshop.api.service.FinanceService;
import com.nortatia.brillianceadshop.model.BillModel;
import com.nortatia.brillianceadshop.model.finance.WalletBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

/**
 * 钱包过渡页: 展示余额和账单，按钱包支持的操作显示对应按钮
 */
public class FinanceTransitActivity extends BaseAct {

    @Bind(R.id.text_money_num)
    TextView textMoneyNum;
    @Bind(R.id.text_transfer)
    TextView textTransfer;
    @Bind(R.id.text_recharge)
    TextView textRecharge;
    @Bind(R.id.text_withdraw)
    TextView textWithdraw;
    @Bind(R.id.recycler_view)
    RecyclerView mRv;
    @Bind(R.id.text_exchange)
    TextView textExchange;
    @Bind(R.id.text_permit)
    TextView textPermit;

    /**
     * The WalletBean from the launching intent; it stays null when the intent or its "data" extra
     * is missing.
     */
    private WalletBean mData;
    /**
     * Built on the first successful bill load; once it is non-null, later loads replace its data
     * instead of rebuilding it.
     */
    private BillAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_transit;
    }

    @Override
    protected boolean initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mData = (WalletBean) intent.getSerializableExtra("data");
        }
        // Returns true even when no WalletBean was found; initData handles the missing case.
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing WalletBean ends the screen with a toast before the action bar or any action
        // text is set up.
        if (mData == null) {
            ToastUtils.showToast("参数错误, 请重试");
            finish();
            return;
        }
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, mData.getTypeName());
        initView();
    }

    private void initView() {
        List<WalletBean.OperationBean> operationList = mData.getOperationList();
        if (operationList == null || operationList.size() <= 0) {
            return;
        }

        // Every operation is checked, so several actions can be shown at once. Ids other than 201,
        // 202, 203, 204 and 206 show nothing, and this loop only makes texts visible, never hides
        // them.
        for (int i = 0; i < operationList.size(); i++) {
            if (operationList.get(i).operationId == 201) {//转账
                textTransfer.setVisibility(View.VISIBLE);
            } else if (operationList.get(i).operationId == 202) {//充值
                textRecharge.setVisibility(View.VISIBLE);
            } else if (operationList.get(i).operationId == 203) {//提现
                textWithdraw.setVisibility(View.VISIBLE);
            } else if (operationList.get(i).operationId == 206) {//转化
                textExchange.setVisibility(View.VISIBLE);
            } else if (operationList.get(i).operationId == 204) {//时效
                textPermit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against a missing WalletBean; the bill request below still runs either way.
        if (mData != null) {
            textMoneyNum.setText(MathUtils.formatDoubleToInt(FinanceManager.getMoneyNumByType(mData.getTypeId())));
        }
        requestBillData();
    }

    private void requestBillData() {
        int userType = UserManager.getChooseIdentity();
        // Passes 0 and 5 with the chosen identity. The wallet's type id is not passed, so the
        // bills requested do not depend on which wallet opened this screen.
        BillModel.getBill(this, 0, 5, userType, new BillModel.CallBack() {
            @Override
            public void success(List<BillModel> result) {
                if (isFinishing()) {
                    return;
                }
                // A null result leaves any list already shown as it was.
                if (result == null) {
                    return;
                }
                if (mAdapter == null) {
                    mRv.setLayoutManager(new LinearLayoutManager(FinanceTransitActivity.this));
                    mAdapter = new BillAdapter(result);
                    mRv.setAdapter(mAdapter);
                    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            //点击内层，只展示一个详情
                            List<BillModel> data = mAdapter.getData();
                            for (int i = 0; i < data.size(); i++) {
                                if (i == position) {
                                    if (!data.get(i).isShowRemarks()) {
                                        data.get(i).setShowRemarks(true);
                                    } else {
                                        data.get(i).setShowRemarks(false);
                                    }
                                } else {
                                    data.get(i).setShowRemarks(false);
                                }
                            }
                            // The whole list is redrawn because up to two rows can change in one
                            // tap.
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    mAdapter.setNewData(result);
                }
            }

            @Override
            public void fail(String msg) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(FinanceTransitActivity.this, msg);
            }
        });
    }

    @OnClick({R.id.text_transfer, R.id.text_recharge, R.id.text_withdraw, R.id.text_exchange, R.id.text_permit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_transfer: //转账
                // Identity 3 goes to ProxyTransferActivity with the wallet's amount as "MoneyNum";
                // any other identity opens TransferActivity with the wallet's type id as
                // FINANCE_TYPE.
                if (UserManager.getChooseIdentity() == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("MoneyNum", mData.getMoneyNum());
                    startActivity(ProxyTransferActivity.class, bundle);
                } else {
                    Intent zzIntent = new Intent(FinanceTransitActivity.this, TransferActivity.class);
                    zzIntent.putExtra("FINANCE_TYPE", mData.getTypeId());
                    startActivity(zzIntent);
                }
                break;
            case R.id.text_recharge: { //充值

                //消费券需先确认是否开通充值
                if (mData.getTypeId() == 101) {
                    isOpenConsumerTicketRecharge();
                    return;
                }

                Intent czIntent = new Intent(FinanceTransitActivity.this, RechargeActivity.class);
                czIntent.putExtra("FINANCE_TYPE", mData.getTypeId());
                startActivity(czIntent);
            }
            break;
            case R.id.text_withdraw: { //提现
                Intent wIntent = new Intent(FinanceTransitActivity.this, WithdrawActivity.class);
                wIntent.putExtra("FINANCE_TYPE", mData.getTypeId());
                startActivity(wIntent);
            }
            break;
            case R.id.text_permit: {//时效 限时开通

                //跳入到时效.
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                // The limited-time screen receives only the chosen identity as "userType", not the
                // wallet itself.
                bundle.putInt("userType", UserManager.getChooseIdentity());
                intent.putExtras(bundle);
                intent.setClass(this, LimitedTimeOpenActivity.class);
                startActivity(intent);

            }
        }
    }

    /**
     * 消费券是否开通充值
     */
    private void isOpenConsumerTicketRecharge() {
        // On success the recharge screen opens with the wallet's type id, and the returned string
        // itself is not read. On error the message goes to the shared handler and nothing opens.
        new FinanceService().isOpenConsumerTicketRecharge(UserManager.getChooseIdentity(), new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {
                if (isFinishing()) {
                    return;
                }
                Intent czIntent = new Intent(FinanceTransitActivity.this, RechargeActivity.class);
                czIntent.putExtra("FINANCE_TYPE", mData.getTypeId());
                startActivity(czIntent);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(FinanceTransitActivity.this, message);
            }
        });
    }
}
