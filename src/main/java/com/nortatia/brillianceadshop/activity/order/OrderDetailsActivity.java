/*
 * Shows one shop order in detail and handles the actions that can be taken on it. initData reads
 * the shop id, order id, status and caller tag from the intent, settles the identity value and
 * loads invoice data. requestData fetches the order, and setData fills every section, choosing
 * texts and visible buttons from the order state, the identity and the tag. Clicks arrive through
 * onClick and open follow-up screens or dialogs using the loaded order in bean. EventBus messages
 * refresh the invoice section or start a freight change, which reloads the order; a Handler ticks
 * a payment countdown until onDestroy stops it.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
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
import com.nortatia.brillianceadshop.activity.home.smhx.ScanWriteOffActivity;
import com.nortatia.brillianceadshop.adapter.CommodityAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.bean.InvoiceOrderBean;
import com.nortatia.brillianceadshop.model.msg.InputFreightMsg;
import com.nortatia.brillianceadshop.model.msg.IssueInvoiceMsg;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.ListViewDisableOnTouch;
import com.nortatia.brillianceadshop.view.dialog.UpdateFreightDialogFragment;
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
import com.my.base.commonui.utils.Utils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseAct {

    @Bind(R.id.list_commodity)
    ListViewDisableOnTouch listCommodity;
    @Bind(R.id.text_freight)
    TextView textFreight;
    @Bind(R.id.text_total_price)
    TextView textTotalPrice;
    @Bind(R.id.text_total)
    TextView textTotal;
    @Bind(R.id.text_settlement_total)
    TextView textSettlementTotal;
    @Bind(R.id.text_settlement)
    TextView textSettlement;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.text_order_num)
    TextView textOrderNum;
    @Bind(R.id.text_order_status)
    TextView textOrderStatus;
    @Bind(R.id.text_order_explain)
    TextView textOrderExplain;
    @Bind(R.id.btn_deliver_goods)
    Button btnDeliverGoods;//发货
    @Bind(R.id.text_contacts)
    TextView textContacts;
    @Bind(R.id.text_number)
    TextView textNumber;
    @Bind(R.id.view_total)
    View viewTotal;
    @Bind(R.id.view_boom)
    View viewBoom;//底部布局
    @Bind(R.id.btn_cancel_order)
    Button btnCancelOrder;//取消订单
    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.view_scroll)
    ScrollView viewScroll;
    @Bind(R.id.view_open_invoice)
    View viewOpenInvoice;//开发票点击View
    @Bind(R.id.btn_write_off)
    Button btnWriteOff;//核销
    @Bind(R.id.text_send_time)
    TextView textSendTime;
    @Bind(R.id.text_pay_time)
    TextView textPayTime;
    @Bind(R.id.text_order_time)
    TextView textOrderTime;

    /**
     * Comes from the orderId extra and is 0 when the extra is absent; it is sent to both the order
     * lookup and the invoice lookup.
     */
    private int orderId;//订单ID
    /**
     * Starts as the orderStatus extra and is overwritten by the fetched order's state in setData;
     * the invoice click checks whichever value is current.
     */
    private int orderStatus;
    /**
     * Buyer phone taken from the loaded order; it is 0 until then, and onClick skips dialing while
     * it is 0.
     */
    private long phoneNum;
    @Bind(R.id.view_deliver_goods)
    View viewDeliverGoods;
    private int identity;//身份，1：粉丝：2：商家
    /**
     * Milliseconds left before an unpaid order closes; setData sets it, and each countdown tick
     * subtracts 1000.
     */
    private long remainTime;
    /**
     * Created only when a countdown starts; onDestroy nulls it, which also makes any late tick
     * return early.
     */
    private Handler mHandler;/**待付款倒计时*/

    @Bind(R.id.text_give_score)
    TextView textGiveScore;
    @Bind(R.id.view_score)
    View viewScore;
    /**
     * Filled by the invoice lookup (null when there is no invoice) and passed to the invoice and
     * invoice-logistics screens.
     */
    private InvoiceOrderBean mInvoiceOrderBean;//订单发票
    @Bind(R.id.view_address)
    View viewAddress;//收货地址View
    @Bind(R.id.view_logistics)
    View viewLogistics;//物流信息
    @Bind(R.id.btn_update_logistics)
    Button btnUpdateLogistics;//修改物流
    @Bind(R.id.text_trading_time)
    TextView textTradingTime;//成交时间
    @Bind(R.id.text_refund_time)
    TextView textRefundTime;//退款时间
    @Bind(R.id.view_update_freight)
    View viewUpdateFreight;//修改运费
    /**
     * The code branches on an empty tag, shareShop and invoice; the tag decides identity and which
     * bottom-bar parts setData and the invoice section may show.
     */
    private String mTag;//外面传进来的Tag
    /**
     * The shop whose order is fetched; it falls back to the logged-in shop when the extra is
     * missing or 0.
     */
    private long shopId;
    /**
     * Null until requestData succeeds; onClick reads it for the cancel, deliver, write-off,
     * logistics and freight actions.
     */
    private AllStateOrderBean bean;//订单信息

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate so the invoice and freight handlers below receive
        // events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Re-runs the invoice lookup on the main thread so the section shows the new invoice status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerIssueInvoice(IssueInvoiceMsg issueInvoiceMsg) {
        initOrderInvoice();
    }

    /**
     * The message carries the order id and the fee as strings, and they are passed unchanged to
     * the freight update request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerFreight(InputFreightMsg inputFreightMsg) {
        if (inputFreightMsg == null) return;
        String orderId = inputFreightMsg.getOrderId();
        String mailFee = inputFreightMsg.getMailFee();
        updateFreight(orderId, mailFee);
    }

    /**
     * Fetches the order for the current user, shopId and orderId; success goes to setData and
     * errors go to the shared error handler.
     */
    @Override
    public void requestData() {
        OrderServer orderServer = new OrderServer();
        orderServer.selectOrderDetail(UserManager.getuserId(), shopId, orderId,
                new RxSubscriber<AllStateOrderBean>(this) {
                    @Override
                    public void getNext(AllStateOrderBean allStateOrderBean) {
                        // Responses that arrive once the activity is finishing are dropped, so no
                        // view is touched.
                        if (isFinishing()) return;
                        setData(allStateOrderBean);
                    }

                    @Override
                    public void getError(String error) {
                        if (isFinishing()) return;
                        UserLoginManager.getInstance().errorMessageHandle(OrderDetailsActivity.this, error);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * Sets up the action bar, reads the extras and resolves identity before the invoice lookup,
     * which depends on identity.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "订单详情");
        Intent intent = getIntent();
        shopId = intent.getLongExtra("shopId",0);
        if (shopId == 0)
            shopId = UserManager.getshopId();
        orderId = intent.getIntExtra("orderId", 0);
        orderStatus = intent.getIntExtra("orderStatus", 0);
        mTag = intent.getStringExtra("tag");
        // Both the shareShop and invoice tags force identity 2; any other tag, or a missing one,
        // uses the stored chosen identity.
        if (!TextUtils.isEmpty(mTag) && mTag.equals("shareShop")) {
            identity = 2;
        } else if (!TextUtils.isEmpty(mTag) && mTag.equals("invoice")) {
            identity = 2;
        } else {
            identity = UserManager.getChooseIdentity();
        }
        // Must follow the identity branch: initOrderInvoice hides the invoice section and returns
        // unless identity is 2.
        initOrderInvoice();
    }

    /**倒计时*/
    private Runnable mCountDownRunnable = new Runnable() {
        // Each tick subtracts one second, shows the minutes and seconds left and posts itself
        // again; once no time remains it marks the order closed and stops.
        @Override
        public void run() {
            // A null handler means onDestroy already ran, so a tick still in the queue does
            // nothing.
            if (mHandler == null) {
                return;
            }
            remainTime = remainTime - 1000;
            if (remainTime > 0) {
                String[] times = DateUtils.formatLongToMMss(remainTime);
                // If the formatter returns no parts, the page shows the same closed state as the
                // timeout branch and the chain ends.
                if (times == null || (times != null && times.length <= 0)) {
                    textOrderStatus.setText("订单关闭");
                    textOrderExplain.setText("关闭原因：系统定时关单");
                    mHandler.removeCallbacks(this);
                    return;
                }
                String explain = "若买家未在" + times[0] + "分" + times[1] + "秒内完成支付，订单自动取消";
                textOrderExplain.setText(explain);
                // Posting again every second keeps the chain alive; removeCallbacks here, in
                // setData and in onDestroy ends it.
                mHandler.postDelayed(this, 1000);
            } else {
                textOrderStatus.setText("订单关闭");
                textOrderExplain.setText("关闭原因：系统定时关单");
                mHandler.removeCallbacks(this);
            }
        }
    };

    @OnClick({R.id.btn_cancel_order, R.id.btn_deliver_goods, R.id.btn_open_invoice, R.id.text_contacts_phone,
            R.id.btn_logistics, R.id.btn_not_opened, R.id.btn_invoice_logistics, R.id.btn_update_freight,
            R.id.btn_update_logistics, R.id.btn_write_off})
    public void onClick(View v) {
        // On top of the binder's debounce, every click must pass Utils.isFastClick; a false result
        // discards the click.
        if (!Utils.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.btn_cancel_order://取消订单
                String left = "取消";
                String right = "确认";
                String content = "您确认要取消当前订单吗？";
                final NormalDialog cancelDialog = new NormalDialog(this, left, right, content);
                cancelDialog.show();
                cancelDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        cancelDialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        cancelDialog.dismiss();
                        // The confirm button takes the id from the loaded order, not from the
                        // orderId extra.
                        int orderId = bean.getOrderId();
                        cancelOrder(orderId);
                    }
                });
                break;
            case R.id.btn_deliver_goods://发货
                Intent fhIntent = new Intent(this, DeliverGoodsActivity.class);
                // DeliverGoodsActivity gets the whole order plus gotoType 2730; the
                // update-logistics case sends the same order with 3003, which is the only
                // difference between the two launches.
                fhIntent.putExtra("gotoType", 2730);
                fhIntent.putExtra("data", bean);
                startActivity(fhIntent);
                break;
            case R.id.btn_write_off://核销
                Intent intent = new Intent(this, ScanWriteOffActivity.class);
                intent.putExtra("orderId", bean.getOrderId());
                startActivity(intent);
                // Finishing here means that leaving the scan screen does not return to this page.
                finish();
                break;
            case R.id.btn_update_logistics://修改物流
                Intent xgIntent = new Intent(this, DeliverGoodsActivity.class);
                xgIntent.putExtra("gotoType", 3003);
                xgIntent.putExtra("data", bean);
                startActivity(xgIntent);
                break;
            case R.id.btn_open_invoice://开发票
            case R.id.btn_not_opened:
                // Invoice actions do nothing while the current state is 1, 2 or 10.
                if (orderStatus == 1 || orderStatus == 10 || orderStatus == 2) {
                    return;
                }
                Intent kpIntent = new Intent(this, OpenInvoiceActivity.class);
                if (bean != null) {
                    // Before the invoice screen opens, the invoice amount is set to the order's
                    // real paid money, but only once the order has loaded.
                    mInvoiceOrderBean.setAmount(bean.getRealPayMoney());
                }
                kpIntent.putExtra("data", mInvoiceOrderBean);
                startActivity(kpIntent);
                break;
            case R.id.text_contacts_phone://联系人
                // No call dialog appears until setData has loaded a non-zero buyer phone.
                if (phoneNum == 0) {
                    return;
                }
                callPhone();
                break;
            case R.id.btn_logistics://物流
                Intent wlIntent = new Intent(this, LogisticsInfoActivity.class);
                // LogisticsInfoActivity learns what it receives from the type: 2 with the order
                // here, 4 with the invoice data for the invoice-logistics button.
                wlIntent.putExtra("type", 2);
                wlIntent.putExtra("data", bean);
                startActivity(wlIntent);
                break;
            case R.id.btn_invoice_logistics://发票物流
                Intent ilIntent = new Intent(this, LogisticsInfoActivity.class);
                ilIntent.putExtra("type", 4);
                ilIntent.putExtra("data", mInvoiceOrderBean);
                startActivity(ilIntent);
                break;
            case R.id.btn_update_freight://修改运费
                // The dialog is keyed by the order id as text, the same string form that
                // handlerFreight passes on to updateFreight.
                UpdateFreightDialogFragment dialogFragment =
                        UpdateFreightDialogFragment.newInstance(String.valueOf(bean.getOrderId()));
                dialogFragment.show(getSupportFragmentManager(),"updateFreight");
                break;
        }
    }

    /**取消订单*/
    private void cancelOrder(int orderId) {
        //TODO 订单取消
        ToastUtils.showToast("订单取消成功 -> " + orderId);
    }

    /**
     * Stores the order and redraws the whole page from it; a null response is logged and leaves
     * the page as it was.
     */
    private void setData(AllStateOrderBean allStateOrderBean) {
        if (allStateOrderBean == null) {
            LogUtils.e("XXX", "获取的数据为空");
            return;
        }
        bean = allStateOrderBean;
        // The fetched state replaces the intent value, so later checks such as the invoice click
        // follow the server.
        orderStatus = bean.getOrderState();
        // A getSelfMention() value of 200 hides the delivery address; any other value shows it.
        if (bean.getSelfMention() == 200) {
            viewAddress.setVisibility(View.GONE);
        } else {
            viewAddress.setVisibility(View.VISIBLE);
        }
        // Each case sets the status and explanation texts and which time rows show; states not
        // listed here, such as 3, 6 or 9, change none of these.
        switch (orderStatus) {
            case 1://待付款
                // The bottom bar is changed only for an empty or shareShop tag; with the invoice
                // tag it is left to the invoice section.
                if (TextUtils.isEmpty(mTag) || mTag.equals("shareShop")) {
                    viewBoom.setVisibility(View.VISIBLE);
                    viewUpdateFreight.setVisibility(View.VISIBLE);
                }
                textOrderStatus.setText("等待买家付款");
                //尚未付款时间  30分钟
                remainTime = bean.getCreateTime() + 1000 * 1800 - System.currentTimeMillis();
                // Worked example: an order created 10 minutes ago gives createTime + 1,800,000 −
                // now = 1,200,000 ms, so ticks start one second later; an order created more than
                // 30 minutes ago gives 0 or less, and no countdown is posted.
                if (remainTime > 0) {
                    if (mHandler == null) {
                        mHandler = new Handler();
                    }
                    // Removing first stops a repeated setData, such as the reload after a freight
                    // change, from running two tick chains at once.
                    mHandler.removeCallbacks(mCountDownRunnable);
                    mHandler.postDelayed(mCountDownRunnable, 1000);
                }
                textPayTime.setVisibility(View.GONE);
                textSendTime.setVisibility(View.GONE);
                textTradingTime.setVisibility(View.GONE);
                break;
            case 2://交易关闭（待付款超时取消）
            case 5://退款
                if (TextUtils.isEmpty(mTag) || mTag.equals("shareShop")) {
                    viewBoom.setVisibility(View.GONE);
                }
                textOrderStatus.setText("订单关闭");
                // State 5 adds the refund time row, filled only when the refunded time is
                // positive; state 2 hides that row.
                if (orderStatus == 5) {
                    textOrderExplain.setText("关闭原因：买家已退款");
                    textRefundTime.setVisibility(View.VISIBLE);
                    long refundedTime = bean.getRefundedTime();
                    if (refundedTime > 0)
                        textRefundTime.setText("退款时间：" + DateUtils.timeStampToDateTime(refundedTime));
                } else {
                    textOrderExplain.setText("关闭原因：系统定时关单");
                    textRefundTime.setVisibility(View.GONE);
                }
                textPayTime.setVisibility(View.GONE);
                textSendTime.setVisibility(View.GONE);
                textTradingTime.setVisibility(View.GONE);
                break;
            case 4://申请退款
                textOrderStatus.setText("买家已申请退款");
                textOrderExplain.setText("退款审核进程中，商家不可发货");
                viewBoom.setVisibility(View.GONE);
                textPayTime.setVisibility(View.VISIBLE);
                // The pay time is divided by 1000 before DateUtils formats it, as are the other
                // order times below.
                textPayTime.setText("付款时间：" + DateUtils.timeStampToDateTime(bean.getPayTime() / 1000));
                textSendTime.setVisibility(View.GONE);
                textTradingTime.setVisibility(View.GONE);
                break;
            case 7://等待 商家发货，已付款
            case 10:
                textOrderStatus.setText("买家已付款");
                textPayTime.setVisibility(View.VISIBLE);
                textPayTime.setText("付款时间：" + DateUtils.timeStampToDateTime(bean.getPayTime() / 1000));
                textSendTime.setVisibility(View.GONE);
                textTradingTime.setVisibility(View.GONE);
                // Only identity 2 with an empty or shareShop tag gets the delivery bar; an empty
                // tag always shows deliver, while shareShop shows write-off instead when
                // getSelfMention() is 200.
                if (identity == 2) {
                    if (TextUtils.isEmpty(mTag) || mTag.equals("shareShop")) {
                        viewBoom.setVisibility(View.VISIBLE);
                        viewDeliverGoods.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(mTag)) {
                            btnDeliverGoods.setVisibility(View.VISIBLE);
                            btnWriteOff.setVisibility(View.GONE);
                        } else {
                            if (bean.getSelfMention() == 200) {
                                btnDeliverGoods.setVisibility(View.GONE);
                                btnWriteOff.setVisibility(View.VISIBLE);
                            } else {
                                btnDeliverGoods.setVisibility(View.VISIBLE);
                                btnWriteOff.setVisibility(View.GONE);
                            }
                        }
                        viewLogistics.setVisibility(View.GONE);
                    }
                    // This text checks the stored chosen identity directly, not the identity
                    // field, so a tag-forced 2 combined with a chosen identity of 1 can still get
                    // the pickup wording.
                    if (UserManager.getChooseIdentity() == 1) {
                        if (bean.getSelfMention() == 200)
                            textOrderExplain.setText("等待买家自提后，核销发货");
                        else
                            textOrderExplain.setText("请尽快发货");
                    } else
                        textOrderExplain.setText("请尽快发货");
                } else if (identity == 1) {
                    if (TextUtils.isEmpty(mTag) || mTag.equals("shareShop")) {
                        viewBoom.setVisibility(View.GONE);
                    }
                    textOrderExplain.setText("等待平台发货");
                }
                break;
            case 11://待收货
            case 13:
                textOrderStatus.setText("等待买家确认收货");
                // Auto-confirm falls 7 days (604,800,000 ms) after delivery: an order delivered 2
                // days ago leaves 432,000,000 ms, about 5 days, which formatLongToDDhh splits into
                // the day and hour parts shown.
                long time = bean.getDeliverTime() + (1000 * 60 * 60 * 24 * 7);//7天
                LogUtils.d("GJJ", "time : " + (time - System.currentTimeMillis()));
                String[] tims = DateUtils.formatLongToDDhh(time - System.currentTimeMillis());
                // If the formatter returns null, the previous explanation text stays.
                if (tims != null) {
                    textOrderExplain.setText("还剩" + tims[0] + "天" + tims[1] + "时自动确认收货");
                }
                textPayTime.setVisibility(View.VISIBLE);
                textPayTime.setText("付款时间：" + DateUtils.timeStampToDateTime(bean.getPayTime() / 1000));
                textSendTime.setVisibility(View.VISIBLE);
                textSendTime.setText("发货时间：" + DateUtils.timeStampToDateTime(bean.getDeliverTime() / 1000));
                textTradingTime.setVisibility(View.GONE);
                if (identity == 2) {
                    if (TextUtils.isEmpty(mTag) || mTag.equals("shareShop")) {
                        viewBoom.setVisibility(View.VISIBLE);
                        viewDeliverGoods.setVisibility(View.GONE);
                        // For identity 2, an empty tag always shows logistics, while shareShop
                        // hides it when getSelfMention() is 200.
                        if (TextUtils.isEmpty(mTag)) {
                            viewLogistics.setVisibility(View.VISIBLE);
                        } else {
                            if (bean.getSelfMention() == 200)
                                viewLogistics.setVisibility(View.GONE);
                            else
                                viewLogistics.setVisibility(View.VISIBLE);
                        }
                    }
                    // State 13 disables the button and greys it with the already-changed label;
                    // state 11 restores the enabled label and colour, so a reload after a state
                    // change resets the button.
                    if (orderStatus == 13) {
                        btnUpdateLogistics.setEnabled(false);
                        btnUpdateLogistics.setText("已修改物流");
                        btnUpdateLogistics.setTextColor(getResources().getColor(R.color.textview_999));
                    } else {
                        btnUpdateLogistics.setEnabled(true);
                        btnUpdateLogistics.setText("修改物流");
                        btnUpdateLogistics.setTextColor(getResources().getColor(R.color.textview_666));
                    }

                } else if (identity == 1) {
                    if (TextUtils.isEmpty(mTag) || mTag.equals("shareShop")) {
                        viewBoom.setVisibility(View.GONE);
                    }
                }
                break;
            case 8://交易成功 已收货
            case 12:
                if (TextUtils.isEmpty(mTag) || mTag.equals("shareShop")) {
                    viewBoom.setVisibility(View.GONE);
                }
                textOrderStatus.setText("交易成功");
                long payTime = bean.getPayTime() / 1000;
                textPayTime.setVisibility(View.VISIBLE);
                textPayTime.setText("付款时间：" + DateUtils.timeStampToDateTime(payTime));
                textSendTime.setVisibility(View.VISIBLE);
                textSendTime.setText("发货时间：" + DateUtils.timeStampToDateTime(bean.getDeliverTime() / 1000));
                // Identity 2 sees the settled-payment note, and identity 1 sees the reward note
                // plus the strike-bargain time row.
                if (identity == 2) {
                    textOrderExplain.setText("货款已解冻到账");
                    textTradingTime.setVisibility(View.GONE);
                } else if (identity == 1) {
                    textOrderExplain.setText("粉丝消费推荐奖励已到账");
                    textTradingTime.setVisibility(View.VISIBLE);
                    textTradingTime.setText("成交时间："
                            + DateUtils.timeStampToDateTime(bean.getStrikeBargainTime() / 1000));
                }
                break;

        }
        String name = bean.getOrderOwnerName();
        if (!TextUtils.isEmpty(name))
            textContacts.setText("收货人：" + name);
        long phone = bean.getOrderOwnerPhone();
        if (phone > 0)
            textNumber.setText(String.valueOf(phone));
        // phoneNum comes from getUserPhone, not from the owner phone shown above, and it is the
        // number that gets dialed.
        phoneNum = bean.getUserPhone();
        String address = bean.getSelectedAdress();
        if (!TextUtils.isEmpty(address))
            textAddress.setText("收货地址：" + address);
        // Uses the application context rather than the activity and crops the user logo to a
        // circle, with the head icon used both while loading and on failure.
        Glide.with(BaseApplication.mContext)
                .load(bean.getUserLogo())
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                .into(imgHead);
        String nick = bean.getUserNickName();
        if (!TextUtils.isEmpty(nick))
            textName.setText(nick);

        // The adapter and the scroll reset run only for a non-empty list; a null or empty list
        // keeps any earlier adapter.
        List<AllStateOrderBean.MyShopOrderProductVosBean> shop = allStateOrderBean.getMyShopOrderProductVos();
        if (shop != null && shop.size() > 0) {
            listCommodity.setAdapter(new CommodityAdapter(this, shop));
            viewScroll.smoothScrollTo(0, 0);
        }
        double mailFee = bean.getMailFee();
        textFreight.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(mailFee));
        double commodityTotalFigure = bean.getCommodityTotalFigure();
        textTotalPrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(commodityTotalFigure));
        // Identity 2 shows the total block with the real paid money and shows the shop's real
        // income as settlement; identity 1 hides the total and shows only the shop's income; any
        // other value leaves these texts unchanged.
        if (identity == 2) {
            viewTotal.setVisibility(View.VISIBLE);
            double realPayMoney = bean.getRealPayMoney();
            textTotal.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(realPayMoney));

            double shopRealGetMoney = bean.getShopRealGetMoney();
            textSettlement.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(shopRealGetMoney));
            textSettlementTotal.setText("结算总额：");

        } else if (identity == 1) {
            viewTotal.setVisibility(View.GONE);
            double realPayMoney = bean.getShopRealGetMoney();
            textSettlementTotal.setText("结算总额：");
            textSettlement.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(realPayMoney));
        }
        double giveScore = bean.getGiveScore();
        // The score row is hidden when giveScore is 0 or negative.
        if (giveScore <= 0) {
            viewScore.setVisibility(View.GONE);
        } else {
            viewScore.setVisibility(View.VISIBLE);
            textGiveScore.setText(MathUtils.formatDoubleToInt(giveScore));
        }

        long orderNumber = bean.getOrderNumber();
        textOrderNum.setText("订单编号：" + orderNumber);
        // createTime is in milliseconds, since the countdown measures it against
        // currentTimeMillis, so it is divided by 1000 for the formatter.
        long createTime = bean.getCreateTime() / 1000;//时间戳转化
        textOrderTime.setText("下单时间：" + DateUtils.timeStampToDateTime(createTime));

    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        // Shows the number in a two-button dialog; the first button only closes it, and the second
        // closes it and asks for the call permission.
        final NormalDialog dialog = new NormalDialog(this, null, null, String.valueOf(phoneNum));
        dialog.show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        applyPermission();
                    }
                });
    }

    /**
     * 申请权限,并拨打电话
     */
    private void applyPermission() {
        // The base activity's onPermissions reports through GrantedInterface: success dials
        // phoneNum, and fail offers a way to open the settings.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(OrderDetailsActivity.this, String.valueOf(phoneNum));
            }

            @Override
            public void fail() {
                final PermissionDialog permissionDialog =
                        PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {

                    @Override
                    public void set() {
                        // Opens the general application settings screen; dialing is not tried
                        // again afterwards.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                        // Declining closes the whole order page, not just the dialog.
                        finish();
                    }
                });
                permissionDialog.show(getFragmentManager(), "permissionDialog");
            }
        }, this, Manifest.permission.CALL_PHONE);
    }


    /**
     * 获取开发票信息
     */
    private void initOrderInvoice() {
        // The invoice views are not bound fields, so each run looks them up by id.
        View viewInvoice = findViewById(R.id.view_invoice);
        if (identity != 2) {
            viewInvoice.setVisibility(View.GONE);
            return;
        } else {
            viewInvoice.setVisibility(View.VISIBLE);
        }

        // The patch-up button is hidden on every load.
        Button btnPatchUp = findViewById(R.id.btn_patch_up);
        btnPatchUp.setVisibility(View.GONE);
        // Asynchronous lookup by orderId; the callback ignores results once the activity is
        // finishing.
        InvoiceOrderBean.orderInvoice(this, orderId, new InvoiceOrderBean.IOrderInvoice() {
            @Override
            public void success(Object o) {
                if (isFinishing()) return;
                View viewNoInvoice = findViewById(R.id.view_no_invoice);
                View viewInvoiceInfo = findViewById(R.id.view_invoice_info);
                View viewNumber = findViewById(R.id.view_number);
                TextView textInvoiceType = findViewById(R.id.text_invoice_type);
                // Assigned before the null check, so a null result also clears any earlier invoice
                // data, and the section then shows the no-invoice label.
                mInvoiceOrderBean = (InvoiceOrderBean) o;
                if (o == null) {
                    viewInvoiceInfo.setVisibility(View.GONE);
                    textInvoiceType.setText("不开发票");
                } else {
                    // Copies the order id onto the invoice data, so the object passed on its own
                    // to the invoice screens carries it.
                    mInvoiceOrderBean.setOrderId(orderId);
                    viewInvoiceInfo.setVisibility(View.VISIBLE);
                    textInvoiceType.setText(mInvoiceOrderBean.getJzType());
                    TextView textInvoiceTitle = findViewById(R.id.text_invoice_title);
                    // fpType 0 shows the tax number row and uses the buyer name as the title; any
                    // other type hides the number row and sets the title to personal.
                    if (mInvoiceOrderBean.getFpType() == 0) {
                        viewNumber.setVisibility(View.VISIBLE);
                        TextView textInvoiceNumber = findViewById(R.id.text_invoice_number);
                        if (!TextUtils.isEmpty(mInvoiceOrderBean.getBuyerTaxno())) {
                            textInvoiceNumber.setText(mInvoiceOrderBean.getBuyerTaxno());
                        }
                        if (!TextUtils.isEmpty(mInvoiceOrderBean.getBuyerName())) {
                            textInvoiceTitle.setText(mInvoiceOrderBean.getBuyerName());
                        }
                    } else {
                        viewNumber.setVisibility(View.GONE);
                        textInvoiceTitle.setText("个人");
                    }
                    Button btnNotOpened = findViewById(R.id.btn_not_opened);
                    // With the invoice tag the not-opened button is always hidden, and the
                    // open-invoice area in the bottom bar is used instead.
                    if (!TextUtils.isEmpty(mTag) && mTag.equals("invoice")) {
                        btnNotOpened.setVisibility(View.GONE);
                    }
                    Button btnInvoiceLogistics = findViewById(R.id.btn_invoice_logistics);
                    // A non-zero invoiceStatus shows the issued details and, for the invoice tag,
                    // hides the bottom bar; status 0 shows the bar or the not-opened button and
                    // hides the issued details.
                    if (mInvoiceOrderBean.getInvoiceStatus() != 0) {
                        if (!TextUtils.isEmpty(mTag) && mTag.equals("invoice")) {
                            viewBoom.setVisibility(View.GONE);
                            viewOpenInvoice.setVisibility(View.GONE);
                        } else {
                            btnNotOpened.setVisibility(View.GONE);
                        }
                        viewNoInvoice.setVisibility(View.VISIBLE);
                        // The invoice logistics button is hidden only when jzType contains 电子; it
                        // shows when jzType is empty or holds any other text.
                        if (TextUtils.isEmpty(mInvoiceOrderBean.getJzType())) {
                            btnInvoiceLogistics.setVisibility(View.VISIBLE);
                        } else if (mInvoiceOrderBean.getJzType().contains("电子")) {
                            btnInvoiceLogistics.setVisibility(View.GONE);
                        } else {
                            btnInvoiceLogistics.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!TextUtils.isEmpty(mTag) && mTag.equals("invoice")) {
                            viewBoom.setVisibility(View.VISIBLE);
                            viewOpenInvoice.setVisibility(View.VISIBLE);
                        } else {
                            btnNotOpened.setVisibility(View.VISIBLE);
                        }
                        viewNoInvoice.setVisibility(View.GONE);
                    }
                    TextView textPhone = findViewById(R.id.text_phone);
                    // The phone is shown even when it is 0, because it is formatted straight from
                    // the value; the email is shown only when non-empty.
                    textPhone.setText(String.valueOf(mInvoiceOrderBean.getPhone()));
                    TextView textEmail = findViewById(R.id.text_email);
                    if (!TextUtils.isEmpty(mInvoiceOrderBean.getEmail())) {
                        textEmail.setText(mInvoiceOrderBean.getEmail());
                    }
                }
            }

            @Override
            public void fail(String s) {

            }
        });
    }

    /**修改订单运费*/
    private void updateFreight(String orderId, final String mailFee) {
        // Sends the new fee; on success it shows a toast, reloads the order so the totals and
        // countdown refresh, and sets RESULT_OK with mailFee for the caller.
        OrderServer orderServer = new OrderServer();
        orderServer.changeMail(orderId, mailFee, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) return;
                ToastUtils.showToast("订单运费修改成功");
                requestData();
                Intent intent = new Intent();
                intent.putExtra("mailFee", mailFee);
                // Only the result is set here and the page stays open; the caller receives the
                // result when this activity finishes.
                setResult(RESULT_OK, intent);
            }

            @Override
            public void getError(String error) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(OrderDetailsActivity.this, error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the ticks and nulling the handler makes any tick still queued return early.
        if (mHandler != null) {
            mHandler.removeCallbacks(mCountDownRunnable);
            mHandler = null;
        }
        // Unregisters only if still registered, matching the registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
