/*
 * Shows a paged, pull-to-refresh list of the shop's entries for state 1, fetched through
 * WzyxActiveService.participatestate ten rows at a time. initData wires the RecyclerView, adapter
 * and listeners once. onResume, a pull or a tap on the no-data view calls refreshData, which
 * restarts from page 0, while the adapter's load-more callback calls loadData for mNextPage. Both
 * route results into setData, which swaps or appends rows, toggles the no-data view and advances
 * mNextPage. Tapping an item child builds numberList from that row and opens either the
 * winning-number dialog or the receive-bonus dialog.
 */
package com.nortatia.brillianceadshop.fragment.wzyx;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.MillionMyJoinDisclosedAdapter;
import com.nortatia.brillianceadshop.api.service.WzyxActiveService;
import com.nortatia.brillianceadshop.bean.MillionMyJoinBean;
import com.nortatia.brillianceadshop.bean.MillionWinningNumberBean;
import com.nortatia.brillianceadshop.view.dialog.ReceiveBoundsDialog;
import com.nortatia.brillianceadshop.view.dialog.WinningNumberDialog;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MillionMyJoinDisclosedFragment extends BaseFrg {
    /**
     * Rows requested per page; a response with fewer rows than this is taken as the last page in
     * setData.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 用户身份
     */
    private int userType;
    @Bind(R.id.fragment_million_my_join_disclosed_rv)
    RecyclerView fragmentMillionMyJoinDisclosedRv;
    @Bind(R.id.fragment_million_my_join_disclosed_no_data)
    RelativeLayout fragmentMillionMyJoinDisclosedNoData;
    @Bind(R.id.fragment_million_my_join_disclosed_refresh)
    SwipeRefreshLayout fragmentMillionMyJoinDisclosedRefresh;

    private MillionMyJoinDisclosedAdapter adapter;
    /**
     * The click handler reads rows from this list by adapter position, so it must stay the list
     * the adapter shows; refreshData reassigns it together with adapter.setNewData for that
     * reason.
     */
    private List<MillionMyJoinBean> dataList = new ArrayList<>();
    /**
     * 用于保存中奖号码
     */
    private ArrayList<MillionWinningNumberBean> numberList = new ArrayList<>();
    //下一页从第几页开始
    private int mNextPage = 0;

    //已开奖
    private int state = 1;

    public static MillionMyJoinDisclosedFragment newInstance() {
        return new MillionMyJoinDisclosedFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_million_my_join_disclosed;
    }

    @Override
    public void initData() {

        // Setup runs once per fragment instance: once adapter is set, later calls return here so
        // listeners are not registered twice and the rows are not replaced.
        if (adapter != null) {
            return;
        }
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // Defaults to -1 when the intent lacks the extra; with no intent at all userType stays
            // 0. The value goes into every request and into ReceiveBoundsDialog.
            userType = intent.getIntExtra("userType", -1);
        }
        fragmentMillionMyJoinDisclosedRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MillionMyJoinDisclosedAdapter(R.layout.item_million_my_join_disclosed, dataList);
        fragmentMillionMyJoinDisclosedRv.setAdapter(adapter);
        fragmentMillionMyJoinDisclosedNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

        //刷新
        fragmentMillionMyJoinDisclosedRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fetches page mNextPage, which setData has already moved past the last full page.
                loadData();
            }
        }, fragmentMillionMyJoinDisclosedRv);

        //点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The handler goes on only when Utils.isFastClick() returns true.
                if (!Utils.isFastClick()) {
                    return;
                }
                List<Integer> numList = dataList.get(position).getNumList();

                numberList.clear();


                // numList is the row's own list, so the padding below changes the bean itself; a
                // list already at a multiple of five is left alone, so repeat clicks add nothing.
                int size = numList.size();
                //凑够5的倍数
                if (size % 5 != 0) {
                    // Pads with -1 up to the next multiple of five, e.g. 7 numbers get 3
                    // placeholders for 10 entries; an empty list stays empty and the dialog gets
                    // no numbers.
                    do {
                        numList.add(-1);
                    } while (numList.size() % 5 != 0);
                }
                for (int i = 0; i < numList.size(); i++) {
                    MillionWinningNumberBean winningNumberBean = new MillionWinningNumberBean();
                    winningNumberBean.setZeroCount(dataList.get(position).getZeroCount());
                    //不足5的倍数用 " "替代
                    if (numList.get(i) == -1) {
                        winningNumberBean.setWinningNumber(" ");
                    } else {
                        winningNumberBean.setWinningNumber(String.valueOf(numList.get(i)));
                    }
                    try {
                        // Groups of five alternate the single flag: with 10 entries, indices 0 to
                        // 4 fall in group 0 and get true, indices 5 to 9 fall in group 1 and get
                        // false.
                        if ((i / 5) % 2 == 0) {
                            winningNumberBean.setSingle(true);
                        } else {
                            winningNumberBean.setSingle(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        winningNumberBean.setSingle(true);
                    }
                    numberList.add(winningNumberBean);
                }

                // default covers any clickable child other than the claim button and opens the
                // winning-number dialog with the padded numberList.
                switch (view.getId()){
                    //中奖号码
                    default:
                        WinningNumberDialog winningNumberDialog = new WinningNumberDialog(getActivity(), dataList.get(position).getWinNum(),numberList);
                        winningNumberDialog.show();
                        break;
                    case R.id.item_million_my_join_disclosed_btn:
                        String orderNum = dataList.get(position).getOrderNum();
                        int recordId = dataList.get(position).getRecordId();
                        int truePhase = dataList.get(position).getTruePhase();
                        // Poundage is scaled by 100 and truncated to int, e.g. 0.5 becomes 50.
                        int poundage = (int) (dataList.get(position).getPoundage() * 100);
                        double money = dataList.get(position).getMoney();
                        int moneyType = dataList.get(position).getMoneyType();

                        ReceiveBoundsDialog receiveBoundsDialog = new ReceiveBoundsDialog(getActivity(), orderNum, recordId, truePhase,
                                poundage, money,moneyType,userType);
                        receiveBoundsDialog.show();
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    private void refreshData() {
        long userId = UserManager.getshopId();
        // Restarts paging so the request asks for page 0 and setData replaces all rows.
        mNextPage = 0;
        new WzyxActiveService().participatestate(userId, UserManager.getshopId(), state, userType, String.valueOf(mNextPage), String.valueOf(PAGE_SIZE), new RxSubscriber<List<MillionMyJoinBean>>(getActivity()) {
            @Override
            public void getNext(List<MillionMyJoinBean> millionMyJoinBeanList) {
                if (!isActivityAvailable()) {
                    return;
                }
                // Closes any pending load more before the first page is applied; setData reopens
                // it with loadMoreComplete when the page is full.
                adapter.loadMoreEnd(true);
                if (millionMyJoinBeanList != null) {
                    // A null list leaves the rows and visibility unchanged but still stops the
                    // refresh spinner below.
                    dataList = millionMyJoinBeanList;
                    setData(true, millionMyJoinBeanList);
                }
                fragmentMillionMyJoinDisclosedRefresh.setRefreshing(false);
            }

            @Override
            public void getError(String error) {
                if (!isActivityAvailable()) {
                    return;
                }
                adapter.loadMoreEnd(true);
                fragmentMillionMyJoinDisclosedRefresh.setRefreshing(false);
                // On failure the list is hidden and the no-data view shown; tapping it retries
                // through refreshData, and a later non-empty result restores the list in setData.
                fragmentMillionMyJoinDisclosedNoData.setVisibility(View.VISIBLE);
                fragmentMillionMyJoinDisclosedRefresh.setVisibility(View.GONE);
            }
        });
    }

    private void loadData() {
        long userId = UserManager.getshopId();
        new WzyxActiveService().participatestate(userId, UserManager.getshopId(), state, userType, String.valueOf(mNextPage), String.valueOf(PAGE_SIZE), new RxSubscriber<List<MillionMyJoinBean>>(getActivity()) {
            @Override
            public void getNext(List<MillionMyJoinBean> millionMyJoinBeanList) {
                if (!isActivityAvailable()) {
                    return;
                }
                if (millionMyJoinBeanList != null) {
                    // mNextPage is not advanced here; only a full page in setData moves it on.
                    setData(false, millionMyJoinBeanList);
                }
            }

            @Override
            public void getError(String error) {
                if (!isActivityAvailable()) {
                    return;
                }
                // mNextPage is unchanged on failure, so the next load-more request asks for the
                // same page again.
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * Applies one page: a refresh replaces the rows, otherwise they are appended. A full page
     * advances mNextPage, e.g. a refresh with 10 rows sets it to 1 so the next loadData asks for
     * page 1; a shorter page ends load more instead.
     */
    private void setData(boolean isRefresh, List<MillionMyJoinBean> millionMyJoinBeanList) {
        if (millionMyJoinBeanList != null && millionMyJoinBeanList.size() > 0) {
            fragmentMillionMyJoinDisclosedRefresh.setVisibility(View.VISIBLE);
            fragmentMillionMyJoinDisclosedNoData.setVisibility(View.GONE);
            if (isRefresh) {
                adapter.setNewData(millionMyJoinBeanList);
            } else {
                adapter.addData(millionMyJoinBeanList);
            }
            if (millionMyJoinBeanList.size() < PAGE_SIZE) {
                // Passes isRefresh through, so a short first page and a short later page end load
                // more with different flags.
                adapter.loadMoreEnd(isRefresh);
            } else {
                adapter.loadMoreComplete();
                mNextPage++;
            }
        } else {
            // An empty refresh clears the rows and shows the no-data view; an empty later page
            // ends load more.
            if (isRefresh) {
                adapter.setNewData(millionMyJoinBeanList);
                fragmentMillionMyJoinDisclosedNoData.setVisibility(View.VISIBLE);
            } else {
                adapter.loadMoreEnd(false);
            }
        }
    }
}
