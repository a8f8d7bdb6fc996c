/*
 * Lists the current user's red-packet goods page by page and opens a sharing screen for a tapped
 * item. refresh and loadMore both query ProfitService with the user and shop ids and the shared
 * mPage counter. Both pass their results to setData, which replaces or appends the adapter data
 * and advances mPage only after a full page. Every callback returns early once the activity is
 * finishing, so no view is touched after it closes.
 */
package com.nortatia.brillianceadshop.activity.home.profit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.ShareCommodityAdapter;
import com.nortatia.brillianceadshop.api.service.ProfitService;
import com.nortatia.brillianceadshop.bean.ShareProfitBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class ShareCommodityActivity extends BaseAct {

    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.view_empty)
    View viewEmpty;

    /**
     * Next page to request. refresh resets it to 1, and setData increments it after each full
     * page.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    private ShareCommodityAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_commodity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, getString(R.string.My_Red_Pack_Share));
        ActionBarWhite.setRightText(this, getString(R.string.Red_Pack_rule), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShareCommodityActivity.this, RedPacksRulesActivity.class));
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter = new ShareCommodityAdapter(R.layout.item_share_commodity, new ArrayList<ShareProfitBean>()));
        refresh();
        //下拉刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter == null){
                    return;
                }
                List<ShareProfitBean> data = mAdapter.getData();
                Intent intent = new Intent(ShareCommodityActivity.this,ShareRedPacksActivity.class);
                // The tapped bean goes to ShareRedPacksActivity under the key "data", where it is
                // read back with getSerializableExtra. The position indexes the adapter's current
                // data list.
                intent.putExtra("data",data.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * 刷新列表
     */
    private void refresh() {
        // Resetting first means a refresh always fetches page 1, whatever page load-more had
        // reached.
        mPage = 1;
        new ProfitService().selectUserRedPacketGoods(UserManager.getuserId(), mPage, mPageSize, UserManager.getshopId(),
                new RxSubscriber<List<ShareProfitBean>>(this) {
                    @Override
                    public void getNext(List<ShareProfitBean> data) {
                        if (isFinishing()) {
                            return;
                        }
                        setData(true, data);
                    }

                    @Override
                    public void getError(String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        // On failure the spinner must be stopped here, because setData, which
                        // normally stops it, is not called.
                        swipeLayout.setRefreshing(false);
                        UserLoginManager.getInstance().errorMessageHandle(ShareCommodityActivity.this, msg);
                    }
                });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // This uses mPage as left by the last full page. For example, after a refresh that
        // returned 10 items, mPage is 2, so this asks for page 2.
        new ProfitService().selectUserRedPacketGoods(UserManager.getuserId(), mPage, mPageSize, UserManager.getshopId(),
                new RxSubscriber<List<ShareProfitBean>>(this) {
                    @Override
                    public void getNext(List<ShareProfitBean> data) {
                        if (isFinishing()) {
                            return;
                        }
                        setData(false, data);
                    }

                    @Override
                    public void getError(String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        // mPage was not advanced, so a retried load asks for the same page again
                        // after the footer is marked as failed.
                        mAdapter.loadMoreFail();
                        UserLoginManager.getInstance().errorMessageHandle(ShareCommodityActivity.this, msg);
                    }
                });
    }

    /**
     * 处理结果
     */
    private void setData(boolean isRefresh, List<ShareProfitBean> data) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true);
            //隐藏刷新状态
            swipeLayout.setRefreshing(false);
            // An empty or null first page shows the empty view and returns before the adapter or
            // mPage is touched.
            if (data == null || data.size() <= 0) {
                //显示空界面
                viewEmpty.setVisibility(View.VISIBLE);
                return;
            }
        }
        if (viewEmpty.getVisibility() == View.VISIBLE) {
            //隐藏空界面
            viewEmpty.setVisibility(View.GONE);
        }
        if (isRefresh) {
            //刷新列数据，一般下拉刷新
            mAdapter.setNewData(data);
        } else {
            //加载更多列数据
            mAdapter.addData(data);
        }

        int size = data.size();
        // With mPageSize 10, a page of 7 is the last one and leaves mPage unchanged. A full page
        // of 10 completes loading and moves mPage on, for example from 2 to 3.
        if (size < mPageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
            mPage++;
        }
    }
}
