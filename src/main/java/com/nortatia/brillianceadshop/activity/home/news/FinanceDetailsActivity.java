package com.nortatia.brillianceadshop.activity.home.news;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.FinanceRecoderAdapter;
import com.nortatia.brillianceadshop.model.BillModel;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 财务记录详情
 **/
public class FinanceDetailsActivity extends BaseAct {

    @Bind(R.id.finance_details_outNum_tv)
    TextView financeDetailsOutNumTv;
    @Bind(R.id.finance_details_inNum_tv)
    TextView financeDetailsInNumTv;
    @Bind(R.id.finance_details_record_recyclerView)
    RecyclerView financeDetailsRecordRecyclerView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    String title = "";
    private String startTime, endTime;
    private double income;//收入
    private double spend;//支出
    private int pageNum = 0;//请求页数初始位置
    private final int PAGE_SIZE = 10;//每页请求数量
    private int flag;
    private FinanceRecoderAdapter financeRecoderAdapter;
    private List<BillModel> billList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        flag = getIntent().getIntExtra("flag", 0);//不同标题区分
        int res = R.layout.activity_finance_details_recard;
        switch (flag) {
            case 0:
                res = R.layout.activity_finance_details_recard;
                title = "本周收入统计";
                break;
            case 1:
                title = "转账详情";
                res = R.layout.activity_finance_details_transfer;
                break;
            case 2:
                res = R.layout.activity_finance_details_withdrawal;
                title = "提现详情";
                break;
            case 3:
                title = "TDXP入户详情";
                res = R.layout.activity_finance_details_tdxp;
                break;

        }
        return res;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, title);
        if (flag == 0) {
            Bundle bundle = getIntent().getExtras();
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
            income = bundle.getDouble("i");
            spend = bundle.getDouble("e");
            financeDetailsOutNumTv.setText("支出：¥" + MathUtils.formatDouble(spend));
            financeDetailsInNumTv.setText("收入：¥" + MathUtils.formatDouble(income));
            financeDetailsRecordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            financeRecoderAdapter = new FinanceRecoderAdapter(R.layout.item_finance_details_record, billList);
            financeDetailsRecordRecyclerView.setAdapter(financeRecoderAdapter);
            requestBillData();
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestBillData();
                }
            });
            financeRecoderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, financeDetailsRecordRecyclerView);
        }
    }

    private void loadMore() {
        int chooseIdentity = UserManager.getChooseIdentity();
        BillModel.getBill(this, pageNum, PAGE_SIZE, chooseIdentity, startTime, endTime, new BillModel.CallBack() {
            @Override
            public void success(List<BillModel> list) {
                if (isFinishing()) {
                    return;
                }
                if (list == null) {
                    return;
                }
                billList = list;
                pageNum = setListData(billList, 0, financeRecoderAdapter, pageNum, swipeLayout);
            }

            @Override
            public void fail(String msg) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(FinanceDetailsActivity.this, msg);
            }
        });
    }

    private void requestBillData() {
        int chooseIdentity = UserManager.getChooseIdentity();
        pageNum = 0;
        BillModel.getBill(this, pageNum, PAGE_SIZE, chooseIdentity, startTime, endTime, new BillModel.CallBack() {
            @Override
            public void success(List<BillModel> list) {
                if (isFinishing()) {
                    return;
                }
                if (list == null) {
                    return;
                }
                billList = list;
                pageNum = setListData(billList, 0, financeRecoderAdapter, pageNum, swipeLayout);
                swipeLayout.setRefreshing(false);
            }

            @Override
            public void fail(String msg) {
                if (isFinishing()) {
                    return;
                }
                swipeLayout.setRefreshing(false);
                UserLoginManager.getInstance().errorMessageHandle(FinanceDetailsActivity.this, msg);
            }
        });
    }
}
