/*
 * Shows one purchase order to the buyer. initData reads the order id and status from the launching
 * intent and loads the invoice section. requestData fetches the order detail from OrderServer, and
 * setData fills the layout, choosing which bars, buttons and time lines are visible from the
 * server's order state. Every tap comes through onClick, which can start payment, confirm receipt,
 * open logistics or refund screens, call the shop after a permission check, or open the
 * supplementary-invoice dialog. A ComplementInvoicingMsg event triggers an invoice submission
 * followed by a reload of the invoice section. The fetched bean, orderStatus and mInvoiceOrderBean
 * are shared across these paths, and a Handler runs a once-a-second payment countdown that
 * onDestroy stops.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.PurchaseDetailAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.BuyerOrderDetailBean;
import com.nortatia.brillianceadshop.bean.InvoiceOrderBean;
import com.nortatia.brillianceadshop.bean.OrderCommitBean;
import com.nortatia.brillianceadshop.model.msg.ComplementInvoicingMsg;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.nortatia.brillianceadshop.view.ListViewDisableOnTouch;
import com.nortatia.brillianceadshop.view.dialog.ComplementInvoicingDialog;
import com.nortatia.brillianceadshop.view.dialog.SelectPayDialogFragment;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.PermissionDialog;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 进货订单详情
 */

public class OrderPurchaseDetailsActivity extends BaseAct {

    /**
     * The bound views below are filled in by the generated ViewBinder. They are package-private so
     * that binder can assign them directly, and they are null after unbind.
     */
    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_contacts)    //收货人
            TextView textContacts;
    @Bind(R.id.text_number)    //手机号
            TextView textNumber;
    @Bind(R.id.text_address)    //收货地址
            TextView textAddress;
    @Bind(R.id.list_commodity)
    ListViewDisableOnTouch listCommodity;
    @Bind(R.id.text_freight)    //运费
            TextView textFreight;
    @Bind(R.id.text_total_price)    //商品总价
            TextView textTotalPrice;
    @Bind(R.id.text_settlement)    //实际结算
            TextView textSettlement;
    @Bind(R.id.text_give_score)    //赠送积分
            TextView textGiveScore;
    @Bind(R.id.view_give_score)
    View viewGiveScore;
    @Bind(R.id.text_order_num)    //订单编号
            TextView textOrderNum;
    @Bind(R.id.text_order_time)    //下单时间
            TextView textOrderTime;
    @Bind(R.id.text_pay_time)    //确认付款时间
            TextView textPayTime;
    @Bind(R.id.text_send_time)    //发货时间
            TextView textSendTime;
    @Bind(R.id.text_trading_time)    //成交时间
            TextView textTradingTime;
    @Bind(R.id.text_refund_time)    //退款时间
            TextView textRefundTime;

    @Bind(R.id.view_pay)    //底部去付款栏
            View viewPay;
    @Bind(R.id.view_contact)    //联系卖家 - 最底部按钮
            View viewContact;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.view_logistics)    //物流信息
            View viewLogistics;
    @Bind(R.id.view_refund_info)    //退款详情
            View viewRefundInfo;
    @Bind(R.id.view_boom)
    View viewBoom;
    @Bind(R.id.btn_refund_info)
    Button btnRefundInfo;
    @Bind(R.id.view_scroll)
    ScrollView viewScroll;
    @Bind(R.id.text_order_status)    //订单状态
            TextView textOrderStatus;
    @Bind(R.id.text_order_explain)    //订单状态说明
            TextView textOrderExplain;

    /**
     * Created lazily in setData only when an unpaid order still has time left. onDestroy nulls it,
     * which doubles as the stop signal for mCountDownRunnable.
     */
    private Handler mHandler;
    /**
     * Taken from the server bean in setData. While it is still 0 (before data arrives, or if the
     * server sends none), both call entry points in onClick do nothing.
     */
    private long phoneNum;    //店铺电话
    private int orderId;
    /**
     * Starts as the intent extra and is overwritten by the server's order state in setData.
     * initOrderInvoice reads whichever value is current when its callback runs.
     */
    private int orderStatus;
    /**
     * Milliseconds left to pay. setData computes it once, and the countdown runnable then
     * subtracts 1000 on each tick.
     */
    private long remainTime;    //等待付款倒计时
    /**
     * Null until the first successful setData. handlerMsg ignores events while it is null, and the
     * refund, logistics, pay and invoice-submission paths read its amounts and ids.
     */
    private BuyerOrderDetailBean bean;
    /**
     * Passed unchanged to PurchaseDetailAdapter. initData collapses any non-empty intent value to
     * "other".
     */
    private String tag;
    /**
     * Set by the invoice lookup, which makes it null when the order has no invoice. It is then
     * replaced by the ComplementInvoicingMsg payload before submission, and is passed to the
     * invoice-logistics screen and the supplementary-invoice dialog.
     */
    private InvoiceOrderBean mInvoiceOrderBean;
    /**
     * Built in initData and consulted before paying; onClick returns early when isAvailable() is
     * false.
     */
    private CheckAccount checkAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets handlerMsg receive ComplementInvoicingMsg events. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN thread mode makes EventBus deliver on the UI thread, so the method can touch views and
     * start the network call directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMsg(ComplementInvoicingMsg msg) {
        // Until the order detail has loaded there is no real pay amount or shop id to use, so the
        // event is dropped rather than queued.
        if (bean == null) return;
        mInvoiceOrderBean = msg.getBean();
        // The amount from the dialog is overwritten with the order's actual settlement. For
        // example, realPayMoney 88.0 becomes the invoiced amount whatever the dialog held.
        // commitPersonalInvoice then formats it with MathUtils.formatDoubleToInt.
        mInvoiceOrderBean.setAmount(bean.getRealPayMoney());    //补开发票要计算的金额为实际结算金额
        commitPersonalInvoice();
    }

    /**
     * Fetches the order detail for the current user and the orderId that initData read from the
     * intent. A result goes to setData, and an error goes to the shared login/error handler.
     */
    @Override
    public void requestData() {
        OrderServer server = new OrderServer();
        server.buyerOrderDetail(UserManager.getuserId(), orderId, new RxSubscriber<BuyerOrderDetailBean>(this) {
            @Override
            public void getNext(BuyerOrderDetailBean bean) {
                // Skips results that arrive after the screen has started finishing, so a late
                // response does not update a closing activity. The parameter named bean here is
                // the response, which setData then stores in the field.
                if (isFinishing()) return;
                setData(bean);
            }

            @Override
            public void getError(String s) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(OrderPurchaseDetailsActivity.this, s);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_purchase_details;
    }

    /**
     * Sets up the white action bar, reads the launch extras, and starts the invoice lookup.
     * orderId and orderStatus default to 0 when the extras are missing.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "订单详情");
        Intent intent = getIntent();
        orderId = intent.getIntExtra("orderId", 0);
        orderStatus = intent.getIntExtra("orderStatus", 0);
        tag = intent.getStringExtra("tag");    //标识
        // Any non-empty tag becomes "other". A value that TextUtils.isEmpty reports as empty is
        // left as it was.
        if (!TextUtils.isEmpty(tag)) tag = "other";

        // Uses the intent's status, not the server's, because the detail has not been fetched yet.
        if (orderStatus == 1)    //待付款
            FinanceManager.updateFinance(this, 4);
        // Runs before the order detail loads, so the invoice section's visibility checks on
        // orderStatus first see the intent value.
        initOrderInvoice();
        checkAccount = new CheckAccount(0, this);
    }

    /**
     * The id list must match the ids the ViewBinder hooks up. Each of the nine views routes here,
     * and the switch picks the action by view id.
     */
    @OnClick({R.id.btn_contact, R.id.btn_refund_info, R.id.btn_pay, R.id.btn_logistics, R.id.btn_confirm, R.id.btn_invoice_logistics, R.id.btn_patch_up, R.id.btn_refund, R.id.text_contacts_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_contact:    //联系商家
                // A shop phone of 0 means none has loaded, so the tap is ignored instead of
                // showing a dialog with "0".
                if (phoneNum == 0) return;
                callPhone();
                break;
            case R.id.btn_invoice_logistics:
                // Opens the same logistics screen as btn_logistics, but with type 4 and the
                // invoice bean as data instead of type 3 and the order bean.
                Intent ilIntent = new Intent(OrderPurchaseDetailsActivity.this, LogisticsInfoActivity.class);
                ilIntent.putExtra("type", 4);
                ilIntent.putExtra("data", mInvoiceOrderBean);
                startActivity(ilIntent);
                break;
            case R.id.btn_logistics:
                Intent wlIntent = new Intent(OrderPurchaseDetailsActivity.this, LogisticsInfoActivity.class);
                wlIntent.putExtra("type", 3);
                wlIntent.putExtra("data", bean);
                startActivity(wlIntent);
                break;
            case R.id.text_contacts_phone:
                if (phoneNum == 0) return;
                callPhone();
                break;
            case R.id.btn_refund_info:
                Intent rdIntent = new Intent(OrderPurchaseDetailsActivity.this, RefundDetailsActivity.class);
                // orderId is sent as a String here, while this screen itself receives it as an int
                // extra.
                rdIntent.putExtra("mailFee", bean.getMailFee());
                rdIntent.putExtra("orderId", String.valueOf(bean.getOrderId()));
                rdIntent.putExtra("tag", "jhdd");
                // Both refund screens use request code 3549. onActivityResult closes this screen
                // with RESULT_OK when either returns RESULT_OK.
                startActivityForResult(rdIntent, 3549);
                break;
            case R.id.btn_refund:
                Intent rfIntent = new Intent(OrderPurchaseDetailsActivity.this, RefundInfoActivity.class);
                // totalMoney is sent preformatted as the currency string followed by the rounded
                // real-pay amount, not as a number.
                rfIntent.putExtra("totalMoney", getString(R.string.rmb) + MathUtils.formatDoubleToInt(bean.getRealPayMoney()));
                rfIntent.putExtra("mailFee", bean.getMailFee());
                rfIntent.putExtra("orderId", String.valueOf(bean.getOrderId()));
                startActivityForResult(rfIntent, 3549);
                break;
            case R.id.btn_pay:    //去付款
                // Returns silently when checkAccount does not report the account as available.
                if (!checkAccount.isAvailable()) return;
                OrderCommitBean orderCommit = new OrderCommitBean();
                orderCommit.setRealPayMoney(bean.getRealPayMoney());    //实际待支付金额
                List<String> orders = new ArrayList<>();
                // Pays for just this one order. The id list holds the single orderId as a string,
                // and the amount is the bean's realPayMoney.
                orders.add(String.valueOf(orderId));
                orderCommit.setShopOrderIds(orders);
                showBottomDialog(orderCommit);
                break;
            case R.id.btn_confirm:
                showConfirmDialog();
                break;
            case R.id.btn_patch_up:
                ComplementInvoicingDialog dialog = ComplementInvoicingDialog.newInstance(mInvoiceOrderBean);
                // Uses the platform fragment manager, while the payment dialog in showBottomDialog
                // uses the support one.
                dialog.show(getFragmentManager(), "invoice");
                break;
            default:
                break;

        }
    }

    /**
     * Takes the fetched order, stores it, then sets status text and per-state visibility before
     * filling the shared fields (addresses, shop, goods, amounts, order number and time). A null
     * argument is only logged and leaves the screen unchanged. States not listed in the switch
     * skip all visibility changes but still fill the shared fields.
     */
    private void setData(BuyerOrderDetailBean allStateOrderBean) {
        if (allStateOrderBean == null) {
            LogUtils.e("XXX", "获取的数据为空");
            return;
        }
        bean = allStateOrderBean;

        // The server state replaces the intent value, so later code (including the invoice
        // callback) follows the fetched status.
        orderStatus = bean.getOrderState();
        switch (orderStatus) {
            case 1:    //待付款
                viewBoom.setVisibility(View.VISIBLE);
                viewPay.setVisibility(View.VISIBLE);
                viewContact.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);

                textOrderStatus.setText("等待买家付款");

                // The payment deadline is 1,800,000 ms (30 minutes) after creation. For example,
                // an order created 10 minutes ago gives 1,800,000 − 600,000 = 1,200,000 ms left. A
                // zero or negative result starts no countdown and leaves the explain text
                // untouched.
                remainTime = bean.getCreateTime() + 1800000L - System.currentTimeMillis();
                if (remainTime > 0) {
                    if (mHandler == null) mHandler = new Handler();
                    // The first tick fires one second later, so the explain line stays at its
                    // layout text for that first second.
                    mHandler.postDelayed(mCountDownRunnable, 1000);
                }
                textPayTime.setVisibility(View.GONE);
                textSendTime.setVisibility(View.GONE);
                textTradingTime.setVisibility(View.GONE);
                break;
            case 2:    //系统关单 & 退款成功
            case 5:
                viewBoom.setVisibility(View.GONE);

                textOrderStatus.setText("订单关闭");
                // States 2 and 5 share the layout changes and differ only in the close reason and
                // the refund-time line. Only viewBoom is hidden; the pay, contact and logistics
                // bars keep whatever visibility the layout gives them.
                if (orderStatus == 5) {
                    textOrderExplain.setText("关闭原因：买家已退款");
                } else {
                    textOrderExplain.setText("关闭原因：系统定时关单");
                }

                textPayTime.setVisibility(View.GONE);
                textSendTime.setVisibility(View.GONE);
                textTradingTime.setVisibility(View.GONE);
                if (orderStatus == 5) {
                    textRefundTime.setVisibility(View.VISIBLE);
                    // Milliseconds become seconds before formatting, as with every timestamp here.
                    // For example, 5,500 ms becomes 5 s, and anything under 1000 ms becomes 0 and
                    // gets the label with no time.
                    long refundTime = bean.getRefundedTime() / 1000;    //退款时间
                    if (refundTime > 0) {
                        textRefundTime.setText("退款时间：" + DateUtils.timeStampToDateTime(refundTime));
                    } else {
                        textRefundTime.setText("退款时间：");
                    }
                } else {
                    textRefundTime.setVisibility(View.GONE);    //隐藏退款时间
                }
                break;
            case 4:    //申请退款
            case 7:    //退款失败
            case 10:    //买家已付款
                viewBoom.setVisibility(View.VISIBLE);
                viewPay.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);

                // State 4 shows the refund-in-progress bar. State 7 shows the same bar with a
                // failure label, and state 10 shows the contact bar instead. States 7 and 10 share
                // the paid status text.
                if (orderStatus == 4) {
                    viewContact.setVisibility(View.GONE);
                    viewRefundInfo.setVisibility(View.VISIBLE);
                    btnRefundInfo.setText("退款中");
                    textOrderStatus.setText("已申请退款");
                    textOrderExplain.setText("退款审核进程中，商家不可发货");
                } else {
                    if (orderStatus == 7) {
                        viewContact.setVisibility(View.GONE);
                        viewRefundInfo.setVisibility(View.VISIBLE);
                        btnRefundInfo.setText("退款失败");
                    } else {
                        viewContact.setVisibility(View.VISIBLE);
                        viewRefundInfo.setVisibility(View.GONE);
                    }
                    textOrderStatus.setText("买家已付款");
                    textOrderExplain.setText("等待商家发货");
                }

                textPayTime.setVisibility(View.VISIBLE);
                if (bean.getPayTime() > 0) {
                    textPayTime.setText("确认付款时间：" + DateUtils.timeStampToDateTime(bean.getPayTime() / 1000));
                } else {
                    textPayTime.setText("确认付款时间：");
                }

                textSendTime.setVisibility(View.GONE);
                textTradingTime.setVisibility(View.GONE);
                break;
            case 8:    //交易成功
            case 12:
                viewBoom.setVisibility(View.VISIBLE);
                viewPay.setVisibility(View.GONE);

                viewContact.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.VISIBLE);
                // Only states 11 and 13 show the confirm-receipt button. Here it is hidden because
                // the trade is already complete.
                btnConfirm.setVisibility(View.GONE);

                textOrderStatus.setText("交易成功");
                textOrderExplain.setText("订单已完成");

                long payTime = bean.getPayTime() / 1000;    //确认付款时间
                textPayTime.setVisibility(View.VISIBLE);
                if (payTime > 0) {
                    textPayTime.setText("确认付款时间：" + DateUtils.timeStampToDateTime(payTime));
                } else {
                    textPayTime.setText("确认付款时间：");
                }
                textSendTime.setVisibility(View.VISIBLE);
                if (bean.getDeliverTime() > 0) {
                    textSendTime.setText("发货时间：" + DateUtils.timeStampToDateTime(bean.getDeliverTime() / 1000));
                } else {
                    textSendTime.setText("发货时间：");
                }
                textTradingTime.setVisibility(View.VISIBLE);
                if (bean.getStrikeBargainTime() > 0) {
                    textTradingTime.setText("成交时间：" + DateUtils.timeStampToDateTime(bean.getStrikeBargainTime() / 1000));
                } else {
                    textTradingTime.setText("成交时间：");
                }
                break;
            case 11:    //商家已发货  按钮有确认收货
            case 13:
                viewBoom.setVisibility(View.VISIBLE);
                viewPay.setVisibility(View.GONE);

                viewContact.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.VISIBLE);
                btnConfirm.setVisibility(View.VISIBLE);

                textOrderStatus.setText("商家已发货");

                // The result is the auto-confirm deadline, and the difference from now drives the
                // text. For example, delivery two days ago leaves 432,000,000 ms, which
                // formatLongToDDhh splits into the day and hour parts shown.
                long time = bean.getDeliverTime() + 604800000L;    //发货后七天自动确认收货
                LogUtils.d("GJJ", "time : " + (time - System.currentTimeMillis()));
                String[] times = DateUtils.formatLongToDDhh(time - System.currentTimeMillis());
                // When the formatter returns null, the explain line keeps its previous text.
                if (times != null)
                    textOrderExplain.setText("还剩" + times[0] + "天" + times[1] + "时自动确认收货");

                textPayTime.setVisibility(View.VISIBLE);
                if (bean.getPayTime() > 0) {
                    textPayTime.setText("确认付款时间：" + DateUtils.timeStampToDateTime(bean.getPayTime() / 1000));
                } else {
                    textPayTime.setText("确认付款时间：");
                }
                textSendTime.setVisibility(View.VISIBLE);
                if (bean.getDeliverTime() > 0) {
                    textSendTime.setText("发货时间：" + DateUtils.timeStampToDateTime(bean.getDeliverTime() / 1000));
                } else {
                    textSendTime.setText("发货时间：");
                }
                textTradingTime.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        String name = bean.getOrderOwnerName();
        if (!TextUtils.isEmpty(name))
            textContacts.setText("收货人：" + name);

        long phone = bean.getOrderOwnerPhone();
        if (phone > 0)
            textNumber.setText(String.valueOf(phone));

        // Stored for callPhone and applyPermission; both dial this number.
        phoneNum = bean.getShopPhone();

        String address = bean.getSelectedAddress();
        if (!TextUtils.isEmpty(address))
            textAddress.setText("收货地址：" + address);

        // Loads through the application context and crops the shop logo to a circle. icon_head
        // appears while loading and when the load fails.
        Glide.with(BaseApplication.mContext).load(bean.getShopLogo())
                .placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head)
                .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext)).into(imgHead);

        String shopName = bean.getShopName();
        if (!TextUtils.isEmpty(shopName))
            textName.setText(shopName);

        List<BuyerOrderDetailBean.SupplyOrderGoodsVosBean> shop = allStateOrderBean.getSupplyOrderGoodsVos();
        // With a null or empty goods list no adapter is set and the scroll position is not reset.
        // Otherwise the view scrolls back to the top after the list is filled.
        if (shop != null && shop.size() > 0) {
            PurchaseDetailAdapter adapter = new PurchaseDetailAdapter(this, shop, tag);
            listCommodity.setAdapter(adapter);

            viewScroll.smoothScrollTo(0, 0);
        }

        //运费
        double mailFee = bean.getMailFee();
        // The three amounts share the same format: the currency string followed by
        // MathUtils.formatDoubleToInt of the value.
        textFreight.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(mailFee));

        //商品总价
        double commodityTotalFigure = bean.getCommodityTotalFigure();
        textTotalPrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(commodityTotalFigure));

        //实际结算
        double realPayMoney = bean.getRealPayMoney();
        textSettlement.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(realPayMoney));

        //        赠送积分
        double giveScore = bean.getGiveScore();
        // The score row appears only for a positive value; zero or negative hides the whole row.
        if (giveScore > 0) {
            viewGiveScore.setVisibility(View.VISIBLE);
            textGiveScore.setText(MathUtils.formatDoubleToInt(giveScore));
        } else {
            viewGiveScore.setVisibility(View.GONE);
        }

        long orderNumber = bean.getOrderNumber();
        textOrderNum.setText("订单编号：" + orderNumber);    //订单编号

        // A creation time under 1000 ms becomes 0 and gets the label with no time, just like the
        // other time lines.
        long createTime = bean.getCreateTime() / 1000;
        if (createTime > 0) {
            textOrderTime.setText("下单时间：" + DateUtils.timeStampToDateTime(createTime));    //下单时间
        } else {
            textOrderTime.setText("下单时间：");
        }

    }

    //显示确认收货对话框
    private void showConfirmDialog() {
        // NormalDialog is built with null for the two arguments before the content and shown
        // before its listeners are attached.
        String content = "是否确认收货？";
        final NormalDialog dialog = new NormalDialog(this, null, null, content);
        dialog.show();
        // The first listener only closes the dialog. The second closes it and then sends the
        // receipt confirmation.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                supplyConfirmReceipt();
            }
        });
    }

    /**
     * Confirms receipt for this orderId under the current user and shop. On success it returns
     * RESULT_OK to the caller and closes, so the caller can refresh its list.
     */
    private void supplyConfirmReceipt() {
        OrderServer server = new OrderServer();
        server.supplyConfirmReceipt(UserManager.getuserId(), UserManager.getshopId(), orderId, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String obj) {
                if (isFinishing()) return;
                ToastUtils.showToast("确认收货成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void getError(String s) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(OrderPurchaseDetailsActivity.this, s);
            }
        });
    }

    /**
     * Each tick takes one second off remainTime and rewrites the explain line as minutes and
     * seconds, then reposts itself. When time runs out it shows the system-close text and stops.
     */
    private Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            // onDestroy nulls mHandler, so a tick that was already dequeued does nothing after the
            // screen is gone.
            if (mHandler == null) return;
            remainTime -= 1000;
            if (remainTime > 0) {
                String[] times = DateUtils.formatLongToMMss(remainTime);
                // If the formatter gives nothing usable, the order is shown as closed, the same as
                // when the time has run out.
                if (times == null || times.length <= 0) {
                    textOrderStatus.setText("订单关闭");
                    textOrderExplain.setText("关闭原因：系统定时关单");
                    mHandler.removeCallbacks(this);
                    return;
                }
                String explain = "若买家未在" + times[0] + "分" + times[1] + "秒内完成支付，订单自动取消";
                textOrderExplain.setText(explain);
                // Reposting from inside run is what keeps the countdown going; without it the text
                // would update once and then stop.
                mHandler.postDelayed(this, 1000);
            } else {
                // Only the on-screen text changes; orderStatus and the visible pay bar are left as
                // they were.
                textOrderStatus.setText("订单关闭");
                textOrderExplain.setText("关闭原因：系统定时关单");
                mHandler.removeCallbacks(this);
            }
        }
    };

    //跳转拨打电话 判断权限
    private void callPhone() {
        // Shows the shop number in a confirm dialog. Only the second button moves on to the
        // permission request and call.
        final NormalDialog messageDialog = new NormalDialog(this, null, null, String.valueOf(phoneNum));
        messageDialog.show();
        messageDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                messageDialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                messageDialog.dismiss();
                applyPermission();
            }
        });
    }

    //动态申请打电话权限
    private void applyPermission() {
        // success dials phoneNum. fail offers the system application settings, and cancelling that
        // prompt finishes this whole screen, not just the dialog.
        BaseActivity.GrantedInterface grantedInterface = new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(OrderPurchaseDetailsActivity.this, String.valueOf(phoneNum));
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
                        finish();
                    }
                });
                permissionDialog.show(getFragmentManager(), "permissionDialog");
            }
        };
        // The base activity's onPermissions is asked for CALL_PHONE and reports the outcome
        // through grantedInterface.
        onPermissions(grantedInterface, OrderPurchaseDetailsActivity.this, Manifest.permission.CALL_PHONE);
    }

    //去付款时显示底部支付对话框
    private void showBottomDialog(OrderCommitBean bean) {
        // A toast replaces the dialog when there is no order to pay. onClick always passes a
        // freshly built bean, so only other callers could reach this.
        if (bean == null) {
            ToastUtils.showToast("订单支付拉取失败，请去未支付订单中完成支付");
            return;
        }
        // The payment dialog gets the commit bean and the "order" label. What happens after
        // payment is left to that dialog.
        FragmentManager fm = getSupportFragmentManager();    //显示支付对话框
        SelectPayDialogFragment editNameDialog = SelectPayDialogFragment.newInstance(bean, "order");
        editNameDialog.show(fm, "fragment_bottom_dialog");
    }

    /**
     * Makes the invoice block visible, then fetches this order's invoice. The callback shows
     * either a "no invoice" state or the invoice's type, title, tax number, phone, email and issue
     * status. mInvoiceOrderBean is overwritten with the result, or set to null when there is none.
     */
    private void initOrderInvoice() {
        findViewById(R.id.view_invoice).setVisibility(View.VISIBLE);
        InvoiceOrderBean.orderInvoice(this, orderId, new InvoiceOrderBean.IOrderInvoice() {
            @Override
            public void success(Object result) {
                final View viewNoInvoice = findViewById(R.id.view_no_invoice);
                final View viewInvoiceInfo = findViewById(R.id.view_invoice_info);
                final View viewNumber = findViewById(R.id.view_number);
                final Button btnPatchUp = findViewById(R.id.btn_patch_up);
                final TextView textInvoiceType = findViewById(R.id.text_invoice_type);
                // The cast comes before the null check because a null result simply leaves the
                // field null.
                mInvoiceOrderBean = (InvoiceOrderBean) result;
                if (result == null) {
                    viewInvoiceInfo.setVisibility(View.GONE);
                    textInvoiceType.setText("不开发票");
                    // For state 2 the supplementary-invoice button stays hidden. Every other
                    // state, including the intent's default 0, shows it.
                    if (orderStatus == 2) {
                        btnPatchUp.setVisibility(View.GONE);
                    } else {
                        btnPatchUp.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewInvoiceInfo.setVisibility(View.VISIBLE);
                    textInvoiceType.setText(mInvoiceOrderBean.getJzType());
                    btnPatchUp.setVisibility(View.GONE);
                    final TextView textInvoiceTitle = findViewById(R.id.text_invoice_title);
                    // Title type 0 shows the number row, the tax number and the buyer name, each
                    // only when non-empty. Any other type hides the number row and shows a
                    // personal title.
                    if (mInvoiceOrderBean.getFpType() == 0) {
                        viewNumber.setVisibility(View.VISIBLE);
                        TextView textInvoiceNumber = findViewById(R.id.text_invoice_number);
                        if (!TextUtils.isEmpty(mInvoiceOrderBean.getBuyerTaxno()))
                            textInvoiceNumber.setText(mInvoiceOrderBean.getBuyerTaxno());
                        if (!TextUtils.isEmpty(mInvoiceOrderBean.getBuyerName()))
                            textInvoiceTitle.setText(mInvoiceOrderBean.getBuyerName());
                    } else {
                        viewNumber.setVisibility(View.GONE);
                        textInvoiceTitle.setText("个人");
                    }
                    Button btnNotOpened = findViewById(R.id.btn_not_opened);
                    btnNotOpened.setEnabled(false);
                    final Button btnInvoiceLogistics = findViewById(R.id.btn_invoice_logistics);
                    // A non-zero status swaps the disabled "not opened" button for the issued
                    // section. The logistics button is hidden when the invoice type contains "电子"
                    // and shown otherwise, including for an empty type.
                    if (mInvoiceOrderBean.getInvoiceStatus() != 0) {
                        btnNotOpened.setVisibility(View.GONE);
                        viewNoInvoice.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(mInvoiceOrderBean.getJzType()) && mInvoiceOrderBean.getJzType().contains("电子")) {
                            btnInvoiceLogistics.setVisibility(View.GONE);
                        } else {
                            btnInvoiceLogistics.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewNoInvoice.setVisibility(View.GONE);
                        // With status 0 the disabled button shows only for orders not in state 2.
                        if (orderStatus == 2) {
                            btnNotOpened.setVisibility(View.GONE);
                        } else {
                            btnNotOpened.setVisibility(View.VISIBLE);    //不可点击，仅显示状态
                        }
                    }
                    TextView textPhone = findViewById(R.id.text_phone);
                    // The phone is shown through String.valueOf of the bean's value.
                    textPhone.setText(String.valueOf(mInvoiceOrderBean.getPhone()));
                    final TextView textEmail = findViewById(R.id.text_email);
                    if (!TextUtils.isEmpty(mInvoiceOrderBean.getEmail()))
                        textEmail.setText(mInvoiceOrderBean.getEmail());
                }
            }

            @Override
            public void fail(String s) {

            }
        });
    }

    /**
     * Submits a supplementary invoice for this order using the event's invoice data and the shop
     * from the loaded order. Both the user id and commitId are the current user, and the user type
     * is fixed at 0. On success the invoice section is reloaded, which replaces mInvoiceOrderBean
     * with the server's record.
     */
    private void commitPersonalInvoice() {
        if (mInvoiceOrderBean == null) return;
        long commitId = UserManager.getuserId();
        int commitUserType = 0;
        // Reads bean without a check; handlerMsg only calls this after confirming bean is
        // non-null.
        long drawerShopId = bean.getShopId();    //开票店铺
        int orderId = this.orderId;
        int fpType = mInvoiceOrderBean.getFpType();    //发票抬头类型
        String invoiceTitle = "";    //发票抬头
        String invoiceTitleNumbers = "";    //发票抬头编号
        // Only title type 0 sends a buyer name and tax number. Any other type sends both as empty
        // strings.
        if (fpType == 0) {
            invoiceTitle = mInvoiceOrderBean.getBuyerName();
            invoiceTitleNumbers = mInvoiceOrderBean.getBuyerTaxno();
        }
        String phone = String.valueOf(mInvoiceOrderBean.getPhone());
        String email = mInvoiceOrderBean.getEmail();
        // The amount is sent as the formatted string of the realPayMoney value that handlerMsg
        // stored.
        String amount = MathUtils.formatDoubleToInt(mInvoiceOrderBean.getAmount());
        OrderServer server = new OrderServer();
        server.commitPersonalInvoice(UserManager.getuserId(), commitId, commitUserType, drawerShopId, orderId, fpType, invoiceTitle, invoiceTitleNumbers, phone, email, amount, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String obj) {
                if (isFinishing()) return;
                ToastUtils.showToast("补开发票提交成功");
                // Calls initOrderInvoice again so the section shows the newly issued state instead
                // of the patch-up button.
                initOrderInvoice();
            }

            @Override
            public void getError(String s) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(OrderPurchaseDetailsActivity.this, s);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the shared refund request code with RESULT_OK passes through. The result goes to
        // this screen's caller and the screen closes, so the caller sees the order changed.
        if (requestCode == 3549 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both removing the pending tick and nulling the handler are needed. The runnable checks
        // the null, so nothing reposts after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacks(mCountDownRunnable);
            mHandler = null;
        }
        // Checks registration before unregistering, pairing with the register call in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
