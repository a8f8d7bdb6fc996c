/*
 * Shows the confirmation screen for a wholesale purchase and submits the order. initData asks the
 * server for the user's default address, then reads the order summary and the per-shop cart list
 * from the launching Intent. It copies each shop's freight and totals onto the matching cart
 * entries, fills the price labels and the list, and requests the region list. Clicks go through
 * onViewClicked: the address screen answers through onActivityResult, and a chosen region arrives
 * through region(). Confirm submits once and keeps the result in orderCommit, so later taps only
 * reopen payment. Invoice details arrive over EventBus and, if set when the order succeeds, are
 * sent as one request per shop.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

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
import com.nortatia.brillianceadshop.activity.my.AddressManageActivity;
import com.nortatia.brillianceadshop.adapter.OrderConfirmAdapter;
import com.nortatia.brillianceadshop.api.body.BatchCommitPersonalInvoiceBody;
import com.nortatia.brillianceadshop.api.body.OrderCommitBody;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.bean.AddressBean;
import com.nortatia.brillianceadshop.bean.CityBean;
import com.nortatia.brillianceadshop.bean.InvoiceOrderBean;
import com.nortatia.brillianceadshop.bean.ListSupplyCarBean;
import com.nortatia.brillianceadshop.bean.OrderCommitBean;
import com.nortatia.brillianceadshop.bean.OrderConfirmBean;
import com.nortatia.brillianceadshop.model.msg.ComplementInvoicingMsg;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.nortatia.brillianceadshop.view.RecyclerViewDisableOnTouch;
import com.nortatia.brillianceadshop.view.dialog.ComplementInvoicingDialog;
import com.nortatia.brillianceadshop.view.dialog.SelectCityDialogFragment;
import com.nortatia.brillianceadshop.view.dialog.SelectPayDialogFragment;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.PermissionDialog;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderConfirmActivity extends BaseAct {
    /**
     * The binder assigns these fields directly, so they must stay non-private and keep the ids
     * used in the layout.
     */
    @Bind(R.id.view_no_address)
    View viewNoAddress;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.view_address)
    View viewAddress;
    @Bind(R.id.text_region)
    TextView textRegion;
    @Bind(R.id.text_total)
    TextView textTotal;
    @Bind(R.id.text_confirm)
    TextView textConfirm;
    @Bind(R.id.recycler_view)
    RecyclerViewDisableOnTouch mRv;
    @Bind(R.id.text_count)
    TextView textCount;
    @Bind(R.id.text_freight)
    TextView textFreight;
    @Bind(R.id.text_total_goods_amount)
    TextView textTotalGoodsAmount;
    @Bind(R.id.text_all_money)
    TextView textAllMoney;
    @Bind(R.id.text_invoice_title)
    TextView textInvoiceTitle;
    @Bind(R.id.text_give_score)
    TextView textGiveScore;
    @Bind(R.id.view_gift_score)
    View viewGiftScore;

    private List<ListSupplyCarBean> commodityInfoList;//购物车数据，构建购物车适配器
    private OrderConfirmBean orderConfirmBean;//订单数据，构建订单确认
    /**
     * Sent as the order's address; it stays 0 until an address loads, and initAddress disables
     * confirm when the loaded address has id 0.
     */
    private int addressId;
    /**
     * Filled by getAllRegions; showCityDialog refuses to open while it is null or empty.
     */
    private List<CityBean> retList;
    private String region;
    /**
     * Set by region(); 0 means no region was picked, and orderCommit then leaves the region out of
     * the body.
     */
    private int regionId;
    /**
     * Once non-null, a confirm tap reopens payment for this order instead of creating another one.
     */
    private OrderCommitBean orderCommit;//后台成功创建的订单
    /**
     * Null means no invoice is wanted; each ComplementInvoicingMsg replaces it.
     */
    private InvoiceOrderBean mInvoiceOrderBean;//补开发票信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here, paired with the guarded unregister in onDestroy, lets handlerMsg
        // receive invoice updates only while the activity exists.
        EventBus.getDefault().register(this);
        FinanceManager.updateFinance(this, 4);
    }

    //监听补开发票更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMsg(ComplementInvoicingMsg msg) {
        // A null bean resets the label to grey "not needed". fpType 1 shows "personal". Any other
        // type shows the buyer name, but an empty name leaves the previous text in place.
        mInvoiceOrderBean = msg.getBean();
        if (mInvoiceOrderBean == null) {
            textInvoiceTitle.setText("暂不需要");
            textInvoiceTitle.setTextColor(getResources().getColor(R.color.textview_999));
        } else {
            if (mInvoiceOrderBean.getFpType() == 1) {
                textInvoiceTitle.setText("个人");
            } else {
                String title = mInvoiceOrderBean.getBuyerName();
                if (!TextUtils.isEmpty(title)) {
                    textInvoiceTitle.setText(title);
                }
            }
            textInvoiceTitle.setTextColor(getResources().getColor(R.color.textview_333333));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called for an activity that never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "确认订单");

        //初始化用户地址信息
        getUserDefaultAddr();

        // getUserDefaultAddr only starts a request, so the address may fill in before or after the
        // amounts below; initView itself returns early if either extra is missing.
        Intent intent = getIntent();
        if (intent != null) {
            orderConfirmBean = (OrderConfirmBean) intent.getSerializableExtra("orderData");
            commodityInfoList = (List<ListSupplyCarBean>) intent.getSerializableExtra("commodityInfo");
            initView();
        }
    }

    //初始化界面金额显示
    private void initView() {
        // Returning here also skips getAllRegions, so with an empty cart or no summary the region
        // dialog later only shows its failure toast.
        if (commodityInfoList == null || commodityInfoList.size() <= 0) {
            return;
        }

        if (orderConfirmBean == null) {
            return;
        }
        //每个店铺运费
        List<OrderConfirmBean.SupplyShopOrderFormsBean> list = orderConfirmBean.getSupplyShopOrderForms();
        // Every cart entry whose shopId matches a form gets that shop's freight, counts and goods
        // amount; entries with no matching form keep their own values. Example: forms for shops 7
        // and 9 and cart entries for 7, 8 and 9 update 7 and 9 and leave 8 unchanged. The goods
        // amount copied here is what getInvoiceParam later sends per shop.
        if (list != null && list.size() > 0) {
            for (OrderConfirmBean.SupplyShopOrderFormsBean ssofBean : list) {
                for (int i = 0; i < commodityInfoList.size(); i++) {
                    if (commodityInfoList.get(i).getShopId() == ssofBean.getShopId()) {
                        commodityInfoList.get(i).setMailFee(ssofBean.getMailFee());
                        commodityInfoList.get(i).setGoodsTypeNum(ssofBean.getGoodsTypeNum());
                        commodityInfoList.get(i).setGoodsNum(ssofBean.getGoodsNum());
                        commodityInfoList.get(i).setGoodsAmount(ssofBean.getGoodsAmount());
                    }
                }
            }
        }

        //商品种数/个数
        int totalGoodsTypeNum = orderConfirmBean.getTotalGoodsTypeNum();
        int totalGoodsNum = orderConfirmBean.getTotalGoodsNum();
        // Shows type count then piece count, e.g. 3 types and 10 pieces give "3种10件".
        textCount.setText(totalGoodsTypeNum + "种" + totalGoodsNum + "件");
        //运费小计
        double totalMailFee = orderConfirmBean.getTotalMailFee();
        textFreight.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(totalMailFee));
        //订单金额小计
        double totalGoodsAmount = orderConfirmBean.getTotalGoodsAmount();
        textTotalGoodsAmount.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(totalGoodsAmount));
        // The grand total is worked out here as goods plus freight, e.g. 120.0 + 8.0 = 128.0, and
        // the same value also fills textTotal below.
        double allMoney = totalGoodsAmount + totalMailFee;
        //总计
        textAllMoney.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(allMoney));
        //赠送积分
        double giveScore = orderConfirmBean.getGiveScore();
        // A zero or negative score hides the whole gift row rather than showing 0.
        if(giveScore <= 0){
            viewGiftScore.setVisibility(View.GONE);
        }else {
            viewGiftScore.setVisibility(View.VISIBLE);
            textGiveScore.setText(MathUtils.formatDoubleToInt(giveScore));
        }

        textTotal.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(allMoney));

        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built from commodityInfoList after the fee copy above, so each shop row
        // can show its own freight and totals.
        final OrderConfirmAdapter orderConfirmAdapter = new OrderConfirmAdapter(R.layout.item_order_confirm, commodityInfoList);
        mRv.setAdapter(orderConfirmAdapter);
        orderConfirmAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the contact button is handled; position indexes the adapter's data to
                    // find that shop's phone number.
                    case R.id.view_contact:
                        //联系电话
                        long phone = ((ListSupplyCarBean) orderConfirmAdapter.getData().get(position)).getShopPhone();
                        contactDialog(phone);
                        break;
                }
            }
        });

        //获取所有城市
        getAllRegions();
    }


    private void getUserDefaultAddr() {
        // Results are dropped once the activity is finishing, since its views are going away.
        // Errors are ignored, so the address rows keep whatever the layout shows by default.
        new UserService().getUserDefaultAddr(UserManager.getuserId(), new RxSubscriber<AddressBean>(this) {
            @Override
            public void getNext(AddressBean bean) {
                if (isFinishing()) {
                    return;
                }
                initAddress(bean);
            }

            @Override
            public void getError(String message) {
            }
        });
    }

    /**
     * Used for both the default address and one returned from the address screen. A null bean only
     * swaps the rows and leaves addressId and the confirm button unchanged.
     */
    private void initAddress(AddressBean bean) {
        if (bean == null) {  //没有地址的情况
            viewNoAddress.setVisibility(View.VISIBLE);
            viewAddress.setVisibility(View.GONE);
        } else {
            viewNoAddress.setVisibility(View.GONE);
            viewAddress.setVisibility(View.VISIBLE);

            //联系人
            String name = bean.getName();
            if (!TextUtils.isEmpty(name)) {
                textName.setText(name);
            }
            //联系电话
            long phone = bean.getPhone();
            textPhone.setText(phone + "");
            // The two detail parts are joined with no separator, e.g. "A" and "B" give "AB"; empty
            // parts are skipped, and if both are empty the label keeps its old text.
            String address = "";
            String address1 = bean.getAddressDetail1();
            String address2 = bean.getAddressDetail2();
            if (!TextUtils.isEmpty(address1)) {
                address += address1;
            }
            if (!TextUtils.isEmpty(address2)) {
                address += address2;
            }
            if (!TextUtils.isEmpty(address)) {
                textAddress.setText(address);
            }

            addressId = bean.getAddressId();
            // An address id of 0 cannot be submitted, so confirm stays disabled until an address
            // with a real id is shown.
            if (addressId == 0) {
                textConfirm.setEnabled(false);
            } else {
                textConfirm.setEnabled(true);
            }
        }
    }

    @OnClick({R.id.view_region, R.id.text_confirm, R.id.view_top, R.id.view_invoice})
    public void onViewClicked(View view) {
        // Shared by all four bound click listeners; each case matches one view id.
        switch (view.getId()) {
            case R.id.view_top:
                Intent intent = new Intent(this, AddressManageActivity.class);
                intent.putExtra("gotoType", "Wholesale");
                // 2730 must match the request code checked in onActivityResult, or the picked
                // address is never applied.
                startActivityForResult(intent, 2730);
                break;
            case R.id.view_region:
                showCityDialog();
                break;
            case R.id.text_confirm://确认下单
                // The first tap submits. After a successful submit, later taps reopen payment for
                // the stored order. A failed or null result leaves orderCommit null, so the next
                // tap submits again.
                if (orderCommit == null) {
                    orderCommit();
                } else {
                    showBottomDialog(orderCommit);
                }

                break;
            case R.id.view_invoice:
                // The dialog is opened with the current invoice info, which is null until an
                // invoice has been chosen.
                ComplementInvoicingDialog dialog = ComplementInvoicingDialog.newInstance(mInvoiceOrderBean);
                dialog.show(getFragmentManager(), "invoice");
                break;
            default:
                break;
        }
    }

    //获取所有城市数据 之后列表展示时用到
    private void getAllRegions() {
        // On success the list is kept in retList; on error retList stays null and the error goes
        // to errorMessageHandle.
        new UserService().getRegion(0L, new RxSubscriber<List<CityBean>>(this) {
            @Override
            public void getNext(List<CityBean> result) {
                if (isFinishing()) {
                    return;
                }
                LogUtils.i("XXX", "result : " + result);
                retList = result;
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(OrderConfirmActivity.this, message);
            }
        });
    }


    private void showCityDialog() {
        if (retList != null && retList.size() > 0) {
            FragmentManager fm = getSupportFragmentManager();
            SelectCityDialogFragment.newInstance(retList, "order").show(fm, "fragment_bottom_dialog");
        } else {
            ToastUtils.showToast("城市列表获取失败");
        }
    }

    /**
     * Keeps the last entry the map yields, which for a one-entry map is the chosen city. regionId
     * is updated even when the name is empty, but then the label keeps its old text.
     */
    public void region(Map<Integer, String> city) {
        if (city != null && city.size() > 0) {
            for (Map.Entry<Integer, String> entry : city.entrySet()) {
                regionId = entry.getKey();
                region = entry.getValue();
            }
            if (!TextUtils.isEmpty(region)) {
                textRegion.setText(region);
            }
        }
    }

    //下单
    private void orderCommit() {
        // getParam returns null for an empty cart and an empty list when no shop has goods lines;
        // both end in the error toast below.
        List<OrderCommitBody.SupplyShopOrderFormsBean> param = getParam(commodityInfoList);
        if (param != null && param.size() > 0) {
            OrderCommitBody body = new OrderCommitBody();
            body.setUserId(UserManager.getuserId());
            body.setShopIsponsorD(UserManager.getshopId());
            body.setSupplyShopOrderForms(param);
            // addressId is sent as it stands, which is 0 if no address has loaded.
            body.setAddressId(addressId);
            body.setReceiveWay(0);
            if (regionId != 0){
                body.setRegionId(String.valueOf(regionId));
            }
            new OrderServer().orderCommit(UserManager.getuserId(), UserManager.getshopId(), body, new RxSubscriber<OrderCommitBean>(this) {
                @Override
                public void getNext(OrderCommitBean bean) {
                    if (isFinishing()) {
                        return;
                    }
                    // Stored before the invoice request and the dialog, so even if those fail the
                    // next confirm tap reuses this order.
                    orderCommit = bean;
                    //判断是否需要补开发票
                    if (mInvoiceOrderBean != null && bean != null){
                        batchCommitPersonalInvoice(bean);
                    }
                    //显示底部对话框
                    showBottomDialog(bean);
                }

                @Override
                public void getError(String message) {
                    if (isFinishing()) {
                        return;
                    }
                    UserLoginManager.getInstance().errorMessageHandle(OrderConfirmActivity.this, message);
                }
            });
        } else {
            ToastUtils.showToast("订单错误，请重试");
        }
    }

    /**
     * Builds one form per shop that has at least one cart line, each line carrying its count and
     * SKU id; shops with a null or empty line list are skipped. Example: shop A with 2 lines and
     * shop B with none give one form for A holding 2 goods.
     */
    private List<OrderCommitBody.SupplyShopOrderFormsBean> getParam(List<ListSupplyCarBean> datas) {
        if (datas != null && datas.size() > 0) {
            List<OrderCommitBody.SupplyShopOrderFormsBean> param = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                List<ListSupplyCarBean.CarListFormsBean> data = datas.get(i).getCarListForms();
                if (data != null && data.size() > 0) {
                    List<OrderCommitBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean> supplyCarGoodsForms = null;
                    for (int y = 0; y < data.size(); y++) {
                        ListSupplyCarBean.CarListFormsBean cBean = data.get(y);
                        OrderCommitBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean scgfBean = new OrderCommitBody.SupplyShopOrderFormsBean.SupplyCarGoodsFormsBean();
                        scgfBean.setCount(cBean.getCount());
                        scgfBean.setGoodsSkuId(cBean.getShopCommoditySkuId());
                        if (supplyCarGoodsForms == null) {
                            supplyCarGoodsForms = new ArrayList<>();
                        }
                        supplyCarGoodsForms.add(scgfBean);
                    }
                    if (supplyCarGoodsForms != null && supplyCarGoodsForms.size() > 0) {
                        OrderCommitBody.SupplyShopOrderFormsBean ssofBean = new OrderCommitBody.SupplyShopOrderFormsBean();
                        ssofBean.setShopId(datas.get(i).getShopId());
                        ssofBean.setSupplyCarGoodsForms(supplyCarGoodsForms);
                        param.add(ssofBean);
                    }
                }
            }

            return param;
        } else {
            return null;
        }
    }

    //批量补开普通发票
    private void batchCommitPersonalInvoice(OrderCommitBean bean){
        // The success result is not used; only errors are reported to the user.
        BatchCommitPersonalInvoiceBody body = getInvoiceParam(commodityInfoList,bean);
        new OrderServer().batchCommitPersonalInvoice(UserManager.getuserId(),UserManager.getshopId(),body,new RxSubscriber<String>(this){

            @Override
            public void getNext(String result) {

            }

            @Override
            public void getError(String message) {
                if (isFinishing()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(OrderConfirmActivity.this,message);
            }
        });
    }

    /**
     * Builds one invoice entry per cart entry and pairs entry i with shopOrderIds index i. That
     * requires the server's order ids to come back in the same count and shop order as
     * commodityInfoList. The amount is that shop's goods amount copied in initView, without
     * freight.
     */
    private BatchCommitPersonalInvoiceBody getInvoiceParam(List<ListSupplyCarBean> datas,OrderCommitBean bean){
        if (datas != null && datas.size() > 0){
            BatchCommitPersonalInvoiceBody param = new BatchCommitPersonalInvoiceBody();
            List<BatchCommitPersonalInvoiceBody.DataBean>dataList = new ArrayList<>();
            for (int i = 0 ;i < datas.size(); i++){
                BatchCommitPersonalInvoiceBody.DataBean dataBean = new BatchCommitPersonalInvoiceBody.DataBean();
                dataBean.setAmount(datas.get(i).getGoodsAmount());
                dataBean.setDrawerShopId(datas.get(i).getShopId());
                dataBean.setOrderId(bean.getShopOrderIds().get(i));
                dataBean.setCommitId(UserManager.getuserId());
                dataBean.setCommitUserType(0);
                dataBean.setEmail(mInvoiceOrderBean.getEmail());
                dataBean.setPhone(mInvoiceOrderBean.getPhone());
                int fpType = mInvoiceOrderBean.getFpType();
                dataBean.setFpType(fpType);
                // Only fpType 0 sends the buyer name and tax number; every other type sends empty
                // strings for both.
                if (fpType == 0){ //企业
                    dataBean.setBuyerName(mInvoiceOrderBean.getBuyerName());
                    dataBean.setBuyerTaxno(mInvoiceOrderBean.getBuyerTaxno());
                }else {
                    dataBean.setBuyerName("");
                    dataBean.setBuyerTaxno("");
                }

                dataList.add(dataBean);
            }
            param.setUserId(UserManager.getuserId());
            param.setShopId(UserManager.getshopId());
            param.setList(dataList);

            return param;
        }else {
            return null;
        }
    }

    private void showBottomDialog(OrderCommitBean bean) {
        // A null order means there is nothing to pay here, so the user is told to finish payment
        // from the unpaid orders list.
        if (bean == null){
            ToastUtils.showToast("订单支付拉取失败，请去未支付订单中完成支付");
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        SelectPayDialogFragment.newInstance(bean, "purchase").show(fm, "fragment_bottom_dialog");
    }

    //跳转修改默认地址
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, data is read directly. A returned address is shown. Otherwise, if a list
        // of remaining address ids comes back without the current addressId, the no-address row is
        // shown while addressId and the confirm button keep their previous values. Example: ids
        // [3, 5] with current id 4 show the no-address row.
        if (requestCode == 2730) {
            if (resultCode == RESULT_OK) {
                AddressBean bean = (AddressBean) data.getSerializableExtra("data");
                if (bean != null) {
                    initAddress(bean);
                } else {
                    List<Integer> addressIds = (List<Integer>) data.getSerializableExtra("addressIds");
                    if (addressIds != null && addressIds.size() > 0) {
                        // The int addressId is boxed to Integer, so contains matches by value.
                        boolean b = addressIds.contains(addressId);
                        if (!b) { //如果不包含之前删除了当前选中的地址的情况
                            viewNoAddress.setVisibility(View.VISIBLE);
                            viewAddress.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    private void contactDialog(final long phone) {
        // The phone number is the dialog's message. The first button only closes it; the second
        // closes it and then asks for the call permission.
        final NormalDialog dialog = new NormalDialog(this, null, null, phone + "");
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
                });
    }

    private void applyPermission(final long phone) {
        // With the permission granted the number is dialled. Otherwise a dialog explains why; its
        // set button opens settings, and its cancel button finishes this activity, closing the
        // order screen.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(OrderConfirmActivity.this, phone + "");
            }

            @Override
            public void fail() {
                PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set() {
                        // ACTION_APPLICATION_SETTINGS opens the system's general application
                        // settings, not this app's own detail page.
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
}
