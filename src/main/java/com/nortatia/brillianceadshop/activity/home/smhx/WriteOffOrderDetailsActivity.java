/*
 * Shows one pickup order received from the code-entry screen and lets the shop confirm the pickup.
 * initData reads the code and the order from the intent, keeps the order id and the shop id, and
 * fills the views through setData. onClick then either offers to call the user or sends the
 * write-off request through deliverGoods. Calling goes through callPhone and then applyPermission,
 * which asks for CALL_PHONE before dialing. A successful write-off posts DeliverGoodsMsg on the
 * default EventBus and hides the deliver-goods area.
 */
package com.nortatia.brillianceadshop.activity.home.smhx;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.CommodityAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.bean.DeliverGoodsBean;
import com.nortatia.brillianceadshop.model.msg.DeliverGoodsMsg;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.ListViewDisableOnTouch;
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

/**
 * Description: 售卖订单详情页,售卖核销
 */
public class WriteOffOrderDetailsActivity extends BaseAct {

    @Bind(R.id.view_deliver_goods)
    View viewDeliverGoods;
    @Bind(R.id.view_scroll)
    ScrollView viewScroll;
    @Bind(R.id.text_order_status)
    TextView textOrderStatus;
    @Bind(R.id.text_order_explain)
    TextView textOrderExplain;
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
    TextView textFreight;
    @Bind(R.id.text_total_price)
    TextView textTotalPrice;
    @Bind(R.id.text_total)
    TextView textTotal;
    @Bind(R.id.text_settlement)
    TextView textSettlement;
    @Bind(R.id.text_give_score)
    TextView textGiveScore;
    @Bind(R.id.view_score)
    View viewScore;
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


    /**
     * phoneNum, confirmCode, shopId and orderId are set in initData and setData and then read by
     * the click paths. phoneNum stays 0 when getUserPhone returns 0, and that disables calling.
     */
    private long phoneNum;
    private String confirmCode;
    private long shopId;
    private int orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_off_order_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "订单详情");

        // Both extras come from InputCodeWriteOffActivity under the keys confirmCode and data; the
        // order is read back as a Serializable.
        Intent intent = getIntent();
        confirmCode = intent.getStringExtra("confirmCode");
        AllStateOrderBean allStateOrderBean = (AllStateOrderBean) intent.getSerializableExtra("data");
        orderId = allStateOrderBean.getOrderId();
        // shopId comes from UserManager rather than from the order, and it is sent with the
        // write-off request.
        shopId = UserManager.getshopId();

        setData(allStateOrderBean);
    }

    @OnClick({R.id.text_contacts_phone, R.id.btn_write_off})
    public void onClick(View v) {
        // The click is handled only when Utils.isFastClick returns true; otherwise it is dropped,
        // on top of the debouncing that the binder already applies.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.text_contacts_phone://拨打电话
                // A phone number of 0 means setData found none, so the tap does nothing.
                if (phoneNum == 0) return;
                callPhone();
                break;
            case R.id.btn_write_off:
                // An empty or missing code shows a toast instead of sending a request with nothing
                // to confirm.
                if (TextUtils.isEmpty(confirmCode)) {
                    ToastUtils.showToast("此提货码无法识别");
                    return;
                }
                deliverGoods(confirmCode);
                break;
        }
    }

    /**
     * 获取展示详细信息
     *
     * @param allStateOrderBean
     */
    private void setData(AllStateOrderBean allStateOrderBean) {
        // With no order, nothing is filled in and the layout keeps its own texts.
        if (allStateOrderBean == null) {
            LogUtils.e("XXX", "获取的数据为空");
            return;
        }
        int orderState = allStateOrderBean.getOrderState();
        // Only state 10 gets status texts here. For any other state, these views and the pay, send
        // and trading time rows keep what the layout defines.
        if (orderState == 10) {//买家已付款，待自提
            textOrderStatus.setText("买家已付款");
            textOrderExplain.setText("等待买家自提后，核销发货");

            textPayTime.setVisibility(View.VISIBLE);
            // getPayTime() / 1000 uses the same scaling as the creation time at the end of
            // setData.
            textPayTime.setText("付款时间：" + DateUtils.timeStampToDateTime(allStateOrderBean.getPayTime()/1000));

            textSendTime.setVisibility(View.GONE);
            textTradingTime.setVisibility(View.GONE);
        }

        String name = allStateOrderBean.getOrderOwnerName();
        if(!TextUtils.isEmpty(name)){
            textContacts.setText("收货人：" + name);
        }

        // The displayed number is the order owner's phone, shown only when it is positive. The
        // number used for calling is read separately from getUserPhone on the next step.
        long phoneNumber = allStateOrderBean.getOrderOwnerPhone();
        if(phoneNumber > 0){
            textNumber.setText(String.valueOf(phoneNumber));
        }

        phoneNum = allStateOrderBean.getUserPhone();

        String address = allStateOrderBean.getSelectedAdress();
        if (!TextUtils.isEmpty(address)) {
            textAddress.setText("收货地址：" + address);
        }

        //用户头像
        Glide.with(BaseApplication.mContext)
                .load(allStateOrderBean.getUserLogo())
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .bitmapTransform(new CropCircleTransformation(BaseApplication.mContext))
                .into(imgHead);

        //用户昵称
        String nickName = allStateOrderBean.getUserNickName();
        if (!TextUtils.isEmpty(nickName)) {
            textName.setText(nickName);
        }

        //商品列表展示
        List<AllStateOrderBean.MyShopOrderProductVosBean> list = allStateOrderBean.getMyShopOrderProductVos();
        // A null or empty product list leaves the list without an adapter and skips the scroll to
        // the top.
        if (list != null && list.size() > 0) {
            listCommodity.setAdapter(new CommodityAdapter(this, list));
            //设置滑动
            viewScroll.smoothScrollTo(0, 0);
        }

        //收益明细展示
        double mailFee = allStateOrderBean.getMailFee();
        //邮费
        textFreight.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(mailFee));
        //商品总价
        double commodityTotalFigure = allStateOrderBean.getCommodityTotalFigure();
        // All four amounts share one format: the R.string.rmb prefix followed by
        // MathUtils.formatDoubleToInt of the value.
        textTotalPrice.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(commodityTotalFigure));
        //买家实付款
        double realPayMoney = allStateOrderBean.getRealPayMoney();
        textTotal.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(realPayMoney));
        //实际结算
        double shopRealGetMoney = allStateOrderBean.getShopRealGetMoney();
        textSettlement.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(shopRealGetMoney));

        //购物所获得赠送积分
        double giveScore = allStateOrderBean.getGiveScore();
        // Zero or negative gift points hide the whole points row, so textGiveScore is set only
        // when the row is visible.
        if (giveScore <= 0) {
            viewScore.setVisibility(View.GONE);
        } else {
            viewScore.setVisibility(View.VISIBLE);
            textGiveScore.setText(MathUtils.formatDoubleToInt(giveScore));
        }

        //订单编号
        long orderNumber = allStateOrderBean.getOrderNumber();
        textOrderNum.setText("订单编号：" + orderNumber);
        //订单创建时间戳
        long createTime = allStateOrderBean.getCreateTime();
        // Integer division by 1000 is applied before DateUtils.timeStampToDateTime; for example,
        // 5999 becomes 5.
        createTime = createTime / 1000;
        textOrderTime.setText("下单时间：" + DateUtils.timeStampToDateTime(createTime));
    }

    /***
     * 拨打电话弹框
     */
    private void callPhone() {
        // The dialog shows the number that will be dialed. Of its two buttons, the first only
        // closes it, and the second closes it and starts the permission check.
        NormalDialog dialog = new NormalDialog(this, null, null, String.valueOf(phoneNum));
        dialog.show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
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

    private void applyPermission() {
        // onPermissions is given the callback, this activity and the CALL_PHONE permission; on
        // success, phoneNum is dialed through ActivityUtils.callPhone.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(WriteOffOrderDetailsActivity.this, String.valueOf(phoneNum));
            }

            @Override
            public void fail() {
                // When permission is refused, a dialog offers to open the system application
                // settings or to cancel; cancelling closes this order screen entirely.
                PermissionDialog dialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                dialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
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
                dialog.show(getFragmentManager(), "permissionDialog");
            }
        }, WriteOffOrderDetailsActivity.this, Manifest.permission.CALL_PHONE);
    }

    /***
     * 自提发货
     */
    private void deliverGoods(String confirmCode) {
        // The request carries the user id from UserManager, shopId and orderId from initData, two
        // empty strings and the confirmation code.
        new OrderServer().deliverGoods(UserManager.getuserId(), shopId, orderId, "", "", confirmCode,
                new RxSubscriber<DeliverGoodsBean>(this) {
                    @Override
                    public void getNext(DeliverGoodsBean deliverGoodsBean) {
                        // A reply for a closing screen is ignored. On success, DeliverGoodsMsg
                        // goes to any EventBus subscribers and the deliver-goods area is hidden,
                        // while the screen stays open showing the order.
                        if (isFinishing()) return;
                        ToastUtils.showToast("核销成功");
                        EventBus.getDefault().post(new DeliverGoodsMsg());
                        viewDeliverGoods.setVisibility(View.GONE);
                    }

                    @Override
                    public void getError(String msg) {
                        if (isFinishing()) return;
                        // Errors are handed to UserLoginManager together with this activity, and
                        // the deliver-goods area stays visible, so the write-off can be tried
                        // again.
                        UserLoginManager.getInstance().errorMessageHandle(WriteOffOrderDetailsActivity.this, msg);
                    }
                });
    }
}
