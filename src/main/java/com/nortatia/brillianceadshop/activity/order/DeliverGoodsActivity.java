/*
 * Screen for shipping an order or changing its shipment details, chosen by the integer extra
 * gotoType. 2730 sets up a fresh delivery, and 3003 pre-fills the order's existing logistics for
 * editing. The order arrives as the serializable extra "data", which fills the recipient labels.
 * The shipper code in logisticsCompany can come from the existing logistics, from
 * SelectExpressActivity's result, or from a lookup that after() schedules two seconds after the
 * waybill number changes. Confirm is enabled only when the number is longer than 8 characters and
 * a real company name is shown, and btnConfirm then sends one of three requests.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.api.service.PtAllService;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.bean.DeliverGoodsBean;
import com.nortatia.brillianceadshop.bean.LogisticsCompanyBean;
import com.nortatia.brillianceadshop.model.msg.DeliverGoodsMsg;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.ExpressUtil;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements AfterText and passes itself to the waybill-number watcher, so that watcher can call
 * after().
 */
public class DeliverGoodsActivity extends BaseAct implements DecimalInputTextWatcher.AfterText {
    //发货或修改发货信息
    @Bind(R.id.text_contacts)
    TextView textContacts;
    @Bind(R.id.text_number)
    TextView textNumber;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.edit_express_number)
    EditText editExpressNumber;
    @Bind(R.id.image_express_icon)
    ImageView imageExpressIcon;
    @Bind(R.id.image_express)
    ImageView imageExpress;
    @Bind(R.id.text_express)
    TextView textExpress;
    @Bind(R.id.view_select_express)
    View viewSelectExpress;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.view_update_tip)
    View viewUpdateTip;

    /**
     * Defaults to 0 when the extra is missing, which matches neither mode, so initView skips both
     * setup branches.
     */
    private int gotoType;
    /**
     * Read in initView and btnConfirm without a null check, so the "data" extra must be present.
     */
    private AllStateOrderBean bean;
    /**
     * Runs the delayed lookup on the main thread; set to null in onDestroy.
     */
    private Handler mHandler = new Handler();
    /**
     * Shipper code sent to the server, not the display name; btnConfirm refuses to send while it
     * is empty.
     */
    private String logisticsCompany;


    @Override
    public int getLayoutId() {
        return R.layout.activity_deliver_goods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Extras are read before initView because initView branches on gotoType and dereferences
        // bean.
        Intent intent = getIntent();
        gotoType = intent.getIntExtra("gotoType", 0);
        bean = (AllStateOrderBean) intent.getSerializableExtra("data");
        ActionBarWhite.showBack(this);

        initView();
    }

    private void initView() {
        // Delivery mode starts with confirm disabled; after() or onActivityResult enables it once
        // number and company are valid.
        if (gotoType == 2730) {
            ActionBarWhite.setTitle(this, getString(R.string.delivery));
            btnConfirm.setEnabled(false);
            btnConfirm.setText(getString(R.string.delivery));
            imageExpressIcon.setVisibility(View.VISIBLE);
            imageExpress.setVisibility(View.GONE);
            viewUpdateTip.setVisibility(View.GONE);
        } else if (gotoType == 3003) {
            // Modify mode enables confirm at once, because the existing number and company are
            // filled in below.
            ActionBarWhite.setTitle(this, getString(R.string.Modifying_Logistics_Information));
            btnConfirm.setEnabled(true);
            btnConfirm.setText(getString(R.string.confirm_the_changes));
            imageExpressIcon.setVisibility(View.GONE);
            imageExpress.setVisibility(View.VISIBLE);
            imageExpress.setImageDrawable(getResources().getDrawable(R.drawable.img_logistics));
            AllStateOrderBean.LogisticsBean logisticsBean = bean.getLogistics();
            // Without logistics the number and company stay empty, but the button is still
            // enabled; btnConfirm's empty-company check then blocks the request.
            if (logisticsBean != null) {
                String waybillNumber = bean.getLogistics().getLogisticCode();
                editExpressNumber.setText(waybillNumber);
                // Moves the cursor to the end of the pre-filled number.
                editExpressNumber.setSelection(editExpressNumber.getText().toString().length());
                logisticsCompany = bean.getLogistics().getShipperCode();
                // The stored shipper code is turned into a display name for the label, while the
                // code itself is kept for sending.
                textExpress.setText(ExpressUtil.expressCompany(logisticsCompany));
            }
            viewUpdateTip.setVisibility(View.VISIBLE);
        }

        // Added after the pre-fill setText, so the pre-filled number does not trigger after().
        editExpressNumber.addTextChangedListener(new DecimalInputTextWatcher(editExpressNumber, this, 19));

        String orderOwnerName = bean.getOrderOwnerName();
        textContacts.setText(getString(R.string.Consignees) + orderOwnerName);
        long orderOwnerPhone = bean.getOrderOwnerPhone();
        textNumber.setText(String.valueOf(orderOwnerPhone));
        String selectedAdress = bean.getSelectedAdress();
        textAddress.setText(getString(R.string.receives_address) + selectedAdress);

        // Request code 2730 is the value onActivityResult checks; here it is separate from the
        // gotoType of the same value.
        viewSelectExpress.setOnClickListener(v -> {
            Intent intent = new Intent(DeliverGoodsActivity.this, SelectExpressActivity.class);
            startActivityForResult(intent, 2730);
        });

    }

    @OnClick(R.id.btn_confirm)
    public void btnConfirm() {
        // Stops before any request when no shipper code has been set by any of the three sources.
        if (TextUtils.isEmptys(logisticsCompany)) {
            ToastUtils.showToast("请选择快递公司");
            return;
        }
        int orderId = bean.getOrderId();
        String waybillNumber = editExpressNumber.getText().toString();

        // In delivery mode an order whose type is 0 goes to OrderServer; any other type goes
        // through sendGoods with the id converted to a string.
        if (gotoType == 2730) {
            if (bean.getType() == 0) {
                deliverGoods( orderId, logisticsCompany, waybillNumber);
            } else {
                sendGoods(orderId+"",logisticsCompany,waybillNumber);
            }
        } else if (gotoType == 3003) {
            modifyLogistics( orderId, logisticsCompany, waybillNumber);
        }
    }

    private void deliverGoods(int orderId, String logisticsCompany, String waybillNumber) {
        // The extra empty-string argument is sent as given.
        new OrderServer().deliverGoods(UserManager.getuserId(), UserManager.getshopId(), orderId, logisticsCompany, waybillNumber,"",
                new RxSubscriber<DeliverGoodsBean>(this) {
                    @Override
                    public void getNext(DeliverGoodsBean bean) {
                        // The response can arrive after the screen has started finishing; UI work
                        // is then skipped.
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtils.showToast(getString(R.string.delivery_success));
                        // Only this path posts DeliverGoodsMsg; sendGoods and modifyLogistics
                        // finish without posting it.
                        EventBus.getDefault().post(new DeliverGoodsMsg());
                        finish();
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(DeliverGoodsActivity.this, message);
                    }
                });
    }

    private void sendGoods(String orderId, String logisticsCompany, String waybillNumber) {
        // Builds the request as string pairs, so the numeric shopId is converted with string
        // concatenation.
        Map<String,String> map=new HashMap<>();
        map.put("orderId",orderId);
        map.put("shopId",UserManager.getshopId()+"");
        map.put("logisticsCompany",logisticsCompany);
        map.put("waybillNumber",waybillNumber);
        // Raw RxSubscriber; the response body is ignored and only success or failure matters.
        new PtAllService().ptPushProduct(map,new RxSubscriber(this) {
            @Override
            public void getNext(Object jsonObject) {
                if(isFinishing()){
                    return;
                }
                ToastUtils.showToast(getString(R.string.delivery_success));
                finish();
            }

            @Override
            public void getError(String message) {
                if(isFinishing()){
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(DeliverGoodsActivity.this,message);
            }
        });
    }

    //修改物流信息
    private void modifyLogistics(int orderId, String logisticsCompany, String waybillNumber) {
        new OrderServer().modifyLogistics(UserManager.getuserId(), UserManager.getshopId(), orderId,
                logisticsCompany, waybillNumber, new RxSubscriber<DeliverGoodsBean>(this) {
                    @Override
                    public void getNext(DeliverGoodsBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtils.showToast(getString(R.string.Modifying_Logistics_Information_Success));
                        finish();
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(DeliverGoodsActivity.this, message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result from the express picker with RESULT_OK is handled; a cancelled pick leaves
        // the label and code unchanged.
        if (requestCode == 2730 && resultCode == Activity.RESULT_OK) {
            String express = data.getStringExtra("express");
            // An empty name keeps the previous company and code.
            if (!TextUtils.isEmpty(express)) {
                textExpress.setText(express);
                //将快递公司名称转换成服务器需要的简称
                logisticsCompany = ExpressUtil.expressAbb(express);
            }

            String name = textExpress.getText().toString();
            // Same enable rule as after(): a 9-character number with a picked name enables
            // confirm, while 8 characters, or the automatic-matching placeholder as the name,
            // disables it.
            if (editExpressNumber.getText().toString().length() > 8 && !TextUtils.isEmpty(name)
                    && !name.equals(getString(R.string.Automatic_Matching_Express_Company))) {
                btnConfirm.setEnabled(true);
            } else {
                btnConfirm.setEnabled(false);
            }
        }
    }

    /**
     * Looks up the shipper for a waybill number and uses only the first match returned.
     */
    private void selectLogisticsCompany(String number) {
        new OrderServer()
                .selectLogisticsCompany(UserManager.getuserId(), number, new RxSubscriber<LogisticsCompanyBean>(this) {
                    @Override
                    public void getNext(LogisticsCompanyBean bean) {
                        if (isFinishing()) {
                            return;
                        }
                        List<LogisticsCompanyBean.ShippersBean> Shippers = bean.getShippers();
                        if (Shippers != null && Shippers.size() > 0) {
                            String shipperName = Shippers.get(0).getShipperName();
                            // The code is stored even when the name is empty; in that case the
                            // label and button are left as they were.
                            logisticsCompany = Shippers.get(0).getShipperCode();
                            if(!TextUtils.isEmpty(shipperName)) {
                                textExpress.setText(shipperName);
                                if (editExpressNumber.getText().toString().length() > 8 && !TextUtils.isEmpty(shipperName)
                                        && !shipperName.equals(getString(R.string.Automatic_Matching_Express_Company))) {
                                    btnConfirm.setEnabled(true);
                                } else {
                                    btnConfirm.setEnabled(false);
                                }
                            }
                        }
                        // Clears the in-flight flag so the next scheduled lookup can run.
                        isRequest = true;
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(DeliverGoodsActivity.this, message);
                        isRequest = true;
                    }
                });
    }

    /**
     * Latest waybill text, read by mSelectRunnable when it fires rather than when it is posted.
     */
    private String number;
    /**
     * True when no lookup is in flight; mSelectRunnable does nothing while it is false.
     */
    private boolean isRequest = true;
    /**
     * Last number for which a lookup was scheduled, so an unchanged number is not looked up again.
     */
    private String lsatNumber;

    /**
     * If a lookup is still in flight when this fires, the lookup is dropped and not retried.
     */
    private Runnable mSelectRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRequest) {
                isRequest = false;
                selectLogisticsCompany(number);
            }
        }
    };

    @Override
    public void after(String text) {
        String express = textExpress.getText().toString();
        number = editExpressNumber.getText().toString();

        //未选择快递公司时，按单号延时自动匹配
        if ((TextUtils.isEmpty(express) || express.equals(getString(R.string.Automatic_Matching_Express_Company)))
                && !TextUtils.isEmpty(number) && number.length() > 8
                && (TextUtils.isEmpty(lsatNumber) || !number.equals(lsatNumber))) {
            // Typing "123456789" schedules a lookup 2000 ms later; another keystroke within that
            // time cancels it and reschedules, so only the number left after a pause is queried.
            lsatNumber = number;

            // The runnable is null only after onDestroy.
            if (mSelectRunnable != null) {
                mHandler.removeCallbacks(mSelectRunnable);
            }
            mHandler.postDelayed(mSelectRunnable, 2000);
        }

        // The lookup is asynchronous, so this name is still the one shown before any lookup
        // returns.
        String name = textExpress.getText().toString();

        if (number.length() > 8 && !TextUtils.isEmpty(name)
                && !name.equals(getString(R.string.Automatic_Matching_Express_Company))) {
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes any pending lookup so none starts after destroy; isRequest false also makes any
        // late run do nothing.
        super.onDestroy();
        if (mHandler != null) {
            if (mSelectRunnable != null) {
                mHandler.removeCallbacks(mSelectRunnable);
                mSelectRunnable = null;
            }
            mHandler = null;
        }
        isRequest = false;
    }
}
