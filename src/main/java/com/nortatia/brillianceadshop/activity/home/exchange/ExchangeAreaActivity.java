/*
 * Shows a paged list of gift-voucher goods, with price, sales and category filters and the user's
 * voucher balance in the header. The first load, pull-to-refresh and every filter change go
 * through refresh, which restarts at page 1; scrolling to the end calls loadMore, and both pass
 * their result to setData, which fills the adapter and advances mPage. Each request reads the
 * shared fields minPrice, maxPrice, sales and classifyId, where -1 stands for the "all" choice.
 * One drop-down panel holds the price and category grids, and isShowCategories closes it and
 * reports whether it was open.
 */
package com.nortatia.brillianceadshop.activity.home.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.ExchangeAreaAdapter;
import com.nortatia.brillianceadshop.adapter.SelectCategoriesAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.SelectCategoriesBean;
import com.nortatia.brillianceadshop.bean.SelectExchangeGoodsBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceModel;
import com.nortatia.brillianceadshop.utils.finace.IObtainFinanceCallBack;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * 礼品卷区
 */

public class ExchangeAreaActivity extends BaseAct implements View.OnClickListener{

    @Bind(R.id.recycler_view)
    RecyclerView mRv;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSl;

    /**
     * Next page to request. refresh resets it to 1, and setData advances it only after a full page
     * arrives.
     */
    private int mPage = 1;
    /**
     * Page size for every request; setData also compares the result size against it to decide
     * whether more pages exist.
     */
    private int mPageSize = 10;

    private TextView textExchange;

    private TextView textPriceInterval, textSelling, textClassify;
    private ImageView imagePriceInterval, imageClassify;
    /**
     * Picks the colour the price header keeps when the price grid closes; a price pick sets it to
     * true.
     */
    private boolean isShowPrice = true;

    @Bind(R.id.view_categories)
    View viewCategories;
    @Bind(R.id.grid_price)
    GridView gridPrice;
    @Bind(R.id.grid_classify)
    GridView gridClassify;

    private List<SelectCategoriesBean> priceList;
    /**
     * Position of the selected price entry. The default 0 matches the "all prices" entry that
     * initType marks as selected.
     */
    private int priceIndex;
    /**
     * Price bounds sent with each request. -1 means no bound on that side.
     */
    private int minPrice, maxPrice;
    private SelectCategoriesAdapter priceAdapter ;
    private int classifyIndex;
    /**
     * Category id sent with each request. -1 is the id of the inserted "all" entry.
     */
    private int classifyId = -1;

    private boolean isSell;
    /**
     * Sales sort value sent with each request: 0 while the sales tab is on, -1 while it is off.
     */
    private int sales = -1;

    /**
     * True while the category grid is shown. isShowCategories checks this flag rather than the
     * grid's visibility.
     */
    private boolean isShowClassify;

    private ExchangeAreaAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_area;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "礼品券区");
        // Looks up the header views that onClick, the grid listeners and the balance callback
        // write to later.
        initHeadView();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter = new ExchangeAreaAdapter(R.layout.item_exchange_commodity,new ArrayList<>()));
        // initType runs before the first refresh, so minPrice and maxPrice are already -1 and not
        // their default 0.
        initType();
        getClassify();
        refresh();
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);

        // The exchange button passes only the commodity id, while a tap on the row also passes the
        // sales count.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_exchange){
                    int goodsId = mAdapter.getData().get(position).getShopCommodityBasicInformationId();
                    Intent intent = new Intent(ExchangeAreaActivity.this, ExchangeDetailsActivity.class);
                    intent.putExtra("commodityId",goodsId);
                    startActivity(intent);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int goodsId = mAdapter.getData().get(position).getShopCommodityBasicInformationId();
                int salesVolume = mAdapter.getData().get(position).getCommonditySaleCount();
                Intent intent = new Intent(ExchangeAreaActivity.this, ExchangeDetailsActivity.class);
                intent.putExtra("commodityId",goodsId);
                intent.putExtra("salesVolume",salesVolume);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance each time the activity resumes, so the header shows the current
        // amount. On success it writes money type 104 as a whole number.
        FinanceModel.getUserMoney(this, 1, new IObtainFinanceCallBack() {
            @Override
            public void success() {
                // The reply can arrive after the activity has begun closing, so the view is left
                // alone then.
                if (isFinishing()){
                    return;
                }
                textExchange.setText(MathUtils.formatDoubleToInt(FinanceManager.getMoneyNumByType(104)));
            }

            @Override
            public void fail(String message) {

            }
        });
    }

    /**
     * Loads page 1 with the current filters and lets setData replace the list. It is used for the
     * first load, pull-to-refresh and every filter change.
     */
    private void refresh(){
        mPage = 1;
        new OrderServer().selectExchangeGoods(UserManager.getuserId(), minPrice, maxPrice, sales, classifyId, mPage, mPageSize, new RxSubscriber<List<SelectExchangeGoodsBean>>(this) {
            @Override
            public void getNext(List<SelectExchangeGoodsBean> result) {
                if (isFinishing()) {
                    return;
                }
                setData(true, result);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ExchangeAreaActivity.this, message);
            }
        });
    }

    /**
     * Asks for mPage, which setData has already advanced past the last full page, and lets setData
     * append the result.
     */
    private void loadMore(){
        new OrderServer().selectExchangeGoods(UserManager.getuserId(), minPrice, maxPrice, sales, classifyId, mPage, mPageSize, new RxSubscriber<List<SelectExchangeGoodsBean>>(this) {
            @Override
            public void getNext(List<SelectExchangeGoodsBean> result) {
                if (isFinishing()) {
                    return;
                }
                setData(false, result);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ExchangeAreaActivity.this, message);
            }
        });
    }

    /**
     * On refresh, load-more is switched back on and the spinner is stopped; an empty or null reply
     * clears the list. On load-more, an empty reply marks the end. A non-empty reply replaces or
     * extends the list. With a page size of 10, a refresh that returns 10 items moves mPage to 2.
     * If page 2 then returns 4 items, loadMoreEnd is called and mPage stays 2.
     */
    private void setData(boolean isRefresh, List<SelectExchangeGoodsBean> data) {
        if (isRefresh) {
            mAdapter.setEnableLoadMore(true);
            mSl.setRefreshing(false);
            if (data == null || data.size() <= 0) {
                mAdapter.setNewData(new ArrayList<>());
                return;
            }
        } else {
            if (data == null || data.size() <= 0) {
                mAdapter.loadMoreEnd(false);
                return;
            }
        }
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        int size = data.size();
        if (size < mPageSize) {
            // A short page means nothing more to load; isRefresh is passed on as the adapter's
            // flag.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
            mPage++;
        }
    }

    private void initHeadView(){
        textExchange = findViewById(R.id.text_exchange);
        textPriceInterval = findViewById(R.id.text_price_interval);
        imagePriceInterval = findViewById(R.id.image_price_interval);
        textSelling = findViewById(R.id.text_selling);
        textClassify = findViewById(R.id.text_classify);
        imageClassify  = findViewById(R.id.image_classify);

        // The price and category areas are tapped as whole views, but the sales tab is the text
        // view itself.
        findViewById(R.id.view_price_interval).setOnClickListener(this);
        textSelling.setOnClickListener(this);
        findViewById(R.id.view_classify).setOnClickListener(this);

        findViewById(R.id.view_exchange_order).setOnClickListener(this);

        // view_null is tapped to close an open panel.
        findViewById(R.id.view_null).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.view_price_interval://显示价格区间
                showCategories("price");
                break;
            case R.id.text_selling://销量
                // If a panel is open, this tap only closes it and the sort stays unchanged.
                if (isShowCategories()){
                    return;
                }
                // Toggles the sort: the first tap sets sales to 0 and colours the tab orange, and
                // the next resets it to -1 and grey. Each change reloads from page 1.
                if (!isSell){
                    isSell = true;
                    sales = 0;
                    textSelling.setTextColor(getResources().getColor(R.color.textview_FD8932));
                    refresh();
                }else {
                    isSell = false;
                    sales = -1;
                    textSelling.setTextColor(getResources().getColor(R.color.textview_333333));
                    refresh();
                }
                break;
            case R.id.view_classify://分类
                showCategories("classify");
                break;
            case R.id.view_null://隐藏分类视图
                // The returned flag is ignored; only the closing matters here.
                isShowCategories();
                break;
            case R.id.view_exchange_order:
                startActivity(new Intent(ExchangeAreaActivity.this,ExchangeOrderActivity.class));
                break;
        }
    }

    /**
     * Builds the fixed price choices. Entry 0 means no limit, the dash entries are parsed into
     * bounds, and the last entry has no dash.
     */
    private void initType(){
        minPrice = -1;
        maxPrice = -1;
        priceList = new ArrayList<>();
        SelectCategoriesBean bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesName("全部价格");
        bean.setSelect(true);
        priceList.add(bean);

        bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesName("0-999");
        bean.setSelect(false);
        priceList.add(bean);

        bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesName("1000-4999");
        bean.setSelect(false);
        priceList.add(bean);

        bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesName("5000-9999");
        bean.setSelect(false);
        priceList.add(bean);

        bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesName("10000-14999");
        bean.setSelect(false);
        priceList.add(bean);

        bean = new SelectCategoriesBean();
        bean.setCommodityCategoriesName("15000以上");
        bean.setSelect(false);
        priceList.add(bean);

        priceAdapter = new SelectCategoriesAdapter(this, priceList);
        gridPrice.setAdapter(priceAdapter);
        gridPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The panel closes on every pick, including a tap on the entry that is already
                // selected, which then changes nothing else.
                isShowPrice = true;
                isShowCategories();
                if (priceIndex != -1 && priceIndex == position){
                    return;
                }
                priceIndex = position;
                for (int i1 = 0; i1 < priceList.size(); i1++){
                    if (position == i1){
                        priceList.get(i1).setSelect(true);
                        // Example: "1000-4999" splits into minPrice 1000 and maxPrice 4999.
                        // "15000以上" has no dash, so it gives 15000 with no upper bound. Entry 0 is
                        // never parsed and gives -1 and -1.
                        if (position == 0){
                            minPrice = -1;
                            maxPrice = -1;
                        }else {
                            try {
                                String price = priceList.get(i1).getCommodityCategoriesName();
                                if (price.contains("-")){
                                    String [] prices = price.split("-");
                                    minPrice = Integer.valueOf(prices[0]);
                                    maxPrice = Integer.valueOf(prices[1]);
                                }else {
                                    minPrice = 15000;
                                    maxPrice = -1;
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                minPrice = -1;
                                maxPrice = -1;
                            }
                        }
                    }else {
                        priceList.get(i1).setSelect(false);
                    }
                }
                priceAdapter.setList(priceList);
                // Changing price clears the sales sort.
                if (isSell){
                    isSell = false;
                    sales = -1;
                    textSelling.setTextColor(getResources().getColor(R.color.textview_333333));
                }
                refresh();
            }
        });
    }

    /**
     * Loads the categories from the server. Only a non-empty list gets an "all" entry with id -1
     * inserted at position 0 and is wired to the grid. A null or empty list leaves the grid
     * without an adapter.
     */
    private void getClassify(){
        new OrderServer().selectExchangeClassify(UserManager.getuserId(), new RxSubscriber<List<SelectCategoriesBean>>(this) {
            @Override
            public void getNext(final List<SelectCategoriesBean> beanList) {
                if (isFinishing()){
                    return;
                }
                if (beanList != null && beanList.size() > 0){
                    SelectCategoriesBean bean = new SelectCategoriesBean();
                    bean.setCommodityCategoriesId(-1);
                    bean.setCommodityCategoriesName("全部");
                    bean.setSelect(true);
                    classifyIndex = 0;
                    beanList.add(0, bean);
                    final SelectCategoriesAdapter adapter = new SelectCategoriesAdapter(ExchangeAreaActivity.this, beanList);
                    gridClassify.setAdapter(adapter);
                    gridClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            isShowCategories();
                            if (classifyIndex != -1 && classifyIndex == position){
                                return;
                            }
                            classifyIndex = position;
                            // The listener keeps the server's list, so positions here match the
                            // inserted "all" entry at 0.
                            classifyId = beanList.get(position).getCommodityCategoriesId();
                            for (int i3 = 0; i3 < beanList.size(); i3++){
                                if (position == i3){
                                    beanList.get(i3).setSelect(true);
                                    // Choosing "all" sets the header label back to its default,
                                    // while any other choice shows the category name.
                                    if (i3 == 0){
                                        textClassify.setText("分类");
                                    }else {
                                        textClassify.setText(beanList.get(i3).getCommodityCategoriesName());
                                    }
                                }else {
                                    beanList.get(i3).setSelect(false);
                                }
                            }
                            adapter.setList(beanList);
                            // Unlike a price pick, a category pick leaves the sales sort as it is.
                            refresh();
                        }
                    });
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ExchangeAreaActivity.this, message);
            }
        });
    }

    /**
     * 显示分类和价格视图
     */
    private void showCategories(String tag){
        // If a panel is already open, the call only closes it, so a second tap on the same header
        // closes the panel rather than switching grids. An empty tag does nothing. Any tag other
        // than "price" opens the category grid.
        if (isShowCategories() || TextUtils.isEmpty(tag)){
            return;
        }
        viewCategories.setVisibility(View.VISIBLE);
        if (tag.equals("price")){
            gridPrice.setVisibility(View.VISIBLE);
            textPriceInterval.setTextColor(getResources().getColor(R.color.textview_FD8932));
            imagePriceInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_up));
        }else {
            isShowClassify = true;
            gridClassify.setVisibility(View.VISIBLE);
            textClassify.setTextColor(getResources().getColor(R.color.textview_FD8932));
            imageClassify.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_up));
        }
    }

    /**
     * 隐藏分类和价格视图
     */
    private boolean isShowCategories(){
        // Returns true only if the panel was visible, after hiding it and resetting both headers.
        // The price grid is checked by its visibility, while the category grid is checked by the
        // isShowClassify flag that showCategories set.
        boolean isShow = false;
        if (viewCategories.getVisibility() == View.VISIBLE){
            isShow = true;
            viewCategories.setVisibility(View.GONE);
            if (gridPrice.getVisibility() == View.VISIBLE){
                gridPrice.setVisibility(View.GONE);
                if (isShowPrice){
                    textPriceInterval.setTextColor(getResources().getColor(R.color.textview_FD8932));
                    imagePriceInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_orange_arrow_down));
                }else {
                    textPriceInterval.setTextColor(getResources().getColor(R.color.textview_333333));
                    imagePriceInterval.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
                }
            }
            if (isShowClassify){
                gridClassify.setVisibility(View.GONE);
                isShowClassify = false;
                textClassify.setTextColor(getResources().getColor(R.color.textview_333333));
                imageClassify.setImageDrawable(getResources().getDrawable(R.drawable.icon_gray_arrow_down));
            }
        }
        return isShow;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel; only a back press with no panel open leaves the
        // activity.
        if (isShowCategories()){
            return;
        }
        super.onBackPressed();
    }

}
