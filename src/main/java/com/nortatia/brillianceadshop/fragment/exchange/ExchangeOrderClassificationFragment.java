/*
 * Shows the user's exchange orders of one status type in a pull-to-refresh list that loads page by
 * page, and sends each order's buttons to the refund, logistics, contact, confirm-receipt and
 * payment flows. initData reads the type and tag arguments, wires the adapter listeners and loads
 * the first page. refresh and loadMore share mNextRequestPage, and setData advances it only after
 * a full page. For payment, showBottomDialog stores orderIds and tickets, and Event later pays
 * them when a MessagePassword carries the matching "exchange"+mType key. Child screens started
 * with request code 3549 cause a reload when they return RESULT_OK.
 */
package com.nortatia.brillianceadshop.fragment.exchange;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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
import com.nortatia.brillianceadshop.activity.home.exchange.ExchangeOrderDetailsActivity;
import com.nortatia.brillianceadshop.activity.home.wholesale.PaySuccessActivity;
import com.nortatia.brillianceadshop.activity.order.LogisticsInfoActivity;
import com.nortatia.brillianceadshop.activity.order.RefundDetailsActivity;
import com.nortatia.brillianceadshop.activity.order.RefundInfoActivity;
import com.nortatia.brillianceadshop.adapter.exchangeadaper.ExchangeOrderAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.BuyerOrderBean;
import com.nortatia.brillianceadshop.bean.exchangeorderbean.ExchangeOrderCommitReturnGoosBean;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.LimitedPromotionDiaLog;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.nortatia.brillianceadshop.view.dialog.ShareBottomDialog;
import com.nortatia.brillianceadshop.view.dialog.exchange.ExchangeSelectPayDialogFragment;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.PermissionDialog;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExchangeOrderClassificationFragment extends BaseFrg {
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSl;
    @Bind(R.id.rv_list_order)
    RecyclerView mRv;
    @Bind(R.id.view_empty)
    View viewEmpty;
    /**
     * setData hides this view when a refresh returns no orders.
     */
    @Bind(R.id.view_shop_extension)//商家拓展View
            View viewShopExtension;
    /**
     * Initial backing list handed to the adapter in initData; later changes go through the
     * adapter's setNewData and addData.
     */
    private List mExList = new ArrayList();
    private ExchangeOrderAdapter mExAdapter;
    /**
     * A page that returns fewer orders than this is treated as the last page in setData.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Status category read from the "type" argument. It is sent with every list request, forwarded
     * to the details screen as orderStatus, and forms part of the "exchange"+mType payment key.
     */
    private int mType = 0;
    /**
     * Page for the next list request, starting at 1. refresh resets it to 1, and setData
     * increments it only after a full page, so loadMore asks for the page that follows.
     */
    private int mNextRequestPage = 1;
    /**
     * Passed to every list request; no code in this class reassigns it, so requests always carry
     * 7.
     */
    private int orderType = 7;
    @Bind(R.id.btn_shop_extension)//商家拓展按钮
            Button btnShopExtension;
    /**
     * tag comes from the arguments and is forwarded to the details and pay-success screens.
     * orderIds is the colon-joined id list built by showBottomDialog and read when the password
     * event arrives.
     */
    private String tag, orderIds;
    /**
     * Goods amount of the order being paid, saved in showBottomDialog and passed to the
     * pay-success screen.
     */
    private double tickets;

    /**
     * Packs type and tag into the fragment's arguments so initData can read them back, including
     * after the fragment is re-created.
     */
    public static ExchangeOrderClassificationFragment newInstance(int type, String tag) {
        ExchangeOrderClassificationFragment fragment = new ExchangeOrderClassificationFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; while registered, the fragment receives
        // MessagePassword events through Event.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_classification;
    }

    @Override
    public void initData() {
        // Without arguments, mType stays 0 and tag stays null, so item clicks send no tag extra.
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            tag = getArguments().getString("tag");
            LogUtils.d("XXX", "getArguments : " + mType);
        }
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mExAdapter = new ExchangeOrderAdapter(R.layout.item_order_purchase, mExList));
        btnShopExtension.setOnClickListener(new View.OnClickListener() {//商家拓展按钮点击
            @Override
            public void onClick(View view) {

                // Users flagged as unactive whose chosen identity is 1 get the limited promotion
                // dialog instead of the share sheet.
                if (MyApplication.userInfoModels.isUnActive() && (UserManager.getChooseIdentity() == 1)) {//未激活用户显示限时优惠弹窗
                    showLimitedDialog();
                } else {
                    ShareBottomDialog dialog = new ShareBottomDialog(getActivity());
                    dialog.show();
                }
            }
        });
        mExAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ExchangeOrderDetailsActivity.class);
                // The order is read from the adapter's current data, which setData replaces or
                // extends, so the position matches what is on screen.
                intent.putExtra("orderId", ((BuyerOrderBean) mExAdapter.getData().get(position)).getOrderId());
                intent.putExtra("orderStatus", mType);
                if (!TextUtils.isEmpty(tag)) {
                    intent.putExtra("tag", tag);
                }
                // 3549 is the request code shared by these launches; onActivityResult reloads the
                // list when such a screen returns RESULT_OK.
                startActivityForResult(intent, 3549);
            }
        });
        mExAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final BuyerOrderBean goodsBean = (BuyerOrderBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_refund://退款
                        Intent rfIntent = new Intent(getActivity(), RefundInfoActivity.class);

                        // Builds the amount label from the mail fee and the voucher total, joined
                        // by " + " only when both are positive. For example, a fee of 5 and a
                        // total of 120 give the rmb string with the formatted 5, then " + ", then
                        // the formatted 120 and 礼品券. If neither is positive, the extra is an empty
                        // string.
                        String realMoneyStr = "";
                        double mailFee = goodsBean.getMailFee();
                        if (mailFee > 0) {
                            realMoneyStr = getString(R.string.rmb) + MathUtils.formatDoubleToInt(mailFee);
                        }
                        double totalMoney = goodsBean.getCommodityTotalFigure();
                        if (totalMoney > 0) {
                            if (!TextUtils.isEmpty(realMoneyStr)) {
                                realMoneyStr = realMoneyStr + " + ";
                            }
                            realMoneyStr = realMoneyStr + MathUtils.formatDoubleToInt(totalMoney) + "礼品券";
                        }
                        rfIntent.putExtra("totalMoney", realMoneyStr);
                        rfIntent.putExtra("mailFee", goodsBean.getMailFee());
                        rfIntent.putExtra("orderId", String.valueOf(goodsBean.getOrderId()));
                        startActivityForResult(rfIntent, 3549);
                        break;
                    case R.id.btn_refund_info://退款详情
                        Intent rdIntent = new Intent(getActivity(), RefundDetailsActivity.class);
                        rdIntent.putExtra("mailFee", goodsBean.getMailFee());
                        rdIntent.putExtra("orderId", String.valueOf(goodsBean.getOrderId()));
                        rdIntent.putExtra("tag", "dhq");
                        startActivityForResult(rdIntent, 3549);
                        break;
                    case R.id.btn_logistics://物流
                        Intent wlIntent = new Intent(getActivity(), LogisticsInfoActivity.class);
                        wlIntent.putExtra("data", goodsBean);
                        wlIntent.putExtra("type", 1);
                        startActivity(wlIntent);
                        break;

                    case R.id.btn_contact://联系商户
                        String phone = goodsBean.getShopPhone();
                        // An empty phone number shows a toast instead of the call dialog.
                        if (!TextUtils.isEmpty(phone)) {
                            contactCustomerBusiness(phone);
                        } else {
                            ToastUtils.showToast("获取商家电话失败");
                        }
                        break;
                    case R.id.btn_confirm://确认收货
                        int orderId = goodsBean.getOrderId();
                        showConfirmDialog(orderId);
                        break;
                    case R.id.btn_pay:
                        // Wraps this one order in the commit bean that showBottomDialog expects.
                        // The commodity total becomes the goods amount, and the real pay money is
                        // stored as the mail fee, which decides the payment route there.
                        ExchangeOrderCommitReturnGoosBean orderCommit = new ExchangeOrderCommitReturnGoosBean();
                        orderCommit.setTotalGoodsAmount(goodsBean.getCommodityTotalFigure());
                        orderCommit.setTotalMailFee(goodsBean.getRealPayMoney());
                        List<String> orders = new ArrayList<>();
                        orders.add(String.valueOf(goodsBean.getOrderId()));
                        orderCommit.setShopOrderIds(orders);
                        showBottomDialog(orderCommit);
                        break;
                }
            }
        });
        // Loads the first page right away; the swipe gesture, load-more and a tap on the empty
        // view then reuse the same request methods.
        refresh(orderType);
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(orderType);
            }
        });
        mExAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore(orderType);
            }
        }, mRv);
        viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh(orderType);
            }
        });
    }

    /**
     * Starts again at page 1 and replaces the list through setData(true). Success and error both
     * re-enable load-more and stop the swipe spinner. Results that arrive after the activity is no
     * longer available are dropped.
     */
    private void refresh(int orderType) {
        mNextRequestPage = 1;
        new OrderServer().exchangeOrderList(UserManager.getuserId(), mType, orderType, mNextRequestPage, PAGE_SIZE, new RxSubscriber<List<BuyerOrderBean>>(getActivity()) {
            @Override
            public void getNext(List<BuyerOrderBean> orderModels) {
                if (!isActivityAvailable()) {
                    return;
                }
                setData(true, orderModels);
                mExAdapter.setEnableLoadMore(true);
                mSl.setRefreshing(false);
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                mExAdapter.setEnableLoadMore(true);
                mSl.setRefreshing(false);
            }
        });
    }

    /**
     * Requests mNextRequestPage without resetting it and appends the results through
     * setData(false). On error the counter has not moved, so the next load-more attempt asks for
     * the same page again.
     */
    private void loadMore(int orderType) {
        new OrderServer().exchangeOrderList(UserManager.getuserId(), mType, orderType, mNextRequestPage, PAGE_SIZE, new RxSubscriber<List<BuyerOrderBean>>(getActivity()) {
            @Override
            public void getNext(List<BuyerOrderBean> orderModels) {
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
                mExAdapter.loadMoreFail();
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    /**
     * Chooses between replacing and appending, then decides the paging state. With PAGE_SIZE 10, a
     * refresh returning 10 orders completes loading and moves to page 2, while 7 orders ends
     * loading. An empty or null refresh clears the list, shows the empty view and hides the shop
     * extension view. An empty load-more only ends loading.
     */
    private void setData(boolean isRefresh, List data) {
        if (data != null && data.size() > 0) {
            viewEmpty.setVisibility(View.GONE);
            if (isRefresh) {
                mExAdapter.setNewData(data);
            } else {
                mExAdapter.addData(data);
            }
            if (data.size() < PAGE_SIZE) {
                // Passes true only on a short first page, which asks BaseQuickAdapter to hide the
                // end-of-list footer; a short later page keeps the footer.
                mExAdapter.loadMoreEnd(isRefresh);
            } else {
                mExAdapter.loadMoreComplete();
                mNextRequestPage++;
            }
        } else {
            if (isRefresh) {
                mExAdapter.setNewData(new ArrayList());
                viewEmpty.setVisibility(View.VISIBLE);
                viewShopExtension.setVisibility(View.GONE);
            } else {
                mExAdapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * Asks the user to confirm. Only the right button also calls supplyConfirmReceipt; the left
     * button just dismisses the dialog.
     */
    private void showConfirmDialog(final int orderId) {
        String content = "是否确认收货？";
        //实例化
        final NormalDialog dialog = new NormalDialog(getActivity(), null, null, content);
        //显示dialog
        dialog.show();

        //点击按钮事件监听
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//左边按钮
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//右边按钮
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        supplyConfirmReceipt(orderId);
                    }
                });
    }

    private void supplyConfirmReceipt(int orderId) {
        // Sends the user id, shop id and order id. On success it shows a toast and reloads from
        // page 1, so the list reflects the server's current state.
        new OrderServer().confirmReceipt(UserManager.getuserId(), UserManager.getshopId(), orderId, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String s) {
                if (!isActivityAvailable()) {
                    return;
                }
                ToastUtils.showToast("确认收货成功");
                refresh(orderType);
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
     * Shows the phone number in a dialog; the right button dismisses it and goes on to the
     * call-permission check.
     */
    private void contactCustomerBusiness(final String phone) {

        String content = phone;
        //实例化
        final NormalDialog dialog = new NormalDialog(getActivity(), null, null, content);
        //显示dialog
        dialog.show();

        //点击按钮事件监听
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//左边按钮
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//右边按钮
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        applyPermission(phone);
                    }
                });
    }

    /**
     * Requests CALL_PHONE through onPermissions. If granted, the call starts at once. If denied, a
     * PermissionDialog appears: its set action opens the application settings list, and its cancel
     * action finishes the host activity.
     */
    private void applyPermission(final String phone) {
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
                permissionDialog.show(getActivity().getFragmentManager(), "permissionDialog");
            }
        }, getActivity(), Manifest.permission.CALL_PHONE);
    }

    /**
     * 显示底部菜单
     */
    private void showBottomDialog(ExchangeOrderCommitReturnGoosBean bean) {
        // A null bean only shows a toast and returns.
        if (bean == null) {
            ToastUtils.showToast("订单支付拉取失败，请去未支付订单中完成支付");
            return;
        }
        // A mail fee of zero or less takes the password-dialog route: the goods amount goes into
        // tickets, and the order ids are joined with ':' into orderIds, so ["12","15"] becomes
        // "12:15". A positive fee opens ExchangeSelectPayDialogFragment with the bean instead.
        if (bean.getTotalMailFee() <= 0) {
            tickets = bean.getTotalGoodsAmount();
            orderIds = "";
            List<String> shopOrderIds = bean.getShopOrderIds();
            if (shopOrderIds != null && shopOrderIds.size() > 0) {
                for (String orderId : shopOrderIds) {
                    if (TextUtils.isEmpty(orderIds)) {
                        orderIds = orderId;
                    } else {
                        orderIds = orderIds + ":" + orderId;
                    }
                }
            }
            // With no ids there is nothing to pay, so no dialog is shown and orderIds stays empty.
            if (TextUtils.isEmpty(orderIds)) {
                return;
            }
            // Event acts only on a MessagePassword whose string equals this same "exchange"+mType
            // key, so messages carrying other keys are ignored.
            PayDialog payDialog = new PayDialog(getActivity(), "exchange" + mType);
            payDialog.show();
        } else {

            FragmentManager fm = getChildFragmentManager();
            ExchangeSelectPayDialogFragment.newInstance(bean, "exchange").show(fm, "fragment_bottom_dialog");

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * For a message with this fragment's key, encodes the password with MD5 as UTF-8 and pays the
     * orderIds saved by showBottomDialog, so showBottomDialog must have run first.
     */
    @Subscribe
    public void Event(MessagePassword messagePassword) {
        if (!TextUtils.isEmpty(messagePassword.getString())) {
            if (messagePassword.getString().equals("exchange" + mType)) {
                walletPay(orderIds, StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 3549 with RESULT_OK cause a reload; other results leave
        // the list as it is.
        if (requestCode == 3549 && resultCode == Activity.RESULT_OK) {
            refresh(orderType);
        }
    }

    /**
     * 显示限时优惠   弹窗
     */
    private void showLimitedDialog() {
        LimitedPromotionDiaLog diaLog = new LimitedPromotionDiaLog(getActivity());
        // Lets a tap outside the dialog dismiss it.
        diaLog.setCanceledOnTouchOutside(true);
        diaLog.show();
    }

    /**
     * Pays the colon-joined orderIds with the encoded password and a money value of "0". On
     * success it opens the pay-success screen with the tag, ids, tickets and pay type 3. Errors go
     * to the shared error handler.
     */
    private void walletPay(final String orderIds, String payPwd) {
        new OrderServer().toPay(4, 3, orderIds, "0", payPwd, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String s) {
                if (!isActivityAvailable()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tag", tag);//标识：从哪里跳过来的
                bundle.putString("money", "0");
                bundle.putString("orderIds", orderIds);
                bundle.putDouble("tickets", tickets);
                bundle.putString("payType", 3 + "");
                intent.putExtras(bundle);
                startActivity(intent);
                // The result is set before finish so the screen that started the host activity
                // receives RESULT_OK.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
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
}
