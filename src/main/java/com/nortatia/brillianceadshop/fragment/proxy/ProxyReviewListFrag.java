/*
 * Lists review items for a set of regions, either pending or already reviewed, with
 * pull-to-refresh, paging of ten items at a time, and an empty-state panel that reloads when
 * tapped. The type flag and the region list come from the arguments, and every request passes the
 * state, that list, the page number and shopName to ProxyService.selectList. refreshData restarts
 * at page 1 and replaces the rows, while loadMore appends the next page; both hand results to
 * setData, which decides whether more pages remain. A CheckResultMsg triggers a reload, and
 * tapping an item opens ProxyStoreReviewActivity.
 */
package com.nortatia.brillianceadshop.fragment.proxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.proxyarea.ProxyStoreReviewActivity;
import com.nortatia.brillianceadshop.adapter.proxyadapter.ItemReviewListAdapter;
import com.nortatia.brillianceadshop.api.service.ProxyService;
import com.nortatia.brillianceadshop.bean.RegionStatBean;
import com.nortatia.brillianceadshop.model.msg.CheckResultMsg;
import com.nortatia.brillianceadshop.model.proxymodel.ReviewItemModel;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProxyReviewListFrag extends BaseFrg {



    @Bind(R.id.ll_nodata)
    LinearLayout llNodata;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Each load path checks this list first, so without it no request is made and the screen stays
     * empty.
     */
    private List<RegionStatBean> data;

    private static final String NOT_REVIEW = "wait";
    private static final String REVIEWED = "already";
    /**
     * Review state sent to the server: 0 for pending, 1 for reviewed.
     */
    private Byte state = 0;
    private static final int PAGE_SIZE = 10;
    /**
     * refreshData resets this to 1, and setData advances it only after a full page.
     */
    private int mNextPage = 1;
    private String shopName;
    /**
     * A refresh hands this same list object to the adapter, so item click positions index into it.
     */
    private List<ReviewItemModel> list = new ArrayList<>();
    private ItemReviewListAdapter adapter;

    public static ProxyReviewListFrag getInstance(String type, List<RegionStatBean> data) {
        ProxyReviewListFrag frag = new ProxyReviewListFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) data);
        bundle.putString("flag", type);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_review_list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvent(CheckResultMsg msg) {
        if (data != null)
            refreshData();
    }

    @Override
    public void initData() {
        // A non-null adapter means setup already ran for this instance, so a later call returns at
        // once and makes no second request or listener set.
        if (adapter != null) return;
        Bundle arguments = getArguments();
        if (arguments != null) {
            String flag = arguments.getString("flag");
            data = (List<RegionStatBean>) arguments.getSerializable("data");
            if (!TextUtils.isEmpty(flag)) {
                // For example, "already" sets state 1 and "wait" sets 0; any other flag leaves the
                // default 0.
                switch (flag) {
                    case NOT_REVIEW:
                        state = 0;
                        break;
                    case REVIEWED:
                        state = 1;
                        break;
                }
            }
            if (data != null) {
                refreshData();
            }
        }
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ItemReviewListAdapter(R.layout.item_reivew_list, list);
        rv.setAdapter(adapter);

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (data != null)
                    refreshData();
            }
        });

        llNodata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data != null)
                    refreshData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (data != null)
                    loadMore();

            }
        }, rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ProxyStoreReviewActivity.class);
                Bundle bundle = new Bundle();
                // The item page receives the tag matching this tab's flag, the whole region list
                // and the tapped item. With no region list, the tap does nothing.
                if (state == 0) {
                    bundle.putString("tag", NOT_REVIEW);
                } else {
                    bundle.putString("tag", REVIEWED);
                }
                if (data != null) {
                    bundle.putSerializable("datas", (Serializable) data);
                    bundle.putSerializable("data", (Serializable) list.get(position));
                    intent.putExtra("bund", bundle);
                    startActivity(intent);
                }
            }
        });
    }


    private void refreshData() {
        // Resetting to page 1 before the request means a refresh always discards earlier paging
        // progress.
        mNextPage = 1;
        new ProxyService().selectList(state, data, mNextPage, PAGE_SIZE, shopName, new RxSubscriber<List<ReviewItemModel>>(getActivity()) {
            @Override
            public void getNext(List<ReviewItemModel> reviewItemModels) {
                if (!isActivityAvailable()) return;
                // A non-empty reply hides the panel and replaces the rows; a null or empty one
                // shows the panel and clears the list. Both paths stop the spinner and re-enable
                // load-more.
                if (reviewItemModels != null && reviewItemModels.size() > 0) {
                    llNodata.setVisibility(View.GONE);
                    list = reviewItemModels;
                    setData(true, reviewItemModels);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                    list = new ArrayList<>();
                    adapter.setNewData(list);
                }
                refresh.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }

            @Override
            public void getError(String message) {
                // The panel is shown so a tap can retry, while rows loaded earlier stay in the
                // adapter.
                if (!isActivityAvailable()) return;
                llNodata.setVisibility(View.VISIBLE);
                refresh.setRefreshing(false);
                adapter.setEnableLoadMore(true);
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    private void loadMore() {
        new ProxyService().selectList(state, data, mNextPage, PAGE_SIZE, shopName, new RxSubscriber<List<ReviewItemModel>>(getActivity()) {
            @Override
            public void getNext(List<ReviewItemModel> reviewItemModels) {
                if (!isActivityAvailable()) return;
                setData(false, reviewItemModels);
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) return;
                // mNextPage is left unchanged, so the retry asks for the same page.
                adapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    private void setData(boolean isRefresh, List<ReviewItemModel> reviewItemModels) {
        // Null counts as an empty page. A page shorter than PAGE_SIZE ends paging: 7 items end it,
        // while 10 items mark load-more complete and move mNextPage from 1 to 2.
        final int size = reviewItemModels == null ? 0 : reviewItemModels.size();
        if (size <= 0) {
            // isRefresh is passed as the adapter's flag for hiding the end-of-list footer, so a
            // refresh and a later page can end differently.
            adapter.loadMoreEnd(isRefresh);
            return;
        }
        if (isRefresh) {
            adapter.setNewData(reviewItemModels);
        } else {
            adapter.addData(reviewItemModels);
        }
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
            mNextPage++;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
