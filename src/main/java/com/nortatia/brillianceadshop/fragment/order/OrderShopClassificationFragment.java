/*
 * Shows a paged, pull-to-refresh list of shop orders for one status tab and routes taps on each
 * order to detail, shipping, freight, logistics, cancel and write-off actions. initData wires the
 * list, adapter and listeners and then refresh() loads page 1; loadMore() asks for
 * mNextRequestPage, and setData() merges each page and moves that counter forward. Refreshes are
 * also started by onResume, by a swipe, by tapping the empty view and by EventBus messages, which
 * the fragment receives between onCreate and onDestroy. A freight change, whether from the dialog
 * or from the details screen, is patched into the row stored in mPosition rather than reloaded.
 */
package com.nortatia.brillianceadshop.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.smhx.ScanWriteOffActivity;
import com.nortatia.brillianceadshop.activity.order.DeliverGoodsActivity;
import com.nortatia.brillianceadshop.activity.order.LogisticsInfoActivity;
import com.nortatia.brillianceadshop.activity.order.OrderDetailsActivity;
import com.nortatia.brillianceadshop.adapter.OrderSupplierAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.model.msg.DeliverGoodsMsg;
import com.nortatia.brillianceadshop.model.msg.EventOrderRefresh;
import com.nortatia.brillianceadshop.model.msg.InputFreightMsg;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.LimitedPromotionDiaLog;
import com.nortatia.brillianceadshop.view.dialog.ShareBottomDialog;
import com.nortatia.brillianceadshop.view.dialog.UpdateFreightDialogFragment;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderShopClassificationFragment extends BaseFrg {
    /**
     * setData takes a page shorter than this as the last one.
     */
    private static final int PAGE_SIZE = 10;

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

    private OrderSupplierAdapter mAdapter;
    /**
     * Only the starting list for the adapter; the code reads rows through mAdapter.getData().
     */
    private List mList = new ArrayList<>();
    /**
     * Status tab sent to the server and to the details screen; it stays 0 unless the arguments
     * carry "type".
     */
    private int mType = 0;
    /**
     * 1-based page for the next request: refresh resets it to 1, and setData moves it on only
     * after a full page.
     */
    private int mNextRequestPage = 1;
    /**
     * Sent unchanged with every list request; nothing here moves it from 0.
     */
    private int getCommodityMethod = 0;
    /**
     * Comma-separated order kinds chosen by identity in initData; it stays null for any identity
     * other than 0, 1 or 2.
     */
    private String orderType;
    /**
     * Row last opened or given a freight change, so that a later freight result can patch that
     * row; it is -1 after a patch.
     */
    private int mPosition;

    /**
     * Stores the tab type in the arguments under "type", the key initData reads back.
     */
    public static OrderShopClassificationFragment newInstance(int type) {
        LogUtils.d("GJJ", "newInstance : " + type);
        OrderShopClassificationFragment fragment = new OrderShopClassificationFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events for the fragment's whole life, even while its view is off screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_classification;
    }

    @Override
    public void initData() {
        // Without arguments, mType keeps its default of 0.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            LogUtils.d("GJJ", "getArguments : " + mType);
        }
        //按身份设置订单类型
        if (UserManager.getChooseIdentity() == 0) {
            orderType = "1,3,6,7,8,9";
        } else if (UserManager.getChooseIdentity() == 1) {
            orderType = "1,2,3";
        } else if (UserManager.getChooseIdentity() == 2) {
            orderType = "1,2,3";
        }

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OrderSupplierAdapter(R.layout.item_order_classification_supplier, mList);
        mRv.setAdapter(mAdapter);

        btnShopExtension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unactivated account under identity 1 gets the limited-time offer dialog
                // instead of the share sheet.
                if (MyApplication.userInfoModels.isUnActive() && UserManager.getChooseIdentity() == 1){
                    //未激活时提示限时活动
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
                // Remembered so that a fee sent back from the details screen through
                // onActivityResult updates this row.
                mPosition = position;

                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderDetailsActivity.class);
                AllStateOrderBean bean = (AllStateOrderBean) mAdapter.getData().get(position);
                intent.putExtra("tag", "shareShop");
                intent.putExtra("orderId", bean.getOrderId());
                intent.putExtra("shopId", bean.getShopId());
                intent.putExtra("orderStatus", mType);
                // Request code 2730 is the one onActivityResult checks for a freight result.
                startActivityForResult(intent, 2730);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each case acts on the order of the tapped row; any other view id does nothing.
                final AllStateOrderBean bean = (AllStateOrderBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_deliver_goods:
                        Intent fhIntent = new Intent(getActivity(), DeliverGoodsActivity.class);
                        // Delivery and logistics editing open the same screen and differ only in
                        // gotoType.
                        fhIntent.putExtra("gotoType", 2730);
                        fhIntent.putExtra("data", bean);
                        startActivity(fhIntent);
                        break;
                    case R.id.btn_update_freight:
                        // The dialog's result comes back through handlerFreight, which patches the
                        // row saved here.
                        mPosition = position;
                        UpdateFreightDialogFragment dialogFragment = UpdateFreightDialogFragment.newInstance(String.valueOf(bean.getOrderId()));
                        // The tag lets handlerFreight tell that this dialog is open.
                        dialogFragment.show(getChildFragmentManager(), "updateFreight");
                        break;
                    case R.id.btn_update_logistics:
                        Intent xgIntent = new Intent(getActivity(), DeliverGoodsActivity.class);
                        xgIntent.putExtra("gotoType", 3003);
                        xgIntent.putExtra("data", bean);
                        startActivity(xgIntent);
                        break;
                    case R.id.btn_logistics:
                        Intent wlIntent = new Intent(getActivity(), LogisticsInfoActivity.class);
                        wlIntent.putExtra("type", 2);
                        wlIntent.putExtra("data", bean);
                        startActivity(wlIntent);
                        break;
                    case R.id.btn_cancel_order:
                        String left = "取消";
                        String right = "确认";
                        String content = "您确认要取消当前订单吗？";
                        final NormalDialog cancelDialog = new NormalDialog(getActivity(), left, right, content);
                        cancelDialog.show();
                        cancelDialog.setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                cancelDialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                // Only the second (confirm) listener passes the order on; the
                                // first one only closes the dialog.
                                cancelDialog.dismiss();
                                int orderId = bean.getOrderId();
                                cancelOrder(orderId);
                            }
                        });
                        break;
                    case R.id.btn_write_off:
                        Intent intent = new Intent(getActivity(), ScanWriteOffActivity.class);
                        intent.putExtra("orderId", bean.getOrderId());
                        startActivity(intent);
                        break;
                }
            }
        });

        // Loads page 1 at once; onResume calls refresh as well.
        refresh();

        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // The adapter calls loadMore as the list nears its end; passing mRv ties this to that
        // RecyclerView.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);

        // Tapping the empty view retries page 1.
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
        // Reloads on every return to the screen, so changes made on other screens show up even
        // without an event.
        refresh();
    }

    private void refresh() {
        // Page 1 is always requested here; on both success and error, load-more is enabled again
        // and the swipe spinner is stopped.
        mNextRequestPage = 1;
        LogUtils.d("GJJ", "mType == " + mType);
        new OrderServer().allShopStateOrder(UserManager.getuserId(), UserManager.getshopId(), mNextRequestPage, PAGE_SIZE, mType, UserManager.getChooseIdentity(), orderType, getCommodityMethod, new RxSubscriber<List<AllStateOrderBean>>(getActivity()) {

            @Override
            public void getNext(List<AllStateOrderBean> orderModels) {
                // Replies that arrive after the activity is gone are dropped, so no views are
                // touched.
                if (!isActivityAvailable()) {
                    return;
                }
                setData(true, orderModels);
                mAdapter.setEnableLoadMore(true);
                mSl.setRefreshing(false);
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                // On error the current rows and the empty view stay as they were.
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                mAdapter.setEnableLoadMore(true);
                mSl.setRefreshing(false);
            }
        });
    }

    private void loadMore() {
        // Requests mNextRequestPage with the same filters as refresh; the counter moves only
        // inside setData.
        new OrderServer().allShopStateOrder(UserManager.getuserId(), UserManager.getshopId(), mNextRequestPage, PAGE_SIZE, mType, UserManager.getChooseIdentity(), orderType, getCommodityMethod, new RxSubscriber<List<AllStateOrderBean>>(getActivity()) {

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
                // The page counter stays put, so the same page is requested again on the next
                // attempt.
                mAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    /**
     * Merges one page: a refresh replaces the rows and a load-more appends them. For example, with
     * PAGE_SIZE 10 a refresh of 10 rows sets the next page to 2, a following load of 10 sets it to
     * 3, and a load of 4 ends paging.
     */
    private void setData(boolean isRefresh, List data) {

        if (data != null && data.size() > 0) {
            viewEmpty.setVisibility(View.GONE);
            if (isRefresh) {
                mAdapter.setNewData(data);
            } else {
                mAdapter.addData(data);
            }
            // A short page means there is no more data; loadMoreEnd receives isRefresh, so the end
            // footer is hidden when even the first page was short.
            if (data.size() < PAGE_SIZE) {
                mAdapter.loadMoreEnd(isRefresh);
            } else {
                mAdapter.loadMoreComplete();
                mNextRequestPage = isRefresh ? 2 : mNextRequestPage + 1;
            }
        } else {
            if (isRefresh) {
                // An empty first page clears the old rows and shows the empty view; the
                // shop-extension prompt is hidden only for identity 3.
                mAdapter.setNewData(new ArrayList<AllStateOrderBean>());
                viewEmpty.setVisibility(View.VISIBLE);
                if (UserManager.getChooseIdentity() == 3) {
                    viewShopExtension.setVisibility(View.GONE);
                } else {
                    viewShopExtension.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty later page ends paging with the end footer hidden.
                mAdapter.loadMoreEnd(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventOrderRefresh eventFragIndex) {
        // The shopId is only logged; every such event reloads the list.
        String shopId = eventFragIndex.getString();
        LogUtils.d("GJJ", "shopId == " + shopId);
        LogUtils.d("GJJ", "UserManager.getshopId == " + UserManager.getshopId());
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DeliverGoodsMsg msg) {
        // A delivery message reloads page 1 so the order shows its new state.
        refresh();
    }

    /**
     * 订单输入运费
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerFreight(InputFreightMsg msg) {
        // Events without a payload are ignored.
        if (msg == null) {
            return;
        }
        // Freight is edited only on the tab with type 1, and only from its own dialog: a change
        // made in OrderDetailsActivity (opened from here) is sent by that screen and comes back
        // through onActivityResult.
        if (mType == 1 && getChildFragmentManager().findFragmentByTag("updateFreight") != null) {
            String orderId = msg.getOrderId();
            String mailFee = msg.getMailFee();
            updateFreight(orderId, mailFee);
        }
    }

    private void updateFreight(String orderId, final String mailFee) {
        // The server is updated first; the shown row is patched only on success, through the
        // double overload below.
        new OrderServer().changeMail(orderId, mailFee, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String result) {
                if (!isActivityAvailable()) {
                    return;
                }
                ToastUtils.showToast("订单运费修改成功");
                // Parses the fee string that was sent to the server and uses it for the local
                // patch.
                updateFreight(Double.valueOf(mailFee));
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    /**
     * 更新运费后刷新列表
     *
     * @param mailFee
     */
    private void updateFreight(double mailFee) {
        // Patches are applied only on the tab with type 1.
        if (mType != 1) {
            return;
        }
        List<AllStateOrderBean> data = mAdapter.getData();
        // A stale or reset mPosition, such as -1, makes this a no-op.
        if (mPosition >= 0 && mPosition < data.size()) {
            AllStateOrderBean bean = data.get(mPosition);
            double oldMailFee = bean.getMailFee();
            // An unchanged fee returns early and leaves mPosition set.
            if (oldMailFee == mailFee) {
                return;
            }
            double shopRealGetMoney = bean.getShopRealGetMoney();
            // Swaps the old fee for the new one inside the shop's amount: for example, 100.0 with
            // an old fee of 10.0 and a new fee of 15.0 becomes 105.0.
            shopRealGetMoney = shopRealGetMoney - oldMailFee + mailFee;
            bean.setMailFee(mailFee);
            bean.setShopRealGetMoney(shopRealGetMoney);
            data.set(mPosition, bean);
            // Redraws only this row instead of reloading the page.
            mAdapter.notifyItemChanged(mPosition);
            // Reset so that a repeated result is not applied to this row again.
            mPosition = -1;
        }
    }

    //取消订单
    private void cancelOrder(final int orderId) {
        ToastUtils.showToast("订单取消成功 -> " + orderId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the details screen opened by the item click (request code 2730) when it
        // returns RESULT_OK.
        if (requestCode == 2730 && resultCode == Activity.RESULT_OK) {
            try {
                // A missing extra, an unparsable value or a null data intent throws here, and the
                // catch falls back to reloading page 1.
                String mailFeeStr = data.getStringExtra("mailFee");
                double mailFee = Double.valueOf(mailFeeStr);
                updateFreight(mailFee);
            } catch (Exception e) {
                e.printStackTrace();
                refresh();
            }
        }
    }

    private void showLimitedDialog() {
        //限时活动提示
        LimitedPromotionDiaLog diaLog = new LimitedPromotionDiaLog(getActivity());
        // Touching outside the dialog closes it.
        diaLog.setCanceledOnTouchOutside(true);
        diaLog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
