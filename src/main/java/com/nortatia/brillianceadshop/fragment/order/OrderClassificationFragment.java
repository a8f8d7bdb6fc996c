/*
 * Shows one status tab of the shop's orders as a paged, pull-to-refresh list whose request
 * parameters and row adapter depend on the identity chosen in UserManager. initData reads the tab
 * type, picks the order-type list, commodity method and adapter, then wires the clicks and issues
 * the first refresh. refresh and loadMore both call allStateOrder and hand the result to setData,
 * which replaces or appends rows, advances mNextRequestPage only on a full page and shows the
 * empty view when a refresh returns nothing. The list reloads from page 1 on resume, on pull, on a
 * tap of the empty view and when a DeliverGoodsMsg arrives on the event bus.
 */
package com.nortatia.brillianceadshop.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.order.DeliverGoodsActivity;
import com.nortatia.brillianceadshop.activity.order.LogisticsInfoActivity;
import com.nortatia.brillianceadshop.activity.order.OrderDetailsActivity;
import com.nortatia.brillianceadshop.adapter.OrderActualAdapter;
import com.nortatia.brillianceadshop.adapter.OrderShareAdapter;
import com.nortatia.brillianceadshop.adapter.OrderSupplierAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.model.msg.DeliverGoodsMsg;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.LimitedPromotionDiaLog;
import com.nortatia.brillianceadshop.view.dialog.ShareBottomDialog;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 根据状态tab展示相应状态订单
 */
public class OrderClassificationFragment extends BaseFrg {
    /**
     * The bound fields are package-private so that the generated ViewBinder can assign them in
     * bind and clear them in unbind.
     */
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSl;
    @Bind(R.id.rv_list_order)
    RecyclerView mRv;
    @Bind(R.id.view_empty)
    View viewEmpty;
    @Bind(R.id.view_shop_extension)
    View viewShopExtension;
    @Bind(R.id.btn_shop_extension)
    Button btnShopExtension;

    /**
     * Used both as the request size and as the last-page test: any page shorter than this ends
     * paging.
     */
    private static final int PAGE_SIZE = 10;
    private BaseQuickAdapter mAdapter;
    /**
     * Only the initial backing list handed to the adapter; later rows are read through
     * mAdapter.getData(), which setData replaces on each refresh.
     */
    private List mList = new ArrayList<>();
    /**
     * Status tab from the "type" argument, sent with every request and passed to the details
     * screen as "orderStatus".
     */
    private int mType = 0;
    /**
     * Page number that the next loadMore asks for; only refresh and setData change it.
     */
    private int mNextRequestPage = 1;
    private int identity;//当前状态：0 实体店铺商家 ,1 分享店铺商家,2 供应商
    private String orderType;//获取列表订单类型
    private int getCommodityMethod = 0;//店铺的商品获取方式

    /**
     * The tab type travels in the arguments Bundle and is read back in initData.
     */
    public static OrderClassificationFragment newInstance(int type) {
        LogUtils.d("GJJ", "newInstance : " + type);
        OrderClassificationFragment fragment = new OrderClassificationFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; while registered, Event receives DeliverGoodsMsg
        // posts.
        EventBus.getDefault().register(this);
        // Identity is read once here, but the share button and the requests read
        // UserManager.getChooseIdentity() again at the time they run.
        identity = UserManager.getChooseIdentity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_classification;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            LogUtils.d("GJJ", "getArguments : " + mType);
        }
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Identity 0 and identity 2 send the same order types "1,3,6,7,8,9" and commodity method 0
        // and differ only in adapter and row layout; identity 1 sends "1,2,3" with method 1.
        if (identity == 0) {
            orderType = "1,3,6,7,8,9";
            getCommodityMethod = 0;
            mAdapter = new OrderActualAdapter(R.layout.item_order_classification_actual, mList);
        } else if (identity == 1) {
            orderType = "1,2,3";
            getCommodityMethod = 1;
            mAdapter = new OrderShareAdapter(R.layout.item_order_classification_share, mList);
        } else if (identity == 2) {
            orderType = "1,3,6,7,8,9";
            getCommodityMethod = 0;
            mAdapter = new OrderSupplierAdapter(R.layout.item_order_classification_supplier, mList);
        }
        // Any other identity leaves mAdapter null, so the list gets no adapter, listeners or first
        // load; the null checks in the callbacks, setData and Event cover this case.
        if (mAdapter == null) {
            return;
        }
        mRv.setAdapter(mAdapter);
        btnShopExtension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unactivated user whose current identity is 1 sees the limited-promotion
                // dialog instead of the share sheet.
                if(MyApplication.userInfoModels.isUnActive()&& UserManager.getChooseIdentity()==1){
                    showLimitedDialog();
                }else {
                    ShareBottomDialog dialog = new ShareBottomDialog(getActivity());
                    dialog.show();
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderDetailsActivity.class);
                // Reads the row from the adapter's current data rather than mList, which is only
                // the initial list.
                AllStateOrderBean bean = (AllStateOrderBean) mAdapter.getData().get(position);
                intent.putExtra("tag", "temp");
                intent.putExtra("orderId", bean.getOrderId());
                intent.putExtra("orderStatus", mType);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each button passes the whole bean as "data"; the deliver and update-logistics
                // buttons open the same activity and differ only in the gotoType value.
                AllStateOrderBean bean = (AllStateOrderBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_deliver_goods://发货
                        Intent fhIntent = new Intent(getActivity(), DeliverGoodsActivity.class);
                        fhIntent.putExtra("gotoType", 2730);
                        fhIntent.putExtra("data", bean);
                        startActivity(fhIntent);
                        break;
                    case R.id.btn_logistics://物流信息
                        Intent wlIntent = new Intent(getActivity(), LogisticsInfoActivity.class);
                        wlIntent.putExtra("type", 2);
                        wlIntent.putExtra("data", bean);
                        startActivity(wlIntent);
                        break;
                    case R.id.btn_update_logistics://修改物流
                        Intent xgIntent = new Intent(getActivity(), DeliverGoodsActivity.class);
                        xgIntent.putExtra("gotoType", 3003);
                        xgIntent.putExtra("data", bean);
                        startActivity(xgIntent);
                        break;
                }
            }
        });
        // First load; onResume also calls refresh, so each of these paths starts again from page
        // 1.
        refresh();
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // Passing mRv ties the load-more trigger to scrolling this list to its end.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);

        // A tap on the empty view retries the first page.
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment, for example after the details screen, reloads the list from
        // page 1.
        refresh();
    }

    /***
     * 刷新
     */
    private void refresh() {
        // The counter is reset before the request so that a refresh always asks for page 1;
        // setData then sets it to 2 if that page comes back full.
        mNextRequestPage = 1;
        // Identity is taken from UserManager at call time, while orderType and getCommodityMethod
        // keep the values chosen in initData.
        new OrderServer().allStateOrder(UserManager.getuserId(), UserManager.getshopId(), mNextRequestPage, PAGE_SIZE, mType, UserManager.getChooseIdentity(), orderType, getCommodityMethod, new RxSubscriber<List<AllStateOrderBean>>(getActivity()) {
            @Override
            public void getNext(List<AllStateOrderBean> orderModels) {
                if (!isActivityAvailable()) {
                    return;
                }
                // setData runs before load-more is enabled again and the spinner stops, so the
                // footer state matches the new rows.
                setData(true, orderModels);
                if (mAdapter != null) {
                    mAdapter.setEnableLoadMore(true);
                }
                mSl.setRefreshing(false);
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                // Load-more is enabled again on failure too, so paging is not left switched off
                // after a failed refresh.
                if (mAdapter != null) {
                    mAdapter.setEnableLoadMore(true);
                }
                mSl.setRefreshing(false);
            }
        });
    }

    /***
     * 加载更多
     */
    private void loadMore() {
        // Asks for the current mNextRequestPage without changing it; only a full page in setData
        // moves it on, so a failed or short page is requested again.
        new OrderServer().allStateOrder(UserManager.getuserId(), UserManager.getshopId(), mNextRequestPage, PAGE_SIZE, mType, UserManager.getChooseIdentity(), orderType, getCommodityMethod, new RxSubscriber<List<AllStateOrderBean>>(getActivity()) {
            @Override
            public void getNext(List<AllStateOrderBean> orderModels) {
                if (!isActivityAvailable()) {
                    return;
                }
                setData(false, orderModels);
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                if (mAdapter != null) {
                    // Marks the footer as failed so that the same page can be requested again.
                    mAdapter.loadMoreFail();
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    /***
     * 加载数据
     *
     * @param isRefresh
     * @param data
     */
    private void setData(boolean isRefresh, List data) {
        if (mAdapter == null) {
            return;
        }

        // Example: a refresh returns 10 rows, so loadMoreComplete runs and the next page is 2; a
        // load-more then returns 4 rows, which is fewer than 10, so loadMoreEnd(false) stops
        // paging and the footer stays.
        if (data != null && data.size() > 0) {
            viewEmpty.setVisibility(View.GONE);
            if (isRefresh) {
                mAdapter.setNewData(data);
            } else {
                mAdapter.addData(data);
            }

            if (data.size() < PAGE_SIZE) {
                // On a refresh the argument is true, which hides the end footer when the first
                // page already holds every row.
                mAdapter.loadMoreEnd(isRefresh);
            } else {
                mAdapter.loadMoreComplete();
                // After a refresh the next page is always 2; after a full load-more it steps by
                // one, for example 2 to 3.
                mNextRequestPage = isRefresh ? 2 : mNextRequestPage + 1;
            }
        } else {
            // An empty refresh clears the old rows and shows the empty view.
            if (isRefresh) {
                mAdapter.setNewData(new ArrayList<>());
                viewEmpty.setVisibility(View.VISIBLE);
                // 根据身份设置分享是否显示
                if (identity == 0) {
                    viewShopExtension.setVisibility(View.VISIBLE);
                } else if (identity == 1) {
                    viewShopExtension.setVisibility(View.VISIBLE);
                } else if (identity == 2){
                    // Only identity 2 hides the share block; identities 0 and 1 show it.
                    viewShopExtension.setVisibility(View.GONE);
                }
            } else {
                // An empty load-more page ends paging and hides the footer.
                mAdapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * 显示限时推广弹窗
     */
    private void showLimitedDialog() {
        // Tapping outside the dialog closes it.
        LimitedPromotionDiaLog diaLog = new LimitedPromotionDiaLog(getActivity());
        diaLog.setCanceledOnTouchOutside(true);
        diaLog.show();
    }

    /***
     * 发货后刷新订单列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeliverGoodsMsg msg) {
        // Does nothing when no adapter was set up for the identity; otherwise it reloads page 1 on
        // the main thread.
        if (mAdapter == null) {
            return;
        }
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the bus from delivering to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
