/*
 * Shows one page-at-a-time list of enter records for the current user and shop, filtered by a
 * review status chosen when the fragment is created. initData maps the "type" argument to a
 * numeric status and attaches the adapter. It then starts the first request and hooks
 * swipe-to-refresh to initStoreData and end-of-list scrolling to loadMore. Both requests share
 * mNextRequestPage and hand their results to setData. setData advances the page, swaps or appends
 * rows, toggles between the list and the empty prompt, and tells the adapter whether more pages
 * may follow.
 */
package com.nortatia.brillianceadshop.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.PushShopAdapter;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.bean.EnterRecordBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class PushShopRecordingFragment extends BaseFrg {
    /**
     * Rows asked for per request. A reply shorter than this is taken as the last page.
     */
    public static final int PAGE_SIZE = 10;
    @Bind(R.id.dispatch_and_physical_rv)
    RecyclerView dispatchAndPhysicalRv;
    @Bind(R.id.dispatch_and_physical_srl)
    SwipeRefreshLayout dispatchAndPhysicalSrl;
    @Bind(R.id.dispatch_and_physical_trip)
    RelativeLayout dispatchAndPhysicalTrip;
    @Bind(R.id.dispatch_and_physical_ll)
    RelativeLayout dispatchAndPhysicalLl;
    private PushShopAdapter adapter;
    /**
     * Review status sent with every request: 0, 1 or 2, set once in initData.
     */
    private int mType;
    /**
     * Page number for the next request. initStoreData resets it to 1 and setData increments it
     * after every successful reply.
     */
    private int mNextRequestPage = 1;
    /**
     * Starting list handed to the adapter. Later pages go through adapter.setNewData and addData,
     * not through this field.
     */
    private List<EnterRecordBean> recommendBeansList = new ArrayList<>();


    /**
     * The type string is the only argument, and initData reads it back under the same "type" key.
     */
    public static PushShopRecordingFragment newInstance(String type) {
        PushShopRecordingFragment fragment = new PushShopRecordingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_push_shop;
    }

    @Override
    public void initData() {
        String type = getArguments().getString("type");
        // A type string matching none of the three branches leaves mType at its default of 0, the
        // same status as "reviewing".
        if (type.equals("reviewing")) {
            mType = 0;// 待审核
        } else if (type.equals("reviewsuccess")) {
            mType = 1;//审核成功
        } else if (type.equals("reviewfail")) {
            mType = 2;//审核失败
        }
        dispatchAndPhysicalRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PushShopAdapter(R.layout.item_push_shop, recommendBeansList);
        dispatchAndPhysicalRv.setAdapter(adapter);
        // The first page is requested here; scrolling to the end of the list asks for the next.
        initStoreData(mType);
        dispatchAndPhysicalSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initStoreData(mType);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore(mType);
            }
        }, dispatchAndPhysicalRv);

    }

    private void initStoreData(int status) {
        // A refresh always starts over from page 1, whatever page loading had reached.
        mNextRequestPage = 1;
        // Load-more is switched off while the first page is in flight, so the list cannot ask for
        // the next page at the same time. Both callbacks switch it back on.
        adapter.setEnableLoadMore(false);
        new UserService().doqueryEnterRecords(UserManager.getuserId(), UserManager.getshopId(), PAGE_SIZE, mNextRequestPage, 0, status,
                new RxSubscriber<List<EnterRecordBean>>(getActivity()) {
                    @Override
                    public void getNext(List<EnterRecordBean> result) {
                        // When the activity is no longer available, the reply is dropped without
                        // touching any view.
                        if (!isActivityAvailable()) {
                            return;
                        }
                        setData(true, result);
                        adapter.setEnableLoadMore(true);
                        // Stops the swipe spinner, whether the refresh was started by a swipe or
                        // by initData.
                        dispatchAndPhysicalSrl.setRefreshing(false);
                    }

                    @Override
                    public void getError(String errorMessage) {
                        if (!isActivityAvailable()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), errorMessage);
                        adapter.setEnableLoadMore(true);
                        dispatchAndPhysicalSrl.setRefreshing(false);
                    }
                });
    }

    /**
     * Asks for whatever page mNextRequestPage holds. After a refresh that returned a full page it
     * is 2, because setData has already incremented it.
     */
    private void loadMore(int status) {
        new UserService().doqueryEnterRecords(UserManager.getuserId(), UserManager.getshopId(), PAGE_SIZE, mNextRequestPage, 0, status,
                new RxSubscriber<List<EnterRecordBean>>(getActivity()) {
                    @Override
                    public void getNext(List<EnterRecordBean> result) {
                        if (!isActivityAvailable()) {
                            return;
                        }
                        setData(false, result);
                    }

                    @Override
                    public void getError(String errorMessage) {
                        if (!isActivityAvailable()) {
                            return;
                        }
                        // The page number is unchanged, so a retry asks for the same page.
                        adapter.loadMoreFail();
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), errorMessage);
                    }
                });
    }

    //设置页面启动的时候加载的数据
    private void setData(boolean isRefresh, List<EnterRecordBean> recommendBeansList) {
        // The increment happens for every successful reply, including an empty or short one. For
        // example, a refresh requests page 1 and leaves the counter at 2, and the first loadMore
        // then requests page 2.
        mNextRequestPage++;
        // A null result is counted as zero rows, so it follows the same path as an empty list.
        final int size = recommendBeansList == null ? 0 : recommendBeansList.size();
        if (isRefresh) {
            // When a refresh comes back empty, the adapter is not given the empty list. Its
            // earlier rows stay in place but are hidden along with the list container, and the
            // empty prompt is shown.
            if (size <= 0) {
                //根据列表数量是否为0,控制显示界面
                dispatchAndPhysicalLl.setVisibility(View.GONE);
                dispatchAndPhysicalTrip.setVisibility(View.VISIBLE);
            } else {
                dispatchAndPhysicalLl.setVisibility(View.VISIBLE);
                dispatchAndPhysicalTrip.setVisibility(View.GONE);
                adapter.setNewData(recommendBeansList);
            }
        } else {
            if (size > 0) {
                adapter.addData(recommendBeansList);
            }
        }
        // With PAGE_SIZE 10, a reply of 7 rows ends paging and a reply of 10 keeps it open. On a
        // refresh, true is passed, so the end-of-list footer is hidden when the very first page is
        // already short.
        if (size < PAGE_SIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
