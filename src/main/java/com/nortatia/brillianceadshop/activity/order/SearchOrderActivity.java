/*
 * Searches on the client side. One OrderServer.allStateOrders request fetches up to PAGE_SIZE
 * orders for each state in ORDER_STATES. matches then filters the reply in memory, and the adapter
 * shows only the hits. Both the row and every child button open OrderDetailsActivity, so no order
 * action runs on this screen. Each new search replaces the previous results.
 */
package com.nortatia.brillianceadshop.activity.order;

import com.nortatia.brillianceadshop.api.service.OrderServer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.OrderSupplierAdapter;
import com.nortatia.brillianceadshop.api.OrderApi;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;

import java.util.ArrayList;
import java.util.List;


/**
 * 搜索订单（订单页右上角进入）。后台没有搜索接口，所以按订单页的五种状态（待付款、待发货、已发货、已完成、已关闭）
 * 各取最近 {@link #PAGE_SIZE} 单（OrderApi.allStateOrder，参数同 OrderClassificationFragment），
 * 在其中按订单编号、买家昵称、收货人或商品名称查找；点一行进入订单详情。
 */
public class SearchOrderActivity extends BaseAct {

    /**
     * Order status codes sent in the single request; orders outside these codes can never be found
     * here.
     */
    private static final int[] ORDER_STATES = {1, 10, 11, 12, 2};
    /**
     * Caps each status at 100 orders, so any order past that count within its status is not
     * searched.
     */
    private static final int PAGE_SIZE = 100;

    private EditText mEditSearch;
    private View mViewEmpty;
    private OrderSupplierAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "搜索订单");

        mEditSearch = findViewById(R.id.edit_search);
        mViewEmpty = findViewById(R.id.view_empty);
        RecyclerView rv = findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderSupplierAdapter(R.layout.item_order_classification_supplier, new ArrayList<AllStateOrderBean>());
        rv.setAdapter(mAdapter);
        // Row taps and button taps use the same lookup from position into the adapter's current
        // data.
        BaseQuickAdapter.OnItemClickListener open = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openDetails(mAdapter.getData().get(position));
            }
        };
        mAdapter.setOnItemClickListener(open);
        // 行上的操作按钮（发货、核销、物流等）都在订单详情里处理
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                openDetails(mAdapter.getData().get(position));
            }
        });

        findViewById(R.id.text_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button clicks are dropped when Utils.isFastClick returns false; the keyboard
                // search action below does not pass through this check.
                if (!Utils.isFastClick()) {
                    return;
                }
                search();
            }
        });
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search; returning false for other actions
                // leaves them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void openDetails(AllStateOrderBean bean) {
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        // The order's state is sent along with its id, and "tag" is always "temp" from this
        // screen.
        intent.putExtra("tag", "temp");
        intent.putExtra("orderId", bean.getOrderId());
        intent.putExtra("orderStatus", bean.getOrderState());
        startActivity(intent);
    }

    private void search() {
        // The keyword is trimmed and captured once, so edits made while the request is in flight
        // do not change which orders match.
        final String keyword = mEditSearch.getText().toString().trim();
        // Blank or whitespace-only input stops here with a prompt and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast("请输入搜索内容");
            return;
        }
        // The keyboard is hidden before the request; getSystemService can return null, hence the
        // check.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditSearch.getWindowToken(), 0);
        }

        new OrderServer().allStateOrders(UserManager.getuserId(), UserManager.getshopId(), ORDER_STATES, PAGE_SIZE,
                UserManager.getChooseIdentity(), "1,3,6,7,8,9", 0, new RxSubscriber<List<AllStateOrderBean>>(this) {
                    @Override
                    public void getNext(List<AllStateOrderBean> orders) {
                        if (isFinishing()) {
                            return;
                        }
                        // A fresh list is built and handed to setNewData, so the previous search's
                        // hits are fully replaced, and the empty view shows when nothing matched.
                        List<AllStateOrderBean> result = new ArrayList<>();
                        for (AllStateOrderBean bean : orders) {
                            if (matches(bean, keyword)) {
                                result.add(bean);
                            }
                        }
                        mAdapter.setNewData(result);
                        mViewEmpty.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(SearchOrderActivity.this, message);
                    }
                });
    }

    /**
     * Checks the order number, buyer nickname and consignee first, then each product name, and
     * returns on the first hit. Matching is a case-sensitive substring test, so "Tea" does not
     * match "green tea".
     */
    private static boolean matches(AllStateOrderBean bean, String keyword) {
        // String.valueOf lets the order number be searched as text by any run of its characters,
        // e.g. keyword "88" matches 1880.
        if (String.valueOf(bean.getOrderNumber()).contains(keyword)
                || contains(bean.getUserNickName(), keyword)
                || contains(bean.getOrderOwnerName(), keyword)) {
            return true;
        }
        List<AllStateOrderBean.MyShopOrderProductVosBean> products = bean.getMyShopOrderProductVos();
        // Orders without a product list are matched on the order fields above only.
        if (products != null) {
            for (AllStateOrderBean.MyShopOrderProductVosBean product : products) {
                if (contains(product.getCommodityName(), keyword)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean contains(String text, String keyword) {
        // A null field never matches instead of throwing.
        return text != null && text.contains(keyword);
    }
}
