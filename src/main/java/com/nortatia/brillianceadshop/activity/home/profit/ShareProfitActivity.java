/*
 * Lists products that can be shared or sent as red packets, paged from ProfitService and filtered
 * by a product-type grid, a category grid loaded per type, a sales-sort toggle and a search term.
 * Every filter change goes through refresh, which restarts at page 1, while loadMore asks for the
 * next page. setData then chooses between the empty view, replacing or appending rows, and whether
 * more pages remain. The "type" extra selects one of two modes. Mode 0 shows the title bar and a
 * search overlay whose Enter key opens a new instance of this activity in mode 1 with the term.
 * Mode 1 shows a search field and queries in place. Search history is kept in SPUtils as one
 * comma-joined string and shown as labels.
 */
package com.nortatia.brillianceadshop.activity.home.profit;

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
import com.donkingliang.labels.LabelsView;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.SelectCategoriesAdapter;
import com.nortatia.brillianceadshop.adapter.ShareProfitAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.api.service.ProfitService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.SelectCategoriesBean;
import com.nortatia.brillianceadshop.bean.ShareProfitBean;
import com.nortatia.brillianceadshop.bean.redsharebean.CanShareBean;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.ShareBottomDialog;
import com.nortatia.brillianceadshop.view.dialog.shareredpacksdialog.ShareRedPacksShareDialog;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.SPUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AfterText so the DecimalInputTextWatcher attached in initSearch can call after, which
 * shows or hides the clear icon of the active input.
 */
public class ShareProfitActivity extends BaseAct implements DecimalInputTextWatcher.AfterText {
    /**
     * These fields are filled by the companion ViewBinder and nulled on unbind, so they hold
     * nothing before binding and must stay package-visible.
     */
    @Bind(R.id.text_type)
    TextView textType;
    @Bind(R.id.image_type)
    ImageView imageType;
    @Bind(R.id.text_selling)
    TextView textSelling;
    @Bind(R.id.text_classify)
    TextView textClassify;
    @Bind(R.id.image_classify)
    ImageView imageClassify;

    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Bind(R.id.view_categories)
    View viewCategories;
    @Bind(R.id.grid_type)
    GridView gridType;
    @Bind(R.id.grid_classify)
    GridView gridClassify;

    @Bind(R.id.view_empty)
    View viewEmpty;
    @Bind(R.id.view_red_envelopes)
    View viewRedEnvelopes;
    @Bind(R.id.view_search_content)
    View viewSearchContent;
    @Bind(R.id.view_title)
    View viewTitle;
    //搜索栏
    @Bind(R.id.view_search)
    View viewSearch;
    //填写内容View
    @Bind(R.id.edit_content)
    EditText editContent;
    //删除图标
    @Bind(R.id.img_delete)
    ImageView imgDelete;
    //历史记录栏
    @Bind(R.id.text_no_search)
    TextView textNoSearch;
    /**
     * Shows the search history as tappable labels; it is only filled and given a click listener
     * when mSearchType is 0.
     */
    @Bind(R.id.labels)
    LabelsView labels;
    //第二个填写内容View
    @Bind(R.id.edit_search_content)
    EditText editSearchContent;
    //删除图标
    @Bind(R.id.img_search_delete)
    ImageView imgSearchDelete;

    /**
     * Created in initData; refresh replaces its data and loadMore appends to it.
     */
    private ShareProfitAdapter mAdapter;
    //商品分类
    private int mType = 2;
    //分类ID
    private int classifyId = -1;
    //分类类型
    private int classifyType = 2;
    //页码
    private int mPage = 1;
    //页面大小
    private int mPageSize = 10;
    //排序方式: 1 默认, 4 销量
    private int mSortType = 1;
    //是否变红加底部箭头
    private boolean isShowType;
    //是否变红加底部箭头
    private boolean isShowClassify;
    //选择商品分类集合
    private List<SelectCategoriesBean> typeList;
    /**
     * Position of the selected type in typeList; the default 0 matches the first entry (id 2),
     * which initType marks selected and which equals the starting mType.
     */
    private int typeIndex;
    /**
     * Selected position in the category grid: initClassify resets it to -1, and getClassify sets
     * it to 0 once it inserts the "all" entry.
     */
    private int classifyIndex;
    /**
     * Toggled by text_selling; true means mSortType 4 (sales), false means 1 (default).
     */
    private boolean isSell;//是否选中销量排序
    //搜索栏的key,和value,这些用于保存用户输入的历史记录
    private SPUtils mSP;
    //搜素的历史记录集合
    private List<String> likeValueList;
    //key值对应的value值
    private String likeValue = "";
    //搜索栏软键盘
    private InputMethodManager imm;
    //搜素类型: 0 页面搜索,1 搜素框搜索
    private int mSearchType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_profit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "type" extra defaults to 0, the page mode with the search overlay.
            mSearchType = intent.getIntExtra("type", 0);
            likeValue = intent.getStringExtra("likeValue");
            // With a search term, the red-packet banner and title bar are hidden and the search
            // field is shown prefilled with the cursor at its end. Without a term, the title-bar
            // layout is used instead.
            if (!TextUtils.isEmptys(likeValue)) {
                editSearchContent.setText(likeValue);
                if (editSearchContent.getText().toString().length() > 0) {
                    editSearchContent.setSelection(editSearchContent.getText().toString().length());
                    imgSearchDelete.setVisibility(View.VISIBLE);
                }
                viewRedEnvelopes.setVisibility(View.GONE);
                viewSearchContent.setVisibility(View.VISIBLE);
                viewTitle.setVisibility(View.GONE);
            } else {
                viewRedEnvelopes.setVisibility(View.VISIBLE);
                viewSearchContent.setVisibility(View.GONE);
                viewTitle.setVisibility(View.VISIBLE);
            }

        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty; the first refresh fills it.
        rvList.setAdapter(mAdapter = new ShareProfitAdapter(R.layout.item_share_profit, new ArrayList<>()));

        // initClassify derives the category type from mType (2 at start) and starts its category
        // request alongside the first list refresh.
        initType();
        initClassify();
        refresh();

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Fires when rvList scrolls to the adapter's load-more footer; it only advances while
        // setData has left load-more open.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, rvList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When the user info reports isUnActive(true), both item buttons are blocked with
                // a toast. When userInfoModels is null, this check is skipped.
                if (MyApplication.userInfoModels != null && MyApplication.userInfoModels.isUnActive(true)) {
                    ToastUtils.showToast("暂无分享权限，您可以去开通共享店铺或升级用户等级到v1");
                    return;
                }
                // The share link carries the product's basic-information id and SKU id. The title
                // is the shop name (empty when user info is absent) with a suffix, and the text is
                // the product name plus its experience price formatted by MathUtils.
                if (view.getId() == R.id.btn_share) {
                    ShareProfitBean item = mAdapter.getData().get(position);
                    String shopName = MyApplication.userInfoModels != null ? MyApplication.userInfoModels.getShopName() : "";
                    ShareBottomDialog mShareBottomDialog = new ShareBottomDialog(ShareProfitActivity.this, HttpConfig.SHAREAPI + "FenXiaoDian/html/Lingshou_shangpinxiangqing.html?shopCommodityBasicInformationId=" + item.getShopCommodityBasicInformationId() + "&skuid=" + item.getShopCommoditySKUId() + "&shopid=", shopName + "的店铺分享", item.getCommodityName() + "\n体验价" + getString(R.string.rmb) + MathUtils.formatDoubleToInt(item.getSingleExperiencePrice()), item.getCommodityPictureAdress(), true);
                    mShareBottomDialog.show();
                } else if (view.getId() == R.id.btn_red_envelopes) {
                    ShareProfitBean bean = mAdapter.getData().get(position);
                    if (bean != null) {
                        loadRedPacks(bean);
                    }
                }
            }
        });
        // Runs last because it branches on mSearchType, which is read from the intent above.
        initSearch();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Resets to page 1 on every call. classifyId -1 (the field's initial value) and 0 (the
        // "all" entry) both send an empty category, meaning no category filter; for example,
        // classifyId 37 is sent as "37".
        mPage = 1;
        String classify = "";
        if (classifyId != -1 && classifyId != 0) {
            classify = classifyId + "";
        }
        new ProfitService().selectRedPacketGoods(UserManager.getuserId(), mPage, mPageSize, mSortType, mType, classify, likeValue, new RxSubscriber<List<ShareProfitBean>>(this) {
            @Override
            public void getNext(List<ShareProfitBean> data) {
                // Stops late responses from touching the views of an activity that is closing.
                if (isFinishing()) {
                    return;
                }
                setData(true, data);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // Only stops the spinner; the rows already shown stay as they were.
                swipeLayout.setRefreshing(false);
                UserLoginManager.getInstance().errorMessageHandle(ShareProfitActivity.this, message);
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        String classify = "";
        if (classifyId != -1 && classifyId != 0) {
            classify = classifyId + "";
        }
        // mPage is not changed here: setData has already advanced it past the last full page, so
        // this requests the next one.
        new ProfitService().selectRedPacketGoods(UserManager.getuserId(), mPage, mPageSize, mSortType, mType, classify, likeValue, new RxSubscriber<List<ShareProfitBean>>(this) {
            @Override
            public void getNext(List<ShareProfitBean> data) {
                if (isFinishing()) {
                    return;
                }
                setData(false, data);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // Marks the load-more footer as failed. mPage stays the same, so a retry asks for
                // the same page again.
                mAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(ShareProfitActivity.this, message);
            }
        });
    }

    /**
     * 设置资料
     */
    private void setData(boolean isRefresh, List<ShareProfitBean> data) {
        if (isRefresh) {
            // A refresh starts paging over, so load-more is switched back on after any earlier end
            // state.
            mAdapter.setEnableLoadMore(true);
            swipeLayout.setRefreshing(false);
            // An empty or null first page hides the list and shows the empty view, and nothing
            // below runs.
            if (data == null || data.size() <= 0) {
                mAdapter.setNewData(data);
                viewEmpty.setVisibility(View.VISIBLE);
                swipeLayout.setVisibility(View.GONE);
                return;
            }
        }
        viewEmpty.setVisibility(View.GONE);
        swipeLayout.setVisibility(View.VISIBLE);
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            // A null page during load-more is treated as empty, so the size check below ends
            // paging.
            if (data == null) {
                data = new ArrayList<>();
            }
            mAdapter.addData(data);
        }
        // With mPageSize 10, a page of 10 marks more data available and advances mPage (1 becomes
        // 2 after a refresh), while a page of 4 ends paging. Passing isRefresh as the gone flag
        // hides the end footer when a short page comes from a refresh.
        int size = data.size();
        if (size < mPageSize) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
            mPage++;
        }
    }

    /**
     * 点击
     */
    @OnClick({R.id.image_search, R.id.view_type, R.id.view_classify, R.id.text_selling, R.id.image_delete, R.id.image_back, R.id.view_null, R.id.btn_red_envelopes,R.id.img_delete,R.id.text_cancel,R.id.img_search_delete})
    public void onViewClicked(View view) {
        // Taps that Utils.isFastClick rejects as too quick are dropped before any case runs.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            //查询
            case R.id.image_search:
                // Opens the search overlay, focuses its input, shows the keyboard and closes any
                // open category panel.
                viewSearch.setVisibility(View.VISIBLE);
                editContent.requestFocus();
                imm.showSoftInput(editContent,InputMethodManager.RESULT_SHOWN);
                isShowCategories();
                break;
            //清空搜索历史
            case R.id.image_delete:
                // mSP.clear empties the whole history file; the in-memory list and the labels are
                // cleared to match.
                mSP.clear();
                if (likeValueList != null) {
                    likeValueList.clear();
                    labels.setLabels(likeValueList);
                }
                textNoSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.text_selling:
                // If a category panel was open, this tap only closes it and the sort order does
                // not change.
                if (isShowCategories()) {
                    return;
                }
                isSell = !isSell;
                if (isSell) {
                    mSortType = 4;
                    textSelling.setTextColor(getResources().getColor(R.color.textview_FD8932));
                } else {
                    mSortType = 1;
                    textSelling.setTextColor(getResources().getColor(R.color.textview_333333));
                }
                refresh();
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.view_type:
                //显示商品类型
                showCategories("type");
                break;
            case R.id.view_classify:
                //显示商品分类
                showCategories("classify");
                break;
            case R.id.view_null:
                //隐藏商品类型和分类
                isShowCategories();
                break;
            case R.id.btn_red_envelopes:
                startActivity(new Intent(this, ShareCommodityActivity.class));
                break;
            case R.id.img_delete:
                // Clearing the text also triggers after through the watcher, which hides the same
                // icon.
                editContent.setText("");
                imgDelete.setVisibility(View.GONE);
                break;
            case R.id.img_search_delete:
                editSearchContent.setText("");
                imgSearchDelete.setVisibility(View.GONE);
                break;
            case R.id.text_cancel:
                // Closes the overlay and hides the keyboard; the typed text and likeValue are
                // kept.
                viewSearch.setVisibility(View.GONE);
                editContent.clearFocus();
                imm.hideSoftInputFromWindow(editContent.getWindowToken(),0);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化商品类型
     */
    private void initType() {
        // Three fixed types are offered: ids 2, 1 and 4 in that order, with the first one selected
        // to match the starting mType.
        typeList = new ArrayList<>();
        SelectCategoriesBean bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesName(getString(R.string.Retail_commodities));
        bean.setCommodityCategoriesId(2);
        bean.setSelect(true);
        typeList.add(bean);

        bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesName(getString(R.string.Experience_commodities));
        bean.setCommodityCategoriesId(1);
        bean.setSelect(false);
        typeList.add(bean);

        bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesName(getString(R.string.share_commodities));
        bean.setCommodityCategoriesId(4);
        bean.setSelect(false);
        typeList.add(bean);

        final SelectCategoriesAdapter adapter = new SelectCategoriesAdapter(this, typeList);
        gridType.setAdapter(adapter);
        gridType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any tap closes the panel first; tapping the position that is already selected
                // does nothing more.
                isShowCategories();
                if (typeIndex != -1 && typeIndex == position) {
                    return;
                }
                typeIndex = position;
                // A new type resets the category to "all" and reloads the category grid before the
                // list is refreshed.
                mType = typeList.get(position).getCommodityCategoriesId();
                initClassify();
                for (int i = 0; i < typeList.size(); i++) {
                    if (position == i) {
                        typeList.get(i).setSelect(true);
                        textType.setText(typeList.get(i).getCommodityCategoriesName());
                    } else {
                        typeList.get(i).setSelect(false);
                    }
                }
                // Pushes the updated selection flags to the grid so only the tapped entry shows as
                // selected.
                adapter.setList(typeList);
                refresh();
            }
        });
    }

    /**
     * 初始化商品分类
     */
    private void initClassify() {
        // Maps the product type to the category type sent to selectCategories: 2 stays 2, 1 stays
        // 1, and any other value (such as 4) becomes 5.
        if (mType == 2) {
            classifyType = 2;
        } else if (mType == 1) {
            classifyType = 1;
        } else {
            classifyType = 5;
        }
        // Resets to "all" so the next refresh sends no category filter, even before the new
        // category list arrives.
        classifyId = 0;
        classifyIndex = -1;
        textClassify.setText(getString(R.string.classify));
        getClassify();
    }

    /**
     * 获取商品分类
     */
    private void getClassify() {
        new OrderServer().selectCategories(UserManager.getuserId(), classifyType, true, new RxSubscriber<List<SelectCategoriesBean>>(this) {
            @Override
            public void getNext(final List<SelectCategoriesBean> beanList) {
                if (isFinishing()) {
                    return;
                }
                // The "all" entry (id 0) goes in at index 0 and is marked selected, but only when
                // the server returns at least one category. For an empty or null list the grid
                // is cleared.
                if(beanList!=null&&beanList.size()>0){
                    SelectCategoriesBean bean=new SelectCategoriesBean();
                    bean.setCommodityCategoriesId(0);
                    bean.setCommodityCategoriesName(getString(R.string.alls));
                    bean.setSelect(true);
                    classifyIndex =0;
                    // beanList is changed in place and captured by the click listener, so grid
                    // positions index the same list that now starts with "all".
                    beanList.add(0,bean);
                    final SelectCategoriesAdapter adapter = new SelectCategoriesAdapter(ShareProfitActivity.this, beanList);
                    gridClassify.setAdapter(adapter);
                    gridClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            isShowCategories();
                            // Tapping the category that is already selected only closes the panel.
                            if (classifyIndex != -1 && classifyIndex == position) {
                                return;
                            }
                            classifyIndex = position;
                            classifyId = beanList.get(position).getCommodityCategoriesId();
                            for (int i = 0; i < beanList.size(); i++) {
                                if (position == i) {
                                    beanList.get(i).setSelect(true);
                                    // Position 0 is the inserted "all" entry, so the header goes
                                    // back to the generic category label.
                                    if (i == 0) {
                                        textClassify.setText(getString(R.string.classify));
                                    } else {
                                        textClassify.setText(beanList.get(i).getCommodityCategoriesName());
                                    }
                                } else {
                                    beanList.get(i).setSelect(false);
                                }
                            }
                            adapter.setList(beanList);
                            refresh();
                        }
                    });
                } else {
                    // Clears both the adapter and the listener so categories from the previous
                    // type cannot be picked.
                    gridClassify.setAdapter(null);
                    gridClassify.setOnItemClickListener(null);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ShareProfitActivity.this, message);
            }
        });
    }

    /**
     * 显示商品类型或分类选择
     */
    private void showCategories(String tag) {
        // Opens a panel only when nothing was showing. If a panel was open, isShowCategories
        // closes it and this call stops, so tapping type while the category panel is open just
        // closes it. Any tag other than "type" opens the category grid.
        if (!isShowCategories() && !TextUtils.isEmpty(tag)) {
            viewCategories.setVisibility(View.VISIBLE);
            if (tag.equals("type")) {
                isShowType = true;
                gridType.setVisibility(View.VISIBLE);
                textType.setTextColor(getResources().getColor(R.color.textview_FD8932));
                imageType.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_up));
            } else {
                isShowClassify = true;
                gridClassify.setVisibility(View.VISIBLE);
                textClassify.setTextColor(getResources().getColor(R.color.textview_FD8932));
                imageClassify.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_up));
            }
        }
    }

    /**
     * 隐藏商品类型和分类选择，返回之前是否正在显示
     */
    private boolean isShowCategories() {
        boolean isShow = false;
        // Closes whichever grid is open and restores its header to grey with a down arrow. It
        // returns true only when the panel was visible, which lets callers treat the tap as "close
        // panel" only.
        if (viewCategories.getVisibility() == View.VISIBLE) {
            isShow = true;
            viewCategories.setVisibility(View.GONE);
            if (isShowType) {
                gridType.setVisibility(View.GONE);
                isShowType = false;
                textType.setTextColor(getResources().getColor(R.color.textview_333333));
                imageType.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
            }
            if (isShowClassify) {
                gridClassify.setVisibility(View.GONE);
                isShowClassify = false;
                textClassify.setTextColor(getResources().getColor(R.color.textview_333333));
                imageClassify.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
            }
        }
        return isShow;
    }

    /**
     * 如果正在显示商品类型或分类选择，先将其关闭
     */
    @Override
    public void onBackPressed() {
        // Back closes an open category panel first; only a second back leaves the screen.
        if (isShowCategories()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 发红包-获取分享商品的几级的分享权益
     */
    private void loadRedPacks(ShareProfitBean goodBean) {
        // Sends the product's basic-information id as a string and shows the dialog with whatever
        // level list comes back. A failed request leaves the screen unchanged.
        new ProfitService().getGettingShared(UserManager.getuserId(), UserManager.getshopId(), goodBean.getShopCommodityBasicInformationId() + "", "0", new RxSubscriber<List<CanShareBean>>(this) {
            @Override
            public void getNext(List<CanShareBean> canShareBeans) {
                if (isFinishing()) {
                    return;
                }
                new ShareRedPacksShareDialog(ShareProfitActivity.this, goodBean, canShareBeans, 0, "main").show();
            }

            @Override
            public void getError(String message) {
            }
        });
    }

    /**
     * 初始化搜索栏
     */
    private void initSearch() {
        // Creating these lazily keeps the existing instances when initSearch runs again from the
        // Enter handler.
        if(imm==null){
            imm= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if(mSP==null){
            mSP=new SPUtils("SP_SEARCH_PROFIT_HISTORY_FILE");
        }
        // History is stored as one comma-joined string. Splitting it drops repeats and keeps
        // first-seen order, so "a,b,a" gives [a, b].
        String value = (String) mSP.get("SP_SEARCH_PROFIT_HISTORY_KEY", "");
        if (value == null || TextUtils.isEmpty(value)) {
            if(mSearchType==0){
                textNoSearch.setVisibility(View.VISIBLE);
            }
        } else {
            if(mSearchType==0){
                textNoSearch.setVisibility(View.GONE);
            }
            String[] values = value.split(",");
            for (String v : values) {
                if (likeValueList == null) {
                    likeValueList = new ArrayList<>();
                }
                if (!likeValueList.contains(v)) {
                    likeValueList.add(v);
                }
            }
            if(mSearchType==0){
                labels.setLabels(likeValueList);//设置内容
                // Tapping a label copies its text into editContent with the cursor at the end; it
                // does not start a search.
                labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {//设置监听
                    @Override
                    public void onLabelClick(TextView label, Object data, int position) {//label对应的view，data对应的value
                        editContent.setText(label.getText().toString());
                        editContent.setSelection(editContent.getText().toString().length());
                    }
                });
            }

        }
        if(mSearchType==0){
            // The watcher goes on the input of the current mode, and after uses that same mode to
            // pick which clear icon to toggle.
            editContent.addTextChangedListener(new DecimalInputTextWatcher(editContent, this, 30));
            //添加键盘监听
            editContent.setOnKeyListener(onKey);
        }else{
            editSearchContent.addTextChangedListener(new DecimalInputTextWatcher(editSearchContent, this, 30));
            //添加键盘监听
            editSearchContent.setOnKeyListener(onKey);
            // In mode 1 the prefilled field starts without focus and with the keyboard hidden.
            editSearchContent.clearFocus();
            imm.hideSoftInputFromWindow(editSearchContent.getApplicationWindowToken(),0);
        }
    }
    //EditText的键盘监听
    View.OnKeyListener onKey = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
            // Both the down and up events of Enter are consumed, but only the up event acts, so
            // one press runs one search.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        if(mSearchType==0){
                            likeValue=editContent.getText().toString();
                        }else{
                            likeValue=editSearchContent.getText().toString();
                        }
                        // An empty term is swallowed: nothing is saved and no query is sent.
                        if (TextUtils.isEmpty(likeValue)) {
                            return true;
                        }
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        // Moves the term to the front without duplicates: history [b, a] plus a
                        // search for "a" becomes [a, b], saved as "a,b".
                        if (likeValueList != null) {
                            if (likeValueList.contains(likeValue)) {
                                likeValueList.remove(likeValue);
                            }
                            likeValueList.add(0, likeValue);
                        } else {
                            likeValueList = new ArrayList<>();
                            likeValueList.add(likeValue);
                        }
                        String history = "";
                        for (String h : likeValueList) {
                            if (TextUtils.isEmpty(history)) {
                                history = h;
                            } else {
                                history += ("," + h);
                            }
                        }
                        mSP.put("SP_SEARCH_PROFIT_HISTORY_KEY", history);
                        // Mode 0 hands the term to a new mode-1 instance. This instance then
                        // clears likeValue so its own later refreshes stay unfiltered, and reloads
                        // the history labels.
                        if(mSearchType==0){
                            //跳入第二个页面
                            Intent intent=new Intent(ShareProfitActivity.this,ShareProfitActivity.class);
                            intent.putExtra("type",1);
                            intent.putExtra("likeValue",likeValue);
                            startActivity(intent);
                            likeValue="";
                            initSearch();
                        }else{
                            // Mode 1 re-queries in place from page 1 with the new term.
                            refresh();
                        }

                    }
                    return true;
                }
                return true;
            }
            // Keys other than Enter are not consumed, so normal typing still works.
            return false;
        }
    };

    //输入内容变化后显示或隐藏删除图标
    @Override
    public void after(String text) {
        // Only the input of the current mode is checked, so each mode toggles its own clear icon.
        if(mSearchType==0){
            if(editContent.getText().toString().length()>0){
                imgDelete.setVisibility(View.VISIBLE);
            }else{
                imgDelete.setVisibility(View.GONE);
            }
        }else{
            if(editSearchContent.getText().toString().length()>0){
                imgSearchDelete.setVisibility(View.VISIBLE);
            }else{
                imgSearchDelete.setVisibility(View.GONE);
            }
        }
    }

}
