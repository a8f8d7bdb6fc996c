/*
 * Lists activities of one type for the current shop, with pull-to-refresh, load-more, and a tap on
 * an item that opens PtActionDetailActivity with the item's group activity id. refreshData is the
 * single fetch path: it asks PtAllService for page pageNum with 10 rows and passes the reply to
 * BaseFrg's setListData, whose return value becomes the next pageNum. The create button opens
 * CreateBulkActivity.
 */
package com.nortatia.brillianceadshop.fragment.ptfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.pingtuan.CreateBulkActivity;
import com.nortatia.brillianceadshop.activity.pingtuan.PtActionDetailActivity;
import com.nortatia.brillianceadshop.adapter.pingtuanAdapter.PtActivityListAdapter;
import com.nortatia.brillianceadshop.api.service.PtAllService;
import com.nortatia.brillianceadshop.bean.ptbean.PtActivityBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class PtActionOrderFragment extends BaseFrg {

    /**
     * Type read from the arguments in initData and passed to every fetch; it stays 0 when there
     * are no arguments.
     */
    private int mType = 0;

    @Bind(R.id.recycle_view) RecyclerView recycleView;

    @Bind(R.id.refresh) SwipeRefreshLayout refresh;

    @Bind(R.id.img_no_data) ImageView imgNoData;

    @Bind(R.id.ttv) TextView ttv;

    @Bind(R.id.ll_no_data) LinearLayout llNoData;

    private PtActivityListAdapter ptOrderListAdapter;

    private List<PtActivityBean> orderData = new ArrayList<>();

    /**
     * Page passed to the service; pull-to-refresh resets it to 0, and otherwise it is set from
     * setListData's result.
     */
    private int pageNum = 0;

    public static PtActionOrderFragment newInstance(int type) {
        PtActionOrderFragment ptActionOrderFragment = new PtActionOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ptActionOrderFragment.setArguments(bundle);
        return ptActionOrderFragment;
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_pt_action_order;
    }

    @Override public void initData() {
        setEmptyView();
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }

        // The list is emptied before the adapter is created on it, so a repeated initData starts
        // with no rows.
        if (!orderData.isEmpty()) {
            orderData.clear();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(linearLayoutManager);
        ptOrderListAdapter = new PtActivityListAdapter(R.layout.item_pt_action_manager, orderData);
        recycleView.setAdapter(ptOrderListAdapter);

        // Load-more and pull-to-refresh share refreshData; only the pull resets pageNum, so
        // load-more asks for whatever page setListData last returned.
        ptOrderListAdapter.setOnLoadMoreListener(()->{
            refreshData();
        },recycleView);

        refresh.setOnRefreshListener(() ->{
            pageNum = 0;
            refreshData();
        });

        refreshData();

        ptOrderListAdapter.setOnItemClickListener((adapter, view, position) ->{
            PtActivityBean ptActivityBean = (PtActivityBean)adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), PtActionDetailActivity.class);
            intent.putExtra("id", ptActivityBean.getGroupActivityId());
            startActivity(intent);
        });
    }

    private void setEmptyView() {
        imgNoData.setBackgroundResource(R.drawable.ptnodataimg);
        ttv.setText("暂无拼团内容～");
    }

    private void refreshData() {
        new PtAllService().getActivityData(pageNum, 10, UserManager.getshopId(), mType ,new RxSubscriber<List<PtActivityBean>>(getContext()) {
            @Override public void getNext(List<PtActivityBean> ptActivityBean) {
                // The reply becomes orderData and is passed to setListData with the adapter, the
                // refresh layout and the no-data view; the leading 0 argument is passed as is.
                orderData = ptActivityBean;
                pageNum = setListData(0, orderData, ptOrderListAdapter, pageNum, refresh, llNoData);
            }

            @Override public void getError(String s) {
                // Errors stop the refresh spinner before the message goes to UserLoginManager.
                refresh.setRefreshing(false);
                UserLoginManager.getInstance().errorMessageHandle(getActivity(),s);
            }
        });
    }

    /**
     * These overrides only log and defer to BaseFrg.
     */
    @Override public void onRefresh() {
        super.onRefresh();
        Log.i("测试", "onRefresh");
    }

    @Override public void requestData() {
        super.requestData();
        Log.i("测试", "requestData");
    }

    @OnClick(R.id.pt_btn_action_create) public void onViewClicked() {
        Intent intent = new Intent(getActivity(), CreateBulkActivity.class);
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i("测试","onResume");
    }
}
