/*
 * Shows a paged list of shops fetched from ProductManageService, with pull-to-refresh, load-more
 * and a cart count badge. initData wires the adapter and listeners and starts the first load.
 * refreshData resets pageNum to 1, and both loaders hand each result to setListData, whose return
 * value is kept as pageNum for the next request. Tapping a row opens that shop, and tapping one of
 * three product tiles opens that product's details. Every network callback returns early once the
 * activity is finishing.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.HatchAdapter;
import com.nortatia.brillianceadshop.api.service.ProductManageService;
import com.nortatia.brillianceadshop.bean.HatchBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 埋堆工厂
 */
public class HatchFirmActivity extends BaseAct {
    @Bind(R.id.recycle_view)
    RecyclerView hatchRecyclerview;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.ttv)
    TextView ttv;
    @Bind(R.id.image_back)
    ImageView imageBack;
    @Bind(R.id.image_search)
    ImageView imageSearch;
    @Bind(R.id.image_wholesale)
    ImageView imageWholesale;
    @Bind(R.id.tv_num)
    TextView tvNum;

    //第一页
    private int pageNum = 1;
    /**
     * Sent with every page request as the number of items to fetch.
     */
    private int pageSize = 10;
    private HatchAdapter hatchAdapter;
    /**
     * Given to the adapter when it is built. Reassigning this field later does not by itself
     * change the list the adapter holds, and the click handlers read rows through
     * hatchAdapter.getData().
     */
    private List<HatchBean> hatchList = new ArrayList<>();

    //埋堆工厂商品id
    private long shopCommodityBasicInformationId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_hatch_firm;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the message shown in the empty-state view llNoData.
        ttv.setText("暂无数据");
        hatchAdapter = new HatchAdapter(R.layout.item_firm, hatchList);
        //适配器
        hatchRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        hatchRecyclerview.setAdapter(hatchAdapter);
        // The first page and the cart badge are requested once here. A pull to refresh repeats
        // both calls.
        refreshData();
        getShopingCartsNUm();
        //加载更多
        hatchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                lodMoreData();
            }
        });
        //下拉刷新
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
                getShopingCartsNUm();
            }
        });
        //item点击跳转
        hatchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data. The shop's id, logo, name, seller
                // total and shopStart value travel to FirmActivity as extras.
                HatchBean hatchBean = hatchAdapter.getData().get(position);
                Intent it = new Intent(HatchFirmActivity.this, FirmActivity.class);
                it.putExtra("shopid",hatchBean.getShopId());
                it.putExtra("shopimg",hatchBean.getShopLogo());
                it.putExtra("shopname",hatchBean.getShopName());
                it.putExtra("shoptotal",hatchBean.getShopSellerTotal());
                it.putExtra("shopstar",hatchBean.getShopStart());
                startActivity(it);
            }
        });
        //商品item点击跳转
        hatchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tile id maps to an index in the row's hatch goods list. For example,
                // tapping lin_goods2 in row 4 reads getData().get(4).getHatchGoods().get(1).
                switch (view.getId()) {
                    case R.id.lin_goods1:
                        shopCommodityBasicInformationId = hatchAdapter.getData().get(position).getHatchGoods().get(0).getShopCommodityBasicInformationId();
                        break;
                    case R.id.lin_goods2:
                        shopCommodityBasicInformationId = hatchAdapter.getData().get(position).getHatchGoods().get(1).getShopCommodityBasicInformationId();
                        break;
                    case R.id.lin_goods3:
                        shopCommodityBasicInformationId = hatchAdapter.getData().get(position).getHatchGoods().get(2).getShopCommodityBasicInformationId();
                        break;
                    default:
                        break;
                }
                // The long id is narrowed to int for the "goodsId" extra.
                startActivity(new Intent(HatchFirmActivity.this, CommodityDetailsActivity.class).putExtra("goodsId", (int) shopCommodityBasicInformationId));
            }
        });
    }

    /**
     * 加载更多
     *
     */
    private void lodMoreData() {
        // Requests pageNum as it stands, which is the value setListData returned after the
        // previous load.
        showLoadingDialog("加载中...");
        new ProductManageService().getHatchFirmData(pageNum, pageSize,new RxSubscriber<List<HatchBean>>(this) {
            @Override
            public void getNext(List<HatchBean> hatchBeans) {
                // Stops the callback from touching views or dialogs once the activity is closing.
                if (HatchFirmActivity.this.isFinishing()) return;
                dismissLoadingDialog();
                hatchList = hatchBeans;
                // setListData receives the page, the adapter, the current page number, the refresh
                // layout and the empty view. Its return value becomes the page number for the next
                // load.
                pageNum = setListData(hatchList,hatchAdapter, pageNum,refresh,llNoData);
            }

            @Override
            public void getError(String message) {
                if (HatchFirmActivity.this.isFinishing()) return;
                dismissLoadingDialog();
                // Re-enabling load-more after a failure lets scrolling trigger the same page
                // request again.
                hatchAdapter.setEnableLoadMore(true);
                UserLoginManager.getInstance().errorMessageHandle(HatchFirmActivity.this,message);
            }
        });
    }

    //下拉刷新
    private void refreshData() {
        //第一页
        pageNum = 1;
        // pageNum is reset before the request so that a refresh always fetches the first page
        // again.
        showLoadingDialog("");
        new ProductManageService().getHatchFirmData(pageNum, pageSize,new RxSubscriber<List<HatchBean>>(this) {
                    @Override
                    public void getNext(List<HatchBean> hatchBeans) {
                        if (HatchFirmActivity.this.isFinishing()) return;
                        dismissLoadingDialog();
                        // The refresh spinner is stopped on both success and error, so a failed
                        // pull does not leave it spinning.
                        refresh.setRefreshing(false);
                        hatchList = hatchBeans;
                        pageNum = setListData(hatchList,hatchAdapter, pageNum,refresh,llNoData);
                    }

                    @Override
                    public void getError(String message) {
                        if (HatchFirmActivity.this.isFinishing()) return;
                        dismissLoadingDialog();
                        hatchAdapter.setEnableLoadMore(true);
                        refresh.setRefreshing(false);
                        UserLoginManager.getInstance().errorMessageHandle(HatchFirmActivity.this,message);
                    }
                });
    }

    @OnClick({R.id.image_back, R.id.image_search, R.id.image_wholesale})
    public void onViewClicked(View view) {
        // All three bound images share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_search:
                //搜索
                Intent intent = new Intent(this, WholesaleSearchActivity.class);
                // An empty likeValue opens search with no preset query, and the screen is started
                // for a result with request code 2730.
                intent.putExtra("likeValue","");
                startActivityForResult(intent, 2730);
                break;
            case R.id.image_wholesale:
                startActivity(new Intent(this, PurchaseListActivity.class));
                break;
        }
    }

    /**
     * 查询购物车商品数
     */
    private void getShopingCartsNUm() {
        // Queries the cart count for the logged-in user, passing 0 as the second argument. The
        // count arrives as a String.
        new ProductManageService().getShopingCartsNum( UserManager.getuserId(),0,new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {
                        if (HatchFirmActivity.this.isFinishing()) return;
                        // The badge shows only for a positive count, so "3" shows 3. A null result
                        // or a count of zero or below hides it.
                        if (s != null && Integer.parseInt(s) > 0) {
                            tvNum.setVisibility(View.VISIBLE);
                            tvNum.setText(s);
                        } else {
                            tvNum.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void getError(String message) {
                        if (HatchFirmActivity.this.isFinishing()) return;
                        // A failed count leaves the badge as it was and passes the message to the
                        // shared error handler.
                        UserLoginManager.getInstance().errorMessageHandle(HatchFirmActivity.this, message);
                    }
                });
    }
}
