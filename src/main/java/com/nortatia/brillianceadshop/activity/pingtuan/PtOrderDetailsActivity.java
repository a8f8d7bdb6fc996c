/*
 * Shows one group-buy order, passed in through the intent as a serialized PtOrderBean under
 * "data", plus a "type" string that decides which sections are visible. initData reads both
 * extras, fills the status map and then calls initviewData. initviewData writes the order into the
 * bound views and starts two requests: one for the delivery address and one for the group members,
 * whose avatars fill three image slots. Clicks on the deliver button, the phone text and the
 * avatar row go to onViewClicked. The deliver button fetches the address again and opens
 * DeliverGoodsActivity; the phone text leads through a dialog and a CALL_PHONE request to a dial.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.order.DeliverGoodsActivity;
import com.nortatia.brillianceadshop.adapter.CommodityAdapter;
import com.nortatia.brillianceadshop.api.service.PtAllService;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtOrderBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtOrderDetailAdressBean;
import com.nortatia.brillianceadshop.bean.ptbean.PtUserBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.ListViewDisableOnTouch;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.PermissionDialog;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 拼团的订单详情页面
 */
public class PtOrderDetailsActivity extends BaseAct {


    @Bind(R.id.btn_deliver_goods)
    Button btnDeliverGoods;
    @Bind(R.id.view_deliver_goods)
    RelativeLayout viewDeliverGoods;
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
    @Bind(R.id.view_address)
    RelativeLayout viewAddress;
    @Bind(R.id.img_head)
    ImageView imgHead;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_contacts_phone)
    TextView textContactsPhone;
    @Bind(R.id.list_commodity)
    ListViewDisableOnTouch listCommodity;
    @Bind(R.id.text_freight)
    TextView textFreight;
    @Bind(R.id.text_total_price)
    TextView textTotalPrice;
    @Bind(R.id.text_total)
    TextView textTotal;
    @Bind(R.id.view_total)
    LinearLayout viewTotal;
    @Bind(R.id.text_settlement_total)
    TextView textSettlementTotal;
    @Bind(R.id.text_settlement)
    TextView textSettlement;
    @Bind(R.id.img_pt_logo)
    ImageView imgPtLogo;
    @Bind(R.id.tv_pt_logoname)
    TextView tvPtLogoname;
    @Bind(R.id.img_pt_head1)
    ImageView imgPtHead1;
    @Bind(R.id.img_pt_head2)
    ImageView imgPtHead2;
    @Bind(R.id.img_pt_head3)
    ImageView imgPtHead3;
    @Bind(R.id.tv_head_size)
    TextView tvHeadSize;
    @Bind(R.id.rlimg_head)
    RelativeLayout rlimgHead;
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
    @Bind(R.id.view_scroll)
    ScrollView viewScroll;


    /**
     * Maps an order status code to its display text. setMap fills it before initviewData reads it.
     */
    private Map<Integer, String> map;
    /**
     * Holds the three member avatar slots in display order. It is filled in initviewData before
     * ptUserData's callback indexes into it.
     */
    private List<ImageView> listimg;
    private PtOrderBean data;
    /**
     * The raw "type" extra, compared as a string with "1", "5" and "10" to choose which rows and
     * buttons are shown.
     */
    private String type;
    /**
     * Copied from the address response in mode 1. It stays unset until that request returns, and
     * it is read by the click handler, the dial dialog and the permission callback.
     */
    String phoneNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pt_order_details;
    }

    /**
     * setMap must run before initviewData, because initviewData looks up the order status in map
     * straight away.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "订单详情");

        // If the "data" extra is absent, data stays null and initviewData returns without filling
        // any view.
        data = (PtOrderBean) getIntent().getSerializableExtra("data");
        type = getIntent().getStringExtra("type");

        setMap();
        initviewData();
    }


    /**
     * 初始化界面数据
     *
     */
    private void initviewData() {

        if (data == null) {
            return;
        }

        // Status codes with no entry in map, such as 6 or 9, make map.get return null, and that
        // null is passed straight to setText.
        textOrderStatus.setText(map.get(data.getOrderStatus()));
        // Mode 1 loads the receiver's name, phone and address asynchronously. Those views and
        // phoneNum are filled only when the response arrives.
        getAddress(1);

        // 设置头像数据
        Glide.with(BaseApplication.mContext).load(data.getLogo())
                .placeholder(R.drawable.icon_gary_head).
                bitmapTransform(new CropCircleTransformation(BaseApplication.mContext)).error(R.drawable.icon_gary_head)
                .into(imgHead);

        textName.setText(data.getNickName());

        // 设置订单数据
        List<AllStateOrderBean.MyShopOrderProductVosBean> shop = new ArrayList<>();
        // The group order has a single product. It is reshaped into the product bean that
        // CommodityAdapter takes and put in a list of one, so that adapter can be reused.
        AllStateOrderBean.MyShopOrderProductVosBean probean =  new AllStateOrderBean.MyShopOrderProductVosBean();
        probean.setCommodityCount(data.getProductCount());
        probean.setCommodityName(data.getProductName());
        probean.setCommodityPictureAdress(data.getProductPicture());
        probean.setActionNum(data.getGroupActivityId());
        StringBuilder guige = new StringBuilder();
        try {
            // This local map shadows the status field map. The SKU JSON's values are joined with
            // no separator, in the order the parsed map yields them: for example, the values "red"
            // and "XL" give "redXL".
            Map<String, String> map = (Map) JSONObject.parse(data.getSkuAttributeValue());
            for (String valus : map.values()) {
                guige.append(valus);
            }
        }catch (Exception e){
            ToastUtils.showToast("解析规格值异常");
        }

        probean.setCommoditySkuName(guige.toString());
        // groupPrice arrives as a string and is parsed into the adapter's experience price.
        probean.setExperiencePrice(Double.parseDouble(data.getGroupPrice()));
        shop.add(probean);

        if (shop.size() > 0) {
            CommodityAdapter adapter = new CommodityAdapter(this, shop);
            listCommodity.setAdapter(adapter);
            // 滚动回顶部
            viewScroll.smoothScrollTo(0, 0);
        }

        // The slot order decides where each member's avatar goes: indexes 0 to 2 match the first
        // three users returned.
        listimg = new ArrayList<>();
        listimg.add(imgPtHead1);
        listimg.add(imgPtHead2);
        listimg.add(imgPtHead3);
        // Requests the group's members by activity id. Their avatars are written into listimg, so
        // listimg must already exist when this call is made.
        ptUserData(data.getGroupActivityId());

        // Amounts are shown as returned, with a ¥ prefix and no number formatting. Both total
        // labels show totalMoney, and the settlement label shows realPayMoney.
        textFreight.setText("¥" + data.getMailFee());
        textTotalPrice.setText("¥" + data.getTotalMoney());
        textTotal.setText("¥" + data.getTotalMoney());
        textSettlement.setText("¥" + data.getRealPayMoney());

        textOrderNum.setText("订单编号: " + data.getOrderNumber());
        textOrderTime.setText("下单时间: " + MathUtils.formatTime(data.getCreateTime()));
        textPayTime.setText("付款时间: " + MathUtils.formatTime(data.getPayTime()));



        // 付款时间的显示隐藏
        if (type.equals("1")) {
            // Type "1" hides the payment time row, and any other type shows it. The check below
            // can still hide it again.
            textPayTime.setVisibility(View.GONE);
        } else {
            textPayTime.setVisibility(View.VISIBLE);
        }

        // A payTime of 0 hides the row whatever the type. This check has to come after the type
        // check so that it wins.
        if (data.getPayTime() == 0) {
            textPayTime.setVisibility(View.GONE);
        }

        // type 为 1 或 5 时隐藏拼团头像区域
        if(type.equals("1") || type.equals("5")){
            // Types "1" and "5" hide the member avatar row. For other types the row keeps the
            // visibility set in the layout.
            rlimgHead.setVisibility(View.GONE);
        }

        // type 为 10 且 roundStatus 为 3 时显示发货按钮
        if(type.equals("10")){
            // Only type "10" with roundStatus 3 reveals the deliver section. Nothing here hides
            // it, so in every other case the layout's own visibility applies.
            if(data.getRoundStatus() == 3){
                viewDeliverGoods.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * One handler for the three clickable views wired by the binder, told apart by view id.
     */
    @OnClick({R.id.btn_deliver_goods, R.id.text_contacts_phone,R.id.rlimg_head})
    public void onViewClicked(View view) {

        // Goes on only when Utils.isFastClick() returns true. Any other result drops the click for
        // every case below.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.btn_deliver_goods:
                // Mode 2 fetches the address again instead of reusing mode 1's result. It then
                // opens the deliver screen from that response.
                getAddress(2);
                break;
            case R.id.text_contacts_phone:
                // phoneNum is set only by the mode-1 address callback, so a tap that comes before
                // that response returns here.
                if(TextUtils.isEmpty(phoneNum)){
                    return;
                }
                callPhone();

                break;
            case R.id.rlimg_head:
                // Opens PtHeadImgActivity with the group activity id under the "id" extra.
                startActivity(new Intent(this,PtHeadImgActivity.class).putExtra("id",data.getGroupActivityId()));
                break;
        }
    }


    /**
     * 订单状态对应的显示文字
     */
    private void setMap() {
        // Codes 6 and 9 have no entry, so orders with those statuses show no status text.
        map = new HashMap<>();
        map.put(1, "等待买家付款");
        map.put(2, "订单已超时");
        map.put(3, "订单已取消");
        map.put(4, "申请退款中");
        map.put(5, "退款成功");
        map.put(7, "退款失败");
        map.put(8, "交易完成,待评价");
        map.put(10, "买家已付款");
        map.put(11, "买家待收货");
        map.put(12, "订单已完成");
        map.put(13, "买家待收货");

    }

    /**
     * mode 1 设置地址
     * mode 2 发货
     *
     */
    private void getAddress(int mode) {
        // Each call starts a new request for the current order id. The callback captures mode and
        // uses it to choose between filling the address views and launching delivery.
        new PtAllService().ptOrderAdress(data.getOrderId(), new RxSubscriber<PtOrderDetailAdressBean>(this) {
            @Override
            public void getNext(PtOrderDetailAdressBean bean) {
                if (mode == 1) {

                    textContacts.setText("收货人: " + bean.getName());
                    textNumber.setText(bean.getPhone());
                    textAddress.setText("收货地址: " + bean.getAddressDetail1() + bean.getAddressDetail2());
                    phoneNum = bean.getPhone();
                }else{

                    AllStateOrderBean allStateOrderBean = new AllStateOrderBean();
                    allStateOrderBean.setType(2);
                    // The phone string is parsed to a long and the order id to an int to fit
                    // AllStateOrderBean's fields.
                    allStateOrderBean.setOrderOwnerPhone(Long.parseLong(bean.getPhone()));
                    allStateOrderBean.setOrderOwnerName(bean.getName());
                    allStateOrderBean.setSelectedAdress(bean.getAddressDetail1() + bean.getAddressDetail2());
                    allStateOrderBean.setOrderId(Integer.parseInt(data.getOrderId()));
                    Intent fhIntent = new Intent(PtOrderDetailsActivity.this,DeliverGoodsActivity.class);
                    // DeliverGoodsActivity receives gotoType 2730 and the bean under "data"; type
                    // 2 is set on the bean itself.
                    fhIntent.putExtra("gotoType",2730);
                    fhIntent.putExtra("data",allStateOrderBean);
                    startActivity(fhIntent);

                }

            }

            // Errors are ignored here. The address views keep their layout text, and no delivery
            // screen opens.
            @Override
            public void getError(String message) {

            }
        });
    }

    /**
     * 弹窗选择拨号
     */

    private void callPhone() {

        final NormalDialog dialog = new NormalDialog(this, null, null, String.valueOf(phoneNum));
        dialog.show();
        // The first button only closes the dialog. The second closes it and then goes on to
        // request the call permission.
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
                }
        );

    }

    /**
     * 申请拨号权限
     */

    private void applyPermission() {
        // The number is dialled only in success, after CALL_PHONE has been granted. On refusal, a
        // dialog explains why and offers the settings screen.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(PtOrderDetailsActivity.this, phoneNum);
            }

            @Override
            public void fail() {
                final PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set() {
                        // Opens the system application settings, where the user can grant the
                        // permission by hand.
                        Intent intent = new Intent("android.settings.APPLICATION_SETTINGS");
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                        // Cancelling the permission dialog closes this whole order screen, not
                        // just the dialog.
                        finish();
                    }
                });
                permissionDialog.show(getFragmentManager(), "permissionDialog");
            }
        }, PtOrderDetailsActivity.this, "android.permission.CALL_PHONE");
    }

    /**
     * 查询参团用户并显示头像
     */
    private void ptUserData(String id) {
        // Asks for page 1, with a page size of 10, of the members of group id. Only the first
        // three avatars are shown, and the count label covers the rest of that page.
        new PtAllService().ptUserData(1, 10, id, new RxSubscriber<List<PtUserBean>>(this) {
            @Override
            public void getNext(List<PtUserBean> ptUserBeen) {
                // The response can arrive after the screen has started closing; in that case the
                // views are left alone.
                if (isFinishing()) {
                    return;
                }

                // With more than three members the label shows how many are left over; for
                // example, 5 members give "+2". With three or fewer it keeps its layout text.
                if (ptUserBeen.size() > 3) {
                    tvHeadSize.setText("+" + (ptUserBeen.size() - 3));
                }

                // Caps the loop at the three slots. For example, 2 members fill slots 0 and 1 and
                // leave slot 2 as the layout set it.
                int size = ptUserBeen.size() > 3 ? 3 : ptUserBeen.size();
                for (int i = 0; i < size; i++) {
                    listimg.get(i).setVisibility(View.VISIBLE);
                    setImg(ptUserBeen.get(i).getLogo(), listimg.get(i));
                }


            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // The error text goes to UserLoginManager's shared handler, with this activity as
                // the context.
                UserLoginManager.getInstance().errorMessageHandle(PtOrderDetailsActivity.this, message);
            }
        });


    }

    /**
     * Loads url into img through Glide as a circle. The grey head drawable is shown while loading
     * and on failure, the same setup as the buyer avatar in initviewData.
     */
    private void setImg(String url, ImageView img) {

        Glide.with(BaseApplication.mContext).load(url)
                .placeholder(R.drawable.icon_gary_head).
                bitmapTransform(new CropCircleTransformation(BaseApplication.mContext)).error(R.drawable.icon_gary_head)
                .into(img);
    }

}
