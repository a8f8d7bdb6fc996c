/*
 * Lists invoices for the current user and shop, filtered by a type given at creation, with
 * swipe-to-refresh, page-at-a-time loading and a tap-to-retry empty view. initData creates the
 * adapter once, loads page 1 and registers the refresh, load-more and item-child-click listeners.
 * refresh and loadMore both call the invoice service with the shared mNextRequestPage and pass
 * results to setData. setData decides between replacing and appending rows, the empty view and the
 * end of paging. Tapping a row's child view opens the invoice's electronic copy in a web page, if
 * it exists.
 */
package com.nortatia.brillianceadshop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.ball.WebSaveActivity;
import com.nortatia.brillianceadshop.adapter.PyhsiaclFragAdapter;
import com.nortatia.brillianceadshop.api.service.FinanceService;
import com.nortatia.brillianceadshop.model.InvoiceModel;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PyhsicalFragment extends BaseFrg {
    /**
     * Starting list handed to the adapter. Later rows arrive through setNewData and addData.
     */
    private List<InvoiceModel> mList = new ArrayList<>();

    @Bind(R.id.rv_list_pyh)
    RecyclerView mRv;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSl;

    /**
     * Invoice type taken from the arguments in onCreate. It is passed both to the adapter and to
     * every request.
     */
    private int mType = 0;
    private PyhsiaclFragAdapter mAdapter;
    @Bind(R.id.view_empty)
    View viewEmpty;

    /**
     * Page number for the next request. Unlike a plain counter, setData advances it only when a
     * full page comes back.
     */
    private int mNextRequestPage = 1;
    private static final int PAGE_SIZE = 10;

    /**
     * Fixed user-type value sent as a string with every invoice request.
     */
    private static final String USERTYPE = "1";

    public static PyhsicalFragment newInstance(int type) {
        PyhsicalFragment fragment = new PyhsicalFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mType stays 0.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pyhsical;
    }

    @Override
    public void initData() {
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Once the adapter exists, later calls stop here after setting the layout manager. The
        // first request and the listeners are therefore set up only once per fragment instance.
        if (mAdapter != null)
            return;
        mAdapter = new PyhsiaclFragAdapter(R.layout.item_pyhsaical_faragment, mList, mType);
        mRv.setAdapter(mAdapter);

        refresh();
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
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
        }, mRv);


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WebSaveActivity.class);
                intent.putExtra("title", "电子发票");
                // A row whose electronic invoice address is null gets a toast asking the user to
                // try again later, and no page is opened.
                if (mAdapter.getData().get(position).getElecInvoice() == null) {
                  ToastUtils.showToast("电子发票还未生成，请稍后重试！");
                } else {
                    intent.putExtra("url", mAdapter.getData().get(position).getElecInvoice());
                    startActivity(intent);
                }
            }
        });
    }

    private void refresh() {
        // A refresh always restarts from page 1. Unlike loadMore, it replaces the whole list.
        mNextRequestPage = 1;
        new FinanceService()
            .doGetInvoiceList(
                UserManager.getuserId(),
                UserManager.getshopId(),
                UserManager.getshopId(),
                mType,
                PAGE_SIZE,
                mNextRequestPage,
                USERTYPE,
                new RxSubscriber<List<InvoiceModel>>(getActivity()) {
                    @Override
                    public void getNext(List<InvoiceModel> models) {
                        if (!isActivityAvailable()) {
                            return;
                        }
                        setData(true, models);
                        mAdapter.setEnableLoadMore(true);
                        mSl.setRefreshing(false);

                    }

                    @Override
                    public void getError(String message) {
                        if (!isActivityAvailable()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                        // The error goes to the shared login-error handler and is also shown
                        // directly as a toast.
                        ToastUtils.showToast(message);
                        mAdapter.setEnableLoadMore(true);
                        mSl.setRefreshing(false);
                    }
                });
    }

    /**
     * Requests the current mNextRequestPage. That page only advances after a full page, so after a
     * short or failed reply the same page number is asked for again.
     */
    private void loadMore() {
        new FinanceService()
            .doGetInvoiceList(
                UserManager.getuserId(),
                UserManager.getshopId(),
                UserManager.getshopId(),
                mType,
                PAGE_SIZE,
                mNextRequestPage,
                USERTYPE,
                new RxSubscriber<List<InvoiceModel>>(getActivity()) {
                    @Override
                    public void getNext(List<InvoiceModel> orderModels) {
                        if (!isActivityAvailable()) {
                            return;
                        }
                        setData(false, orderModels);
                    }


                    @Override
                    public void getError(String msg) {
                        if (!isActivityAvailable()) {
                            return;
                        }
                        mAdapter.loadMoreFail();
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), msg);
                    }
                });
    }

    private void setData(boolean isRefresh, List<InvoiceModel> data) {

        // Non-empty replies hide the empty view. Example with PAGE_SIZE 10: a refresh returning 10
        // rows replaces the list and moves the page to 2, then a load-more returning 4 rows
        // appends them and ends paging, with the page left at 2.
        if (data != null && data.size() > 0) {
            viewEmpty.setVisibility(View.GONE);
            if (isRefresh) {
                mAdapter.setNewData(data);
            } else {
                mAdapter.addData(data);
            }

            if (data.size() < PAGE_SIZE) {
                // On a refresh the argument is true, so a first page shorter than PAGE_SIZE ends
                // paging with the end footer hidden.
                mAdapter.loadMoreEnd(isRefresh);
            } else {
                mAdapter.loadMoreComplete();
                mNextRequestPage++;
            }
        }
        else {
            // An empty load-more page leaves the list as it is and ends paging.
            if (isRefresh) {
                // An empty refresh only shows the empty view. The adapter keeps its previous rows,
                // and paging is not ended here.
                viewEmpty.setVisibility(View.VISIBLE);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }


    }

    @OnClick({R.id.view_empty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_empty:
                refresh();
                break;
        }
    }
}
