/*
 * Shows a pageable list of recommended stores for one of two store types, with pull-to-refresh, a
 * tap-to-retry view and load-more paging. newInstance stores the type string in the arguments, and
 * initData maps it to a numeric type, wires the adapter and listeners, and makes the first
 * request. initStoreData and loadMore call the same service with the shared page counter, and both
 * pass their results to setData. setData decides whether to replace or append rows and whether
 * more pages remain. The host activity must be a PromotionShopActivity, because each refresh
 * pushes three counts to it.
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
import com.nortatia.brillianceadshop.activity.home.promotionshop.PromotionShopActivity;
import com.nortatia.brillianceadshop.adapter.PromotionStoreAdapter;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.bean.RecommendBean;
import com.nortatia.brillianceadshop.model.PromotionStoreModel;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class DispatchAndPhysicalStoreFragment extends BaseFrg {
    @Bind(R.id.dispatch_and_physical_rv)
    RecyclerView dispatchAndPhysicalRv;
    @Bind(R.id.dispatch_and_physical_srl)
    SwipeRefreshLayout dispatchAndPhysicalSrl;
    @Bind(R.id.dispatch_and_physical_trip)
    RelativeLayout dispatchAndPhysicalTrip;
    @Bind(R.id.dispatch_and_physical_ll)
    RelativeLayout dispatchAndPhysicalLl;
    private PromotionStoreAdapter adapter;
    /**
     * Set to 1 when the argument was "dispatch" and to 0 otherwise, including when it is missing;
     * it is sent unchanged with every request.
     */
    private int mType;
    public static final int PAGE_SIZE = 10;
    /**
     * Page number the next request asks for; it is reset to 1 on refresh and advanced only by
     * setData after a full page.
     */
    private int mNextRequestPage = 1;
    /**
     * Backs the adapter; a refresh replaces this reference with the list the server returned.
     */
    private List<RecommendBean> recommendBeansList = new ArrayList<>();

    public DispatchAndPhysicalStoreFragment() {
    }

    public static DispatchAndPhysicalStoreFragment newInstance(String s) {
        DispatchAndPhysicalStoreFragment fragment = new DispatchAndPhysicalStoreFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", s);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dispatch_and_physical;
    }

    @Override
    public void initData() {
        // The fragment must be created through newInstance, so that the arguments bundle read here
        // exists.
        String type = getArguments().getString("type");
        if (type != null && type.equals("dispatch")) {
            mType = 1;
        } else {
            mType = 0;
        }
        dispatchAndPhysicalRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PromotionStoreAdapter(R.layout.item_promotion, recommendBeansList);
        dispatchAndPhysicalRv.setAdapter(adapter);
        initStoreData(mType);
        dispatchAndPhysicalTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initStoreData(mType);
            }
        });
        dispatchAndPhysicalSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initStoreData(mType);
            }
        });
        // The adapter triggers loadMore when the user reaches the end of the list; the
        // RecyclerView is passed so the adapter can watch its scrolling.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, dispatchAndPhysicalRv);
    }

    private void initStoreData(int mType) {

        // Each refresh restarts at page 1, so its result replaces the list instead of continuing
        // from the last loaded page.
        mNextRequestPage = 1;

        new UserService().doRecommend(UserManager.getuserId(),
                UserManager.getshopId(), PAGE_SIZE,
                mNextRequestPage, mType, new RxSubscriber<PromotionStoreModel>(
                        getActivity()) {
                    @Override
                    public void getNext(PromotionStoreModel storeModel) {
                        // Returns early when isActivityAvailable() is false, so no views are
                        // touched after the host is gone.
                        if (!isActivityAvailable()) return;
                        if (storeModel != null) {
                            // The three counts go to the host activity in the order all, disCount,
                            // phyCount; the cast throws ClassCastException if any other activity
                            // hosts the fragment.
                            int disCount = storeModel.getFxShopReferCount();
                            int phyCount = storeModel.getPhysicalReferCount();
                            int allShopReferCount = storeModel.getAllShopReferCount();
                            ((PromotionShopActivity) getActivity()).setAllCount(
                                    allShopReferCount, disCount, phyCount);
                            List<RecommendBean> physicalMsgVos = storeModel.getPhysicalMsgVos();
                            recommendBeansList = physicalMsgVos;
                            setData(true, recommendBeansList);
                        }
                        // Load-more is re-enabled and the spinner is stopped on success and on
                        // error alike, so a finished request does not leave the list refreshing.
                        adapter.setEnableLoadMore(true);
                        dispatchAndPhysicalSrl.setRefreshing(false);
                    }

                    @Override
                    public void getError(String s) {
                        if (!isActivityAvailable()) return;
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), s);
                        adapter.setEnableLoadMore(true);
                        dispatchAndPhysicalSrl.setRefreshing(false);
                    }
                }
        );
    }

    private void loadMore() {
        new UserService().doRecommend(UserManager.getuserId(),
                UserManager.getshopId(), PAGE_SIZE,
                mNextRequestPage, mType, new RxSubscriber<PromotionStoreModel>(
                        getContext()) {
                    @Override
                    public void getNext(PromotionStoreModel recommendBeans) {
                        if (!isActivityAvailable()) return;
                        if (recommendBeans != null) {
                            List<RecommendBean> physicalMsgVos = recommendBeans.getPhysicalMsgVos();
                            // A load-more result is only appended; the counts in this response are
                            // not used.
                            setData(false, physicalMsgVos);
                        }
                    }

                    @Override
                    public void getError(String s) {
                        if (!isActivityAvailable()) return;
                        // loadMoreFail lets the adapter offer the page again, and because
                        // mNextRequestPage is unchanged the retry asks for the same page.
                        adapter.loadMoreFail();
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), s);
                    }
                });
    }

    private void setData(boolean isRefresh, List<RecommendBean> data) {
        // An empty or null refresh shows the retry view; an empty load-more ends paging without
        // touching the page number.
        if (data == null || data.size() <= 0) {
            if (isRefresh) {
                dispatchAndPhysicalTrip.setVisibility(View.VISIBLE);
            } else {
                adapter.loadMoreEnd(false);
            }
            return;
        }
        // Any non-empty result hides the retry view.
        dispatchAndPhysicalTrip.setVisibility(View.GONE);
        if (isRefresh) {
            // On a refresh recommendBeansList is the same list as data, because initStoreData
            // assigned it just before the call.
            adapter.setNewData(recommendBeansList);
        } else {
            adapter.addData(data);
        }

        // Example with PAGE_SIZE 10: a first page of 10 rows completes loading and moves the
        // counter to 2; a second page of 4 rows is appended, loadMoreEnd(false) ends paging and
        // the counter stays at 2. A refresh with fewer than 10 rows ends paging at once, passing
        // true.
        if (data.size() < PAGE_SIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
            mNextRequestPage++;
        }
    }
}
