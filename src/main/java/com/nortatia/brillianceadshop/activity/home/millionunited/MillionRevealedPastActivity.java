/*
 * Lists past draws page by page from WzyxActiveService.toPhaseOut, with pull-to-refresh, load-more
 * and a tap-to-retry empty view. refreshData asks for page 0 and replaces the list, loadData asks
 * for mNextPage and appends, and setData decides whether paging continues. A Timer started in
 * initData posts setTime to the UI thread every second. setTime recomputes each item's remaining
 * seconds and display string and redraws the adapter. onDestroy cancels the Timer.
 */
package com.nortatia.brillianceadshop.activity.home.millionunited;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.MillionRevealedPastAdapter;
import com.nortatia.brillianceadshop.api.service.WzyxActiveService;
import com.nortatia.brillianceadshop.bean.PhaseOutBean;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MillionRevealedPastActivity extends BaseAct {
    @Bind(R.id.million_revealed_past_rv)
    RecyclerView millionRevealedPastRv;
    @Bind(R.id.million_revealed_past_no_data)
    View millionRevealedPastNoData;
    @Bind(R.id.million_revealed_past_refresh)
    SwipeRefreshLayout millionRevealedPastRefresh;
    private List<PhaseOutBean> dataList = new ArrayList<>();
    private MillionRevealedPastAdapter adapter;
    /**
     * Doubles as the short-page threshold: a response smaller than this ends paging.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Zero-based page index sent to the service as a string. It is advanced only after a full
     * page, so a refresh returning 10 items leaves it at 1 for the next load-more.
     */
    private int mNextPage = 0;
    /**
     * Created in startTime and cancelled in onDestroy.
     */
    private Timer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_million_revealed_past;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "往期揭晓");
        millionRevealedPastRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with dataList. setData later reassigns dataList on refresh, so the
        // timer iterates the list from the latest refresh.
        adapter = new MillionRevealedPastAdapter(R.layout.item_million_revealed_past, dataList);
        millionRevealedPastRv.setAdapter(adapter);
        refreshData();
        // Tapping the empty view retries by reloading from page 0.
        millionRevealedPastNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        millionRevealedPastRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, millionRevealedPastRv);
        ((SimpleItemAnimator) millionRevealedPastRv.getItemAnimator()).setSupportsChangeAnimations(false);
        // Ticking starts immediately; until data arrives, setTime just iterates an empty list.
        startTime();
    }

    private void refreshData() {
        // Resetting here means any page counted before is discarded on pull, retry or first load.
        mNextPage = 0;
        new WzyxActiveService().toPhaseOut(UserManager.getuserId(), mNextPage + "", PAGE_SIZE + "", new RxSubscriber<List<PhaseOutBean>>(MillionRevealedPastActivity.this) {
            @Override
            public void getNext(List<PhaseOutBean> data) {
                // Responses arriving after the activity is finishing are dropped, so finished
                // views are not updated.
                if (isFinishing()) return;
                setData(data, true);
                adapter.setEnableLoadMore(true);
                millionRevealedPastRefresh.setRefreshing(false);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                adapter.setEnableLoadMore(true);
                millionRevealedPastRefresh.setRefreshing(false);
                // A failed refresh hides the whole list and shows the empty view, which is
                // tappable to retry.
                millionRevealedPastRefresh.setVisibility(View.GONE);
                millionRevealedPastNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadData() {
        new WzyxActiveService().toPhaseOut(UserManager.getuserId(), mNextPage + "", PAGE_SIZE + "", new RxSubscriber<List<PhaseOutBean>>(MillionRevealedPastActivity.this) {
            @Override
            public void getNext(List<PhaseOutBean> data) {
                if (isFinishing()) return;
                setData(data, false);
                adapter.setEnableLoadMore(true);
                millionRevealedPastRefresh.setRefreshing(false);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                // Load-more stays disabled after a failure until the next successful refresh
                // re-enables it.
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(false);
            }
        });
    }

    private void setData(List<PhaseOutBean> data, boolean isRefresh) {
        // A non-null, non-empty page always brings the list back into view, even after an earlier
        // error hid it.
        if (data != null && data.size() > 0) {
            millionRevealedPastRefresh.setVisibility(View.VISIBLE);
            millionRevealedPastNoData.setVisibility(View.GONE);
            if (isRefresh) {
                dataList.clear();
                // Reassigning instead of only clearing points dataList at the fresh response, the
                // list setTime updates each second.
                dataList = data;
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
            // isRefresh is passed through to loadMoreEnd. With PAGE_SIZE 10, receiving 7 items
            // ends paging, while 10 keeps it open.
            if (data.size() < PAGE_SIZE) {
                adapter.loadMoreEnd(isRefresh);
            } else {
                adapter.loadMoreComplete();
                mNextPage++;
            }
        }else {
            // An empty refresh shows the no-data view, while an empty load-more ends paging.
            if (isRefresh) {
                // An empty refresh shows the empty view without clearing the items already loaded.
                // An empty load-more only marks the end.
                millionRevealedPastNoData.setVisibility(View.VISIBLE);
            } else {
                adapter.loadMoreEnd(false);
            }
        }
    }

    private void startTime() {
        timer = new Timer();
        // Runs every 1000 ms from the first moment. Timer work is on a background thread, so the
        // adapter is only touched inside runOnUiThread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                MillionRevealedPastActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) return;
                        setTime();
                    }
                });
            }
        }, 0, 1000);
    }

    private void setTime() {
        for (int i = 0; i < dataList.size(); i++) {
            // Both values are cut to whole seconds before subtracting. A target 90,500 ms ahead
            // gives a defTime of about 90; once the target has passed, the value is negative.
            long useTime = dataList.get(i).getNextLotteryNum() / 1000;
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            long defTime = useTime - currentTimeMillis;
            dataList.get(i).setUseTime(defTime);
            // The string is read two characters at a time, and a comma follows each of the first
            // three pairs. For example, "00011530" becomes "00,01,15,30".
            StringBuilder temp = new StringBuilder();
            String fTime = DateUtils.formatLongToDHms(dataList.get(i).getUseTime());
            // split the countdown into two-character groups separated by commas
            for (int j = 0; j < fTime.length(); j = j + 2) {
                temp.append(fTime.substring(j, j + 2));
                if (j == 0 || j == 2 || j == 4) {
                    temp.append(",");
                }
            }
            dataList.get(i).setFormatTime(temp.toString());
        }
        // Every item is redrawn on each tick, since all countdowns change together.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks. The null check covers a destroy before startTime has
        // run.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
