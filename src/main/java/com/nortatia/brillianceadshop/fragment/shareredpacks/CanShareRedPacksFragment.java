/*
 * Shows one tab of red-pack records for the product carried in the host activity's intent, fetched
 * with searchType "0". initData reads the ShareProfitBean, starts refresh, and sets up a
 * RecyclerView with CanShareFragItemAdapter. A child tap opens a share dialog and a row tap opens
 * a detail screen. refresh, also run by the swipe gesture, calls ProfitService.getGettingShared
 * and feeds the result to setData. setData switches between the list and the empty-state view and
 * tells the adapter whether more pages follow.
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
import com.nortatia.brillianceadshop.adapter.redshareadapter.CanShareFragItemAdapter;
import com.nortatia.brillianceadshop.api.service.ProfitService;
import com.nortatia.brillianceadshop.bean.ShareProfitBean;
import com.nortatia.brillianceadshop.bean.redsharebean.CanShareBean;
import com.nortatia.brillianceadshop.view.dialog.shareredpacksdialog.ShareRedPacksShareDialog;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 可分享类
 */

public class CanShareRedPacksFragment extends BaseFrg {
    @Bind(R.id.fragment_can_share_rv)
    RecyclerView fragmentCanShareRv;
    @Bind(R.id.fragment_can_share_refresh)
    SwipeRefreshLayout fragmentCanShareRefresh;
    @Bind(R.id.fragment_can_share_no_data)
    RelativeLayout fragmentCanShareNoData;

    private int mNextPage = 1;
    private int PAGE_SIZE = 10;
    /**
     * Product id from the intent's ShareProfitBean; each request turns it into a string with + "",
     * so 42 is sent as "42".
     */
    private long goodId;
    /**
     * Query selector for getGettingShared; the two sibling fragments send "2" and "1".
     */
    private String searchType = "0";
    private CanShareFragItemAdapter adapter;
    private ShareProfitBean bean;

    /**
     * Rows that the click handlers index by adapter position; refresh replaces it with each new
     * response so positions match what is shown.
     */
    List<CanShareBean> list = new ArrayList<>();

    public static CanShareRedPacksFragment newInstance() {
        return new CanShareRedPacksFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_can_share_red_packs;
    }

    @Override
    public void initData() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // The extra "data" is expected to be a ShareProfitBean; the same bean is later handed
            // to the share dialog.
            bean = (ShareProfitBean) intent.getSerializableExtra("data");
            goodId = bean.getShopCommodityBasicInformationId();
        }
        refresh();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        fragmentCanShareRv.setLayoutManager(linearLayoutManager);
        adapter = new CanShareFragItemAdapter(R.layout.item_can_share_red_packs, list);
        fragmentCanShareRv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is ignored whenever Utils.isFastClick() returns false.
                if (!Utils.isFastClick()) {
                    return;
                }
                // The dialog gets the whole list plus the tapped position, not the single item.
                new ShareRedPacksShareDialog(getActivity(), bean, list, position, "Appoint").show();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Utils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ShareRedPacksDetailActivity.class);
                // Detail screen mode "1"; the expired and taken fragments open the same activity
                // with "3" and "2".
                intent.putExtra("flag", "1");
                intent.putExtra("data", list.get(position));
                startActivity(intent);
            }
        });

        //下拉刷新
        fragmentCanShareRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Reloads from page one. On success the response replaces list and goes to setData(true, …);
     * on error only the spinner stops and the shown rows stay.
     */
    private void refresh() {
        mNextPage = 1;
        new ProfitService().getGettingShared(UserManager.getuserId(), UserManager.getshopId(),
            goodId + "", searchType, new RxSubscriber<List<CanShareBean>>(getActivity()) {
                @Override
                public void getNext(List<CanShareBean> canShareBeans) {
                    // Responses that arrive once isActivityAvailable() is false are dropped, so
                    // the view fields, which the binder's unbind sets to null, are not touched.
                    if (!isActivityAvailable())
                        return;
                    list = canShareBeans;
                    setData(true, canShareBeans);
                }

                @Override
                public void getError(String s) {
                    if (!isActivityAvailable())
                        return;
                    fragmentCanShareRefresh.setRefreshing(false);
                }
            });
    }

    /**
     * Sends the same request as refresh and passes the response to setData with isRefresh true, so
     * it replaces the shown rows; unlike refresh it leaves list and mNextPage as they are.
     */
    private void loadData() {
        new ProfitService().getGettingShared(UserManager.getuserId(), UserManager.getshopId(),
            goodId + "", searchType, new RxSubscriber<List<CanShareBean>>(getActivity()) {
                @Override
                public void getNext(List<CanShareBean> beans) {
                    if (!isActivityAvailable())
                        return;
                    setData(true, beans);

                }

                @Override
                public void getError(String s) {
                    if (!isActivityAvailable())
                        return;
                    fragmentCanShareRefresh.setRefreshing(false);
                }
            });
    }

    private void setData(boolean isRefresh, List<CanShareBean> data) {
        if (isRefresh) {
            fragmentCanShareRefresh.setRefreshing(false);
            // A null or empty refresh result hides the list container and shows the no-data view,
            // then returns before the page-size check.
            if (data == null || data.size() <= 0) {
                adapter.setNewData(data);
                fragmentCanShareNoData.setVisibility(View.VISIBLE);
                fragmentCanShareRefresh.setVisibility(View.GONE);
                return;
            }
        }
        fragmentCanShareRefresh.setVisibility(View.VISIBLE);
        fragmentCanShareNoData.setVisibility(View.GONE);
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        int size = data.size();
        // Example: 7 items give 7 < 10, so loading more ends; 10 items call loadMoreComplete and
        // move mNextPage from 1 to 2.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
            mNextPage++;
        }
    }
}
