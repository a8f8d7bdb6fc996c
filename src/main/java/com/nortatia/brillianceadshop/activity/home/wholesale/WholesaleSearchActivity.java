/*
 * Search screen for wholesale goods: it sends the keyword, sort order, category and tag filters to
 * the server and shows the results in a paged, pull-to-refresh list. Every filter change goes
 * through refresh, which restarts at page 1. loadMore then asks for mNextRequestPage, and setData
 * advances that counter only when a full page comes back. A single dropdown panel (viewCategories)
 * holds either the sort grid or the category grid, and most tab clicks and the back key close an
 * open panel instead of doing their usual action. Searches entered with the Enter key are also
 * stored as a comma-joined history in SharedPreferences.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.SelectCategoriesAdapter;
import com.nortatia.brillianceadshop.adapter.SelectSortAdapter;
import com.nortatia.brillianceadshop.adapter.WholesaleAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.SelectCategoriesBean;
import com.nortatia.brillianceadshop.bean.SupplyGoodsBean;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.LinearLayoutOnTouch;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.SPUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 批发搜索
 */
public class WholesaleSearchActivity extends BaseAct implements DecimalInputTextWatcher.AfterText {

    /**
     * Page length sent to the server. setData also compares each response against it to decide
     * whether more pages exist.
     */
    private static final int PAGE_SIZE = 10;//每页数量

    @Bind(R.id.text_comprehensive)
    TextView textComprehensive;//综合
    @Bind(R.id.image_comprehensive_interval)
    ImageView imageComprehensiveInterval;
    @Bind(R.id.text_price)
    TextView textPrice;//价格
    @Bind(R.id.image_price)
    ImageView imagePrice;//价格图标
    @Bind(R.id.text_selling)
    TextView textSelling;//销量
    @Bind(R.id.text_discount)
    TextView textDiscount;//优惠券
    @Bind(R.id.rv_list)
    RecyclerView mRv;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSl;
    /**
     * Shared dropdown panel. It shows gridComprehensive (sort options) or gridView (categories),
     * never both, depending on which tab opened it.
     */
    @Bind(R.id.view_categories)
    View viewCategories;//展开的View
    @Bind(R.id.grid_view)
    GridView gridView;//展开的GridView
    @Bind(R.id.grid_comprehensive)
    GridView gridComprehensive;//综合展开的GridView
    @Bind(R.id.view_no_data)
    LinearLayoutOnTouch viewNoData;
    @Bind(R.id.edit_content)
    EditText editContent;//搜索内容
    @Bind(R.id.img_delete)
    ImageView imgDelete;

    private WholesaleAdapter mAdapter;
    /**
     * Page that loadMore requests next. refresh resets it to 1, and it is incremented only after a
     * page of exactly PAGE_SIZE rows arrives.
     */
    private int mNextRequestPage = 1;
    private String activityType = "";
    private String goodsType = "";
    /**
     * Sort code sent to the server. initComprehensive's option ids reuse these same codes, and
     * updateTabView colours the tabs from it.
     */
    private int sortType = 1;//1综合 2价格降序 3价格升序 4销量排序 6礼品券降序
    /**
     * 0 means no category filter. It matches the id of the "all" entry that selectCategories
     * prepends.
     */
    private int categoryId = 0;//类别id
    /**
     * Current search keyword. It is taken from the launch intent or from the edit box when Enter
     * is pressed.
     */
    private String likeValue = "";
    /**
     * Toggled between "" and "0" by the discount tab and sent unchanged with every query.
     */
    private String tagId = "";//标签id
    /**
     * Selected position in the category grid, or -1 before the categories have loaded.
     */
    private int index = -1;
    /**
     * Search history, most recent first. It stays null until initSearch finds saved entries or the
     * first search is made.
     */
    private List<String> likeValueList;//搜索历史列表
    /**
     * Created in initSearch. The onKey handler writes through it, so initSearch must run before
     * any search.
     */
    private SPUtils mSP;// 保存 搜索历史 键值对
    /**
     * Runs a search when Enter is pressed in the search box. It consumes both the down and up
     * events so the EditText never receives the Enter key itself.
     */
    View.OnKeyListener onKey = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Only the key-up event triggers the search, so a single press does not fire two
                // requests.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyword is read and searched only while the soft keyboard is active. An
                    // empty keyword returns early, leaving history and the list unchanged.
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        likeValue = editContent.getText().toString();
                        if (TextUtils.isEmpty(likeValue)) {
                            return true;
                        }
                        // The keyword is moved to the front without duplication. For example,
                        // history [shoe, bag] plus a search for "bag" becomes [bag, shoe].
                        if (likeValueList != null) {
                            if (likeValueList.contains(likeValue)) {
                                likeValueList.remove(likeValue);
                            }
                            likeValueList.add(0, likeValue);
                        } else {
                            likeValueList = new ArrayList<>();
                            likeValueList.add(likeValue);
                        }
                        //保存
                        String history = "";
                        // The list is joined with commas, so [bag, shoe] is saved as "bag,shoe".
                        // initSearch splits it back apart with the same separator.
                        for (String h : likeValueList) {
                            if (TextUtils.isEmpty(history)) {
                                history = h;
                            } else {
                                history = history + "," + h;
                            }
                        }
                        mSP.put("SP_SEARCH_HISTORY_KEY", history);
                        // refresh reads likeValue, which was set above, so the new keyword is sent
                        // on page 1.
                        refresh();
                    }
                }
                return true;
            }
            return false;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_wholesale_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // For chosen identity 3 the query adds goods type "7". Every other identity sends an empty
        // goods type.
        if (UserManager.getChooseIdentity() == 3) {
            goodsType = "7";
        } else {
            goodsType = "";
        }
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and must exist before the first refresh, because setData fills
        // it.
        mRv.setAdapter(mAdapter = new WholesaleAdapter(R.layout.item_wholesale, new ArrayList<SupplyGoodsBean>()));
        selectCategories();
        initComprehensive();

        Intent intent = getIntent();
        // A keyword passed in by the caller is searched straight away. The delete icon is shown by
        // hand here because the text watcher that normally toggles it is added later, in
        // initSearch.
        if (intent != null && intent.getStringExtra("likeValue") != null) {
            likeValue = intent.getStringExtra("likeValue");
            editContent.setText(likeValue);
            if (editContent.getText().toString().length() > 0) {
                // Places the cursor at the end of the prefilled text.
                editContent.setSelection(editContent.getText().toString().length());//将光标移至文字末尾
                imgDelete.setVisibility(View.VISIBLE);
            }
        }

        // The first page is requested before any listeners are attached, with whatever keyword and
        // default filters are set at this point.
        refresh();
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The adapter calls loadMore when the list is scrolled to its end, while loading more is
        // enabled.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(WholesaleSearchActivity.this, CommodityDetailsActivity.class);
                // The tapped row's basic-information id is passed to the details screen under the
                // extra "goodsId".
                intent.putExtra("goodsId", mAdapter.getData().get(position).getShopCommodityBasicInformationId());
                startActivity(intent);
            }
        });
        initSearch();
    }

    /**
     * Restarts paging from page 1 with the current filters. Every filter, sort, keyword and
     * pull-to-refresh change ends here.
     */
    private void refresh() {
        mNextRequestPage = 1;
        new OrderServer().selectSupplyGoods(sortType, categoryId, likeValue, PAGE_SIZE, mNextRequestPage, activityType, goodsType, tagId, new RxSubscriber<List<SupplyGoodsBean>>(this) {
            @Override
            public void getNext(List<SupplyGoodsBean> supplyGoodsBeans) {
                // The callback can arrive after the user has left the screen, so it is ignored
                // once the activity is finishing.
                if (isFinishing()) return;
                setData(true, supplyGoodsBeans);
                // Loading more is re-enabled after each successful refresh, because setData may
                // have ended it on an earlier, shorter result.
                mAdapter.setEnableLoadMore(true);
                mSl.setRefreshing(false);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                mSl.setRefreshing(false);
                UserLoginManager.getInstance().errorMessageHandle(WholesaleSearchActivity.this, message);
            }
        });
    }


    /**
     * Requests mNextRequestPage with the same filters as refresh. A failure only reports the error
     * and does not change the page counter.
     */
    private void loadMore() {
        new OrderServer().selectSupplyGoods(sortType, categoryId, likeValue, PAGE_SIZE, mNextRequestPage, activityType, goodsType, tagId, new RxSubscriber<List<SupplyGoodsBean>>(this) {
            @Override
            public void getNext(List<SupplyGoodsBean> supplyGoodsBeans) {
                if (isFinishing()) return;
                setData(false, supplyGoodsBeans);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(WholesaleSearchActivity.this, message);
            }
        });
    }

    /**
     * Shared by refresh (isRefresh true, replaces the rows) and loadMore (isRefresh false, appends
     * them).
     */
    private void setData(boolean isRefresh, List<SupplyGoodsBean> data) {
        if (data != null && data.size() > 0) {
            viewNoData.setVisibility(View.GONE);
            if (isRefresh) {
                mAdapter.setNewData(data);
            } else {
                mAdapter.addData(data);
            }
            // Fewer rows than PAGE_SIZE means this was the last page. For example, 10 rows keep
            // paging and move to page 2, while 4 rows end it. Passing isRefresh to loadMoreEnd
            // hides the end footer when even the first page was short.
            if (data.size() < PAGE_SIZE) {
                mAdapter.loadMoreEnd(isRefresh);
            } else {
                mAdapter.loadMoreComplete();
                mNextRequestPage++;
            }
        } else {
            // An empty or null response shows the no-data view only for page 1. On a later page it
            // just ends loading more.
            if (isRefresh) {
                viewNoData.setVisibility(View.VISIBLE);
            }
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Single dispatcher for every clickable view that the binder wires up.
     */
    @OnClick({R.id.image_back, R.id.image_wholesale, R.id.text_selling, R.id.text_discount, R.id.view_comprehensive, R.id.view_price, R.id.text_classification, R.id.image_top, R.id.view_null, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                // Clears the keyword box only. The list keeps showing the last search until the
                // next refresh.
                editContent.setText("");
                imgDelete.setVisibility(View.GONE);
                break;
            case R.id.image_back:
                // Finishes with RESULT_OK, the same result onBackPressed sets.
                setResult(RESULT_OK);
                finish();
                break;
            // Opens the purchase list and also closes the dropdown if it is open. The arrow
            // returns to orange only when sortType is 1, and grey otherwise.
            case R.id.image_wholesale:
                startActivity(new Intent(this, PurchaseListActivity.class));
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
                // A tap while the panel is open only closes it and does not change the sort.
                if (viewCategories.getVisibility() == View.VISIBLE) {
                    viewCategories.setVisibility(View.GONE);
                    if (sortType == 1) {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
                    } else {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
                    }
                    break;
                }
                // With sort code 1, 2, 3 or 6 the tap just opens the sort grid with an up arrow
                // and makes no request.
                if (sortType == 1 || sortType == 3 || sortType == 2 || sortType == 6) {
                    viewCategories.setVisibility(View.VISIBLE);
                    gridComprehensive.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_up));
                    break;
                }
                // Reached only with sortType 4 (sales). The tap opens the sort grid, switches back
                // to sort 1, relabels the tab and reloads.
                viewCategories.setVisibility(View.VISIBLE);
                gridComprehensive.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                textComprehensive.setText("综合");
                sortType = 1;
                updateTabView();
                refresh();
                break;
            // Jumps the list back to its first row.
            case R.id.image_top:
                if (mAdapter != null) {
                    mRv.scrollToPosition(0);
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
                // Tapping the sales tab when sales sort is already active does nothing, which
                // avoids a duplicate request.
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
                // Each tap flips the tag filter and its text colour, then reloads: "" becomes "0"
                // (orange), and "0" becomes "" (grey).
                if (TextUtils.isEmpty(tagId)) {
                    tagId = "0";
                    textDiscount.setTextColor(getResources().getColor(R.color.textview_FD8932));
                } else {
                    tagId = "";
                    textDiscount.setTextColor(getResources().getColor(R.color.textview_333333));
                }
                refresh();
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
                //1综合 2价格降序 3价格升序 4销量排序 6礼品券降序
                if (sortType == 3) {
                    sortType = 2;
                } else if (sortType == 2) {
                    sortType = 3;
                } else {
                    sortType = 2;
                }
                // Price taps alternate between the two price orders. From any other sort the first
                // tap gives 2, the next 3, then 2 again.
                updateTabView();
                refresh();
                break;
            // Opens the panel showing the category grid. If the panel is already open, the tap
            // closes it instead.
            case R.id.text_classification:
                if (viewCategories.getVisibility() == View.VISIBLE) {
                    viewCategories.setVisibility(View.GONE);
                    if (sortType == 1) {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
                    } else {
                        imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
                    }
                    break;
                }
                viewCategories.setVisibility(View.VISIBLE);
                gridComprehensive.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
                break;
            // The area outside the grids closes the panel and resets the arrow, as the other close
            // paths do.
            case R.id.view_null:
                viewCategories.setVisibility(View.GONE);
                if (sortType == 1) {
                    imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
                } else {
                    imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
                }
                break;
        }
    }

    /**
     * Recolours the tab strip from sortType. Codes 1, 2, 3 and 6 highlight the comprehensive tab,
     * and code 4 highlights the sales tab.
     */
    private void updateTabView() {
        if (sortType == 1 || sortType == 3 || sortType == 2 || sortType == 6) {
            textComprehensive.setTextColor(getResources().getColor(R.color.textview_FD8932));
            // The arrow points up only while the panel is open on the sort grid.
            if (viewCategories.getVisibility() == View.VISIBLE && gridComprehensive.getVisibility() == View.VISIBLE) {
                imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_up));
            } else {
                imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
            }
            textPrice.setTextColor(getResources().getColor(R.color.textview_333333));
            imagePrice.setImageDrawable(getResources().getDrawable(R.drawable.image_price_sort));
            textSelling.setTextColor(getResources().getColor(R.color.textview_333333));
        }
        // For sales sort the comprehensive tab label goes back to "综合", replacing any sort name
        // that initComprehensive put there.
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
     * 查询商品类目，并在列表首位加入“全部”
     */
    private void selectCategories() {
        // The category grid is built only when the server returns at least one category. Otherwise
        // gridView keeps no adapter.
        new OrderServer().selectCategories(UserManager.getuserId(), 4, true, new RxSubscriber<List<SelectCategoriesBean>>(this) {
            @Override
            public void getNext(final List<SelectCategoriesBean> beanList) {
                if (isFinishing()) return;
                if (beanList != null && beanList.size() > 0) {

                    // Prepended "all" entry with id 0, selected by default, which matches
                    // categoryId's starting value of 0.
                    SelectCategoriesBean bean = new SelectCategoriesBean();
                    bean.setCommodityCategoriesId(0);
                    bean.setCommodityCategoriesName(getString(R.string.alls));
                    bean.setSelect(true);
                    index = 0;
                    beanList.add(0, bean);

                    final SelectCategoriesAdapter adapter = new SelectCategoriesAdapter(WholesaleSearchActivity.this, beanList);
                    gridView.setAdapter(adapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            viewCategories.setVisibility(View.GONE);

                            // Re-selecting the current category only closes the panel and makes no
                            // request.
                            if (index != -1 && index == position) {
                                return;
                            }
                            index = position;
                            categoryId = beanList.get(position).getCommodityCategoriesId();
                            LogUtils.d("XXX", "商品类目 id categoryId ：" + categoryId);
                            // Exactly one entry is flagged as selected before the adapter is given
                            // the list again to redraw.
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
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(WholesaleSearchActivity.this, message);
            }
        });
    }


    @Override
    public void onBackPressed() {
        //如果列表显示就直接关闭它
        if (viewCategories.getVisibility() == View.VISIBLE) {
            // An open dropdown is closed first. Only a back press with the panel already closed
            // leaves the screen.
            viewCategories.setVisibility(View.GONE);
            if (sortType == 1) {
                imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
            } else {
                imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
            }
            return;
        }
        // Sets RESULT_OK before the default back handling finishes the activity.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Loads the saved history, then attaches the watcher and Enter listener. It runs last in
     * initData, after the keyword from the intent has been set.
     */
    private void initSearch() {
        //查询搜索历史
        if (mSP == null) {
            // History is kept in its own preferences file under one key, as the comma-joined
            // string that onKey writes.
            mSP = new SPUtils("SP_SEARCH_HISTORY_FILE");
        }
        String value = (String) mSP.get("SP_SEARCH_HISTORY_KEY", "");
        if (value != null && !TextUtils.isEmpty(value)) {
            String[] values = value.split(",");
            for (String v : values) {
                if (likeValueList == null) {
                    likeValueList = new ArrayList<>();
                }
                // Duplicate entries in the saved string are skipped, keeping only the first
                // occurrence and its order.
                if (!likeValueList.contains(v))
                    likeValueList.add(v);
            }
        }
        // The watcher calls back into after() on this activity, which keeps the delete icon in
        // step with the text.
        editContent.addTextChangedListener(new DecimalInputTextWatcher(editContent, this, 30));
        editContent.setOnKeyListener(onKey);
        // Clears focus and hides the keyboard, so the screen opens without the keyboard showing.
        editContent.clearFocus();//失去焦点

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editContent.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void after(String string) {
        if (editContent.getText().toString().length() > 0) {
            imgDelete.setVisibility(View.VISIBLE);
        } else {
            imgDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Selected position in the sort grid. It starts at -1 and is set to 0 in initComprehensive.
     */
    private int cIndex = -1;

    /**
     * Builds the four sort options. Each option's id is the sortType code it applies, so choosing
     * one writes that id straight into sortType.
     */
    private void initComprehensive() {
        cIndex = 0;
        final List<SelectCategoriesBean> cList = new ArrayList<>();
        SelectCategoriesBean bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesId(1);
        bean.setCommodityCategoriesName("智能排序");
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

        final SelectSortAdapter adapter = new SelectSortAdapter(this, cList);
        gridComprehensive.setAdapter(adapter);
        // Choosing a sort closes the panel, sets the tab label to the option's name, applies its
        // code and reloads.
        gridComprehensive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                viewCategories.setVisibility(View.GONE);

                // A repeat choice is skipped only if the position and the active sortType both
                // match. For example, with cIndex 0 but sortType set to 2 by the price tab,
                // choosing position 0 still applies sort 1 and reloads.
                if (cIndex != -1 && cIndex == position && sortType == cList.get(position).getCommodityCategoriesId()) {
                    imageComprehensiveInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
                    return;
                }
                cIndex = position;

                for (int i = 0; i < cList.size(); i++) {
                    if (position == i) {
                        cList.get(i).setSelect(true);
                        textComprehensive.setText(cList.get(i).getCommodityCategoriesName());
                    } else {
                        cList.get(i).setSelect(false);
                    }
                }
                adapter.setList(cList);
                // sortType is set before updateTabView and refresh, because both of them read it.
                sortType = cList.get(position).getCommodityCategoriesId();//1综合 2价格降序 3价格升序 4销量排序 6礼品券降序
                updateTabView();
                refresh();
            }
        });
    }
}
