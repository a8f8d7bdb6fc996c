/*
 * Shows the user's bills as a paged list with pull-to-refresh and load-more. refresh and loadMore
 * both call BillModel.getBill with the shared page counter mNextRequestPage and PAGE_SIZE. Both
 * success paths go through setData, which advances the counter, replaces or appends rows and tells
 * the adapter whether more pages remain. Tapping a child view of a row opens that row's remarks
 * and closes all others. Every callback returns early once the activity is finishing, so late
 * responses do not touch the views.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.BillAdapter;
import com.nortatia.brillianceadshop.model.BillModel;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;

import java.util.ArrayList;
import java.util.List;

public class FinancialDetailsActivity extends BaseAct {
    @Bind(R.id.rv_financial_details_list)
    RecyclerView rv_financial_details_list;
    @Bind(R.id.view_null)
    View viewNull;

    private BillAdapter mAdapter;
    private static final int PAGE_SIZE = 10;
    /**
     * Zero-based index of the page the next getBill call asks for; refresh resets it and each
     * successful response increments it in setData.
     */
    private int mNextRequestPage = 0;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_financial_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Looked up by hand rather than bound, so it must exist in the layout before the refresh
        // callbacks call setRefreshing.
        mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        rv_financial_details_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BillAdapter(new ArrayList<BillModel>());
        rv_financial_details_list.setAdapter(mAdapter);
        refresh();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rv_financial_details_list);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               List<BillModel> mData=mAdapter.getData();
                // The tapped row toggles its remarks while every other row is forced closed, so at
                // most one row shows remarks; tapping position 2 twice opens and then closes row
                // 2. notifyDataSetChanged redraws all rows because any of them may have changed.
                for (int i = 0; i < mData.size(); i++) {
                    if (i==position){
                        if (mData.get(i).isShowRemarks()) {
                            mData.get(i).setShowRemarks(false);
                        } else {
                            mData.get(i).setShowRemarks(true);
                        }
                    }else{
                        mData.get(i).setShowRemarks(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.img_left_back})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.img_left_back:
                finish();
                break;
        }
    }

    private void refresh() {
        mNextRequestPage = 0;
        // Load-more stays off while the first page is requested and is turned back on in both
        // callbacks, on success or failure.
        mAdapter.setEnableLoadMore(false);
        BillModel.getBill(this, mNextRequestPage, PAGE_SIZE, UserManager.getChooseIdentity(), new BillModel.CallBack() {
            @Override
            public void success(List<BillModel> data) {
                if (isFinishing()) {
                    return;
                }
                setData(true, data);
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void fail(String errorCode) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(FinancialDetailsActivity.this, errorCode);
                mAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void loadMore() {
        BillModel.getBill(this, mNextRequestPage, PAGE_SIZE, UserManager.getChooseIdentity(), new BillModel.CallBack() {
            @Override
            public void success(List<BillModel> data) {
                if (isFinishing()) {
                    return;
                }
                setData(false, data);
            }

            @Override
            public void fail(String errorCode) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(FinancialDetailsActivity.this, errorCode);
                // mNextRequestPage is left unchanged here, so the next load-more asks for the same
                // page again.
                mAdapter.loadMoreFail();
            }
        });
    }

    private void setData(boolean isRefresh, List data) {
        // Also runs for refresh: after refresh resets the counter to 0, the first page moves it to
        // 1, so the next loadMore asks for page 1.
        mNextRequestPage++;
        // A null list counts as empty, so a refresh that returns null shows viewNull.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            if (size <= 0) {
                viewNull.setVisibility(View.VISIBLE);
            } else {
                viewNull.setVisibility(View.GONE);
            }
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // A short page ends paging: 7 rows with PAGE_SIZE 10 calls loadMoreEnd, while exactly 10
        // calls loadMoreComplete and allows another request. In BaseQuickAdapter the flag hides
        // the end footer, so a short first page shows none.
        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }
}
