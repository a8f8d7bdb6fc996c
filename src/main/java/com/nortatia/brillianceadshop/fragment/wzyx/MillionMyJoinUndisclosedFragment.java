/*
 * Shows the current shop's participation records in a paged, pull-to-refresh list and keeps a
 * countdown on each row ticking. initData wires the list once; a delayed refreshData then fetches
 * page 0, and scrolling to the end calls loadData for mNextPage. Both hand their results to
 * setData, which replaces or appends adapter rows, toggles the empty view and advances the page
 * only after a full page. A one-second Timer runs setTime on the UI thread, which rewrites each
 * record's remaining time and text in dataList and redraws the list. Tapping a row child opens a
 * dialog of that record's numbers, and onDestroy stops the timer.
 */
package com.nortatia.brillianceadshop.fragment.wzyx;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.MillionMyJoinUnDisclosedAdapter;
import com.nortatia.brillianceadshop.api.service.WzyxActiveService;
import com.nortatia.brillianceadshop.bean.MillionMyJoinBean;
import com.nortatia.brillianceadshop.bean.MillionWinningNumberBean;
import com.nortatia.brillianceadshop.view.dialog.WinningNumberDialog;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MillionMyJoinUndisclosedFragment extends BaseFrg {

    /**
     * Used both as the requested page size and as the short-page test in setData: a page with
     * fewer than 10 records is treated as the last one.
     */
    private static final int PAGE_SIZE = 10;

    @Bind(R.id.fragment_million_my_join_undisclosed_rv)
    RecyclerView fragmentMillionMyJoinUndisclosedRv;
    @Bind(R.id.fragment_million_my_join_undisclosed_no_data)
    RelativeLayout fragmentMillionMyJoinUndisclosedNoData;
    @Bind(R.id.fragment_million_my_join_undisclosed_refresh)
    SwipeRefreshLayout fragmentMillionMyJoinUndisclosedRefresh;

    private MillionMyJoinUnDisclosedAdapter adapter;
    private List<MillionMyJoinBean> dataList = new ArrayList<>();

    /**
     * Reused buffer of dialog cells; the child-click handler clears and refills it before each
     * dialog is built.
     */
    private ArrayList<MillionWinningNumberBean> numberList = new
            ArrayList<>();
    private Timer timer;
    /**
     * Passed unchanged to every participatestate request; nothing here changes it from 0.
     */
    private int state = 0;
    /**
     * Zero-based page index sent with each request. refreshData resets it, and setData advances it
     * only when a full page arrives.
     */
    private int mNextPage = 0;

    public static MillionMyJoinUndisclosedFragment newInstance() {
        return new MillionMyJoinUndisclosedFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_million_my_join_undisclosed;
    }

    /**
     * Read from the host activity's intent on every initData call. It stays -1 when the extra is
     * absent and is forwarded with every request.
     */
    private int userType;

    @Override
    public void initData() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            userType = intent.getIntExtra("userType", -1);
        }
        // The code below builds the adapter, the listeners and the timer, so it runs only on the
        // first initData call for this instance; later calls only re-read userType.
        if (adapter != null) {
            return;
        }
        for (int i = 0; i < 100; i++) {
            MillionWinningNumberBean winningNumberBean = new MillionWinningNumberBean();
            winningNumberBean.setWinningNumber("23" + i);
            try {
                if((i / 5)%2 == 0){
                    winningNumberBean.setSingle(true);
                }else{
                    winningNumberBean.setSingle(false);
                }
            }catch (Exception e){
                e.printStackTrace();
                winningNumberBean.setSingle(true);
            }
            numberList.add(winningNumberBean);
        }
        // The first load is posted to the current thread's looper 100 ms later, so it runs after
        // the adapter created below exists, which refreshData's callbacks use.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 100);
        fragmentMillionMyJoinUndisclosedRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MillionMyJoinUnDisclosedAdapter(R.layout.item_million_my_join_undisclosed, dataList);
        fragmentMillionMyJoinUndisclosedRv.setAdapter(adapter);
        //取消默认动画
        ((SimpleItemAnimator) fragmentMillionMyJoinUndisclosedRv.getItemAnimator()).setSupportsChangeAnimations(false);
        fragmentMillionMyJoinUndisclosedNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        // The timer starts only after the adapter is assigned, because each tick calls setTime,
        // which notifies the adapter.
        startTime();
        fragmentMillionMyJoinUndisclosedRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // The adapter calls this when the list scrolls to its end, and loadData then requests the
        // page held in mNextPage.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, fragmentMillionMyJoinUndisclosedRv);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog is built only when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    List<Integer> numList = dataList.get(position).getNumList();
                    numberList.clear();
                    int size = numList.size();
                    // 用 -1 补齐到每行 5 个
                    if (size % 5 != 0) {
                        // The -1 entries are appended to the list returned by getNumList. For
                        // example, 7 numbers get three -1 entries and reach 10; a size already
                        // divisible by 5, including 0, is left as it is.
                        do {
                            numList.add(-1);
                        } while (numList.size() % 5 != 0);
                    }
                    for (int i = 0; i < numList.size(); i++) {
                        MillionWinningNumberBean winningNumberBean = new MillionWinningNumberBean();
                        winningNumberBean.setZeroCount(dataList.get(position).getZeroCount());
                        // A padding entry becomes a blank cell, so the last row still holds five
                        // cells.
                        if (numList.get(i) == -1) {
                            winningNumberBean.setWinningNumber(" ");
                        } else {
                            winningNumberBean.setWinningNumber(String.valueOf(numList.get(i)));
                        }
                        try {
                            // The flag alternates by row of five: cells 0–4 are single, 5–9 are
                            // not, 10–14 are single again.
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

                    // The dialog gets the record's win number together with the padded cell list.
                    WinningNumberDialog dialog = new WinningNumberDialog(getActivity(), dataList.get(position).getWinNum(),
                            numberList);
                    dialog.show();

                }

            }
        });


    }

    /**
     * Refetches page 0 and replaces the rows. It is used for the first load, for swipe-to-refresh
     * and for a tap on the empty view.
     */
    private void refreshData() {
        mNextPage = 0;
        long userId = UserManager.getshopId();
        // The shop id is sent in both id positions, because userId holds the same value.
        new WzyxActiveService().participatestate(userId, UserManager.getshopId(), state, userType, String.valueOf(mNextPage), String.valueOf(PAGE_SIZE), new RxSubscriber<List<MillionMyJoinBean>>(getActivity()) {

            @Override
            public void getNext(List<MillionMyJoinBean> data) {
                //判断当前Fragment是否已处于可用状态
                if (!isActivityAvailable()) {
                    return;
                }
                // A non-null list, even an empty one, goes to setData, which chooses between
                // showing rows and showing the empty view. A null list hides the refresh layout
                // and shows the empty view.
                if (null != data) {
                    dataList = data;
                    // dataList is replaced first, so setTime and the click handler work on the
                    // newly fetched records.
                    setData(true, data);
                } else {
                    fragmentMillionMyJoinUndisclosedRefresh.setVisibility(View.GONE);
                    fragmentMillionMyJoinUndisclosedNoData.setVisibility(View.VISIBLE);
                    adapter.loadMoreEnd(true);
                }
                //加载数据完成 ，停止刷新
                fragmentMillionMyJoinUndisclosedRefresh.setRefreshing(false);

            }

            @Override
            public void getError(String message) {
                //判断当前Fragment是否已处于可用状态
                if (!isActivityAvailable()) {
                    return;
                }
                // On failure, paging is closed and the empty view is shown; tapping it retries the
                // refresh.
                adapter.loadMoreEnd(true);
                //加载数据完成 ，停止刷新
                fragmentMillionMyJoinUndisclosedRefresh.setRefreshing(false);
                fragmentMillionMyJoinUndisclosedRefresh.setVisibility(View.GONE);
                fragmentMillionMyJoinUndisclosedNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 加载下一页数据
     */
    private void loadData() {
        // Sends mNextPage without resetting it. The index advances only in setData after a full
        // page, so a failed request leaves the same page to be asked for again.
        long userId = UserManager.getshopId();
        new WzyxActiveService().participatestate(userId, UserManager.getshopId(), state, userType, String.valueOf(mNextPage), String.valueOf(PAGE_SIZE), new RxSubscriber<List<MillionMyJoinBean>>(getActivity()) {

            @Override
            public void getNext(List<MillionMyJoinBean> data) {
                //判断当前Fragment是否已处于可用状态
                if (!isActivityAvailable()) {
                    return;
                }
                // Unlike refreshData, this does not reassign dataList; the new rows reach the
                // adapter through addData.
                if (null != data) {
                    setData(false, data);
                }

            }

            @Override
            public void getError(String message) {
                //判断当前Fragment是否已处于可用状态
                if (!isActivityAvailable()) {
                    return;
                }
                // Marks the load-more footer as failed and leaves mNextPage unchanged.
                adapter.loadMoreFail();
            }
        });
    }


    /**
     * Example: a refresh returns 10 records, so the rows are replaced, loadMoreComplete is called
     * and mNextPage goes from 0 to 1. The next load returns 4, so they are appended,
     * loadMoreEnd(false) is called and mNextPage stays 1.
     */
    private void setData(boolean isRefresh, List<MillionMyJoinBean> data) {
        if (null != data && data.size() > 0) {
            fragmentMillionMyJoinUndisclosedRefresh.setVisibility(View.VISIBLE);
            fragmentMillionMyJoinUndisclosedNoData.setVisibility(View.GONE);
            if (isRefresh) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
            // isRefresh is passed straight to loadMoreEnd. A short first page and a short later
            // page therefore end paging with different footer behaviour.
            if (data.size() < PAGE_SIZE) {
                adapter.loadMoreEnd(isRefresh);
            } else {
                adapter.loadMoreComplete();
                mNextPage++;
            }
        } else {
            // An empty refresh clears the rows and shows the empty view; the refresh layout keeps
            // its current visibility.
            if (isRefresh) {
                adapter.setNewData(data);
                fragmentMillionMyJoinUndisclosedNoData.setVisibility(View.VISIBLE);
            } else {
                // An empty later page ends paging.
                adapter.loadMoreEnd(false);
            }
        }
    }


    /**
     * Schedules a tick every 1000 ms, starting at once. The TimerTask runs on the timer's own
     * thread, so each tick is posted to the UI thread before it touches views or the adapter.
     */
    private void startTime() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //判断当前Fragment是否已处于可用状态
                        if (!isActivityAvailable()) {
                            return;
                        }
                        setTime();
                    }
                });
            }

        }, 0, 1000);
    }

    /**
     * Recomputes the remaining seconds and formatted text for every record, then redraws the whole
     * list once.
     */
    private void setTime() {
        for (int i = 0; i < dataList.size(); i++) {
            // Both times are cut to whole seconds before subtracting. For example, 1,000,090,500
            // ms against a clock of 1,000,000,000 ms gives 1,000,090 − 1,000,000 = 90 seconds; a
            // time already passed gives a negative value.
            long useTime = dataList.get(i).getNextLotteryNum() / 1000;
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            long defTime = useTime - currentTimeMillis;
            dataList.get(i).setUseTime(defTime);

            StringBuilder temp = new StringBuilder();
            String fTime = DateUtils.formatLongToDHms(dataList.get(i).getUseTime());
            // The formatted string is read as consecutive two-character fields, each followed by a
            // unit character. The first three fields each get their own unit, and every later
            // field gets the fourth. The length must be even, or substring runs past the end and
            // throws.
            for (int j = 0; j < fTime.length(); j += 2) {
                temp.append(fTime.substring(j, j + 2));
                if (j == 0) {
                    temp.append("\u5929");
                } else if (j == 2) {
                    temp.append("\u65f6");
                } else if (j == 4) {
                    temp.append("\u5206");
                } else {
                    temp.append("\u79d2");
                }
            }
            dataList.get(i).setFormatTime(temp.toString());
        }
        // One notifyDataSetChanged per tick redraws every visible countdown.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep posting setTime after the fragment is
        // destroyed. Setting timer to null makes a repeated call skip the cancel.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
