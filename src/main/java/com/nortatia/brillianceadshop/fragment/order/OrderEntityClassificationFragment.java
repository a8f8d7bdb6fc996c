/*
 * Lists one status tab of physical-shop orders in a paged, pull-to-refresh list with a fixed
 * adapter, without the identity-based choices of the general order fragment. initData reads the
 * tab type, attaches OrderActualAdapter, wires the clicks and loads page 1. refresh and loadMore
 * both call doGetOrderList and pass the rows to setData, which replaces or appends them, moves
 * mNextRequestPage on only after a full page and shows the empty view on an empty refresh. Resume,
 * pull, a tap on the empty view and any EventOrderRefresh post all reload from page 1.
 */
package com.nortatia.brillianceadshop.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.order.OrderDetailsEntityActivity;
import com.nortatia.brillianceadshop.adapter.OrderActualAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.OrdershopItemBean;
import com.nortatia.brillianceadshop.model.msg.EventOrderRefresh;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.ShareBottomDialog;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实体店铺订单显示
 * 根据状态tab展示相应状态订单
 */
public class OrderEntityClassificationFragment extends BaseFrg {
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSl;
    @Bind(R.id.rv_list_order)
    RecyclerView mRv;
    @Bind(R.id.view_empty)
    View viewEmpty;
    @Bind(R.id.view_shop_extension)
    View viewShopExtension;
    @Bind(R.id.btn_shop_extension)
    Button btnShopExtension;

    private static final int PAGE_SIZE = 10;
    private BaseQuickAdapter mAdapter;
    /**
     * Initial backing list for the adapter; later rows come from mAdapter.getData().
     */
    private List mList = new ArrayList<>();
    private int mType = 0;
    /**
     * Next page for loadMore; refresh resets it and setData advances it.
     */
    private int mNextRequestPage = 1;

    /**
     * The type is stored in the arguments and read back in initData.
     */
    public static OrderEntityClassificationFragment newInstance(int type) {
        LogUtils.d("GJJ", "newInstance : " + type);
        OrderEntityClassificationFragment fragment = new OrderEntityClassificationFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so that Event receives EventOrderRefresh posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_classification;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, in addition to the load at the end of initData.
        refresh();
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            LogUtils.d("GJJ", "getArguments : " + mType);
        }
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        //显示的布局
        mAdapter = new OrderActualAdapter(R.layout.item_order_classification_actual, mList);
        // The adapter is always OrderActualAdapter here, whatever identity is chosen.
        mRv.setAdapter(mAdapter);

        // The share sheet opens directly, with no activation or identity check.
        btnShopExtension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareBottomDialog dialog = new ShareBottomDialog(getActivity());
                dialog.show();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderDetailsEntityActivity.class);
                // Rows are cast to OrdershopItemBean, the type doGetOrderList returns.
                OrdershopItemBean bean = (OrdershopItemBean) mAdapter.getData().get(position);
                intent.putExtra("orderId", bean.getOrderId());
                intent.putExtra("orderStatus", mType);
                startActivity(intent);
            }
        });

        // First load; the listeners below keep reloading page 1 or fetching later pages.
        refresh();
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // mRv is passed so that scrolling to the end of this list triggers loadMore.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);

        // A tap on the empty view retries page 1.
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    /***
     * 刷新
     */
    private void refresh() {
        // Reset before the request so the refresh asks for page 1; a full first page in setData
        // sets it to 2.
        mNextRequestPage = 1;
        // The call sends user, shop, page, size and status only, without identity, order types or
        // commodity method.
        new OrderServer().doGetOrderList(UserManager.getuserId(), UserManager.getshopId(), mNextRequestPage, PAGE_SIZE, mType, new RxSubscriber<List<OrdershopItemBean>>(getActivity()) {
            @Override
            public void getNext(List<OrdershopItemBean> orderModels) {
                if (!isActivityAvailable()) {
                    return;
                }
                setData(true, orderModels);
                // Load-more is enabled again after setData, so a new first page can be paged from.
                mAdapter.setEnableLoadMore(true);
                mSl.setRefreshing(false);
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                mAdapter.setEnableLoadMore(true);
                mSl.setRefreshing(false);
            }
        });
    }

    /***
     * 加载更多
     */
    private void loadMore() {
        // Requests mNextRequestPage as it stands; on failure it is unchanged, so a retry fetches
        // the same page.
        new OrderServer().doGetOrderList(UserManager.getuserId(), UserManager.getshopId(), mNextRequestPage, PAGE_SIZE, mType, new RxSubscriber<List<OrdershopItemBean>>(getActivity()) {
            @Override
            public void getNext(List<OrdershopItemBean> orderModels) {
                if (!isActivityAvailable()) {
                    return;
                }
                setData(false, orderModels);
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                // Marks the footer as failed so the page can be tried again.
                mAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    /***
     * 加载数据
     *
     * @param isRefresh
     * @param data
     */
    private void setData(boolean isRefresh, List data) {
        // Example: 10 rows on a refresh lead to loadMoreComplete and next page 2; a later page of
        // 3 rows calls loadMoreEnd(false), ending paging with the footer kept.
        if (data != null && data.size() > 0) {
            viewEmpty.setVisibility(View.GONE);
            if (isRefresh) {
                mAdapter.setNewData(data);
            } else {
                mAdapter.addData(data);
            }

            if (data.size() < PAGE_SIZE) {
                // On a refresh the true argument hides the end footer when one page holds all
                // rows.
                mAdapter.loadMoreEnd(isRefresh);
            } else {
                mAdapter.loadMoreComplete();
                // A full refresh sets the next page to 2; a full load-more steps it up by one.
                mNextRequestPage = isRefresh ? 2 : mNextRequestPage + 1;
            }
        } else {
            // Empty refresh: the old rows are cleared, the empty view is shown and the share block
            // stays hidden for this shop type.
            if (isRefresh) {
                mAdapter.setNewData(new ArrayList<>());
                viewEmpty.setVisibility(View.VISIBLE);
                viewShopExtension.setVisibility(View.GONE);
            } else {
                // An empty load-more page ends paging and hides the footer.
                mAdapter.loadMoreEnd(true);
            }
        }
    }

    /***
     * 刷新订单列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventOrderRefresh eventFragIndex) {
        // The event's string is only logged; the list reloads page 1 whatever value it carries.
        String shopId = eventFragIndex.getString();
        LogUtils.d("GJJ", "shopId == " + shopId);
        LogUtils.d("GJJ", "UserManager.getshopId == " + UserManager.getshopId());
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further event deliveries to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
