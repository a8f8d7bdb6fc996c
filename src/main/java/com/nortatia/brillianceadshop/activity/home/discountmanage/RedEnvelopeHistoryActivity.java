/*
 * Shows a paged list of the current shop user's red envelope records, under a header with the
 * total amount sent and summary counts. `initData` sets up the list and header once and loads page
 * 1 through `refreshData`. A swipe-to-refresh repeats that call, and the adapter's load-more
 * callback calls `loadMore` for the page in `mNextPage`. Both pass the page they receive to
 * `setData`, which replaces or appends rows. `setData` also decides whether more pages remain and
 * is the only place that advances `mNextPage`, so the three methods share the adapter and the page
 * counter.
 */
package com.nortatia.brillianceadshop.activity.home.discountmanage;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.RedEnvelopeHistoryAdapter;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.bean.HistoryRedEnvelopeBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包记录
 */

public class RedEnvelopeHistoryActivity extends BaseAct {
    @Bind(R.id.red_envelope_history_rv)
    RecyclerView redEnvelopeHistoryRv;
    @Bind(R.id.red_envelope_history_refresh)
    SwipeRefreshLayout redEnvelopeHistoryRefresh;
    @Bind(R.id.red_envelope_history_no_data)
    TextView redEnvelopeHistoryNoData;

    private RedEnvelopeHistoryAdapter adapter;
    /**
     * One-based number of the next page to request. `refreshData` resets it to 1, and `setData`
     * increments it only after a full page.
     */
    private int mNextPage = 1;
    private TextView textRedEnvelopeMoney;
    private TextView textRedEnvelopeStatistics;
    /**
     * Sent to the server as the page size, and also used as the threshold: a page shorter than
     * this means the list has ended.
     */
    private final int PAGE_SIZE = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_envelope_history;
    }

    private List<HistoryRedEnvelopeBean.ShareRedpackagesBean> dataList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this,"红包记录");
        ActionBarWhite.showBack(this);
        // Setup runs only once; a repeat call to `initData` keeps the existing adapter and
        // listeners but still sets the title and back button above.
        if (adapter != null) {
            return;
        }
        redEnvelopeHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RedEnvelopeHistoryAdapter(R.layout.item_red_envelope_history, dataList);
        redEnvelopeHistoryRv.setAdapter(adapter);

        // Inflated with no parent and handed to the adapter as a header row, so it scrolls with
        // the list and sits above the first record.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_red_envelope_history, null);

        textRedEnvelopeMoney = headView.findViewById(R.id.red_envelope_history_all_money);
        textRedEnvelopeStatistics = headView.findViewById(R.id.red_envelope_history_statistics);
        adapter.addHeaderView(headView);

        refreshData();
        redEnvelopeHistoryRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, redEnvelopeHistoryRv);
    }

    /**
     * Reloads from page 1, fills the header totals, and replaces the list contents. The success
     * path and the error path both stop the refresh spinner.
     */
    private void refreshData() {
        mNextPage = 1;
        new UserService().getRedPackageRecord(UserManager.getuserId(), UserManager.getshopId(),
                String.valueOf(mNextPage), String.valueOf(PAGE_SIZE), new RxSubscriber<HistoryRedEnvelopeBean>(RedEnvelopeHistoryActivity.this) {
                    @Override
                    public void getNext(HistoryRedEnvelopeBean historyRedEnvelopeBean) {
                        // Skips all view updates once the activity is finishing, because the
                        // response can arrive after the user has left.
                        if (isFinishing()) {
                            return;
                        }
                        if (historyRedEnvelopeBean != null) {
                            double getMoneySum = historyRedEnvelopeBean.getGetMoneySum();
                            int smallCount = historyRedEnvelopeBean.getSmallCount();
                            int shareCount = historyRedEnvelopeBean.getShareCount();
                            double shareMoneySum = historyRedEnvelopeBean.getShareMoneySum();
                            textRedEnvelopeMoney.setText(MathUtils.formatDoubleToInt(shareMoneySum));//总发出金额
                            String content = "共发起红包" + shareCount + "次，" +
                                    "红包共" + smallCount + "个，" +
                                    "用户已领取" + MathUtils.formatDoubleToInt(getMoneySum) + "元";
                            textRedEnvelopeStatistics.setText(content);

                            List<HistoryRedEnvelopeBean.ShareRedpackagesBean> shareRedpackages = historyRedEnvelopeBean.getShareRedpackages();
                            // An empty or null record list shows the no-data text and hides the
                            // list. The header figures above are still filled in from the totals.
                            if (shareRedpackages != null && shareRedpackages.size() > 0) {
                                dataList.clear();
                                dataList = shareRedpackages;
                                setData(true, dataList);
                                redEnvelopeHistoryNoData.setVisibility(View.GONE);
                                redEnvelopeHistoryRv.setVisibility(View.VISIBLE);
                            } else {
                                redEnvelopeHistoryNoData.setVisibility(View.VISIBLE);
                                redEnvelopeHistoryRv.setVisibility(View.GONE);
                            }
                            // Load-more is re-enabled after every successful refresh, so a list
                            // that had reached its end can page again after a pull-to-refresh.
                            adapter.setEnableLoadMore(true);
                            redEnvelopeHistoryRefresh.setRefreshing(false);
                        } else {
                            redEnvelopeHistoryNoData.setVisibility(View.VISIBLE);
                            redEnvelopeHistoryRv.setVisibility(View.GONE);
                            redEnvelopeHistoryRefresh.setRefreshing(false);
                        }

                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(RedEnvelopeHistoryActivity.this, message);
                        redEnvelopeHistoryRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Requests page `mNextPage` and appends it. If the response bean is null, nothing changes.
     */
    private void loadMore() {
        new UserService().getRedPackageRecord(UserManager.getuserId(), UserManager.getshopId(),
                String.valueOf(mNextPage), String.valueOf(PAGE_SIZE), new RxSubscriber<HistoryRedEnvelopeBean>(RedEnvelopeHistoryActivity.this) {
                    @Override
                    public void getNext(HistoryRedEnvelopeBean historyRedEnvelopeBean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (historyRedEnvelopeBean != null) {
                            List<HistoryRedEnvelopeBean.ShareRedpackagesBean> shareRedpackages = historyRedEnvelopeBean.getShareRedpackages();
                            setData(false, shareRedpackages);
                        }

                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        // Marks the load-more footer as failed, so the adapter can offer the same
                        // page again; `mNextPage` is unchanged.
                        adapter.loadMoreFail();
                        UserLoginManager.getInstance().errorMessageHandle(RedEnvelopeHistoryActivity.this, message);
                    }
                });
    }

    /**
     * Shared by refresh and load-more. For example, with `PAGE_SIZE` 10, a refresh returning 10
     * rows replaces the data, calls `loadMoreComplete`, and moves `mNextPage` from 1 to 2. A
     * following load-more returning 4 rows appends them and calls `loadMoreEnd(false)`, leaving
     * `mNextPage` at 2.
     */
    private void setData(boolean isRefresh, List<HistoryRedEnvelopeBean.ShareRedpackagesBean> data) {
        if (data == null || data.size() <= 0) {
            // An empty page means "no records" on refresh, but "no more pages" on load-more.
            if (isRefresh) {
                redEnvelopeHistoryNoData.setVisibility(View.VISIBLE);
            } else {
                adapter.loadMoreEnd();
            }
            return;
        }
        redEnvelopeHistoryRv.setVisibility(View.VISIBLE);
        redEnvelopeHistoryNoData.setVisibility(View.GONE);

        if (isRefresh) {//下拉刷新
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        if (data.size() < PAGE_SIZE) {
            // The flag passed is `true` only for a short first page, so that case is reported to
            // the adapter differently from a short later page.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
            ++mNextPage;
        }
    }

}
