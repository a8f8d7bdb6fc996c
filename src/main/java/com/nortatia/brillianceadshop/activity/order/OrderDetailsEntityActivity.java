/*
 * Shows one order's details. initData reads the order id and status from the launching intent,
 * requestData then fetches that order for the current user and shop, and setData fills the bound
 * views from the result. The status from the intent, not any status in the fetched order, decides
 * which header, explanation and payment lines appear. For an unpaid order with time left, a
 * Handler reposts mCountDownRunnable every second to show the remaining payment window until it
 * runs out, and onDestroy cancels it.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.OrderDetailItemBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.TextUtils;

/**
 * 描述：订单详情
 */
public class OrderDetailsEntityActivity extends BaseAct {

    @Bind(R.id.text_order_status)
    TextView textOrderStatus;
    @Bind(R.id.text_order_explain)
    TextView textOrderExplain;
    @Bind(R.id.view_give)
    View viewGive;
    @Bind(R.id.text_give)
    TextView textGive;
    @Bind(R.id.text_present)
    TextView textPresent;
    @Bind(R.id.text_total_price)
    TextView textTotalPrice;
    @Bind(R.id.text_total)
    TextView textTotal;
    @Bind(R.id.text_order_num)
    TextView textOrderNum;
    @Bind(R.id.text_order_time)
    TextView textOrderTime;
    @Bind(R.id.text_pay_time)
    TextView textPayTime;
    @Bind(R.id.text_payment_method)
    TextView textPaymentMethod;
    /**
     * Created lazily in setData only for an unpaid order with time left; it stays null otherwise
     * and is set back to null in onDestroy, which also tells the countdown to stop.
     */
    private Handler mHandler;
    //剩余支付时间
    private long remainTime;
    //订单ID
    private int orderId;
    //订单状态
    private int orderStatus;

    @Override
    public void requestData() {
        // orderId must already be set, so initData has to run before this call; the result arrives
        // through the subscriber callbacks below.
        new OrderServer().doGetOrderDateil(UserManager.getuserId(), UserManager.getshopId(), orderId, new RxSubscriber<OrderDetailItemBean>(this) {
            @Override
            public void getNext(OrderDetailItemBean orderDetailItemBean) {
                // A result that arrives after the screen has begun finishing is dropped, so the
                // views of a closing activity are not touched.
                if (isFinishing()) {
                    return;
                }
                setData(orderDetailItemBean);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // Errors are passed to the shared login manager with this activity as context
                // rather than shown here.
                UserLoginManager.getInstance().errorMessageHandle(OrderDetailsEntityActivity.this, message);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details_entity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "订单详情");
        Intent intent = getIntent();
        // A missing extra gives 0 for both values. A status of 0 matches no case in setData, so
        // only the fields shared by all statuses are filled.
        orderId = intent.getIntExtra("orderId", 0);
        orderStatus = intent.getIntExtra("orderStatus", 0);
    }

    private void setData(OrderDetailItemBean bean) {
        if (bean == null) {
            return;
        }

        switch (orderStatus) {
            case 1://等待买家付款
                textOrderStatus.setText("等待买家付款");
                //下单后30分钟内未付款则自动关单
                remainTime = bean.getCreateTime() + 1800000L - System.currentTimeMillis();
                if (remainTime > 0L) {
                    if (mHandler == null) {
                        mHandler = new Handler();
                    }
                    // The first tick comes one second later, and the runnable subtracts that
                    // second before showing anything.
                    mHandler.postDelayed(mCountDownRunnable, 1000L);
                }
                textPayTime.setVisibility(View.GONE);
                textPaymentMethod.setVisibility(View.GONE);
                break;
            case 2://订单关闭
                textOrderStatus.setText("订单关闭");
                textOrderExplain.setText("关闭原因：系统定时关单");
                textPayTime.setVisibility(View.GONE);
                textPaymentMethod.setVisibility(View.GONE);
                break;
            case 8:
            case 12:
                textOrderStatus.setText("交易成功");
                textOrderExplain.setText("货款已到账");
                // payTime is in milliseconds, like createTime, and is cut to whole seconds before
                // formatting.
                long payTime1 = (bean.getPayTime()) / 1000;
                textPayTime.setVisibility(View.VISIBLE);
                textPayTime.setText("付款时间：" + DateUtils.timeStampToDateTime(payTime1));
                int payMethod1 = bean.getPayMethod();
                String string1;
                // A payMethod of 1 takes the first label; any other value, including 0, is shown
                // as wallet payment.
                if (payMethod1 == 1) {
                    string1 = "支付宝" + getString(R.string.rmb) + MathUtils.formatDoubleToInt(bean.getRealPayMoney());
                } else {
                    string1 = "钱包" + getString(R.string.rmb) + MathUtils.formatDoubleToInt(bean.getRealPayMoney());
                }
                String message1 = "";
                // The deduction part is added only for a positive offset. An offsetMode of 3
                // labels it a voucher; any other mode labels it a red packet.
                if (bean.getOffsetFigure() > 0) {
                    if (bean.getOffsetMode() == 3) {
                        message1 = "，代金券抵扣" + getString(R.string.rmb) + MathUtils.formatDoubleToInt(bean.getOffsetFigure());
                    } else {
                        message1 = "，红包抵扣" + getString(R.string.rmb) + MathUtils.formatDoubleToInt(bean.getOffsetFigure());
                    }
                }
                string1 = string1 + message1;
                if (!TextUtils.isEmpty(string1)) {
                    textPaymentMethod.setVisibility(View.VISIBLE);
                    textPaymentMethod.setText("付款方式：" + string1);
                }
                break;
            default:
                break;
        }

        //赠送红包 1，赠送代金券 4
        if (bean.getSponsorGetWelfare() == 1) {
            textGive.setText("赠红包");
            viewGive.setVisibility(View.VISIBLE);
        } else if (bean.getSponsorGetWelfare() == 4) {
            textGive.setText("赠代金券");
            viewGive.setVisibility(View.VISIBLE);
        } else {
            viewGive.setVisibility(View.GONE);
        }

        // The gift amount adds the sponsor welfare figure to the full-purchase ticket figure, so 5
        // + 3 shows as 8 after formatting.
        double fullGetConsumerTicket = bean.getSponsorGetWelfareFigure() + bean.getFullGetConsumerTicket();
        textPresent.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(fullGetConsumerTicket));

        // The order total before deductions is the amount paid plus the deduction: 90 paid with a
        // 10 offset shows 100.
        double totalPrice = bean.getRealPayMoney() + bean.getOffsetFigure();
        textTotalPrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(totalPrice));

        // A zero or negative commodity figure is displayed as 0.
        double total = bean.getCommodityFigure() <= 0 ? 0 : bean.getCommodityFigure();
        textTotal.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(total));

        long orderNumber = bean.getOrderNumber();
        textOrderNum.setText("订单编号：" + orderNumber);

        long createTime1 = bean.getCreateTime() / 1000;
        textOrderTime.setText("下单时间：" + DateUtils.timeStampToDateTime(createTime1));
    }

    /**
     * Each run removes one second from remainTime. It then either shows the minutes and seconds
     * left and reschedules itself, or switches the header to closed and stops.
     */
    private Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends the chain once onDestroy has cleared the handler.
            if (mHandler == null) {
                return;
            }
            remainTime = remainTime - 1000;
            if (remainTime > 0) {
                // Index 0 is used as the minutes and index 1 as the seconds; a null or empty
                // result is treated the same as the time running out.
                String[] timeStr = DateUtils.formatLongToMMss(remainTime);
                if (timeStr != null && timeStr.length > 0) {
                    String string = "若买家未在" + timeStr[0] + "分" + timeStr[1] + "秒内完成支付，订单自动取消";
                    textOrderExplain.setText(string);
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
            // Removing the pending tick before dropping the handler stops the runnable from
            // running against a destroyed activity.
            mHandler.removeCallbacks(mCountDownRunnable);
            mHandler = null;
        }
    }

}
