/*
 * Shows the review entries for the regions passed in, on two tabbed pages (waiting and already
 * reviewed), plus a keyword search over them. initData reads the region list from the launching
 * intent, builds one ProxyReviewListFrag per tab, and records the chosen tab in state. initSearch
 * wires up the search box, pull-to-refresh, paging and item clicks. Typing or pressing search
 * calls refreshData, which restarts at page 1; scrolling to the end calls loadMore. Both query
 * ProxyService.selectList with state, data, mNextPage and PAGE_SIZE, and hand the results to
 * setData, which advances mNextPage. Tapping a result opens ProxyStoreReviewActivity with the tab
 * tag, the region list and the chosen entry.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.proxyadapter.ItemReviewListAdapter;
import com.nortatia.brillianceadshop.adapter.proxyadapter.ProxyReviewListFragAdapter;
import com.nortatia.brillianceadshop.api.service.ProxyService;
import com.nortatia.brillianceadshop.bean.RegionStatBean;
import com.nortatia.brillianceadshop.fragment.proxy.ProxyReviewListFrag;
import com.nortatia.brillianceadshop.model.proxymodel.ReviewItemModel;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 代理区域-审核-审核/已审核-列表
 */

public class ProxyReviewListActivity extends BaseAct {

    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.rl_white_back)
    RelativeLayout viewBack;

    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.ll_data)
    LinearLayout llData;
    @Bind(R.id.ll_search_data)
    LinearLayout llSearchData;
    @Bind(R.id.ll_nodata)
    LinearLayout llNoData;
    @Bind(R.id.search_refresh)
    SwipeRefreshLayout searchRefresh;
    @Bind(R.id.rv_search)
    RecyclerView rvSearch;

    /**
     * Stays null until both tab pages are built. initData checks it to avoid building the pages a
     * second time.
     */
    private ProxyReviewListFragAdapter adapter;
    /**
     * Tag values given to each page and to the detail screen. They match tab 0 and tab 1.
     */
    private static final String NOT_REVIEW = "wait"; // 待审核
    private static final String REVIEWED = "already"; // 已审核

    /**
     * Region list taken from the intent's "bund" bundle. It is null when no bundle or entry was
     * passed, which leaves the tabs unbuilt and stops pull-to-refresh, load-more and item clicks.
     */
    private List<RegionStatBean> data;
    /**
     * Latest search result set by refreshData. It is null until the first search completes and is
     * replaced on each refresh.
     */
    private List<ReviewItemModel> list;
    private ItemReviewListAdapter rvAdapter;
    private final int PAGE_SIZE = 10;
    /**
     * The page number the next request asks for. It is reset to 1 on refresh and raised only when
     * a full page of PAGE_SIZE entries arrives.
     */
    private int mNextPage = 1;
    /**
     * 0 for the waiting tab and 1 for the reviewed tab. Every search sends it, and item clicks
     * read it.
     */
    private Byte state = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_proxy_review_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        viewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A non-null adapter means the pages already exist, so the method returns here and
        // initSearch is not called again on this path.
        if (adapter != null) {
            return;
        }
        Intent intent = getIntent();
        List<Fragment> listFragment = new ArrayList<>();
        if (intent != null) {
            Bundle bund = intent.getBundleExtra("bund");
            if (bund != null) {
                // Unchecked cast: the sender must put a List of RegionStatBean under "data" as a
                // Serializable.
                data = (List<RegionStatBean>) bund.getSerializable("data");
                if (data != null) {
                    // The order of adding fixes the tab order, page 0 waiting and page 1 reviewed,
                    // matching the switch below.
                    listFragment.add(ProxyReviewListFrag.getInstance(NOT_REVIEW, data));
                    listFragment.add(ProxyReviewListFrag.getInstance(REVIEWED, data));
                    adapter = new ProxyReviewListFragAdapter(getSupportFragmentManager(), listFragment);
                    vp.setAdapter(adapter);
                    // setupWithViewPager builds the tabs from the pager's adapter, so it has to
                    // run after setAdapter.
                    mTab.setupWithViewPager(vp);
                    mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            vp.setCurrentItem(tab.getPosition());
                            // Keeps state in step with the visible tab. With two pages, only
                            // positions 0 and 1 occur.
                            switch (tab.getPosition()) {
                                case 0: //待审核
                                    state = 0;
                                    break;
                                case 1: //已审核
                                    state = 1;
                                    break;
                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                }
            }
        }

        // Runs whether or not region data was passed.
        initSearch(); // 查找
    }

    /**
     * 查找
     */
    private void initSearch() {
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        // list is still null here, so the adapter starts empty and later receives rows through
        // setNewData and addData.
        rvAdapter = new ItemReviewListAdapter(R.layout.item_reivew_list, list);
        rvSearch.setAdapter(rvAdapter);
        // The cursor stays hidden until the field is tapped.
        editContent.setCursorVisible(false);
        editContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editContent.setCursorVisible(true);
            }
        });
        editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. A blank or spaces-only query
                // sends nothing but still returns true; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(editContent.getText().toString().trim())) {
                        refreshData(editContent.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyWord = s.toString();
                // Any non-blank text switches to the search panel and starts a fresh query using
                // the untrimmed text. Clearing the box, or leaving only spaces, returns to the
                // tabbed pages without a request.
                if (!TextUtils.isEmpty(keyWord.trim())) {
                    llSearchData.setVisibility(View.VISIBLE);
                    llData.setVisibility(View.GONE);
                    refreshData(keyWord);
                } else {
                    llSearchData.setVisibility(View.GONE);
                    llData.setVisibility(View.VISIBLE);
                }
            }
        });
        searchRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh and load-more query only when region data exists and the trimmed
                // keyword is non-blank.
                if (data != null && !TextUtils.isEmpty(editContent.getText().toString().trim())) {
                    refreshData(editContent.getText().toString().trim());
                }
            }
        });
        // Passing rvSearch lets the adapter detect when scrolling reaches the end and call
        // onLoadMoreRequested.
        rvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (data != null && !TextUtils.isEmpty(editContent.getText().toString().trim())) {
                    loadMore(editContent.getText().toString().trim());
                }
            }
        }, rvSearch);
        rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ProxyReviewListActivity.this, ProxyStoreReviewActivity.class);
                Bundle bundle = new Bundle();
                // The tag follows the tab that is active at click time, which may differ from the
                // tab active when the search ran.
                if (state == 0) {
                    bundle.putString("tag", NOT_REVIEW);
                } else {
                    bundle.putString("tag", REVIEWED);
                }
                if (data != null) {
                    bundle.putSerializable("datas", (Serializable) data);
                    // The entry is taken from list using the clicked row's position.
                    bundle.putSerializable("data", list.get(position));
                    intent.putExtra("bund", bundle);
                    startActivity(intent);
                }
            }
        });
    }

    private void refreshData(String shopName) {
        // A refresh always restarts at page 1. setData advances mNextPage later, and only when
        // this page comes back full.
        mNextPage = 1;
        new ProxyService().selectList(state, data, mNextPage, PAGE_SIZE, shopName, new RxSubscriber<List<ReviewItemModel>>(this) {
            @Override
            public void getNext(List<ReviewItemModel> reviewItemModels) {
                // Responses that arrive after the activity has started finishing are dropped, so
                // no views are touched.
                if (ProxyReviewListActivity.this.isFinishing()) {
                    return;
                }
                // For a non-empty result, list now points to the returned page and setData(true,
                // ...) replaces the rows. For an empty or null result, the no-data view appears
                // and the rows are reset to an empty list.
                if (reviewItemModels != null && reviewItemModels.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    list = reviewItemModels;
                    setData(true, reviewItemModels);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    list = new ArrayList<>();
                    rvAdapter.setNewData(list);
                }
                searchRefresh.setRefreshing(false);
                // Load-more is switched back on after every refresh, whatever the result.
                rvAdapter.setEnableLoadMore(true);
            }

            @Override
            public void getError(String message) {
                if (ProxyReviewListActivity.this.isFinishing()) {
                    return;
                }
                // On failure the no-data view is shown, but the rows currently in the adapter stay
                // in place.
                llNoData.setVisibility(View.VISIBLE);
                searchRefresh.setRefreshing(false);
                rvAdapter.setEnableLoadMore(true);
                UserLoginManager.getInstance().errorMessageHandle(ProxyReviewListActivity.this, message);
            }
        });
    }

    private void loadMore(String shopName) {
        // Reuses mNextPage without resetting it, so paging continues after the last full page.
        // Example: a refresh that returned 10 entries left mNextPage at 2, so this call asks for
        // page 2.
        new ProxyService().selectList(state, data, mNextPage, PAGE_SIZE, shopName, new RxSubscriber<List<ReviewItemModel>>(this) {
            @Override
            public void getNext(List<ReviewItemModel> reviewItemModels) {
                if (ProxyReviewListActivity.this.isFinishing()) {
                    return;
                }
                // Appends the new page to the rows already shown.
                setData(false, reviewItemModels);
            }

            @Override
            public void getError(String message) {
                if (ProxyReviewListActivity.this.isFinishing()) {
                    return;
                }
                // loadMoreFail lets the user retry. mNextPage is unchanged, so a retry asks for
                // the same page.
                rvAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(ProxyReviewListActivity.this, message);
            }
        });
    }

    private void setData(boolean isRefresh, List<ReviewItemModel> list) {
        // A null page counts as empty.
        final int size = list == null ? 0 : list.size();
        if (size <= 0) {
            // An empty page ends paging without changing the rows or mNextPage.
            rvAdapter.loadMoreEnd(isRefresh);
            return;
        }

        if (isRefresh) {
            rvAdapter.setNewData(list);
        } else {
            rvAdapter.addData(list);
        }
        // A short page is treated as the last one. With PAGE_SIZE 10, 7 entries end paging;
        // exactly 10 mark loading complete and move mNextPage on, say from 1 to 2, even if no more
        // entries exist.
        if (size < PAGE_SIZE) {
            rvAdapter.loadMoreEnd(isRefresh);
        } else {
            rvAdapter.loadMoreComplete();
            mNextPage++;
        }
    }
}
