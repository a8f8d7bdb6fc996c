/*
 * Lists the red-pack records that getGettingShared returns for searchType "2" and the product in
 * the host activity's ShareProfitBean. initData reads the product id, starts refresh and sets up
 * an ExpiredFragItemAdapter. A row tap opens ShareRedPacksDetailActivity, and pull-to-refresh runs
 * refresh again. setData chooses between the list and the empty-state view and decides whether the
 * adapter offers more pages.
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
import com.nortatia.brillianceadshop.adapter.redshareadapter.ExpiredFragItemAdapter;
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
 * 其他
 */

public class ExpiredRedPacksFragment extends BaseFrg {
    @Bind(R.id.fragment_expired_rv)
    RecyclerView fragmentExpiredRv;
    @Bind(R.id.fragment_expired_refresh)
    SwipeRefreshLayout fragmentExpiredRefresh;
    @Bind(R.id.fragment_expired_no_data)
    RelativeLayout fragmentExpiredNoData;

    private int mNextPage = 1;
    private int PAGE_SIZE = 10;
    /**
     * Kept as a String, built once in initData from the bean's product id and passed to the
     * request as is.
     */
    private String goodId;
    /**
     * Query selector "2"; the other two fragments send "0" and "1".
     */
    private String searchType = "2";
    private ExpiredFragItemAdapter adapter;
    private ShareProfitBean bean;

    /**
     * Replaced by each successful refresh; the row click handler reads the tapped item from it by
     * position.
     */
    List<CanShareBean> list = new ArrayList<>();

    public static ExpiredRedPacksFragment newInstance() {
        return new ExpiredRedPacksFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expired_red_packs;
    }

    @Override
    public void initData() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            bean = (ShareProfitBean) intent.getSerializableExtra("data");
            goodId = bean.getShopCommodityBasicInformationId() + "";
        }
        refresh();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        fragmentExpiredRv.setLayoutManager(linearLayoutManager);
        adapter = new ExpiredFragItemAdapter(R.layout.item_expired_red_packs, list);
        fragmentExpiredRv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is ignored whenever Utils.isFastClick() returns false.
                if (!Utils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ShareRedPacksDetailActivity.class);
                // Passes mode "3" along with the tapped CanShareBean under "data".
                intent.putExtra("flag", "3");
                intent.putExtra("data", list.get(position));
                startActivity(intent);
            }
        });
        //下拉刷新
        fragmentExpiredRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Starts again from page one; a failed request only stops the spinner and keeps the existing
     * rows.
     */
    private void refresh() {
        mNextPage = 1;
        new ProfitService().getGettingShared(UserManager.getuserId(), UserManager.getshopId(),
            goodId, searchType, new RxSubscriber<List<CanShareBean>>(getActivity()) {
                @Override
                public void getNext(List<CanShareBean> canShareBeans) {
                    // Late responses are dropped when isActivityAvailable() is false, so the view
                    // fields, which unbind sets to null, are left alone.
                    if (!isActivityAvailable())
                        return;
                    list = canShareBeans;
                    setData(true, canShareBeans);
                }

                @Override
                public void getError(String s) {
                    if (!isActivityAvailable())
                        return;
                    fragmentExpiredRefresh.setRefreshing(false);
                }
            });
    }

    /**
     * Every call in this class passes true, so each response replaces the adapter's rows.
     */
    private void setData(boolean isRefresh, List<CanShareBean> data) {
        if (isRefresh) {
            fragmentExpiredRefresh.setRefreshing(false);
            // A null or empty result shows the no-data view and hides the list container,
            // returning before any paging call.
            if (data == null || data.size() <= 0) {
                adapter.setNewData(data);
                fragmentExpiredNoData.setVisibility(View.VISIBLE);
                fragmentExpiredRefresh.setVisibility(View.GONE);
                return;
            }
        }
        fragmentExpiredRefresh.setVisibility(View.VISIBLE);
        fragmentExpiredNoData.setVisibility(View.GONE);
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        int size = data.size();
        // A 10-item response is a full page: loadMoreComplete runs and mNextPage goes from 1 to 2;
        // 3 items end loading.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
            mNextPage++;
        }
    }
}
