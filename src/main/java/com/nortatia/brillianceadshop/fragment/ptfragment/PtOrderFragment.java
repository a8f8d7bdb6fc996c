/*
 * Shows a paged, pull-to-refresh list of the current shop's orders filtered by one status, and
 * opens detail or delivery screens from it. newInstance puts the status in the arguments. initData
 * reads it, wires the RecyclerView, adapter and listeners, then loads the first page. getOrderData
 * is the single fetch path for the first load, refresh and load-more, and they share pageNum.
 * Tapping an item's goto button first fetches that order's address through getAddress, then opens
 * DeliverGoodsActivity with it.
 */
package com.nortatia.brillianceadshop.fragment.ptfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.order.DeliverGoodsActivity;
import com.nortatia.brillianceadshop.activity.pingtuan.PtOrderDetailsActivity;
import com.nortatia.brillianceadshop.adapter.pingtuanAdapter.PtOrderAdapter;
import com.nortatia.brillianceadshop.api.service.PtAllService;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtOrderBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtOrderDetailAdressBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtOrderFragment extends BaseFrg {

    @Bind(R.id.ttv)
    TextView ttv;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;

    // order status sent to the server as "orderStatus"
    private int mType = 0;
    /**
     * Page index sent to the server. It starts at 0, a refresh sets it back to 0, and after each
     * successful fetch it takes the value returned by setListData.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    private PtOrderAdapter ptOrderAdapter;
    /**
     * This list is handed to the adapter at construction, while getNext later points the field at
     * each fetched page.
     */
    private List<PtOrderBean> orderData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pt_order;
    }

    @Override
    public void initData() {
        ttv.setText("暂无订单");
        // Without arguments, which happens when the fragment is not built through newInstance,
        // mType stays 0.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        // Clearing before the adapter is built means a repeated initData starts with no stale
        // orders.
        if (!orderData.isEmpty()) {
            orderData.clear();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(linearLayoutManager);
        ptOrderAdapter = new PtOrderAdapter(R.layout.item_pt_order, orderData);
        recycleView.setAdapter(ptOrderAdapter);
        // Load-more fetches with pageNum unchanged, so advancing the page depends on what
        // setListData returned last time.
        ptOrderAdapter.setOnLoadMoreListener(()-> getOrderData(), recycleView);
        refresh.setOnRefreshListener(() -> {
            // Resetting here makes the refresh request the first page again.
            pageNum = 0;
            getOrderData();
        });
        getOrderData();
        ptOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!Utils.isFastClick())
                return;

            PtOrderBean orderBean = (PtOrderBean) adapter.getData().get(position);
            Intent it = new Intent(getActivity(), PtOrderDetailsActivity.class);
            it.putExtra("data", orderBean);
            // The status goes out as a String here, whereas the arguments hold an int, e.g. mType
            // 3 becomes "3".
            it.putExtra("type", mType + "");
            startActivityForResult(it, 100);
        });
        ptOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!Utils.isFastClick())
                return;

            // Only the goto button among an item's child views leads anywhere.
            if (view.getId() == R.id.btn_pt_order_goto) {
                PtOrderBean ptOrderBean= (PtOrderBean) adapter.getData().get(position);
                getAddress(ptOrderBean);
            }
        });

    }

    public static PtOrderFragment newInstance(int type) {
        PtOrderFragment fragment = new PtOrderFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getOrderData() {
        Map<String, String> map = new HashMap<>();
        // Every value is sent as a string, e.g. the first load with type 2 sends pageNum "0",
        // pageSize "10" and orderStatus "2".
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        map.put("sellerId", "" + UserManager.getshopId());
        map.put("orderStatus", "" + mType);
        new PtAllService().ptOrderList(map, new RxSubscriber<List<PtOrderBean>>(getContext()) {
            @Override
            public void getNext(List<PtOrderBean> beans) {
                // The response can arrive after the host activity is gone or finishing, and
                // returning then keeps the code from touching the fragment's views.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                orderData = beans;
                // The returned value becomes the page requested by the next load-more.
                pageNum = setListData(0, orderData, ptOrderAdapter, pageNum, refresh, llNoData);
            }

            @Override
            public void getError(String message) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Both the refresh spinner and the load-more state are ended, so a failed request
                // leaves neither one in progress.
                refresh.setRefreshing(false);
                ptOrderAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    private void getAddress(PtOrderBean orderBean) {
        new PtAllService().ptOrderAdress(orderBean.getOrderId(), new RxSubscriber<PtOrderDetailAdressBean>(getContext()) {
            @Override
            public void getNext(PtOrderDetailAdressBean bean) {
                AllStateOrderBean allStateOrderBean = new AllStateOrderBean();
                allStateOrderBean.setType(2);
                // If the phone or the order id is not a plain integer, Long.parseLong or
                // Integer.parseInt throws inside this callback.
                allStateOrderBean.setOrderOwnerPhone(Long.parseLong(bean.getPhone()));
                allStateOrderBean.setOrderOwnerName(bean.getName());
                // The two address parts are joined with no separator, e.g. "A" and "B" give "AB".
                allStateOrderBean.setSelectedAdress(bean.getAddressDetail1() + bean.getAddressDetail2());
                allStateOrderBean.setOrderId(Integer.parseInt(orderBean.getOrderId()));
                Intent fhIntent = new Intent(getActivity(), DeliverGoodsActivity.class);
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
