/*
 * Shows a paged, pull-to-refresh list of goods from PtAllService and lets the user keep at most
 * one selected. Confirming returns that product's id to the caller. initData wires the action bar,
 * the adapter, the single-selection tap handler and the refresh and load-more listeners, then
 * starts the first load. refreshData fetches page pageNum with ten items and hands the result to
 * the inherited setListData, which returns the next page number. Both the "新增" action and the list
 * footer open PtAddGoodsActivity in add mode.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.pingtuanAdapter.PtOrderListAdapter;
import com.nortatia.brillianceadshop.api.service.PtAllService;
import com.nortatia.brillianceadshop.bean.ptbean.PtGoodsBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

//选择商品
public class PtSelectGoodsActivity extends BaseAct {


    @Bind(R.id.ttv)
    TextView ttv;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.tvcont)
    TextView tvcont;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Reassigned to each response's list rather than appended to.
     */
    List<PtGoodsBean> listGoods = new ArrayList<>();
    private PtOrderListAdapter ptOrderListAdapter;
    /**
     * Page index for the next request. Pull-to-refresh resets it to 0; otherwise it takes whatever
     * setListData returns after each successful load.
     */
    private int pageNum = 0;
    /**
     * Holds the selected product's id as a string, not a list position. It is null before any tap
     * and the empty string after a deselect.
     */
    private String selectPOsition;
    /**
     * Inflated once and re-attached as the only footer after every successful load.
     */
    private View footView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pt_select_goods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "选择商品");
        ActionBarWhite.setRightText(this, "新增", v -> {
            startActivity(new Intent(PtSelectGoodsActivity.this, PtAddGoodsActivity.class).putExtra("type", "COMMODITY_INFO_TYPE_ADD"));
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        ptOrderListAdapter = new PtOrderListAdapter(R.layout.item_ptgoodsmanager, listGoods);
        recycleView.setAdapter(ptOrderListAdapter);
        footView = View.inflate(this, R.layout.layout_addimg, null);
        // Toggle with single selection. Tapping the selected row clears it and disables confirm;
        // tapping any other row selects it, enables confirm and stores its product id. Example:
        // row 2 is selected and the user taps row 4, so row 4 becomes selected, the loop below
        // unselects row 2, and selectPOsition becomes row 4's product id.
        ptOrderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            {
                List<PtGoodsBean> data = adapter.getData();
                if (data.get(position).isSelect()) {
                    data.get(position).setSelect(false);
                    btnOk.setEnabled(false);
                    tvcont.setText("请选择");
                    selectPOsition = "";
                } else {
                    data.get(position).setSelect(true);
                    btnOk.setEnabled(true);
                    tvcont.setText("你已经选择了一个商品");
                    selectPOsition = data.get(position).getProductId() + "";
                }
                // Clearing every other row keeps at most one item selected at a time.
                for (int i = 0; i < data.size(); i++) {
                    if (i != position) {
                        data.get(i).setSelect(false);
                    }

                }
                // A full refresh redraws both the newly selected row and the one that was just
                // cleared.
                adapter.notifyDataSetChanged();
            }
        });

        refreshData();
        refresh.setOnRefreshListener(() -> {
            pageNum = 0;
            refreshData();
        });
        // Load-more calls the same fetch without resetting, so it asks for the page number
        // setListData left in pageNum.
        ptOrderListAdapter.setOnLoadMoreListener(() -> refreshData(), recycleView);
        footView.setOnClickListener(v -> startActivity(new Intent(PtSelectGoodsActivity.this, PtAddGoodsActivity.class).putExtra("type", "COMMODITY_INFO_TYPE_ADD")));
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        // Only the productId extra carries information here; the class set on a result Intent
        // plays no part in delivering it back to the caller.
        Intent it = new Intent(PtSelectGoodsActivity.this, CreateBulkActivity.class);
        it.putExtra("productId", selectPOsition);
        // The result code 200 is what the caller sees along with the chosen id.
        setResult(200, it);
        finish();
    }


    private void refreshData() {
        new PtAllService().getGoodsData(pageNum, 10, new RxSubscriber<List<PtGoodsBean>>(this) {
            @Override
            public void getNext(List<PtGoodsBean> list) {
                // Responses can arrive after the user has left the screen, so the views are not
                // touched once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                listGoods = list;
                // setListData takes the fetched page, the adapter, the current page number, the
                // refresh layout and the empty-state view, and returns the page number to request
                // next.
                pageNum = setListData(listGoods, 0, ptOrderListAdapter, pageNum, refresh, llNoData);
//                及刷新后，需要把底部事件重新添加
                ptOrderListAdapter.removeAllFooterView();
                // Removing the footer before adding it keeps a single footer instead of one per
                // loaded page.
                ptOrderListAdapter.addFooterView(footView);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // The spinner is stopped here because the error path never reaches setListData, so
                // a failed pull-to-refresh would otherwise keep spinning.
                refresh.setRefreshing(false);
                UserLoginManager.getInstance().errorMessageHandle(PtSelectGoodsActivity.this, message);
            }
        });
    }
}
