/*
 * Shows a paged, pull-to-refresh list of goods that the user can tick on and off, and keeps the
 * hosting SelectGoodsActivity's selection in step. initData builds the list once and fetches the
 * first page. getSellingList sends getParam's body through ProductManageService, and setData
 * merges each reply into the adapter, pre-checking goods that are already selected. Each item
 * click toggles that item, edits the activity's selection list by goods id, and posts the list
 * with mType on EventBus as a SelectGoodsMsg. mNextRequestPage is the cursor these methods share.
 */
package com.nortatia.brillianceadshop.fragment.proxy;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.proxyarea.SelectGoodsActivity;
import com.nortatia.brillianceadshop.adapter.SelectGoodsAdapter;
import com.nortatia.brillianceadshop.api.body.NoActivityGoodsBody;
import com.nortatia.brillianceadshop.api.service.ProductManageService;
import com.nortatia.brillianceadshop.bean.DistributionProductBean;
import com.nortatia.brillianceadshop.model.msg.SelectGoodsMsg;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectGoodsFragment extends BaseFrg {

    @Bind(R.id.swipeLayout) SwipeRefreshLayout mSl;

    @Bind(R.id.rv_list_order) RecyclerView mRv;

    @Bind(R.id.view_empty) View viewEmpty;

    private SelectGoodsAdapter mAdapter;

    /**
     * Source type read from the "type" argument; it is sent as the request's source and carried in
     * every SelectGoodsMsg.
     */
    private String mType = "";

    /**
     * One-based page to request next; only setData advances it, and only after a full page
     * arrives.
     */
    private int mNextRequestPage = 1;

    /**
     * A reply shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;

    @Override public int getLayoutId() {
        return R.layout.fragment_select_goods;
    }

    /**
     * The type travels in the arguments Bundle so it is kept when the fragment is re-created;
     * initData reads it back.
     */
    public static SelectGoodsFragment newInstance(String type){
        SelectGoodsFragment selectGoodsFragment = new SelectGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        selectGoodsFragment.setArguments(bundle);
        return selectGoodsFragment;
    }

    @Override public void initData() {
        // An existing adapter means setup already ran, so a repeated call neither rebuilds the
        // list nor fetches again.
        if (mAdapter != null) {
            return;
        }

        if (getArguments() != null) {
            mType = getArguments().getString("type");
            LogUtils.d("XXX", "getArguments : " + mType);
        }

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mAdapter = new SelectGoodsAdapter(R.layout.item_select_goods, new ArrayList<>()));

        // The pull gesture only stops the spinner; it does not reload or reset the page.
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                mSl.setRefreshing(false);
            }
        });

        getSellingList();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ids of the current selection are collected first so membership can be tested by
                // id rather than by object.
                List<DistributionProductBean.TygCommodityManageExtListBean> goodsList = ((SelectGoodsActivity)(getActivity())).getSelectList();
                List<Integer> goodsIdList = new ArrayList<>();
                if (goodsList != null && goodsList.size() > 0) {
                    for (DistributionProductBean.TygCommodityManageExtListBean bean : goodsList) {
                        goodsIdList.add(bean.getShopCommodityBasicInformationId());
                    }
                }
                // Unchecking removes the first selection entry with the same id. Checking adds the
                // clicked bean only when its id is absent, and creates the list if the activity
                // returned null. For example, selection ids [5, 8] and a checked item with id 8
                // leave [5].
                if (mAdapter.getData().get(position).getChecked()) {
                    mAdapter.getData().get(position).setChecked(false);
                    if (goodsIdList.size() > 0 && goodsIdList.contains(mAdapter.getData().get(position).getShopCommodityBasicInformationId())) {
                        for (int i = 0; i < goodsList.size(); i++) {
                            if (goodsList.get(i).getShopCommodityBasicInformationId() == mAdapter.getData().get(position).getShopCommodityBasicInformationId()) {
                                goodsList.remove(i);
                                break;
                            }
                        }
                    }
                } else {
                    mAdapter.getData().get(position).setChecked(true);
                    if (goodsIdList.size() > 0) {
                        if (!goodsIdList.contains(mAdapter.getData().get(position).getShopCommodityBasicInformationId())) {
                            goodsList.add(mAdapter.getData().get(position));
                        }
                    } else {
                        if (goodsList == null) goodsList = new ArrayList<>();
                        goodsList.add(mAdapter.getData().get(position));
                    }
                }
                // Redrawing the list shows the checkbox change; the message then carries the
                // updated selection, which may be empty.
                mAdapter.notifyDataSetChanged();
                SelectGoodsMsg msg = new SelectGoodsMsg();
                msg.setGoodsList(goodsList);
                msg.setType(mType);
                EventBus.getDefault().post(msg);
            }
        });

        // Load-more requests use the current mNextRequestPage, which setData has already advanced.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                getSellingList();
            }
        }, mRv);

        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Tapping the empty view retries from the first page; setData hides it again once
                // goods arrive.
                mNextRequestPage = 1;
                getSellingList();
            }
        });
    }


    /**
     *  获取商品列表
     */
    public void getSellingList() {
        new ProductManageService().selectNoActivityGoods(getParam(), new RxSubscriber<List<DistributionProductBean.TygCommodityManageExtListBean>>(getActivity()) {
            @Override public void getNext(List<DistributionProductBean.TygCommodityManageExtListBean> distributionProductBeans) {
                // Replies that arrive when isActivityAvailable() reports false are dropped.
                if (!isActivityAvailable()) return;
                // An empty first page shows the empty view and skips setData; an empty later page
                // goes through setData to end loading.
                if (mNextRequestPage == 1 && (distributionProductBeans == null || distributionProductBeans.size() <= 0)) {
                    viewEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                setData(mNextRequestPage == 1, distributionProductBeans);
            }

            @Override public void getError(String s) {
                if (!isActivityAvailable()) return;
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), s);
            }
        });
    }

    /**
     * When isRefresh is true the adapter data is replaced, otherwise appended. Goods whose id is
     * in the activity's selection are marked checked before display, so ticks persist across
     * pages.
     */
    private void setData(boolean isRefresh, List<DistributionProductBean.TygCommodityManageExtListBean> data) {
        if (data != null && data.size() > 0) {
            viewEmpty.setVisibility(View.GONE);
            List<DistributionProductBean.TygCommodityManageExtListBean> goodsList = ((SelectGoodsActivity)(getActivity())).getSelectList();
            if (goodsList != null && goodsList.size() > 0) {
                List<Integer> goodsIdList = new ArrayList<>();
                for (DistributionProductBean.TygCommodityManageExtListBean bean : goodsList) {
                    goodsIdList.add(bean.getShopCommodityBasicInformationId());
                }
                if (goodsIdList.size() > 0) {
                    for (int k = 0; k < data.size(); k++) {
                        if (goodsIdList.contains(data.get(k).getShopCommodityBasicInformationId())) {
                            data.get(k).setChecked(true);
                        }
                    }
                }
            }
            if (isRefresh) {
                mAdapter.setNewData(data);
            } else {
                mAdapter.addData(data);
            }

            // With PAGE_SIZE 10, a 10-item page completes loading and moves the cursor, for
            // example from 1 to 2; a 4-item page ends loading and leaves the cursor unchanged.
            if (data.size() < PAGE_SIZE) {
                mAdapter.loadMoreEnd(isRefresh);
            } else {
                mAdapter.loadMoreComplete();
                mNextRequestPage++;
            }
        } else {
            if (isRefresh) {
                viewEmpty.setVisibility(View.VISIBLE);
            } else {
                // An empty later page ends load-more.
                mAdapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * Builds the request for page mNextRequestPage with PAGE_SIZE rows, the shop id from
     * UserManager and mType as the source; the two fixed values 3 go out unchanged.
     */
    private NoActivityGoodsBody getParam() {
        NoActivityGoodsBody noActivityGoodsBody = new NoActivityGoodsBody();
        noActivityGoodsBody.setSource(mType);
        noActivityGoodsBody.setActivityType(3);
        noActivityGoodsBody.setPageNum(mNextRequestPage);
        noActivityGoodsBody.setPageSize(PAGE_SIZE);
        noActivityGoodsBody.setShopId(UserManager.getshopId());
        noActivityGoodsBody.setGoodsType(3);
        return noActivityGoodsBody;
    }
}
