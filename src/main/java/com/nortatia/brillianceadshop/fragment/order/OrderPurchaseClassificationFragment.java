/*
 * Shows one status type of the buyer's purchase orders in a paged list, with swipe refresh,
 * load-more and per-order actions such as logistics, contact, refund, confirm receipt and
 * single-order payment. For type 1 it also shows a bottom bar where orders can be selected one by
 * one or all at once, summing their real pay money and the value of goods whose activityType
 * contains "1", which drives a tiered full-gift banner read from the shared
 * MyApplication.fullGiveList. Selection lives as flags on the order beans, which mList and the
 * adapter share; updateSelect turns those flags into the total, the selected-id list param and the
 * banner, and setData restores selection by id after each load. Lists are reloaded by swipe, by
 * tapping the empty view, by an EventOrderRefresh event, after receipt is confirmed, and when a
 * screen started with request code 3549 returns RESULT_OK.
 */
package com.nortatia.brillianceadshop.fragment.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.wholesale.FullGiftActivity;
import com.nortatia.brillianceadshop.activity.home.wholesale.WholesaleActivity;
import com.nortatia.brillianceadshop.activity.order.LogisticsInfoActivity;
import com.nortatia.brillianceadshop.activity.order.OrderPurchaseDetailsActivity;
import com.nortatia.brillianceadshop.activity.order.RefundDetailsActivity;
import com.nortatia.brillianceadshop.activity.order.RefundInfoActivity;
import com.nortatia.brillianceadshop.adapter.OrderPurchaseAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.BuyerOrderBean;
import com.nortatia.brillianceadshop.bean.FullGiveBean;
import com.nortatia.brillianceadshop.bean.OrderCommitBean;
import com.nortatia.brillianceadshop.model.msg.EventOrderRefresh;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.nortatia.brillianceadshop.view.dialog.LimitedPromotionDiaLog;
import com.nortatia.brillianceadshop.view.dialog.SelectPayDialogFragment;
import com.nortatia.brillianceadshop.view.dialog.ShareBottomDialog;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.PermissionDialog;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPurchaseClassificationFragment extends BaseFrg {

    /**
     * Each field below is assigned by the ViewBinder's bind and set to null by its unbind.
     */
    @Bind(R.id.image_select)
    ImageView imageSelect;
    @Bind(R.id.text_total)
    TextView textTotal;
    @Bind(R.id.text_confirm)
    TextView textConfirm;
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
     * viewBoom is the selection and payment bar, shown only when mType is 1; viewFullGift holds
     * the gift banner, and viewFirst to viewFour are its alternative states, picked by
     * initFullGift.
     */
    @Bind(R.id.view_boom)
    View viewBoom;
    @Bind(R.id.view_full_gift)
    View viewFullGift;
    @Bind(R.id.view_first)
    View viewFirst;
    @Bind(R.id.text_min_money)
    TextView textMinMoney;
    @Bind(R.id.view_second)
    View viewSecond;
    @Bind(R.id.text_second_tip)
    TextView textSecondTip;
    @Bind(R.id.view_three)
    View viewThree;
    @Bind(R.id.text_three_money)
    TextView textThreeMoney;
    @Bind(R.id.view_four)
    View viewFour;
    @Bind(R.id.text_four_count)
    TextView textFourCount;

    private OrderPurchaseAdapter mAdapter;
    /**
     * Holds the same bean objects as the adapter's data, so a select flag set through either is
     * seen by both; updateSelect reads selection only from here.
     */
    private List<BuyerOrderBean> mList = new ArrayList<>();
    /**
     * A page that comes back shorter than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Order status read from the "type" argument; it is sent with every list request and to the
     * details screen, and the value 1 turns on the bottom bar.
     */
    private int mType = 0;
    /**
     * One-based page to request next; refresh resets it to 1 and it grows only after a full page
     * arrives.
     */
    private int mNextRequestPage = 1;
    private CheckAccount checkAccount;
    private boolean isAllSelect = false;
    /**
     * Recomputed by updateSelect from scratch each time it runs, and reset to 0 by an empty
     * refresh.
     */
    private double fullGiftMoney = 0;//选中订单中满赠活动商品的总金额
    /**
     * String ids of the selected orders; it stays null until updateSelect first runs, and
     * text_confirm pays only when it is non-empty.
     */
    private List<String> param;

    /**
     * The type is stored in the arguments under "type" and read back in initData.
     */
    public static OrderPurchaseClassificationFragment newInstance(int type) {
        LogUtils.d("XXX", "newInstance : " + type);
        OrderPurchaseClassificationFragment fragment = new OrderPurchaseClassificationFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus throws when one subscriber is registered twice, so registration is skipped if
        // this instance is already registered; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_classification;
    }

    /**
     * Reads the type, wires the list, adapter, click and refresh listeners, picks the bottom bar
     * and banner state, and then starts the first load.
     */
    @Override
    public void initData() {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            LogUtils.d("XXX", "getArguments : " + mType);
            // updateFinance is called only for type 1.
            if (mType == 1) {
                FinanceManager.updateFinance(getActivity(), 4);
            }

        }
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mAdapter =
                new OrderPurchaseAdapter(R.layout.item_order_purchase, mList));
        btnShopExtension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An account for which isUnActive() is true and whose chosen identity is 1 gets
                // the limited promotion dialog instead of the share dialog.
                if (MyApplication.userInfoModels.isUnActive() && UserManager.getChooseIdentity() == 1) {
                    showLimitedDialog();
                } else {
                    ShareBottomDialog dialog = new ShareBottomDialog(getActivity());
                    dialog.show();
                }

            }
        });
        // Opens the order details with its id and the current status; request code 3549 is shared
        // with the refund screens, so returning with RESULT_OK reloads the list.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderPurchaseDetailsActivity.class);
                intent.putExtra("orderId", ((BuyerOrderBean) mAdapter.getData().get(position)).getOrderId());
                intent.putExtra("orderStatus", mType);
                startActivityForResult(intent, 3549);
            }
        });

        // Created before the child-click listener is set, because both btn_pay and text_confirm
        // check isAvailable() before any payment starts.
        checkAccount = new CheckAccount(0, getActivity());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // The bean is read from the adapter's data at the clicked position, so the action
                // applies to the order in the clicked row.
                BuyerOrderBean bean = (BuyerOrderBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // Flips one order's flag, then updateSelect recomputes the total, the selected
                    // ids, the all-select icon and the gift banner.
                    case R.id.view_select: {//选中订单
                        bean.setSelect(!bean.isSelect());
                        updateSelect();
                        break;
                    }
                    case R.id.btn_logistics:
                        intent = new Intent(getActivity(), LogisticsInfoActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("data", bean);
                        startActivity(intent);
                        break;
                    case R.id.btn_contact:
                        String phone = bean.getShopPhone();
                        // An empty shop phone only shows a toast; a non-empty one goes through a
                        // confirm dialog and the call-permission check.
                        if (!TextUtils.isEmpty(phone)) {
                            contactCustomerBusiness(phone);
                        } else {
                            ToastUtils.showToast("获取商家电话失败");

                        }
                        break;
                    case R.id.btn_refund_info:
                        intent = new Intent(getActivity(), RefundDetailsActivity.class);
                        // The refund details screen gets the order id as a string and shares
                        // request code 3549 so a RESULT_OK return triggers refresh.
                        intent.putExtra("mailFee", bean.getMailFee());
                        intent.putExtra("orderId", String.valueOf(bean.getOrderId()));
                        intent.putExtra("tag", "jhdd");
                        startActivityForResult(intent, 3549);
                        break;
                    case R.id.btn_confirm:
                        int orderId = bean.getOrderId();
                        showConfirmDialog(orderId);
                        break;
                    // Pays this one order only: the gift value counts this order's goods whose
                    // activityType is non-empty and contains "1", summing buyPrice times
                    // commodityCount; goods ("1,2", 20, 3) and ("2", 50, 1) give 60.
                    case R.id.btn_pay: {
                        if (checkAccount.isAvailable()) {
                            OrderCommitBean orderCommit = new OrderCommitBean();
                            orderCommit.setRealPayMoney(bean.getRealPayMoney());
                            List<String> orders = new ArrayList<>();
                            orders.add(String.valueOf(bean.getOrderId()));
                            orderCommit.setShopOrderIds(orders);
                            double giftMoney = 0;
                            List<BuyerOrderBean.SupplyOrderGoodsVosBean> goods = bean.getSupplyOrderGoodsVos();
                            for (int y = 0; y < goods.size(); y++) {
                                if (!TextUtils.isEmptys(goods.get(y).getActivityType()) && goods.get(y).getActivityType().contains("1")) {
                                    giftMoney = giftMoney + goods.get(y).getBuyPrice() * goods.get(y).getCommodityCount();
                                }
                            }
                            // The two-argument overload is used so the gift value comes from this
                            // order alone and not from the current selection.
                            showBottomDialog(orderCommit, giftMoney);
                        }

                        break;
                    }
                    case R.id.btn_refund:
                        Intent rfIntent = new Intent(getActivity(), RefundInfoActivity.class);
                        // The refund screen receives the total already formatted, prefixed with
                        // the currency string.
                        rfIntent.putExtra("totalMoney", getString(R.string.rmb) + MathUtils.formatDoubleToInt(bean.getRealPayMoney()));
                        rfIntent.putExtra("mailFee", bean.getMailFee());
                        rfIntent.putExtra("orderId", String.valueOf(bean.getOrderId()));
                        startActivityForResult(rfIntent, 3549);
                        break;
                    default:
                        break;
                }
            }
        });

        // The full-gift tiers are fetched only for type 1 and when the chosen identity is not 3;
        // identity 3 hides the banner, and the bottom bar itself shows for type 1 either way.
        if (mType == 1) {
            if (UserManager.getChooseIdentity() != 3) {
                queryFullGives();
            } else {
                viewFullGift.setVisibility(View.GONE);
            }
            viewBoom.setVisibility(View.VISIBLE);
        } else {
            viewBoom.setVisibility(View.GONE);
        }
        // The first load starts here, before the swipe, load-more and empty-view listeners are
        // attached.
        refresh();
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // The load-more listener is attached together with mRv, the list it scrolls.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRv);
        // Tapping the empty view retries the first page.
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    /**
     * Handles the four views bound for clicks in the ViewBinder, told apart by view id.
     */
    @OnClick({R.id.view_all_select, R.id.text_confirm, R.id.text_collect, R.id.text_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_collect: {//全部收藏
                Intent intent = new Intent(getActivity(), WholesaleActivity.class);
                startActivity(intent);
                // Finishes the host activity after opening the wholesale screen.
                getActivity().finish();
                break;
            }
            case R.id.text_look: {//去凑单
                // Passes the shared tier list and the gift value of the current selection.
                FullGiftActivity.start(getActivity(), MyApplication.fullGiveList, fullGiftMoney,"wholesale");
                break;
            }
            case R.id.text_confirm: {//去付款
                // Nothing happens when the account check fails or no order is selected.
                if (!checkAccount.isAvailable()) {
                    return;
                }
                if (param != null && param.size() > 0 ) {

                    double money  =0;
                    // The amount is summed again from the selected beans in mList, giving the same
                    // sum updateSelect shows in textTotal.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isSelect()) {
                            money += mList.get(i).getRealPayMoney();
                        }
                    }
                    OrderCommitBean orderCommit = new OrderCommitBean();
                    orderCommit.setRealPayMoney(money);
                    orderCommit.setShopOrderIds(param);
                    // The one-argument overload attaches fullGiftMoney from the current selection.
                    showBottomDialog(orderCommit);
                }
                break;
            }

            case R.id.view_all_select: {//全选按钮
                // The icon is set from the old flag value before the flag flips; with a non-empty
                // list updateSelect then recomputes both from the beans.
                if (isAllSelect) {
                    imageSelect.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                } else {
                    imageSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_orgen_select_ok));
                }
                isAllSelect = !isAllSelect;
                // With an empty list only the flag and icon change, because updateSelect is not
                // called and no bean exists to mark.
                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelect(isAllSelect);
                    }
                    updateSelect();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * @return void
     * @Title: refresh
     * 介绍：刷新方法
     */
    private void refresh() {
        // Resetting the page first makes loadMore a no-op until this request returns a full page.
        mNextRequestPage = 1;
        new OrderServer().buyerOrderList(UserManager.getuserId(), mType, 6, mNextRequestPage, PAGE_SIZE,
                new RxSubscriber<List<BuyerOrderBean>>(getActivity()) {
                    @Override
                    public void getNext(List<BuyerOrderBean> orderModels) {
                        // Each callback returns early when isActivityAvailable() is false, so no
                        // views are touched then.
                        if (!isActivityAvailable()) return;
                        setData(true, orderModels);
                        // Load-more is enabled again and the swipe spinner stopped on both success
                        // and error.
                        mAdapter.setEnableLoadMore(true);
                        mSl.setRefreshing(false);
                    }

                    @Override
                    public void getError(String message) {
                        if (!isActivityAvailable()) return;
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                        mAdapter.setEnableLoadMore(true);
                        mSl.setRefreshing(false);
                    }
                });
    }

    private void loadMore() {
        // While the page is still 1 nothing is requested: a first page of 7 orders calls
        // loadMoreEnd and leaves it at 1, while a first page of 10 raises it to 2, so the next
        // call asks for page 2.
        if (mNextRequestPage == 1) return;
        new OrderServer().buyerOrderList(UserManager.getuserId(), mType, 6, mNextRequestPage, PAGE_SIZE,
                new RxSubscriber<List<BuyerOrderBean>>(getActivity()) {
                    @Override
                    public void getNext(List<BuyerOrderBean> orderModels) {
                        if (!isActivityAvailable()) return;
                        setData(false, orderModels);
                    }

                    @Override
                    public void getError(String message) {
                        if (!isActivityAvailable()) return;
                        // loadMoreFail lets the adapter offer a retry of the same page;
                        // mNextRequestPage does not change.
                        mAdapter.loadMoreFail();
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                    }
                });
    }

    /**
     * @return void
     * @Title: setData
     * @Description:设置订单数据
     * @Param @param isRefresh
     * @Param @param data
     */
    private void setData(boolean isRefresh, List<BuyerOrderBean> data) {
        // An empty or null refresh clears the list, the selection and the totals. An empty or
        // null load-more result only changes the load-more state.
        if (data != null && data.size() > 0) {
            viewEmpty.setVisibility(View.GONE);
            if (isRefresh) {
                // setNewData gives the adapter the response list, and mList is refilled with the
                // same beans so both share the select flags.
                mAdapter.setNewData(data);
                if (mList != null) {
                    mList.clear();
                    mList.addAll(data);
                }
            } else {
                mAdapter.addData(data);
                if (mList != null) {
                    mList.addAll(data);
                }
            }

            // Selection is restored by id: each loaded bean is selected only if its id is in
            // param, then param keeps only ids still in the list; param ["5","9"] with loaded ids
            // 5 and 7 selects 5, clears 7 and leaves ["5"].
            if (param != null && param.size() > 0 ) {
                List<String> orders = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                   orders.add(String.valueOf( mList.get(i).getOrderId()));
                   if (param.contains(String.valueOf(mList.get(i).getOrderId()))) {
                       // Beans from a newly loaded page are selected only if their ids are already
                       // in param, so after select-all a following page arrives unselected.
                       mList.get(i).setSelect(true);
                   }else {
                       mList.get(i).setSelect(false);
                   }
                }
                List<String> newParam = new ArrayList<>();
                if (orders.size() >0) {
                    for (int i = 0; i < param.size() ; i++) {
                        if (orders.contains(param.get(i))) {
                            newParam.add(param.get(i));
                        }
                    }
                    param.clear();
                    param.addAll(newParam);
                }

            }
            // updateSelect rebuilds param, the total and the banner from the restored flags.
            updateSelect();
            if (data.size() < PAGE_SIZE) {
                // Passing isRefresh hides the end footer when the first page is already short; a
                // later short page shows it.
                mAdapter.loadMoreEnd(isRefresh);
            } else {
                mAdapter.loadMoreComplete();
                // Only a full page advances the counter: pages of 10 then 4 move it 1 to 2 and
                // stop it at 2.
                mNextRequestPage++;
            }
        } else {
            if (isRefresh) {
                viewEmpty.setVisibility(View.VISIBLE);
                mAdapter.setNewData(new ArrayList<BuyerOrderBean>());
                if (mList != null) {
                    mList.clear();
                }
                if (param != null) {
                    param.clear();
                }
                isAllSelect = false;
                // This branch resets the bar by hand because updateSelect does nothing on an empty
                // list.
                imageSelect.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(false);
                fullGiftMoney = 0;
                textTotal.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(0));
                if (UserManager.getChooseIdentity() != 3) {
                    // With a gift value of 0 the banner falls back to its first state, showing the
                    // lowest tier amount.
                    initFullGift(fullGiftMoney);
                }
                if (UserManager.getChooseIdentity() == 3) {
                    viewShopExtension.setVisibility(View.GONE);
                } else {
                    viewShopExtension.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty page after the first ends loading and hides the end footer.
                mAdapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * Runs on the main thread; every EventOrderRefresh reloads the list, and the shop id it
     * carries is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventOrderRefresh eventFragIndex) {
        String shopId = eventFragIndex.getString();
        LogUtils.d("XXX", "shopId == " + shopId);
        LogUtils.d("XXX", "UserManager.getshopId == " + UserManager.getshopId());
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus drops its reference to this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * @return void
     * @Title: showConfirmDialog
     * 介绍：弹出提示框，是否确认收货
     * @Param @param orderId
     */
    private void showConfirmDialog(final int orderId) {
        String content = "是否确认收货？";
        final NormalDialog dialog = new NormalDialog(getActivity(), null, null, content);
        dialog.show();
        // The first button only closes the dialog; the second closes it and sends the receipt
        // confirmation.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                supplyConfirmReceipt(orderId);
            }
        });
    }

    /**
     * @return void
     * @Title: supplyConfirmReceipt
     * 介绍：确认收货
     * @Param @param orderId
     */
    private void supplyConfirmReceipt(int orderId) {
        // On success a toast is shown and the list reloads, so the order's new status is shown.
        new OrderServer().supplyConfirmReceipt(UserManager.getuserId(), UserManager.getshopId(), orderId,
                new RxSubscriber<String>(getActivity()) {
                    @Override
                    public void getNext(String result) {
                        if (!isActivityAvailable()) return;
                        ToastUtils.showToast("确认收货成功");
                        refresh();
                    }

                    @Override
                    public void getError(String message) {
                        if (!isActivityAvailable()) return;
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                    }
                });
    }

    /**
     * @return void
     * @Title: contactCustomerBusiness
     * 介绍：弹出提示框，是否确认联系客服
     * @Param @param phone
     */
    private void contactCustomerBusiness(final String phone) {
        // The dialog's content is the phone number itself; only the second button goes on to the
        // permission check.
        final NormalDialog dialog = new NormalDialog(getActivity(), null, null, phone);
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                applyPermission(phone);
            }
        });
    }

    /**
     * @return void
     * @Title: applyPermission
     * 介绍：拨打电话权限申请方法
     * @Param @param phone
     */
    private void applyPermission(final String phone) {
        // Calls once CALL_PHONE is granted; if it is refused, a dialog offers the app settings
        // screen, and its cancel button finishes the host activity.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(getActivity(), phone);
            }

            @Override
            public void fail() {
                PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                        getActivity().finish();
                    }
                });
                // This dialog is shown through the activity's platform fragment manager, not the
                // support one.
                permissionDialog.show(getActivity().getFragmentManager(), "permissionDialog");
            }
        }, getActivity(), Manifest.permission.CALL_PHONE);
    }

    /**
     * Used for paying the selection, so the gift value is the one updateSelect accumulated.
     */
    private void showBottomDialog(OrderCommitBean bean) {
        showBottomDialog(bean, fullGiftMoney);
    }

    private void showBottomDialog(OrderCommitBean bean, double giftMoney) {
        // A null bean shows a toast and opens no dialog.
        if (bean == null) {
            ToastUtils.showToast("订单支付拉取失败，请去未支付订单中完成支付");
            return;
        }
        if (MyApplication.fullGiveList != null && MyApplication.fullGiveList.size() > 0) {
            // The gift value is stored on the first entry of the shared tier list before the pay
            // dialog opens; with no tiers it is not stored anywhere.
            MyApplication.fullGiveList.get(0).setFullGiftPayMoney(giftMoney);
        }
        FragmentManager fm = getChildFragmentManager();
        // The pay dialog is a child fragment of this one, shown through getChildFragmentManager().
        SelectPayDialogFragment.newInstance(bean, "order").show(fm, "fragment_bottom_dialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3549 is the request code used by the details, refund details and refund screens; any
        // other code or a non-OK result is ignored.
        if (requestCode == 3549 && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    private void showLimitedDialog() {
        LimitedPromotionDiaLog diaLog = new LimitedPromotionDiaLog(getActivity());
        diaLog.setCanceledOnTouchOutside(true);
        diaLog.show();
    }

    /**
     * Does nothing when mList is null or empty, so callers that empty the list must reset the bar
     * themselves.
     */
    private void updateSelect() {
        if (mList != null && mList.size() >0) {
            mAdapter.notifyDataSetChanged();
            mRv.setFocusableInTouchMode(false);
            // isAllSelect is true only if every bean in mList is selected; the first unselected
            // one stops the scan.
            isAllSelect = true;
            for (int i = 0; i < mList.size(); i++) {
                if (!mList.get(i).isSelect()) {
                    isAllSelect = false;
                    break;
                }
            }
            if (isAllSelect) {
                imageSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_orgen_select_ok));
            } else {
                imageSelect.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
            }
            fullGiftMoney = 0;
            double money = 0;
            // param is created on the first call and cleared on later ones, so it always mirrors
            // the current flags.
            if (param == null) {
                param = new ArrayList<>();
            } else {
                param.clear();
            }
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isSelect()) {
                    param.add(String.valueOf(mList.get(i).getOrderId()));
                    // Two selected orders with real pay money 30.5 and 20 give a total of 50.5,
                    // which is then formatted with the currency prefix.
                    money += mList.get(i).getRealPayMoney();
                    List<BuyerOrderBean.SupplyOrderGoodsVosBean> data = mList.get(i).getSupplyOrderGoodsVos();
                    for (int y = 0; y < data.size(); y++) {
                        // Only goods whose activityType is non-empty and contains "1" count toward
                        // the gift value, each as buyPrice times commodityCount.
                        if (!TextUtils.isEmptys(data.get(y).getActivityType()) && data.get(y).getActivityType().contains("1")) {
                            fullGiftMoney = fullGiftMoney + data.get(y).getBuyPrice() * data.get(y).getCommodityCount();
                        }
                    }
                }
            }
            // The confirm view is enabled only while at least one order is selected.
            if (param != null && param.size() > 0 ){
                textConfirm.setEnabled(true);
            }else {
                textConfirm.setEnabled(false);
            }
            textTotal.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(money));
            if (UserManager.getChooseIdentity() != 3) {
                initFullGift(fullGiftMoney);
            } else {
                viewFullGift.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The parameter hides the field of the same name, and the scan relies on the order
     * Collections.sort gave the shared list in queryFullGives.
     */
    private void initFullGift(double fullGiftMoney) {
        if (MyApplication.fullGiveList != null && MyApplication.fullGiveList.size() > 0) {
            viewFullGift.setVisibility(View.VISIBLE);
            // Nothing counted yet shows the first state with the first tier's minimum amount.
            if (fullGiftMoney <= 0) {
                viewFirst.setVisibility(View.VISIBLE);
                textMinMoney.setText(MathUtils.formatDoubleToInt(MyApplication.fullGiveList.get(0).getMinPayMoney()) + "元");
                viewSecond.setVisibility(View.GONE);
                viewThree.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
            } else {
                int index = -1;
                // Finds the first tier whose minimum exceeds the gift value; with minimums 100,
                // 100, 200 a value of 150 stops at index 2.
                for (int i = 0; i < MyApplication.fullGiveList.size(); i++) {
                    if (MyApplication.fullGiveList.get(i).getMinPayMoney() > fullGiftMoney) {
                        index = i;
                        break;
                    }
                }
                // No tier above the value: the fourth state counts tiers sharing the last tier's
                // minimum, so a value of 250 with minimums 100, 100, 200 shows 1.
                if (index == -1) {
                    viewFirst.setVisibility(View.GONE);
                    viewSecond.setVisibility(View.GONE);
                    viewThree.setVisibility(View.GONE);
                    viewFour.setVisibility(View.VISIBLE);
                    int lastIndex = MyApplication.fullGiveList.size() - 1;
                    double minMoney = MyApplication.fullGiveList.get(lastIndex).getMinPayMoney();
                    int count = 0;
                    for (int i = 0; i < MyApplication.fullGiveList.size(); i++) {
                        if (MyApplication.fullGiveList.get(i).getMinPayMoney() == minMoney) {
                            count++;
                        }
                    }
                    textFourCount.setText(String.valueOf(count));
                } else if (index == 0) {
                    viewFirst.setVisibility(View.GONE);
                    viewSecond.setVisibility(View.GONE);
                    viewThree.setVisibility(View.VISIBLE);
                    viewFour.setVisibility(View.GONE);
                    double money = MyApplication.fullGiveList.get(index).getMinPayMoney() - fullGiftMoney;
                    textThreeMoney.setText(MathUtils.formatDoubleToInt(money) + "元");
                } else {
                    // Between tiers the reached tier and how many entries share its minimum show
                    // beside the gap to the next tier: a value of 150 shows 100 reached with 2
                    // gifts and 50 still needed.
                    viewFirst.setVisibility(View.GONE);
                    viewSecond.setVisibility(View.VISIBLE);
                    viewThree.setVisibility(View.VISIBLE);
                    viewFour.setVisibility(View.GONE);
                    double money1 = MyApplication.fullGiveList.get(index - 1).getMinPayMoney();
                    int count = 0;
                    for (int i = 0; i < MyApplication.fullGiveList.size(); i++) {
                        if (MyApplication.fullGiveList.get(i).getMinPayMoney() == money1) {
                            count++;
                        }
                    }
                    textSecondTip.setText("已满" + MathUtils.formatDoubleToInt(money1) + "元获得满赠" + count + "项");
                    double money = MyApplication.fullGiveList.get(index).getMinPayMoney() - fullGiftMoney;
                    textThreeMoney.setText(MathUtils.formatDoubleToInt(money) + "元");
                }
            }
        } else {
            viewFullGift.setVisibility(View.GONE);
        }

    }

    /**
     * Fetches the tiers, sorts them and stores them in the shared MyApplication.fullGiveList for
     * initFullGift and the pay dialog path.
     */
    private void queryFullGives() {
        new OrderServer().queryFullGives(UserManager.getuserId(), new RxSubscriber<List<FullGiveBean>>(getActivity()) {
            @Override
            public void getNext(List<FullGiveBean> result) {
                if (!isActivityAvailable()) return;
                if (result != null && result.size() > 0) {
                    Collections.sort(result);
                    MyApplication.fullGiveList = result;
                    double minMoney = result.get(0).getMinPayMoney();
                    // Only the first-state amount and the banner's visibility are set here; the
                    // other states are chosen later by initFullGift.
                    textMinMoney.setText(MathUtils.formatDoubleToInt(minMoney) + "元");
                    viewFullGift.setVisibility(View.VISIBLE);
                } else {
                    // An empty or null result hides the banner and leaves the shared list
                    // unchanged.
                    viewFullGift.setVisibility(View.GONE);
                }

            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) return;
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

}
