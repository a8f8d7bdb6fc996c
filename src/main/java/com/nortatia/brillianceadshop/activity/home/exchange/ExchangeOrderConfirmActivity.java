/*
 * Shows the confirm page for a voucher exchange order. On start it fetches the user's default
 * address and sends the order bean from the intent to the server for confirmation, then fills
 * freight, voucher total and the goods list from the reply. Tapping confirm commits the order once
 * and caches the reply, so later taps reopen payment instead of committing again. With postage a
 * pay-method bottom sheet opens. Without postage a PayDialog collects a password that returns over
 * EventBus as a MessagePassword tagged "exchange" and triggers walletPay. A successful payment
 * opens PaySuccessActivity and finishes with RESULT_OK.
 */
package com.nortatia.brillianceadshop.activity.home.exchange;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.wholesale.PaySuccessActivity;
import com.nortatia.brillianceadshop.activity.my.AddressManageActivity;
import com.nortatia.brillianceadshop.adapter.exchangeadaper.ExchangeOrderConfirmAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.bean.AddressBean;
import com.nortatia.brillianceadshop.bean.SelectExchangeGoodsBean;
import com.nortatia.brillianceadshop.bean.exchangeorderbean.ExchangeConfirmGoodsBean;
import com.nortatia.brillianceadshop.bean.exchangeorderbean.ExchangeOrderCommitReturnGoosBean;
import com.nortatia.brillianceadshop.bean.exchangeorderbean.ExchangeOrderConfirmBean;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.RecyclerViewDisableOnTouch;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.nortatia.brillianceadshop.view.dialog.exchange.ExchangeSelectPayDialogFragment;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.PermissionDialog;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 礼品卷兑换订单确认
 */

public class ExchangeOrderConfirmActivity extends BaseAct {

    @Bind(R.id.view_no_address)
    View viewNoAddress;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.text_voucher)
    TextView textVoucher;
    @Bind(R.id.view_address)
    View viewAddress;
    @Bind(R.id.text_total)
    TextView textTotal;
    @Bind(R.id.text_confirm)
    TextView textConfirm;
    @Bind(R.id.recycler_view)
    RecyclerViewDisableOnTouch mRv;
    @Bind(R.id.text_freight)
    TextView textFreight;
    /**
     * Adapter data for the goods list; confirmExOrder adds goodInfos to it on each successful
     * confirm reply that passes its size check.
     */
    private List<SelectExchangeGoodsBean> commodityInfoList = new ArrayList<>();//集合存放传过来的信息

    /**
     * Read from the "goodInfo" extra; the confirm reply overwrites its totalMail and
     * skuStockCount.
     */
    private SelectExchangeGoodsBean goodInfos;
    /**
     * Request body for both confirm and commit; orderCommit writes the address id and receive way
     * into it before sending.
     */
    private ExchangeOrderConfirmBean orderConfirmBean;
    /**
     * Set by initAddress; a value of 0 keeps the confirm button disabled.
     */
    private int addressId;
    private long shopIsponsorD;
    /**
     * Created at the end of initData; onViewClicked consults it before any commit or payment.
     */
    private CheckAccount checkAccount;
    /**
     * Cached commit reply; once non-null, confirm reopens the payment dialog instead of committing
     * a second order.
     */
    private ExchangeOrderCommitReturnGoosBean commitReturnGoosBean;
    /**
     * Colon-joined shop order ids; built only in the no-postage branch of showBottomDialog and
     * read when the password event arrives.
     */
    private String orderIds;
    /**
     * Voucher total computed in initView and handed to PaySuccessActivity.
     */
    private double tickets;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it Event never receives the password
        // from PayDialog.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_order_confirm;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "确认订单");
        // The address request runs alongside the confirm request, and either reply may arrive
        // first, since each fills its own views.
        getUserDefaultAddr();
        Intent intent = getIntent();
        if (intent != null) {
            goodInfos = (SelectExchangeGoodsBean) intent.getSerializableExtra("goodInfo");
            orderConfirmBean = (ExchangeOrderConfirmBean) intent.getSerializableExtra("confirmData");
            // Without extras orderConfirmBean stays null, and confirmExOrder only shows an error
            // toast.
            confirmExOrder();
        }
        checkAccount = new CheckAccount(4, this);
    }

    /**
     * 订单确认
     */
    private void confirmExOrder() {
        if (orderConfirmBean == null) {
            ToastUtils.showToast("订单错误，请重试");
            return;
        }

        new OrderServer().exOrderConfirm(UserManager.getuserId(), orderConfirmBean, new RxSubscriber<ExchangeConfirmGoodsBean>(this) {
            @Override
            public void getNext(ExchangeConfirmGoodsBean exchangeGoodsBean) {

                // Replies can arrive after the user leaves; this guard keeps them from touching
                // views of a finishing activity.
                if (isFinishing()) {
                    return;
                }
                // This postage value later becomes realPayMoney in orderCommit.
                goodInfos.setTotalMail(exchangeGoodsBean.getTotalMailFee());
                int allCount = 0;
                // The list is filled only when there is at least one shop and the first shop has
                // goods; otherwise the page stays empty.
                if (orderConfirmBean.getSupplyShopOrderForms().size() > 0
                        && orderConfirmBean.getSupplyShopOrderForms().get(0).getSupplyCarGoodsForms().size() > 0) {
                    int supplyShopSize = orderConfirmBean.getSupplyShopOrderForms().size();
                    int freightTemp;
                    // Sums counts across all shops, e.g. shops with counts [2, 1] and [3] give
                    // allCount 6.
                    for (int i = 0; i < supplyShopSize; i++) {
                        freightTemp = orderConfirmBean.getSupplyShopOrderForms().get(i).getSupplyCarGoodsForms().size();
                        for (int j = 0; j < freightTemp; j++) {
                            allCount += orderConfirmBean.getSupplyShopOrderForms().get(i).getSupplyCarGoodsForms().get(j).getCount();
                        }
                    }
                    goodInfos.setSkuStockCount(allCount);
                    commodityInfoList.add(goodInfos);
                    initView(exchangeGoodsBean);
                }

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ExchangeOrderConfirmActivity.this, message);
            }
        });
    }

    /**
     * 初始化获取的信息
     *
     * @param exchangeGoodsBean
     */
    private void initView(ExchangeConfirmGoodsBean exchangeGoodsBean) {

        if (exchangeGoodsBean == null) {
            return;
        }
        double freight = exchangeGoodsBean.getTotalMailFee();
        textFreight.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(freight));
        double totalMoney = 0;
        int singleNum = 0;
        // For each shop i this takes entry i of that shop's goods and multiplies its count by the
        // single experience price. Example: one shop whose first entry has count 3 at price 50
        // gives totalMoney 150, singleNum 3, and sets the first list entry's skuStockCount to 3.
        if (orderConfirmBean != null && orderConfirmBean.getSupplyShopOrderForms().size() > 0) {
            int size = orderConfirmBean.getSupplyShopOrderForms().size();
            for (int i = 0; i < size; i++) {
                List<ExchangeOrderConfirmBean.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean> supplyCarGoodsForms = orderConfirmBean.getSupplyShopOrderForms().get(i).getSupplyCarGoodsForms();
                totalMoney += supplyCarGoodsForms.get(i).getCount()
                        * goodInfos.getSingleExperiencePrice();
                singleNum += supplyCarGoodsForms.get(i).getCount();
                commodityInfoList.get(i).setSkuStockCount(singleNum);
            }
        }

        //礼品卷
        textVoucher.setText(MathUtils.formatDoubleToInt(totalMoney));
        //合计：xxx元 + xx礼品卷
        int num = 0;
        for (int i = 0; i < commodityInfoList.size(); i++) {
            num += commodityInfoList.get(i).getSkuStockCount();
        }

        // Kept in a field because the payment success path runs later, from the EventBus callback.
        tickets = totalMoney;
        // Zero freight shows only the voucher amount. Otherwise freight 10 and total 150 show the
        // rmb string, then "10 + 150", then the voucher suffix.
        if (freight == 0) {
            textTotal.setText(MathUtils.formatDoubleToInt(totalMoney) + "礼品卷");
        } else {
            textTotal.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(freight) + " + " + MathUtils.formatDoubleToInt(totalMoney) + "礼品卷");

        }

        // A new layout manager and adapter are set on each call, replacing any earlier ones.
        mRv.setLayoutManager(new LinearLayoutManager(this));
        ExchangeOrderConfirmAdapter orderConfirmAdapter = new ExchangeOrderConfirmAdapter(R.layout.item_exchange_order_confirm, commodityInfoList);
        mRv.setAdapter(orderConfirmAdapter);
        // Only the view_contact child is handled; it reads that row's shop phone and offers to
        // call it.
        orderConfirmAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.view_contact:
                        long phone = orderConfirmAdapter.getData().get(position).getShopPhone();
                        contactDialog(String.valueOf(phone));
                        break;
                }
            }
        });
    }

    /**
     * 获取用户默认的地址
     */
    private void getUserDefaultAddr() {
        // Errors are ignored here, so the address views keep their layout state and addressId
        // stays 0, leaving confirm as the layout sets it.
        new UserService().getUserDefaultAddr(UserManager.getuserId(), new RxSubscriber<AddressBean>(this) {
            @Override
            public void getNext(AddressBean addressBean) {
                if (isFinishing()) {
                    return;
                }
                initAddress(addressBean);
            }

            @Override
            public void getError(String message) {

            }
        });
    }

    /**
     * 初始化地址
     *
     * @param addressBean
     */
    private void initAddress(AddressBean addressBean) {
        // A null address switches to the no-address view but leaves addressId and the confirm
        // button's enabled state unchanged.
        if (addressBean == null) {
            viewNoAddress.setVisibility(View.VISIBLE);
            viewAddress.setVisibility(View.GONE);
        } else {
            viewNoAddress.setVisibility(View.GONE);
            viewAddress.setVisibility(View.VISIBLE);
            //初始化地址中的姓名
            String name = addressBean.getName();
            // An empty name leaves whatever text the view already shows.
            if (!TextUtils.isEmpty(name)) {
                textName.setText(name);
            }
            //初始化地址中的电话
            long phone = addressBean.getPhone();
            textPhone.setText(phone + "");
            //初始化地址中的详情
            String address = "";
            String add1 = addressBean.getAddressDetail1();
            String add2 = addressBean.getAddressDetail2();
            // The two detail parts are joined with no separator, e.g. "A" and "B" give "AB"; if
            // both are empty the old text stays.
            if (!TextUtils.isEmpty(add1)) {
                address = address + add1;
            }
            if (!TextUtils.isEmpty(add2)) {
                address = address + add2;
            }
            if (!TextUtils.isEmpty(address)) {
                textAddress.setText(address);
            }
            //初始化地址中的addressId
            addressId = addressBean.getAddressId();
            // The confirm button is enabled only for a non-zero address id.
            if (addressId == 0) {
                textConfirm.setEnabled(false);
            } else {
                textConfirm.setEnabled(true);
            }
        }
    }

    @OnClick({R.id.view_top, R.id.text_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_top:
                //设置地址
                Intent intent = new Intent(this, AddressManageActivity.class);
                intent.putExtra("gotoType", "Wholesale");
                // Request code 2730 is matched in onActivityResult to read the chosen address.
                startActivityForResult(intent, 2730);
                break;
            case R.id.text_confirm:
                // When the account check fails the tap is ignored.
                if (!checkAccount.isAvailable()) {
                    return;
                }
                // The first tap commits; later taps reuse the cached reply so the order is not
                // created twice.
                if (commitReturnGoosBean == null) {
                    orderCommit();
                } else {
                    showBottomDialog(commitReturnGoosBean);
                }
                break;
        }
    }

    /**
     * 订单提交
     */
    private void orderCommit() {
        // These are written into the shared bean right before sending, so the address chosen at
        // tap time is the one committed.
        orderConfirmBean.setAddressId(addressId);
        orderConfirmBean.setReceiveWay(0);
        new OrderServer().exOrderCommit(UserManager.getuserId(), orderConfirmBean, new RxSubscriber<ExchangeOrderCommitReturnGoosBean>(this) {
            @Override
            public void getNext(ExchangeOrderCommitReturnGoosBean orderCommitReturnGoosBean) {
                if (isFinishing()) {
                    return;
                }
                // Cached before the dialog opens, so if payment is dismissed the next confirm tap
                // reopens it without committing again.
                commitReturnGoosBean = orderCommitReturnGoosBean;
                orderCommitReturnGoosBean.setRealPayMoney(goodInfos.getTotalMail());
                showBottomDialog(commitReturnGoosBean);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ExchangeOrderConfirmActivity.this, message);
            }
        });
    }

    /**
     * Chooses the payment flow from the commit reply's postage and prepares the order ids the
     * password flow needs.
     */
    private void showBottomDialog(ExchangeOrderCommitReturnGoosBean commitReturnGoosBean) {

        if (commitReturnGoosBean == null) {
            ToastUtils.showToast("订单支付拉取失败，请去未支付订单中完成支付");
            return;
        }

        // Positive postage opens the pay-method bottom sheet tagged "exchange"; zero or less goes
        // straight to the password dialog.
        if (commitReturnGoosBean.getTotalMailFee() > 0) {   //有邮费
            FragmentManager fm = getSupportFragmentManager();
            ExchangeSelectPayDialogFragment editNameDialog = ExchangeSelectPayDialogFragment.newInstance(commitReturnGoosBean, "exchange");
            editNameDialog.show(fm, "fragment_bottom_dialog");

        } else {    //没有邮费，直接弹窗输入密码
            // shopOrderIds
            orderIds = "";
            List<String> ids = commitReturnGoosBean.getShopOrderIds();
            if (ids != null && ids.size() > 0) {
                for (String id : ids) {
                    if (TextUtils.isEmpty(orderIds)) {
                        orderIds = id;
                    } else {
                        orderIds = orderIds + ":" + id;
                    }
                }
            }
            // The dialog's "exchange" tag is what Event filters on when the password comes back.
            PayDialog dialog = new PayDialog(ExchangeOrderConfirmActivity.this, "exchange");
            dialog.show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void Event(MessagePassword message) {

        // Only messages tagged "exchange" trigger payment; the password goes through
        // StrUtil.MD5Encode with "utf-8" before it is sent.
        if (message.getString().equals("exchange")) {
            walletPay(orderIds, StrUtil.MD5Encode(message.getPassword(), "utf-8"));
        }
    }

    /**
     * Pays the joined order ids with the encoded password and, on success, hands off to the
     * success page.
     */
    private void walletPay(final String orderIds, String md5Encode) {
        new OrderServer().toPay(4, 3, orderIds, "0", md5Encode, new RxSubscriber<String>(this) {

            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }
                // The bundle carries the order ids, the voucher total kept in tickets, money "0"
                // and payType "3" to the success page.
                Intent intent = new Intent(ExchangeOrderConfirmActivity.this, PaySuccessActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tag", "exchange");
                bundle.putString("money", "0");
                bundle.putString("orderIds", orderIds);
                bundle.putDouble("tickets", tickets);
                bundle.putString("payType", "3");
                intent.putExtras(bundle);
                startActivity(intent);
                // RESULT_OK before finish lets the calling screen learn that payment went through.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ExchangeOrderConfirmActivity.this, message);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address request with RESULT_OK is handled; data is read without a null check on
        // that path.
        if (requestCode == 2730 && resultCode == RESULT_OK) {
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("data");
            if (addressBean != null) {
                initAddress(addressBean);
            } else {
                // When no address comes back, a non-empty addressIds list that lacks the current
                // addressId switches to the no-address view; addressId and the confirm state stay
                // as they were.
                List<Integer> addressIds = (List<Integer>) data.getSerializableExtra("addressIds");
                if (addressIds != null && addressIds.size() > 0 && !addressIds.contains(addressId)) {
                    viewNoAddress.setVisibility(View.VISIBLE);
                    viewAddress.setVisibility(View.GONE);
                }
            }

        }
    }

    private void contactDialog(final String phone) {

        // The phone number is the dialog's content; the first button only closes it, and the
        // second closes it and then asks for call permission.
        final NormalDialog dialog = new NormalDialog(this, null, null, phone);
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
                        applyPermission(phone);
                    }
                }
        );
    }

    /**
     * 申请拨打权限
     *
     * @param phone
     */
    private void applyPermission(final String phone) {
        // Calls only after CALL_PHONE is granted; a refusal shows a dialog whose "set" opens the
        // application settings list and whose cancel finishes this activity.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(ExchangeOrderConfirmActivity.this, phone);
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
                // Shown with the framework fragment manager, unlike the support manager used for
                // the pay-method sheet.
                permissionDialog.show(getFragmentManager(), "permissionDialog");

            }
        }, ExchangeOrderConfirmActivity.this, Manifest.permission.CALL_PHONE);
    }
}
