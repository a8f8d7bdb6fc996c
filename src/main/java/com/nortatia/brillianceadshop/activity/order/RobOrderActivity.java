/*
 * Lists orders that can be grabbed, page by page, and offers a single grab-all action. Two load
 * paths share loadPage. User-driven loads (first resume, pull-to-refresh, load-more, after
 * grabbing) go through RxSubscriber with error handling, while the timed auto-refresh uses a plain
 * Subscriber that ignores errors. Both paths end in onPage, which on a refresh checks order ids
 * against mKnownOrders and may announce new ones by voice, then passes the page to setListData,
 * whose return value becomes mNextRequestPage. The timer runs only between onResume and onPause.
 */
package com.nortatia.brillianceadshop.activity.order;

import com.nortatia.brillianceadshop.api.service.OrderServer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.RobOrderAdapter;
import com.nortatia.brillianceadshop.api.OrderApi;
import com.nortatia.brillianceadshop.audio.VoiceUtils;
import com.nortatia.brillianceadshop.bean.RobOrderBean;
import com.nortatia.brillianceadshop.bean.RobOrderResultBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscriber;

/**
 * 语音接单：可抢订单列表（OrderApi.robOrderList，分页），"一键抢单"（OrderApi.doRobSingle）后提示成功和失败的单数。
 * 页面显示时每隔一段时间自动刷新，语音播报开着时有新订单会播报。
 */
public class RobOrderActivity extends BaseAct {

    private static final int PAGE_SIZE = 10;
    /**
     * 自动刷新间隔
     */
    private static final long AUTO_REFRESH_MS = 15000;

    private SwipeRefreshLayout mSl;
    private View mViewEmpty;
    private RobOrderAdapter mAdapter;
    /**
     * 下一次请求的页码（从 0 起，start = 页码 × 每页条数）
     */
    private int mNextRequestPage = 0;
    /**
     * 已经显示过的订单，用来判断有没有新订单
     */
    private final Set<String> mKnownOrders = new HashSet<>();
    /**
     * Stays true until a refreshed page with a non-null list has been processed. It suppresses the
     * announcement for that page and makes onResume run the initial refresh.
     */
    private boolean isFirstLoad = true;

    private final Handler mHandler = new Handler();
    private final Runnable mAutoRefresh = new Runnable() {
        @Override
        public void run() {
            // A tick that finds a pull-to-refresh in progress skips loading but still reschedules
            // itself, so the 15-second cycle keeps going.
            if (!mSl.isRefreshing()) {
                // 自动刷新不弹加载框，失败也不提示
                mNextRequestPage = 0;
                loadPage(true, true);
            }
            // Reposting from inside run keeps the loop alive until onPause removes the callback.
            mHandler.postDelayed(this, AUTO_REFRESH_MS);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_rob_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "语音接单");

        mSl = findViewById(R.id.swipeLayout);
        mViewEmpty = findViewById(R.id.view_empty);
        RecyclerView rv = findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RobOrderAdapter(R.layout.item_rob_order, new ArrayList<RobOrderBean>());
        rv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPage(false, false);
            }
        }, rv);
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        findViewById(R.id.text_rob).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                robOrder();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any pending tick is removed first, so repeated resumes never leave two loops posted.
        mHandler.removeCallbacks(mAutoRefresh);
        // If the first page never arrived, for example because the request failed, isFirstLoad is
        // still true and the next resume tries again.
        if (isFirstLoad) {
            refresh();
        }
        mHandler.postDelayed(mAutoRefresh, AUTO_REFRESH_MS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mAutoRefresh);
    }

    private void refresh() {
        mNextRequestPage = 0;
        loadPage(true, false);
    }

    private void loadPage(final boolean isRefresh, boolean quiet) {
        // The page number is captured before the request, so the reply is applied to the page it
        // asked for even if mNextRequestPage changes in the meantime.
        final int page = mNextRequestPage;
        if (quiet) {
            new OrderServer().robOrderList(UserManager.getuserId(), UserManager.getshopId(), page, PAGE_SIZE, new Subscriber<List<RobOrderBean>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(List<RobOrderBean> list) {
                    onPage(list, page, isRefresh);
                }
            });
            return;
        }
        new OrderServer().robOrderList(UserManager.getuserId(), UserManager.getshopId(), page, PAGE_SIZE, new RxSubscriber<List<RobOrderBean>>(this) {
            @Override
            public void getNext(List<RobOrderBean> list) {
                onPage(list, page, isRefresh);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                mSl.setRefreshing(false);
                // A failed load-more is reported to the adapter's load-more state; a failed
                // refresh only stops the spinner.
                if (!isRefresh) {
                    mAdapter.loadMoreFail();
                }
                UserLoginManager.getInstance().errorMessageHandle(RobOrderActivity.this, message);
            }
        });
    }

    private void onPage(List<RobOrderBean> list, int page, boolean isRefresh) {
        if (isFinishing()) {
            return;
        }
        // Only refreshes feed the announcer, so ids that arrive only on load-more pages are not
        // recorded in mKnownOrders.
        if (isRefresh) {
            announceNewOrders(list);
        }
        mNextRequestPage = setListData(list, 0, mAdapter, page, mSl, mViewEmpty);
    }

    /**
     * 刷新到之前没有的订单时，播报开着就语音提醒（第一次进入不提醒）
     */
    private void announceNewOrders(List<RobOrderBean> list) {
        if (list == null) {
            return;
        }
        boolean hasNew = false;
        double money = 0;
        for (RobOrderBean bean : list) {
            // Set.add returns false for an id already present, so this one call both tests and
            // records it; null ids are neither counted nor stored.
            if (bean.getOrderId() != null && mKnownOrders.add(bean.getOrderId())) {
                hasNew = true;
                // When several new orders arrive together, only the money of the last one in list
                // order is kept; new orders of 12.5 and then 30 announce 30.
                money = bean.getMoney();
            }
        }
        // The first processed refresh fills mKnownOrders silently, and nothing is spoken unless
        // VoiceUtils reports playback as enabled.
        if (hasNew && !isFirstLoad && VoiceUtils.with(this).GetIsPlay()) {
            VoiceUtils.with(this).Play(String.valueOf(money), 5, true);
        }
        isFirstLoad = false;
    }

    private void robOrder() {
        new OrderServer().doRobSingle(UserManager.getuserId(), UserManager.getshopId(), new RxSubscriber<RobOrderResultBean>(this) {
                    @Override
                    public void getNext(RobOrderResultBean result) {
                        if (isFinishing()) {
                            return;
                        }
                        // Example: 3 successes and 2 failures show "成功抢到3单，2单未抢到"; 0 successes
                        // show "没有抢到订单" whatever the fail count is.
                        if (result == null) {
                            ToastUtils.showToast("抢单失败，请稍后重试");
                        } else if (result.getSuccessCount() > 0) {
                            ToastUtils.showToast("成功抢到" + result.getSuccessCount() + "单"
                                    + (result.getFailCount() > 0 ? "，" + result.getFailCount() + "单未抢到" : ""));
                        } else {
                            ToastUtils.showToast("没有抢到订单");
                        }
                        // The list is refreshed after every successful reply, including a null
                        // result or zero grabs.
                        refresh();
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(RobOrderActivity.this, message);
                    }
                });
    }
}
