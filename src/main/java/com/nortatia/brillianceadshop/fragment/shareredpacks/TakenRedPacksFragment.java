/*
 * Shows the records getGettingShared returns for searchType "1" and the product in the host
 * activity's ShareProfitBean. initData reads the product id, runs refresh, builds a
 * TakenFragItemAdapter and opens ShareRedPacksDetailActivity with mode "2" on row taps. refresh
 * replaces the rows, while loadData appends a further response. Both go through setData, which
 * picks between the list and the empty-state view and tracks whether more pages follow.
 */
package com.nortatia.brillianceadshop.fragment.shareredpacks;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.profit.ShareRedPacksDetailActivity;
import com.nortatia.brillianceadshop.adapter.redshareadapter.TakenFragItemAdapter;
import com.nortatia.brillianceadshop.api.service.ProfitService;
import com.nortatia.brillianceadshop.bean.ShareProfitBean;
import com.nortatia.brillianceadshop.bean.redsharebean.CanShareBean;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已领取类
 */

public class TakenRedPacksFragment extends BaseFrg {
    @Bind(R.id.fragment_taken_rv)
    RecyclerView fragmentTakenRv;
    @Bind(R.id.fragment_taken_refresh)
    SwipeRefreshLayout fragmentTakenRefresh;
    @Bind(R.id.fragment_taken_no_data)
    RelativeLayout fragmentTakenNoData;

    /**
     * Reset to 1 by refresh and advanced by setData only when a full page of PAGE_SIZE items
     * arrives.
     */
    private int mNextPage = 1;
    /**
     * Page-length threshold: a response with fewer than 10 items is treated as the last page.
     */
    private int PAGE_SIZE = 10;
    private String goodId;
    private String searchType = "1";
    private TakenFragItemAdapter adapter;
    private ShareProfitBean bean;

    /**
     * Rows the click handler indexes by position; each successful refresh swaps in the new
     * response.
     */
    List<CanShareBean> list = new ArrayList<>();

    public static TakenRedPacksFragment newInstance() {
        return new TakenRedPacksFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_taken_red_packs;
    }

    @Override
    public void initData() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            bean = (ShareProfitBean) intent.getSerializableExtra("data");
            // Turned into a String once here, so the requests pass it directly; e.g. id 42 is sent
            // as "42".
            goodId = bean.getShopCommodityBasicInformationId() + "";
        }
        refresh();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        fragmentTakenRv.setLayoutManager(linearLayoutManager);
        adapter = new TakenFragItemAdapter(R.layout.item_taken_red_packs, list);
        fragmentTakenRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is ignored whenever Utils.isFastClick() returns false.
                if (!Utils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ShareRedPacksDetailActivity.class);
                intent.putExtra("flag", "2");
                // The tapped CanShareBean is taken from list, which matches the rows after a
                // refresh.
                intent.putExtra("data", list.get(position));
                startActivity(intent);
            }
        });
        //下拉刷新
        fragmentTakenRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Reloads from page one; on error only the spinner stops and the current rows stay.
     */
    private void refresh() {
        mNextPage = 1;
        new ProfitService().getGettingShared(UserManager.getuserId(), UserManager.getshopId(),
            goodId, searchType, new RxSubscriber<List<CanShareBean>>(getActivity()) {
                @Override
                public void getNext(List<CanShareBean> canShareBeans) {
                    // Responses arriving once isActivityAvailable() is false are dropped, so the
                    // view fields nulled by unbind are not used.
                    if (!isActivityAvailable())
                        return;
                    list = canShareBeans;
                    setData(true, canShareBeans);
                }

                @Override
                public void getError(String s) {
                    if (!isActivityAvailable())
                        return;
                    fragmentTakenRefresh.setRefreshing(false);
                }
            });
    }

    /**
     * Requests with the same arguments as refresh and appends the result through setData(false,
     * …). On failure nothing changes, and the refresh spinner is not touched.
     */
    private void loadData() {
        new ProfitService().getGettingShared(UserManager.getuserId(), UserManager.getshopId(),
            goodId, searchType, new RxSubscriber<List<CanShareBean>>(getActivity()) {
                @Override
                public void getNext(List<CanShareBean> beans) {
                    if (!isActivityAvailable())
                        return;
                    setData(false, beans);

                }

                @Override
                public void getError(String s) {
                    if (!isActivityAvailable())
                        return;
                }
            });
    }

    /**
     * With isRefresh false the empty check is skipped, so an empty appended page still keeps the
     * list visible and reaches loadMoreEnd.
     */
    private void setData(boolean isRefresh, List<CanShareBean> data) {
        if (isRefresh) {
            fragmentTakenRefresh.setRefreshing(false);
            if (data == null || data.size() <= 0) {
                adapter.setNewData(data);
                fragmentTakenNoData.setVisibility(View.VISIBLE);
                fragmentTakenRefresh.setVisibility(View.GONE);
                return;
            }
        }
        fragmentTakenRefresh.setVisibility(View.VISIBLE);
        fragmentTakenNoData.setVisibility(View.GONE);
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        int size = data.size();
        // Example: an appended page of 4 items gives 4 < 10 and calls loadMoreEnd(false); a full
        // page of 10 calls loadMoreComplete and advances mNextPage by one.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
            mNextPage++;
        }
    }
}
