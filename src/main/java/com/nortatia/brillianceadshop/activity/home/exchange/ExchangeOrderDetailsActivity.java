/*
 * Shows one exchange order, fetched by the id passed in the launch intent, and adapts the screen
 * to the order's state. Most state comes from `setData`, which stores the detail bean and the shop
 * phone number. The click handlers for logistics, pay and refund read that stored bean. For unpaid
 * orders a `Handler` ticks a once-a-second countdown until the pay deadline. Payment either opens
 * a payment-method fragment or, when there is no mail fee, a password dialog whose result arrives
 * as an EventBus `MessagePassword` and is sent with the order ids saved beforehand. Confirming
 * receipt, paying, or an OK result from either refund screen returns `RESULT_OK` and closes the
 * activity.
 */
package com.nortatia.brillianceadshop.activity.home.exchange;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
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
import com.nortatia.brillianceadshop.activity.home.wholesale.PaySuccessActivity;
import com.nortatia.brillianceadshop.activity.order.LogisticsInfoActivity;
import com.nortatia.brillianceadshop.activity.order.RefundDetailsActivity;
import com.nortatia.brillianceadshop.activity.order.RefundInfoActivity;
import com.nortatia.brillianceadshop.adapter.PurchaseDetailAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.BuyerOrderDetailBean;
import com.nortatia.brillianceadshop.bean.exchangeorderbean.ExchangeOrderCommitReturnGoosBean;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.ListViewDisableOnTouch;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.nortatia.brillianceadshop.view.dialog.exchange.ExchangeSelectPayDialogFragment;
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
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExchangeOrderDetailsActivity extends BaseAct {
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.view_pay)
    View viewPay;
    @Bind(R.id.view_contact)
    View viewContact;
    @Bind(R.id.view_logistics)
    View viewLogistics;
    @Bind(R.id.view_refund_info)   //退款信息view
    View viewRefundInfo;
    @Bind(R.id.view_boom)         //底部view
    View viewBoom;
    @Bind(R.id.btn_refund_info)
    Button btnRefundInfo;   //退款信息按钮
    @Bind(R.id.view_scroll)
    ScrollView viewScroll;//订单详情滚动列表
    @Bind(R.id.text_order_status)
    TextView textOrderStatus;   //订单状态
    @Bind(R.id.text_order_explain)
    TextView textOrderExplain;  //订单告知
    @Bind(R.id.text_contacts)
    TextView textContacts;
    @Bind(R.id.text_number)
    TextView textNumber;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.list_commodity)
    ListViewDisableOnTouch listCommodity;
    @Bind(R.id.text_freight)
    TextView textFreight;   //运费

    @Bind(R.id.text_total_price)
    TextView textTotalPrice;  //总价
    @Bind(R.id.text_settlement)
    TextView textSettlement;

    @Bind(R.id.text_order_num)
    TextView textOrderNum;
    @Bind(R.id.text_order_time)
    TextView textOrderTime;
    @Bind(R.id.text_pay_time)
    TextView textPayTime;
    @Bind(R.id.text_send_time)
    TextView textSendTime;
    @Bind(R.id.text_trading_time)
    TextView textTradingTime;
    @Bind(R.id.text_refund_time)
    TextView textRefundTime;

    /**
     * Created lazily in `setData` for unpaid orders; `onDestroy` sets it back to null, which also
     * stops the countdown runnable at its next run.
     */
    private Handler mHandler;
    /**
     * Defaults to "other" in `initData`; it is passed to the goods adapter and to the pay success
     * screen.
     */
    private String tag;
    private int orderId;
    /**
     * Starts as the intent extra, but `setData` overwrites it with the state reported by the
     * server.
     */
    private int orderStatus;
    /**
     * Stays null until `setData` receives a non-null result; the pay, refund, refund-info and
     * logistics clicks read it.
     */
    private BuyerOrderDetailBean bean;
    /**
     * Zero until `setData` stores the shop's phone; the contact clicks return early while it is
     * zero.
     */
    private long phoneNum;
    /**
     * Milliseconds left before the unpaid order's pay deadline, set in `setData` and reduced by
     * 1000 on each countdown tick.
     */
    private long remainTime;
    /**
     * Set only on the no-mail-fee branch of `showBottomDialog`; `walletPay` later passes both of
     * these values to the success screen.
     */
    private double tickets;
    private String orderIds;
    private CheckAccount checkAccount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed so `Event` receives the pay dialog's password; `onDestroy` undoes
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void requestData() {
        // Fetches the detail for the `orderId` read in `initData`; with a missing extra that id is
        // 0.
        OrderServer server = new OrderServer();
        server.buyerOrderDetail(UserManager.getuserId(), orderId, new RxSubscriber<BuyerOrderDetailBean>(this) {
            @Override
            public void getNext(BuyerOrderDetailBean bean) {
                // Drops the result once the activity is finishing, so views of a closing screen
                // are not updated.
                if (isFinishing()) return;
                setData(bean);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(ExchangeOrderDetailsActivity.this, message);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_order_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "订单详情");
        Intent intent = getIntent();
        // Missing extras default to 0; the server's state later replaces `orderStatus`.
        orderId = intent.getIntExtra("orderId", 0);
        orderStatus = intent.getIntExtra("orderStatus", 0);
        tag = intent.getStringExtra("tag");
        if (TextUtils.isEmpty(tag)) {
            tag = "other";
        }

        // `btn_pay` returns early unless this checker reports the account as available.
        checkAccount = new CheckAccount(1, this);
    }

    @OnClick({R.id.btn_pay, R.id.btn_confirm, R.id.btn_contact, R.id.btn_logistics, R.id.btn_refund, R.id.text_contacts_phone, R.id.btn_refund_info})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_confirm:  //确认收货
                showConfirmDialog();
                break;
            case R.id.btn_contact:  //联系卖家
                // A zero number means `setData` has not stored a shop phone, so the tap does
                // nothing.
                if (phoneNum == 0) return;
                callPhone();
                break;
            case R.id.text_contacts_phone:  //拨打电话
                if (phoneNum == 0) return;
                callPhone();
                break;
            case R.id.btn_logistics:
                intent = new Intent(this, LogisticsInfoActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("data", bean);
                startActivity(intent);
                break;
            case R.id.btn_pay:  //付款
                if (!checkAccount.isAvailable()) return;
                // Wraps this single order in the same request shape the payment dialogs take:
                // goods amount, mail fee and a one-element id list.
                ExchangeOrderCommitReturnGoosBean orderCommit = new ExchangeOrderCommitReturnGoosBean();
                orderCommit.setTotalGoodsAmount(bean.getCommodityTotalFigure());
                orderCommit.setTotalMailFee(bean.getMailFee());
                List<String> orders = new ArrayList<>();
                orders.add(String.valueOf(orderId));
                orderCommit.setShopOrderIds(orders);
                showBottomDialog(orderCommit);
                break;
            case R.id.btn_refund:   //申请退款
                intent = new Intent(this, RefundInfoActivity.class);
                // Builds the amount label for the refund screen. With mail fee 5 and goods total
                // 100, it is the currency string plus formatted 5, then " + ", then formatted 100
                // and the voucher word. With both at 0 it stays empty.
                String realMoneyStr = "";
                double mailFee = bean.getMailFee();
                if (mailFee > 0) {
                    realMoneyStr = getString(R.string.rmb) + MathUtils.formatDoubleToInt(mailFee);
                }
                double totalMoney = bean.getCommodityTotalFigure();
                if (totalMoney > 0) {
                    if (!TextUtils.isEmpty(realMoneyStr)) {
                        realMoneyStr = realMoneyStr + " + ";
                    }
                    realMoneyStr = realMoneyStr + MathUtils.formatDoubleToInt(totalMoney) + "礼品券";
                }
                intent.putExtra("totalMoney", realMoneyStr);
                intent.putExtra("mailFee", bean.getMailFee());
                intent.putExtra("orderId", String.valueOf(bean.getOrderId()));
                // Both refund screens use this request code, which `onActivityResult` matches to
                // pass an OK result back and close.
                startActivityForResult(intent, 3549);
                break;
            case R.id.btn_refund_info:  //退款详情
                intent = new Intent(this, RefundDetailsActivity.class);
                intent.putExtra("mailFee", bean.getMailFee());
                intent.putExtra("orderId", String.valueOf(bean.getOrderId()));
                intent.putExtra("tag", "dhq");
                startActivityForResult(intent, 3549);
                break;
        }
    }

    //设置数据
    private void setData(BuyerOrderDetailBean allStateOrderBean) {
        // A null result is only logged; fields and views keep their previous contents.
        if (allStateOrderBean == null) {
            LogUtils.e("XXX", "获取的数据为空");
            return;
        }
        bean = allStateOrderBean;
        orderStatus = bean.getOrderState();
        long time;
        String[] times;
        // Each case sets the bottom bar, action groups and time lines for its states. A state with
        // no case keeps the layout's default visibility, but the shared fields after the switch
        // are still filled.
        switch (orderStatus) {
            case 1:   //待付款
                viewBoom.setVisibility(View.VISIBLE);
                viewPay.setVisibility(View.VISIBLE);
                viewContact.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                textOrderStatus.setText("等待买家付款");
                //获取创建订单剩余倒计时
                time = bean.getCreateTime() + 1000 * 60 * 30;
                remainTime = time - System.currentTimeMillis();
                if (remainTime > 0) {
                    if (mHandler == null) mHandler = new Handler();
                    mHandler.postDelayed(mCountDownRunnable, 1000);
                }

                textPayTime.setVisibility(View.GONE);
                textSendTime.setVisibility(View.GONE);
                textTradingTime.setVisibility(View.GONE);
                break;
            case 5:    //退款成功
            case 2:   //关闭
                viewBoom.setVisibility(View.GONE);
                textOrderStatus.setText("订单关闭");
                if (orderStatus == 5) {
                    textOrderExplain.setText("关闭原因：买家已退款");
                } else {
                    textOrderExplain.setText("关闭原因：系统定时关单");
                }
                textPayTime.setVisibility(View.GONE);
                textSendTime.setVisibility(View.GONE);
                textTradingTime.setVisibility(View.GONE);
                //判断是否为退款关闭
                if (orderStatus == 5) {
                    textRefundTime.setVisibility(View.VISIBLE);
                    //退款时间
                    long timestamp = bean.getRefundedTime() / 1000;
                    if (timestamp > 0) {
                        textRefundTime.setText("退款时间：" + DateUtils.timeStampToDateTime(timestamp));
                    } else {
                        textRefundTime.setText("退款时间：");
                    }
                } else {
                    textRefundTime.setVisibility(View.GONE);
                }
                break;
            case 4:    //申请退款
            case 7:    //退款失败
            case 10:   //买家已付款
                viewBoom.setVisibility(View.VISIBLE);
                // `viewContact` is first made visible here and then set again per state below:
                // hidden for 4 and 7, visible for 10.
                viewPay.setVisibility(View.GONE);
                viewContact.setVisibility(View.VISIBLE);
                viewLogistics.setVisibility(View.GONE);
                if (orderStatus == 4) {
                    viewContact.setVisibility(View.GONE);
                    viewRefundInfo.setVisibility(View.VISIBLE);
                    btnRefundInfo.setText("退款中");
                    textOrderStatus.setText("已申请退款");
                    textOrderExplain.setText("退款审核进程中，商家不可发货");
                } else if (orderStatus == 7) {
                    viewContact.setVisibility(View.GONE);
                    viewRefundInfo.setVisibility(View.VISIBLE);
                    btnRefundInfo.setText("退款失败");
                    textOrderStatus.setText("买家已付款");
                    textOrderExplain.setText("等待商家发货");
                } else {
                    viewContact.setVisibility(View.VISIBLE);
                    viewRefundInfo.setVisibility(View.GONE);
                    textOrderStatus.setText("买家已付款");
                    textOrderExplain.setText("等待商家发货");
                }

                textPayTime.setVisibility(View.VISIBLE);
                //付款时间
                if (bean.getPayTime() > 0) {
                    textPayTime.setText("确认付款时间：" + DateUtils.timeStampToDateTime(bean.getPayTime() / 1000));
                } else {
                    textPayTime.setText("确认付款时间：");
                }
                textSendTime.setVisibility(View.GONE);
                textTradingTime.setVisibility(View.GONE);
                break;
            case 11:  //卖家已发货
            case 13:
                viewBoom.setVisibility(View.VISIBLE);
                viewPay.setVisibility(View.GONE);
                viewContact.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.VISIBLE);
                btnConfirm.setVisibility(View.VISIBLE);
                textOrderStatus.setText("商家已发货");
                //计算收货时间
                time = bean.getDeliverTime() + 604800000;
                LogUtils.d("GJJ", "time : " + (time - System.currentTimeMillis()));
                times = DateUtils.formatLongToDDhh(time - System.currentTimeMillis());
                if (times != null) {
                    textOrderExplain.setText("还剩" + times[0] + "天" + times[1] + "时自动确认收货");
                }

                textPayTime.setVisibility(View.VISIBLE);
                //付款时间
                if (bean.getPayTime() != 0) {
                    textPayTime.setText("确认付款时间：" + DateUtils.timeStampToDateTime(bean.getPayTime() / 1000));
                } else {
                    textPayTime.setText("确认付款时间：");
                }
                //发货时间
                textSendTime.setVisibility(View.VISIBLE);
                if (bean.getDeliverTime() != 0) {
                    textSendTime.setText("发货时间：" + DateUtils.timeStampToDateTime(bean.getDeliverTime() / 1000));
                } else {
                    textSendTime.setText("发货时间：");
                }
                textTradingTime.setVisibility(View.GONE);
                break;
            case 8:    //交易成功
            case 12:
                viewBoom.setVisibility(View.VISIBLE);
                viewPay.setVisibility(View.GONE);
                viewContact.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.VISIBLE);
                btnConfirm.setVisibility(View.GONE);
                textOrderStatus.setText("交易成功");
                textOrderExplain.setText("订单已完成");
                //付款时间
                long paidTime = bean.getPayTime() / 1000;
                textPayTime.setVisibility(View.VISIBLE);
                if (paidTime != 0) {
                    textPayTime.setText("确认付款时间：" + DateUtils.timeStampToDateTime(paidTime));
                } else {
                    textPayTime.setText("确认付款时间：");
                }
                //发货时间
                textSendTime.setVisibility(View.VISIBLE);
                if (bean.getDeliverTime() > 0) {
                    textSendTime.setText("发货时间：" + DateUtils.timeStampToDateTime(bean.getDeliverTime() / 1000));
                } else {
                    textSendTime.setText("发货时间：");
                }
                //成交时间
                textTradingTime.setVisibility(View.VISIBLE);
                if (bean.getStrikeBargainTime() > 0) {
                    textTradingTime.setText("成交时间：" + DateUtils.timeStampToDateTime(bean.getStrikeBargainTime() / 1000));
                } else {
                    textTradingTime.setText("成交时间：");
                }
                break;
        }
        //名字
        String userName = bean.getOrderOwnerName();
        if (!TextUtils.isEmpty(userName)) {
            textContacts.setText("收货人：" + userName);
        }
        //收货电话
        long phone = bean.getOrderOwnerPhone();
        // A non-positive phone leaves the number label as it was.
        if (phone > 0) textNumber.setText(String.valueOf(phone));
        //商家电话
        phoneNum = bean.getShopPhone();
        String address = bean.getSelectedAddress();
        if (!TextUtils.isEmpty(address)) {
            textAddress.setText("收货地址：" + address);
        }
        // The circle-crop transform is applied to the loaded shop logo; while loading, or when
        // loading fails, `icon_head` is shown.
        Glide.with(BaseApplication.mContext).load(bean.getShopLogo()).placeholder(R.mipmap.icon_head).
                error(R.mipmap.icon_head).bitmapTransform(new CropCircleTransformation(BaseApplication.mContext)).into(imgHead);
        String shopName = bean.getShopName();
        if (!TextUtils.isEmpty(shopName)) textName.setText(shopName);
        List<BuyerOrderDetailBean.SupplyOrderGoodsVosBean> shop = allStateOrderBean.getSupplyOrderGoodsVos();
        if (shop != null && shop.size() > 0) {
            // The list is only replaced and scrolled back to the top when there is at least one
            // goods line; otherwise any earlier adapter stays.
            listCommodity.setAdapter(new PurchaseDetailAdapter(this, shop, tag));
            viewScroll.smoothScrollTo(0, 0);
        }
        //运费
        double allFreight = bean.getMailFee();
        textFreight.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(allFreight));
        //商品
        double allPrice = bean.getCommodityTotalFigure();
        textTotalPrice.setText(MathUtils.formatDoubleToInt(allPrice));
        // With freight 8 and goods 200 the settlement reads the currency string, formatted 8, "+",
        // formatted 200 and the voucher word; without freight only the voucher part is shown.
        if (allFreight > 0) {
            textSettlement.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(allFreight)
                    + "+" + MathUtils.formatDoubleToInt(allPrice) + "礼品券");
        } else {
            textSettlement.setText(MathUtils.formatDoubleToInt(allPrice) + "礼品券");
        }
        //订单编号
        long orderNum = bean.getOrderNumber();
        textOrderNum.setText("订单编号：" + orderNum);
        //下单时间
        long orderTime = bean.getCreateTime() / 1000;
        if (orderTime > 0) {
            textOrderTime.setText("下单时间：" + DateUtils.timeStampToDateTime(orderTime));
        } else {
            textOrderTime.setText("下单时间：");
        }
    }

    private void showConfirmDialog() {
        String content = "是否确认收货？";
        final NormalDialog dialog = new NormalDialog(this, null, null, content);
        dialog.show();
        // The first listener only dismisses; the second dismisses and then sends the receipt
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
                supplyConfirmReceipt();
            }
        });
    }

    //确认收货
    private void supplyConfirmReceipt() {
        OrderServer server = new OrderServer();
        // Sends the user id, shop id and this order id; on success the caller gets `RESULT_OK` and
        // this screen closes.
        server.confirmReceipt(UserManager.getuserId(), UserManager.getshopId(), orderId, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {
                if (isFinishing()) return;
                ToastUtils.showToast("确认收货成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(ExchangeOrderDetailsActivity.this, message);
            }
        });
    }

    //拨打电话弹窗
    private void callPhone() {
        String content = String.valueOf(phoneNum);
        // The dialog body is just the stored shop number; only the second button goes on to
        // request the call permission.
        final NormalDialog dialog = new NormalDialog(this, null, null, content);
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
                applyPermission();
            }
        });
    }

    //申请权限
    private void applyPermission() {
        // `CALL_PHONE` must be granted before dialing. On refusal a tip dialog offers the
        // application settings screen, and cancelling it closes this activity.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(ExchangeOrderDetailsActivity.this, String.valueOf(phoneNum));
            }

            @Override
            public void fail() {
                PermissionDialog permissionDialog = PermissionDialog.newInstance
                        (getString(R.string.call_permission_tip));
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
        }, this, Manifest.permission.CALL_PHONE);
    }

    //支付方式弹窗
    private void showBottomDialog(ExchangeOrderCommitReturnGoosBean bean) {
        // `btn_pay` always passes a new bean, so this branch only applies to other callers.
        if (bean == null) {
            ToastUtils.showToast("订单支付拉取失败，请去未支付订单中完成支付");
            return;
        }
        FragmentManager fm;
        ExchangeSelectPayDialogFragment dialogFragment;
        // With no mail fee the payment is made from the wallet. The ids are joined with ":" (for
        // example ["12", "34"] gives "12:34") and stored with the goods amount for `walletPay`.
        // The entered password comes back through `Event`, matched by the "exchange" tag.
        if (bean.getTotalMailFee() <= 0) {
            tickets = bean.getTotalGoodsAmount();
            orderIds = "";
            List<String> shopOrderIds = bean.getShopOrderIds();
            if (shopOrderIds != null && shopOrderIds.size() > 0) {
                for (String orderId : shopOrderIds) {
                    if (TextUtils.isEmpty(orderIds)) {
                        orderIds = orderId;
                    } else {
                        orderIds += ":" + orderId;
                    }
                }
            }
            // Without any order id, no dialog is shown.
            if (TextUtils.isEmpty(orderIds)) return;
            PayDialog payDialog = new PayDialog(this, "exchange");
            payDialog.show();
            return;
        }
        // With a positive mail fee, the payment method is chosen in this fragment, which receives
        // the whole request bean.
        fm = getSupportFragmentManager();
        dialogFragment = ExchangeSelectPayDialogFragment.newInstance(bean, "exchange");
        dialogFragment.show(fm, "fragment_bottom_dialog");
    }

    private Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            // A null handler means `onDestroy` has run, so the tick stops without touching views.
            if (mHandler == null) return;
            // Every tick subtracts one second from the stored remainder instead of re-reading the
            // clock. For example, 65,000 ms becomes 64,000, which `formatLongToMMss` splits into
            // minute and second parts for the text.
            remainTime -= 1000;
            if (remainTime > 0) {
                String[] times = DateUtils.formatLongToMMss(remainTime);
                if (times != null && times.length > 0) {
                    String explain = "若买家未在" + times[0] + "分" + times[1] + "秒内完成支付，订单自动取消";
                    textOrderExplain.setText(explain);
                    mHandler.postDelayed(this, 1000);
                } else {
                    textOrderStatus.setText("订单关闭");
                    textOrderExplain.setText("关闭原因：系统定时关单");
                    mHandler.removeCallbacks(this);
                }
            } else {
                textOrderStatus.setText("订单关闭");
                textOrderExplain.setText("关闭原因：系统定时关单");
                mHandler.removeCallbacks(this);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing the pending tick and clearing the handler keeps the runnable from running,
            // or posting itself again, after destruction.
            mHandler.removeCallbacks(mCountDownRunnable);
            mHandler = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 输入支付密码弹窗结果
     */
    @Subscribe
    public void Event(MessagePassword messagePassword) {
        // Only events whose tag equals "exchange", the tag this screen gives `PayDialog`, trigger
        // a payment; other tags are ignored.
        if (TextUtils.isEmpty(messagePassword.getString()))
            return;
        if (messagePassword.getString().equals("exchange")) {
            // The password is MD5-encoded from its UTF-8 bytes before sending, together with the
            // ids saved by `showBottomDialog`.
            walletPay(orderIds, StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }

    private void walletPay(final String orderIds, String payPwd) {
        OrderServer server = new OrderServer();
        // Sends the joined ids, the string "0" and the encoded password along with two fixed
        // numeric arguments. On success it opens the pay success screen with money "0", payType
        // "3", the tag and the stored ticket amount, then closes with `RESULT_OK`.
        server.toPay(4, 3, orderIds, "0", payPwd, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String data) {
                if (isFinishing()) return;
                Intent intent = new Intent(ExchangeOrderDetailsActivity.this, PaySuccessActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tag", tag);
                bundle.putString("money", "0");
                bundle.putString("orderIds", orderIds);
                bundle.putDouble("tickets", tickets);
                bundle.putString("payType", "3");
                intent.putExtras(bundle);
                startActivity(intent);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(ExchangeOrderDetailsActivity.this, message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled refund screen, leaves this screen open unchanged.
        if (requestCode == 3549 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
