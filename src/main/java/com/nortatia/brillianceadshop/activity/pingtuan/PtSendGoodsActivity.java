/*
 * Lists the current shop's group-buy orders with status "10", shows their count in the title, and
 * offers per-order shipping. onResume and pull-to-refresh both reload page 0 through getOrderData
 * and refresh the title count through ptOrderCount; load-more fetches further pages. Tapping a row
 * opens the order details, and the row's goto button first fetches the delivery address in
 * getAddress and then opens DeliverGoodsActivity with the order filled in.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.order.DeliverGoodsActivity;
import com.nortatia.brillianceadshop.adapter.pingtuanAdapter.PtOrderAdapter;
import com.nortatia.brillianceadshop.api.service.PtAllService;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtOrderBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtOrderDetailAdressBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtOrderNumBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class PtSendGoodsActivity extends BaseAct {
    @Bind(R.id.img_no_data)
    ImageView imgNoData;
    @Bind(R.id.ttv)
    TextView ttv;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    private PtOrderAdapter ptOrderAdapter;
    /**
     * Page index for the next request. It is reset to 0 on resume and refresh; otherwise it comes
     * from setListData's return value.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    /**
     * Replaced with each response's list rather than accumulated.
     */
    private List<PtOrderBean> orderData = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_pt_send_goods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this, "待发货");
        ActionBarWhite.showBack(this);
        String id = getIntent().getStringExtra("id");
        TextUtil.isEmpty(id);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        ptOrderAdapter = new PtOrderAdapter(R.layout.item_pt_order, orderData);
        recycleView.setAdapter(ptOrderAdapter);
        // Load-more keeps the current pageNum, which setListData advanced after the previous page.
        ptOrderAdapter.setOnLoadMoreListener(() -> getOrderData(), recycleView);
        // Refresh reloads the first page and also updates the count in the title.
        refresh.setOnRefreshListener(() -> {
            pageNum=0;
            getOrderData();
            ptOrderCount();
        });
        ptOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The handler continues only when Utils.isFastClick returns true; otherwise the tap is
            // ignored.
            if (!Utils.isFastClick())
                return;
            PtOrderBean orderBean = (PtOrderBean) adapter.getData().get(position);
            Intent it = new Intent(PtSendGoodsActivity.this, PtOrderDetailsActivity.class);
            it.putExtra("data", orderBean);
            // Type "10" is the same order status this screen filters the list by.
            it.putExtra("type", "10");
            // Coming back from the details screen triggers onResume, which reloads the list and
            // the count from page 0.
            startActivityForResult(it, 100);

        });
        ptOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!Utils.isFastClick())
                return;
            int id1 = view.getId();
            // Only the goto button starts the address lookup; taps on other child views do
            // nothing.
            if (id1 == R.id.btn_pt_order_goto) {
                PtOrderBean orderBean = (PtOrderBean) adapter.getData().get(position);
                getAddress(orderBean);
            }
        });

    }

    /**
     * Runs after initData on first display and again after returning from the detail or delivery
     * screens. Resetting to page 0 makes the list show current data each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 0;
        getOrderData();
        ptOrderCount();
    }

    private void getSendNum(String id) {
        new PtAllService().ptActivitySendNum(id, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) return;
                String cont;
                if ("0".equals(s)) {
                    cont = "";
                } else {
                    cont = "(" + s + ")";
                }
                ActionBarWhite.setTitle(PtSendGoodsActivity.this, "待发货" + cont);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(PtSendGoodsActivity.this, message);
            }
        });
    }

    /**
     * Every query value is sent as a string. The shop id comes from UserManager, and the status is
     * fixed to "10".
     */
    private void getOrderData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        map.put("sellerId", "" + UserManager.getshopId());
        map.put("orderStatus", "10");
        new PtAllService().ptOrderList(map, new RxSubscriber<List<PtOrderBean>>(this) {
            @Override
            public void getNext(List<PtOrderBean> ptOrderBeans) {
                if (isFinishing()) return;
                orderData = ptOrderBeans;
                // setListData fills the adapter, stops the refresh spinner, toggles the
                // empty-state view, and returns the page number to use next.
                pageNum = setListData(orderData, 0, ptOrderAdapter, pageNum, refresh, llNoData);

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(PtSendGoodsActivity.this, message);
            }
        });

    }

    //查询待发货数量并显示在标题上
    private void ptOrderCount() {

        // The count query needs only the shop id.
        Map<String, String> map = new HashMap<>();
        map.put("sellerId", String.valueOf(UserManager.getshopId()));

        new PtAllService().ptOrderCount(map, new RxSubscriber<PtOrderNumBean>(this) {
            @Override
            public void getNext(PtOrderNumBean ptOrderNumBean) {
                if (isFinishing()) return;
                // A null body leaves the current title unchanged.
                if (ptOrderNumBean != null) {
                    int count = ptOrderNumBean.getPaidCount();
                    String cont;
                    // A count of zero shows the bare title; for example, a count of 3 shows
                    // "待发货(3)".
                    if (count == 0) {
                        cont = "";
                    } else {
                        cont = "(" + count + ")";
                    }
                    ActionBarWhite.setTitle(PtSendGoodsActivity.this, "待发货" + cont);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(PtSendGoodsActivity.this, message);
            }
        });

    }
    /**
     * Fetches the order's delivery address and copies it into an AllStateOrderBean with type 2 for
     * the delivery screen. The phone must parse as a long and the order id as an int, or the parse
     * throws inside getNext.
     */
    private void getAddress(PtOrderBean orderBean) {
        new PtAllService().ptOrderAdress(orderBean.getOrderId(), new RxSubscriber<PtOrderDetailAdressBean>(PtSendGoodsActivity.this) {
            @Override
            public void getNext(PtOrderDetailAdressBean resultBean) {
                AllStateOrderBean allStateOrderBean = new AllStateOrderBean();
                allStateOrderBean.setType(2);
                allStateOrderBean.setOrderOwnerPhone(Long.parseLong(resultBean.getPhone()));
                allStateOrderBean.setOrderOwnerName(resultBean.getName());
                // The two address detail parts are joined with no separator.
                allStateOrderBean.setSelectedAdress(resultBean.getAddressDetail1() + resultBean.getAddressDetail2());
                allStateOrderBean.setOrderId(Integer.parseInt(orderBean.getOrderId()));

                Intent fhIntent = new Intent(PtSendGoodsActivity.this, DeliverGoodsActivity.class);
                fhIntent.putExtra("gotoType", 2730);
                fhIntent.putExtra("data", allStateOrderBean);
                startActivity(fhIntent);
            }

            @Override
            public void getError(String message) {

            }
        });
    }
}
