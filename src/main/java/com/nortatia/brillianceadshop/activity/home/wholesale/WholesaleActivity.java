/*
 * Shows a paged list of supply goods fetched with OrderServer.selectSupplyGoods, along with sort
 * tabs, a category panel, a search overlay with saved history, and a banner for full-gift offers.
 * Every list request reads the shared filter fields (sortType, categoryId, likeValue,
 * activityType, goodsType, tagId), so the click handlers change one of them and then call refresh,
 * which restarts from page 1. loadMore reuses mNextRequestPage, and setData advances it only after
 * a full page arrives. initData wires the list, loads the categories, builds the sort grid and
 * starts the first refresh; for identity 1 it also fetches full-gift settings, which enable the
 * scroll-driven fade of the banner. Search terms are saved in SPUtils as one comma-joined string
 * and passed on to WholesaleSearchActivity.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.SelectCategoriesAdapter;
import com.nortatia.brillianceadshop.adapter.SelectSortAdapter;
import com.nortatia.brillianceadshop.adapter.WholesaleAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.FullGiveBean;
import com.nortatia.brillianceadshop.bean.SelectCategoriesBean;
import com.nortatia.brillianceadshop.bean.SupplyGoodsBean;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.LinearLayoutOnTouch;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.SPUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 批发市场界面；
 */
public class WholesaleActivity extends BaseAct implements DecimalInputTextWatcher.AfterText {

    /**
     * Created in initSearch. The cancel, search and back paths call it directly, so they rely on
     * initSearch having run from initData.
     */
    private InputMethodManager imm;
    /**
     * Backs the search history under the key SP_SEARCH_HISTORY_KEY; image_delete clears the whole
     * store, not only that key.
     */
    private SPUtils mSP;
    /**
     * 上次记录的滚动距离
     */
    private int mCurrentDistance;
    /**
     * Assigned in initData before any request starts, so the network callbacks can use it without
     * a null check.
     */
    private WholesaleAdapter mAdapter;
    /**
     * Sent as the page size and also used by setData as the threshold: a page shorter than this
     * ends paging.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Page number for the next request. refresh sends 1, and setData increments it after each full
     * page.
     */
    private int mNextRequestPage = 1;
    @Bind(R.id.image_price)
    ImageView imagePrice;
    @Bind(R.id.rv_list)
    RecyclerView mRv;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSl;
    @Bind(R.id.grid_view)
    GridView gridView;
    @Bind(R.id.view_categories)
    View viewCategories;
    @Bind(R.id.image_comprehensive_interval)
    ImageView imageComprehensiveInterval;
    @Bind(R.id.grid_comprehensive)
    GridView gridComprehensive;
    /**
     * Sent with every list request; it starts as "" and is never reassigned in this class.
     */
    private String activityType = "";
    /**
     * Set in initData to "7" for identity 3 and to "" otherwise, then sent with every list
     * request.
     */
    private String goodsType = "";
    /**
     * Sort code sent to the server. 1, 6, 3 and 2 are the ids of the sort grid entries
     * (comprehensive, gift voucher descending, price ascending, price descending); the price tab
     * toggles between 2 and 3, and the text_selling tab sets 4.
     */
    private int sortType = 1;
    /**
     * 0 is the id of the "all" entry that selectCategories inserts at the front of the category
     * grid.
     */
    private int categoryId = 0;
    @Bind(R.id.view_no_data)
    LinearLayoutOnTouch viewNoData;
    @Bind(R.id.text_comprehensive)
    TextView textComprehensive;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_selling)
    TextView textSelling;
    @Bind(R.id.text_discount)
    TextView textDiscount;
    @Bind(R.id.view_search)
    View viewSearch;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.img_delete)
    ImageView imgDelete;
    @Bind(R.id.text_no_search)
    TextView textNoSearch;
    @Bind(R.id.labels)
    LabelsView labels;
    /**
     * Search history with no duplicates. onKey puts the newest term first, and initSearch adds
     * stored entries in their saved order.
     */
    private List<String> likeValueList;
    /**
     * Holds the entered term only while onKey builds the history; it is back to "" when onKey
     * returns.
     */
    private String likeValue = "";
    /**
     * Either "" or "0", toggled by the text_discount tab and sent with every list request.
     */
    private String tagId = "";
    @Bind(R.id.view_look_full_gift)
    View viewLookFullGift;
    @Bind(R.id.view_menu)
    View viewMenu;
    // 透明度
    private float mAlpha;
    /**
     * Set to true only when queryFullGives returns a non-empty list. While false, the scroll
     * listener leaves the banner alone.
     */
    private boolean isScollYDistance = false;
    /**
     * Grid position of the selected category: -1 until categories load, then 0 for the inserted
     * "all" entry.
     */
    private int index = -1;
    @Bind(R.id.text_min_money)
    TextView textMinMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wholesale;
    }

    /**
     * The adapter is installed before any request is sent, because the refresh and category
     * callbacks write into mAdapter and the grids.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Identity 3 narrows the list with goodsType "7"; every other identity sends an empty
        // goodsType.
        if (UserManager.getChooseIdentity() == 3) {
            goodsType = "7";
        } else {
            goodsType = "";
        }
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the first refresh fills it through setData.
        mRv.setAdapter(mAdapter = new WholesaleAdapter(R.layout.item_wholesale, new ArrayList<>()));
        selectCategories();
        initComprehensive();

        //刷新
        refresh();
        //下拉刷新
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        //上拉加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for mNextRequestPage without resetting it, so pages are appended in order.
                loadMore();
            }
        }, mRv);

        //点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Opens the details screen for the tapped row, passing that item's basic-information
            // id as goodsId.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(WholesaleActivity.this, CommodityDetailsActivity.class);
                intent.putExtra("goodsId", mAdapter.getData().get(position).getShopCommodityBasicInformationId());
                startActivity(intent);
            }
        });

        // Fades the full-gift banner as the list scrolls. Below 40 px it is fully shown, with the
        // menu pushed below it. Above 260 px it is hidden and the menu moves to the top. In
        // between, alpha changes by 0.1 only after the list has moved more than 10 px in one
        // direction since the last step. Example: with mCurrentDistance at 150 and the distance
        // now 170, 20 > 10, so alpha drops from 1.0 to 0.9 and mCurrentDistance becomes 170.
        mRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While the search overlay is open, the banner is left as it is.
                if (viewSearch.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (!isScollYDistance) {
                    return;
                }
                // 根据列表滚动距离调整满赠栏透明度
                int distance = getScollYDistance();
                // Between 150 and 260 px only downward scrolling fades the banner; between 40 and
                // 150 px only upward scrolling restores it. Small moves add up because
                // mCurrentDistance is updated only when a step is applied.
                if (distance > 150) {
                    if (distance > 260) {
                        mCurrentDistance = distance;
                        mAlpha = 0.0f;
                        viewLookFullGift.setAlpha(mAlpha);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewMenu.getLayoutParams();
                        params.topMargin = 0;
                        viewMenu.setLayoutParams(params);
                    } else {
                        if (distance - mCurrentDistance > 10) {
                            mCurrentDistance = distance;
                            if (mAlpha > 0) {
                                mAlpha = mAlpha - 0.1f;
                                viewLookFullGift.setAlpha(mAlpha);
                            }
                        }
                    }
                } else {
                    if (distance <= 40) {
                        mCurrentDistance = distance;
                        mAlpha = 1.0f;
                        viewLookFullGift.setAlpha(mAlpha);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewMenu.getLayoutParams();
                        params.topMargin = viewLookFullGift.getHeight();
                        viewMenu.setLayoutParams(params);
                    } else {
                        if (mCurrentDistance - distance > 10) {
                            mCurrentDistance = distance;
                            if (mAlpha < 1.0f) {
                                mAlpha = mAlpha + 0.1f;
                                viewLookFullGift.setAlpha(mAlpha);
                            }
                        }
                    }
                }
            }
        });
        // Loads the saved history and attaches the input and Enter-key listeners to the search
        // box.
        initSearch();
        // Only identity 1 fetches the full-gift settings; for every other identity
        // isScollYDistance stays false and the banner never fades.
        if (UserManager.getChooseIdentity() == 1) {
            queryFullGives();
        }
    }

    /**
     * Reloads from page 1 with the current filters and replaces the list through setData(true, …).
     * It is both the pull-to-refresh action and the follow-up to every filter change.
     */
    private void refresh() {
        mNextRequestPage = 1;
        new OrderServer().selectSupplyGoods(sortType, categoryId, likeValue, PAGE_SIZE,
                mNextRequestPage, activityType, goodsType, tagId, new RxSubscriber<List<SupplyGoodsBean>>(this) {
                    @Override
                    public void getNext(List<SupplyGoodsBean> supplyGoodsBeans) {
                        // The callback may arrive after the activity has started finishing, so it
                        // returns before touching any view.
                        if (isFinishing()) {
                            return;
                        }
                        setData(true, supplyGoodsBeans);
                        mAdapter.setEnableLoadMore(true);
                        mSl.setRefreshing(false);
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        // On failure the spinner stops but the list keeps its old rows and
                        // mNextRequestPage is left unchanged.
                        mSl.setRefreshing(false);
                        UserLoginManager.getInstance().errorMessageHandle(WholesaleActivity.this, message);
                    }
                });
    }

    /**
     * Requests mNextRequestPage with the same filters as refresh and appends the result.
     */
    private void loadMore() {
        new OrderServer().selectSupplyGoods(sortType, categoryId, likeValue, PAGE_SIZE,
                mNextRequestPage, activityType, goodsType, tagId, new RxSubscriber<List<SupplyGoodsBean>>(this) {
                    @Override
                    public void getNext(List<SupplyGoodsBean> supplyGoodsBeans) {
                        if (isFinishing()) {
                            return;
                        }
                        setData(false, supplyGoodsBeans);
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        // Marks the load-more footer as failed; the page number is not advanced,
                        // so the next attempt asks for the same page.
                        mAdapter.loadMoreFail();
                        UserLoginManager.getInstance().errorMessageHandle(WholesaleActivity.this, message);
                    }
                });
    }

    /**
     * Shows one page of results: on refresh it replaces the list, otherwise it appends to it, and
     * the page size decides whether paging continues.
     */
    private void setData(boolean isRefresh, List<SupplyGoodsBean> data) {
        // On refresh, a null or empty page empties the list and shows the no-data view.
        if (isRefresh && (data == null || data.size() <= 0)) {
            mAdapter.setNewData(new ArrayList<>());
            viewNoData.setVisibility(View.VISIBLE);
            return;
        }
        viewNoData.setVisibility(View.GONE);
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // With PAGE_SIZE 10: a refresh returning 10 rows completes and moves to page 2, and a
        // later load returning 4 rows appends them and calls loadMoreEnd(false), which shows the
        // end footer. A first page of 6 calls loadMoreEnd(true), which hides that footer.
        if (data.size() < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
            mNextRequestPage++;
        }
    }

    /**
     * One handler for every clickable id. For the price, category, comprehensive, selling and
     * discount tabs, a tap while the panel is open only closes it and returns; search and
     * image_wholesale close the panel and then carry on. Each closing branch picks the orange down
     * arrow only when sortType is 1, and gray otherwise.
     */
    @OnClick({R.id.image_back, R.id.image_wholesale, R.id.image_search, R.id.text_cancel,
            R.id.img_delete, R.id.text_classification, R.id.view_price, R.id.image_top, R.id.view_null,
            R.id.image_delete, R.id.view_comprehensive, R.id.text_selling, R.id.view_look_full_gift, R.id.text_discount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_top:
                // Jumps without animation; the check guards only the adapter, not mRv.
                if (mAdapter != null) {
                    mRv.scrollToPosition(0);
                }
                break;
            case R.id.img_delete:
                // Clearing the text also fires the text watcher, whose after() hides the same
                // icon.
                editContent.setText("");
                imgDelete.setVisibility(View.GONE);
                break;
            case R.id.view_look_full_gift:
                //进入查看满赠界面
                FullGiftActivity.start(this, MyApplication.fullGiveList, -1.0, "wholesale");
                break;
            case R.id.image_delete:
                // Clears the entire history store and shows the empty-history text.
                mSP.clear();
                textNoSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.image_back:
                // Leaves the screen at once, without the panel and overlay checks that
                // onBackPressed performs.
                finish();
                break;
            case R.id.image_wholesale:
                if (viewCategories.getVisibility() == View.VISIBLE) {
                    viewCategories.setVisibility(View.GONE);
                    if (sortType == 1) {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
                    } else {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
                    }
                }
                //点击批发车
                startActivity(new Intent(WholesaleActivity.this, PurchaseListActivity.class));
                break;
            case R.id.view_null:
                // Closes the panel and resets the arrow.
                viewCategories.setVisibility(View.GONE);
                if (sortType == 1) {
                    imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
                } else {
                    imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
                }
                break;
            case R.id.view_price:
                if (viewCategories.getVisibility() == View.VISIBLE) {
                    viewCategories.setVisibility(View.GONE);
                    if (sortType == 1) {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
                    } else {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
                    }
                    return;
                }
                // 3 becomes 2 and 2 becomes 3; any other value (1, 4 or 6) starts at 2. Example: 1
                // → 2 → 3 → 2.
                if (sortType == 3) {
                    sortType = 2;
                } else if (sortType == 2) {
                    sortType = 3;
                } else {
                    sortType = 2;
                }
                // Recolors the tabs before the list reloads, so the highlight changes even if the
                // request then fails.
                updateTabView();
                refresh();
                break;
            case R.id.text_classification:
                if (viewCategories.getVisibility() == View.VISIBLE) {
                    viewCategories.setVisibility(View.GONE);
                    if (sortType == 1) {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
                    } else {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
                    }
                    return;
                }
                // viewCategories hosts both grids, so the category grid is shown and the sort grid
                // hidden.
                viewCategories.setVisibility(View.VISIBLE);
                gridComprehensive.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
                break;
            case R.id.text_cancel:
                //隐藏虚拟键盘
                viewSearch.setVisibility(View.GONE);
                editContent.clearFocus();
                imm.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                break;
            case R.id.image_search:
                viewSearch.setVisibility(View.VISIBLE);
                editContent.requestFocus();
                // Forces the keyboard open for the overlay's input, then closes the panel if it is
                // open.
                imm.showSoftInput(editContent, InputMethodManager.SHOW_FORCED);
                if (viewCategories.getVisibility() == View.VISIBLE) {
                    viewCategories.setVisibility(View.GONE);
                    if (sortType == 1) {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
                    } else {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
                    }
                }
                break;
            case R.id.view_comprehensive:
                if (viewCategories.getVisibility() == View.VISIBLE) {
                    viewCategories.setVisibility(View.GONE);
                    if (sortType == 1) {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
                    } else {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
                    }
                    return;
                }
                // For a sort code that is in the grid, the tap only opens the sort grid with an up
                // arrow. The else branch is reached only when sortType is 4: it resets the label
                // and sortType to 1, and makes the grid visible before updateTabView, so that call
                // also draws the up arrow, before reloading.
                if (sortType == 1 || sortType == 3 || sortType == 2 || sortType == 6) {
                    viewCategories.setVisibility(View.VISIBLE);
                    gridComprehensive.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_up));
                } else {
                    viewCategories.setVisibility(View.VISIBLE);
                    gridComprehensive.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    textComprehensive.setText("综合");
                    sortType = 1;
                    updateTabView();
                    refresh();
                }
                break;
            case R.id.text_selling:
                if (viewCategories.getVisibility() == View.VISIBLE) {
                    viewCategories.setVisibility(View.GONE);
                    if (sortType == 1) {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
                    } else {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
                    }
                    return;
                }
                // Tapping an already active tab does nothing, so no duplicate request is sent.
                if (sortType == 4) {
                    return;
                }
                sortType = 4;
                updateTabView();
                refresh();
                break;
            case R.id.text_discount:
                if (viewCategories.getVisibility() == View.VISIBLE) {
                    viewCategories.setVisibility(View.GONE);
                    if (sortType == 1) {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
                    } else {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
                    }
                    return;
                }
                // Toggles tagId between "" and "0" and colors the tab to match. updateTabView is
                // not called because sortType has not changed.
                if (TextUtils.isEmpty(tagId)) {
                    tagId = "0";
                    textDiscount.setTextColor(getResources().getColor(R.color.textview_FD8932));
                } else {
                    tagId = "";
                    textDiscount.setTextColor(getResources().getColor(R.color.textview_333333));
                }
                refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Repaints the tab colors and arrows from sortType. 1, 2, 3 and 6 highlight the comprehensive
     * tab, and 4 highlights the selling tab and restores the 综合 label; any other value changes
     * nothing. Both branches reset the price tab to its plain color and default icon.
     */
    private void updateTabView() {
        if (sortType == 1 || sortType == 3 || sortType == 2 || sortType == 6) {
            textComprehensive.setTextColor(getResources().getColor(R.color.textview_FD8932));
            // The arrow points up only while the panel is open and showing the sort grid.
            if (viewCategories.getVisibility() == View.VISIBLE && gridComprehensive.getVisibility() == View.VISIBLE) {
                imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_up));
            } else {
                imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
            }
            textPrice.setTextColor(getResources().getColor(R.color.textview_333333));
            imagePrice.setImageDrawable(getResources().getDrawable(R.drawable.image_price_sort));

            textSelling.setTextColor(getResources().getColor(R.color.textview_333333));
        }
        if (sortType == 4) {
            textSelling.setTextColor(getResources().getColor(R.color.textview_FD8932));
            textComprehensive.setText("综合");
            textComprehensive.setTextColor(getResources().getColor(R.color.textview_333333));
            imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
            textPrice.setTextColor(getResources().getColor(R.color.textview_333333));
            imagePrice.setImageDrawable(getResources().getDrawable(R.drawable.image_price_sort));
        }
    }

    /**
     * 查询批发市场类别
     */
    private void selectCategories() {
        // Loads the categories into gridView. If the result is null or empty, the grid gets no
        // adapter and category filtering is unavailable.
        new OrderServer().selectCategories(UserManager.getuserId(), 4, true, new RxSubscriber<List<SelectCategoriesBean>>(this) {
            @Override
            public void getNext(List<SelectCategoriesBean> beanList) {
                if (isFinishing()) {
                    return;
                }
                // Puts an "all" entry with id 0 at position 0, selected, and sets index to 0, so
                // categoryId 0 matches the default filter.
                if (beanList != null && beanList.size() > 0) {
                    SelectCategoriesBean bean = new SelectCategoriesBean();
                    bean.setCommodityCategoriesId(0);
                    bean.setCommodityCategoriesName(getString(R.string.alls));
                    bean.setSelect(true);
                    index = 0;
                    beanList.add(0, bean);
                    final SelectCategoriesAdapter adapter = new SelectCategoriesAdapter(WholesaleActivity.this, beanList);
                    gridView.setAdapter(adapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            viewCategories.setVisibility(View.GONE);
                            // Tapping the already selected category only closes the panel, with no
                            // reload.
                            if (index != -1 && index == position) {
                                return;
                            }
                            index = position;
                            // Looks up the id in beanList, the same list the adapter shows, so a
                            // grid position maps directly to an entry.
                            categoryId = beanList.get(position).getCommodityCategoriesId();
                            // Exactly one entry stays selected; the adapter receives the updated
                            // list before the list reloads.
                            for (int i = 0; i < beanList.size(); i++) {
                                if (position == i) {
                                    beanList.get(i).setSelect(true);
                                } else {
                                    beanList.get(i).setSelect(false);
                                }
                            }
                            adapter.setList(beanList);
                            refresh();
                        }
                    });
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(WholesaleActivity.this, message);
            }
        });
    }

    /**
     * 加载历史搜索
     */
    private void initSearch() {
        // Called from initData and again after a search returns RESULT_OK. The fields are created
        // only once, and stored entries are merged into likeValueList so that repeats are skipped.
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (mSP == null) {
            mSP = new SPUtils("SP_SEARCH_HISTORY_FILE");
        }
        String value = (String) mSP.get("SP_SEARCH_HISTORY_KEY", "");
        if (value != null && !TextUtils.isEmpty(value)) {
            textNoSearch.setVisibility(View.GONE);
            // The history is split on commas, so a saved term that itself contains a comma comes
            // back as separate entries.
            String[] values = value.split(",");
            for (String history : values) {
                if (likeValueList == null) {
                    likeValueList = new ArrayList<String>();
                }
                if (!likeValueList.contains(history)) {
                    likeValueList.add(history);
                }
            }
            // Tapping a label copies it into the box with the cursor at the end; it does not start
            // a search.
            labels.setLabels(likeValueList);
            labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    editContent.setText(label.getText().toString());
                    editContent.setSelection(editContent.getText().toString().length());
                }
            });
        } else {
            // An empty stored value shows the no-history text and leaves the labels as they are.
            textNoSearch.setVisibility(View.VISIBLE);
        }
        //监听输入变化
        editContent.addTextChangedListener(new DecimalInputTextWatcher(editContent, this, 30));
        editContent.setOnKeyListener(onKey);
    }

    /**
     * Shows the clear icon only while the box holds text.
     */
    @Override
    public void after(String text) {
        if (editContent.getText().toString().length() > 0) {
            imgDelete.setVisibility(View.VISIBLE);
        } else {
            imgDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Handles only Enter; it consumes both the key-down and key-up events, so Enter never reaches
     * the EditText, and the search runs on ACTION_UP. Example: with history [a, b, c] and the term
     * b, the list becomes [b, a, c] and is saved as "b,a,c".
     */
    View.OnKeyListener onKey = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // If the input method is not active, nothing is searched or saved, but the key
                    // is still consumed.
                    if (imm != null && imm.isActive()) {
                        //隐藏虚拟键盘
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        //搜索
                        likeValue = editContent.getText().toString();
                        // An empty term hides the keyboard and consumes the key without saving or
                        // searching.
                        if (TextUtils.isEmpty(likeValue)) {
                            return true;
                        }
                        if (likeValueList != null) {
                            if (likeValueList.contains(likeValue)) {
                                likeValueList.remove(likeValue);
                            }
                            likeValueList.add(0, likeValue);
                        } else {
                            likeValueList = new ArrayList<String>();
                            likeValueList.add(likeValue);
                        }
                        String historys = "";
                        for (String tag : likeValueList) {
                            if (TextUtils.isEmpty(historys)) {
                                historys = tag;
                            } else {
                                historys = historys + "," + tag;
                            }
                        }
                        //保存数据
                        mSP.put("SP_SEARCH_HISTORY_KEY", historys);
                        //进入搜索结果界面
                        Intent intent = new Intent(WholesaleActivity.this, WholesaleSearchActivity.class);
                        intent.putExtra("likeValue", likeValue);
                        // onActivityResult matches this request code to reload the history.
                        startActivityForResult(intent, 2730);
                        likeValue = "";
                    }
                }
                return true;
            }
            return false;
        }
    };


    /**
     * Only a RESULT_OK return from the search screen reloads the history; any other result leaves
     * it as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2730 && resultCode == Activity.RESULT_OK) {
            initSearch();
        }
    }

    /**
     * Grid position of the selected sort entry, kept separately from sortType; the price and
     * selling tabs change sortType without updating it.
     */
    private int cIndex = -1;

    /**
     * 初始化综合
     */
    private void initComprehensive() {
        // Builds the sort grid in the order 1, 6, 3, 2. Each entry's id is the sortType value it
        // applies, and entry 0 starts selected.
        cIndex = 0;
        List<SelectCategoriesBean> cList = new ArrayList<>();
        SelectCategoriesBean bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesId(1);
        bean.setCommodityCategoriesName("综合排序");
        bean.setSelect(true);
        cList.add(bean);
        bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesId(6);
        bean.setCommodityCategoriesName("礼品券降序");
        bean.setSelect(false);
        cList.add(bean);
        bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesId(3);
        bean.setCommodityCategoriesName("价格升序");
        bean.setSelect(false);
        cList.add(bean);
        bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesId(2);
        bean.setCommodityCategoriesName("价格降序");
        bean.setSelect(false);
        cList.add(bean);
        final SelectSortAdapter adapter = new SelectSortAdapter(WholesaleActivity.this, cList);
        gridComprehensive.setAdapter(adapter);
        gridComprehensive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                viewCategories.setVisibility(View.GONE);
                // The tap is skipped only if it is the same position and sortType still equals
                // that entry's id. Example: after the price tab sets sortType to 2 while cIndex is
                // 0, tapping entry 0 again applies sort 1 and reloads.
                if (cIndex != -1 && cIndex == position && sortType == cList.get(position).getCommodityCategoriesId()) {
                    imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
                    return;
                }
                cIndex = position;
                for (int i = 0; i < cList.size(); i++) {
                    if (position == i) {
                        cList.get(i).setSelect(true);
                        // The tab label takes the chosen entry's name.
                        textComprehensive.setText(cList.get(i).getCommodityCategoriesName());
                    } else {
                        cList.get(i).setSelect(false);
                    }
                }
                adapter.setList(cList);
                sortType = cList.get(position).getCommodityCategoriesId();
                updateTabView();
                refresh();
            }
        });
    }

    /**
     * Back closes, in order, the search overlay, then the panel, and only then the screen.
     */
    @Override
    public void onBackPressed() {
        if (viewSearch.getVisibility() == View.VISIBLE) {
            viewSearch.setVisibility(View.GONE);
            editContent.clearFocus();
            imm.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
            return;
        }
        if (viewCategories.getVisibility() == View.VISIBLE) {
            viewCategories.setVisibility(View.GONE);
            if (sortType == 1) {
                imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
            } else {
                imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * 查询平台满赠设置
     */
    private void queryFullGives() {
        // Sorts the offers using FullGiveBean's own ordering, stores them in
        // MyApplication.fullGiveList for FullGiftActivity, and shows the first one's minimum
        // payment. A non-empty result turns on the banner fade and pushes the menu below the
        // banner; an empty result moves the menu to the top.
        new OrderServer().queryFullGives(UserManager.getuserId(), new RxSubscriber<List<FullGiveBean>>(this) {
            @Override
            public void getNext(List<FullGiveBean> result) {
                if (isFinishing()) {
                    return;
                }
                if (result != null && result.size() > 0) {
                    isScollYDistance = true;
                    Collections.sort(result);
                    MyApplication.fullGiveList = result;
                    double minMoney = result.get(0).getMinPayMoney();
                    // The amount is formatted by MathUtils.formatDoubleToInt and followed by 元.
                    textMinMoney.setText(MathUtils.formatDoubleToInt(minMoney) + "元");

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewMenu.getLayoutParams();
                    params.topMargin = viewLookFullGift.getHeight();
                    viewMenu.setLayoutParams(params);
                } else {
                    isScollYDistance = false;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewMenu.getLayoutParams();
                    params.topMargin = 0;
                    viewMenu.setLayoutParams(params);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(WholesaleActivity.this, message);
            }
        });
    }

    /**
     * 计算列表纵向滚动距离
     */
    private int getScollYDistance() {
        // Estimates the scroll offset as the first visible position times that row's height, minus
        // its top. Example: at position 3 with 200 px rows and top −50, the result is 3 × 200 + 50
        // = 650. This is exact only when rows share one height; with no visible child it returns
        // 0.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRv.getLayoutManager();
        //显示的第一个子项的位置
        int position = layoutManager.findFirstVisibleItemPosition();
        // 根据位置 得到但前显示的item
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return 0;
        }
        // 得到每一项的高度
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Empties and drops the list shared through MyApplication. Because clear() empties the list
     * object itself, any other holder of that reference also sees it empty.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (MyApplication.fullGiveList != null) {
            MyApplication.fullGiveList.clear();
            MyApplication.fullGiveList = null;
        }
    }
}
