/*
 * Shows the shop's shared red envelopes in a paged, pull-to-refresh list, with an empty-state
 * panel and a button that opens SendRedEnvelopeActivity. A refresh resets paging and reloads page
 * one through UserService.getShareRedPackage. It can come from initData, a swipe, a RedEnvelopeMsg
 * event, or a send screen that returns with request code 2730 and RESULT_OK. Scrolling to the
 * list's end calls loadMore for mNextPage. Both paths feed setData, which replaces or appends the
 * adapter's items and advances mNextPage only after a full page. The fragment is subscribed to
 * EventBus from onCreate to onDestroy.
 */
package com.nortatia.brillianceadshop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.discountmanage.SendRedEnvelopeActivity;
import com.nortatia.brillianceadshop.adapter.RedEnvelopeAdapter;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.RedEnvelopeBean;
import com.nortatia.brillianceadshop.model.msg.RedEnvelopeMsg;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedEnvelopeFragment extends BaseFrg {
    @Bind(R.id.red_envelope_rv)
    RecyclerView recyclerView;
    @Bind(R.id.red_envelope_no_data)
    LinearLayout redEnvelopeNoData;
    @Bind(R.id.red_envelope_set_btn)
    TextView redEnvelopeSetBtn;
    @Bind(R.id.red_envelope_no_data_trip)
    TextView redEnvelopeNoDataTrip;
    @Bind(R.id.red_envelope_refresh)
    SwipeRefreshLayout redEnvelopeRefresh;

    /**
     * Handed to the adapter at creation. A refresh reassigns it to the server's list, which
     * setData then installs in the adapter.
     */
    private List<RedEnvelopeBean> dataList = new ArrayList<>();
    /**
     * The 1-based page that the next loadMore will request. A refresh resets it to 1, and setData
     * increments it after each full page.
     */
    private int mNextPage = 1;
    private final int PAGE_SIZE = 10;


    private RedEnvelopeAdapter adapter;

    public static RedEnvelopeFragment newInstance() {
        return new RedEnvelopeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate lets a RedEnvelopeMsg trigger a reload even before the views are
        // set up by initData.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called on a fragment that is not
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because the reload it starts ends by touching views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandlerEvent(RedEnvelopeMsg msg) {
        searchUntokenRedEnvelope();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_envelope;
    }

    @Override
    public void initData() {
        // initData can run more than once for the same fragment. A non-null adapter means the
        // list, listeners and first load are already set up, so they are not attached twice.
        if (adapter != null) return;

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RedEnvelopeAdapter(R.layout.item_red_envelope, dataList);
        recyclerView.setAdapter(adapter);

        // When the hosting activity was started with the "fhb" tag, the send screen opens
        // immediately. Its result comes back to onActivityResult under request code 2730.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            String tag = intent.getStringExtra("tag");
            if (tag != null && !TextUtils.isEmpty(tag) && tag.equals("fhb")) {
                startActivityForResult(new Intent(getActivity(), SendRedEnvelopeActivity.class), 2730);
            }
        }

        redEnvelopeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchUntokenRedEnvelope();
            }
        });

        // The adapter calls loadMore when the user scrolls to the end of recyclerView, but only
        // while load-more is enabled and the last page was not marked as ended.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);

        // With no user info loaded yet, nothing is fetched and the button keeps its layout state.
        // An account flagged unActive gets a grey, disabled button and the empty panel with an
        // explanatory message instead of a list.
        if (MyApplication.userInfoModels != null) {
            if (!MyApplication.userInfoModels.isUnActive()) {
                searchUntokenRedEnvelope();
                redEnvelopeSetBtn.setEnabled(true);
            } else {
                redEnvelopeSetBtn.setEnabled(false);
                redEnvelopeSetBtn.setBackgroundColor(getResources().getColor(R.color.gray));
                redEnvelopeNoData.setVisibility(View.VISIBLE);
                redEnvelopeRefresh.setVisibility(View.GONE);
                redEnvelopeNoDataTrip.setText("开通共享店铺才可创建推广红包");
            }
        }
    }

    @OnClick(R.id.red_envelope_set_btn)
    public void onViewClicked() {
        // The send screen is opened only when Utils.isFastClick() returns true; otherwise the
        // click is ignored.
        if (!Utils.isFastClick()) return;
        startActivity(new Intent(getActivity(), SendRedEnvelopeActivity.class));
    }

    //搜索未领取的红包
    private void searchUntokenRedEnvelope() {
        // Resets paging first, so a refresh always requests page 1 with PAGE_SIZE 10, whatever
        // page loadMore had reached.
        mNextPage = 1;
        new UserService().getShareRedPackage(UserManager.getuserId(), UserManager.getshopId(), String.valueOf(mNextPage),
                String.valueOf(PAGE_SIZE), new RxSubscriber<List<RedEnvelopeBean>>(getActivity()) {
                    @Override
                    public void getNext(List<RedEnvelopeBean> redEnvelopeBeanList) {
                        // isActivityAvailable guards each callback so a response arriving after
                        // the screen is gone does not touch views.
                        if (!isActivityAvailable()) return;
                        dataList = redEnvelopeBeanList;
                        setData(true, dataList);
                        // Re-enabling load-more after a refresh clears any earlier end or failure
                        // state, so scrolling can page again.
                        adapter.setEnableLoadMore(true);
                        redEnvelopeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void getError(String message) {
                        if (!isActivityAvailable()) return;
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                        redEnvelopeRefresh.setRefreshing(false);
                    }
                });
    }

    //加载更多
    private void loadMore() {
        // Requests mNextPage without changing it. Only setData advances it, so a failed request
        // retries the same page.
        new UserService().getShareRedPackage(UserManager.getuserId(), UserManager.getshopId(), String.valueOf(mNextPage),
                String.valueOf(PAGE_SIZE), new RxSubscriber<List<RedEnvelopeBean>>(getActivity()) {
                    @Override
                    public void getNext(List<RedEnvelopeBean> redEnvelopeBeanList) {
                        if (!isActivityAvailable()) return;
                        setData(false, redEnvelopeBeanList);
                    }

                    @Override
                    public void getError(String message) {
                        if (!isActivityAvailable()) return;
                        // loadMoreFail shows the adapter's retry footer, and mNextPage is left
                        // unchanged.
                        adapter.loadMoreFail();
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                    }
                });
    }

    /**
     * isRefresh true replaces the list and can switch to the empty panel. False appends a further
     * page.
     */
    private void setData(boolean isRefresh, List<RedEnvelopeBean> data) {
        if (isRefresh) {
            redEnvelopeRefresh.setRefreshing(false);
            // An empty or null first page hides the list and shows redEnvelopeNoData, returning
            // before any paging update.
            if (data == null || data.size() <= 0) {
                adapter.setNewData(data);
                redEnvelopeNoData.setVisibility(View.VISIBLE);
                redEnvelopeRefresh.setVisibility(View.GONE);
                return;
            }
        }
        redEnvelopeRefresh.setVisibility(View.VISIBLE);
        redEnvelopeNoData.setVisibility(View.GONE);
        if (isRefresh) adapter.setNewData(data);
        else adapter.addData(data);

        // A short page ends paging. For example, page 2 returning 7 items calls loadMoreEnd and
        // leaves mNextPage at 2. On a refresh, isRefresh is passed as the flag that hides the end
        // footer. A full page of 10 instead completes the load and moves mNextPage from 1 to 2.
        if (data.size() < PAGE_SIZE) adapter.loadMoreEnd(isRefresh);
        else {
            adapter.loadMoreComplete();
            mNextPage++;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. The list reloads only when the send screen opened from initData
        // finished successfully.
        if (2730 == requestCode && -1 == resultCode) {
            searchUntokenRedEnvelope();
        }
    }
}
