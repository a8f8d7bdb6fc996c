/*
 * Screen for issuing an invoice for an order or, when started with tag "update", for editing the
 * courier and waybill of an existing invoice. initData reads the InvoiceOrderBean from the intent,
 * asks the server for the order's logistics record and fills the form from both. Clicks choose
 * electronic or paper, open a courier picker, or submit. A waybill longer than 8 characters
 * entered with no courier chosen schedules a lookup two seconds later, which fills in the server's
 * first matching courier; the shared fields number, lsatNumber and isRequest coordinate it. On
 * submit, an electronic invoice takes one call, a new paper invoice takes issueInvoice then add,
 * and update mode calls update.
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
import com.nortatia.brillianceadshop.bean.InvoiceOrderBean;
import com.nortatia.brillianceadshop.bean.LogisticsCompanyBean;
import com.nortatia.brillianceadshop.model.msg.IssueInvoiceMsg;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.ExpressUtil;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OpenInvoiceActivity extends BaseAct
        implements DecimalInputTextWatcher.AfterText {

    @Bind(R.id.text_invoice_title)
    TextView textInvoiceTitle;
    @Bind(R.id.text_invoice_number)
    TextView textInvoiceNumber;
    @Bind(R.id.view_number)
    View viewNumber;
    @Bind(R.id.text_invoice_money)
    TextView textInvoiceMoney;
    @Bind(R.id.image_electron)
    ImageView imageElectron;
    @Bind(R.id.text_electron)
    TextView textElectron;
    @Bind(R.id.image_paper)
    ImageView imagePaper;
    @Bind(R.id.text_paper)
    TextView textPaper;
    @Bind(R.id.view_invoice_type)
    View viewInvoiceType;
    @Bind(R.id.edit_logistics_number)
    EditText editLogisticsNumber;
    @Bind(R.id.view_logistics_number)
    View viewLogisticsNumber;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.text_logistics)
    TextView textLogistics;
    @Bind(R.id.view_logistics)
    View viewLogistics;
    @Bind(R.id.text_taker)
    TextView textTaker;
    @Bind(R.id.view_taker)
    View viewTaker;
    @Bind(R.id.text_taker_phone)
    TextView textTakerPhone;
    @Bind(R.id.text_taker_email)
    TextView textTakerEmail;
    @Bind(R.id.view_taker_email)
    View viewTakerEmail;
    @Bind(R.id.text_taker_address)
    TextView textTakerAddress;
    @Bind(R.id.view_taker_address)
    View viewTakerAddress;
    @Bind(R.id.text_tip)
    TextView textTip;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Order passed under "data". It is read for display and for the ids sent on submit, so code
     * after initData relies on it being set.
     */
    private InvoiceOrderBean mInvoiceOrderBean;
    /**
     * 0 is electronic and 1 is paper. It starts at 0, update mode forces 1, and the two type rows
     * switch it. btnConfirm requires a courier only when it is 1.
     */
    private int mInvoiceType = 0;
    private String mTag;
    /**
     * Courier code sent on submit. It is set from the bean in update mode, from the picker result
     * through ExpressUtil.expressAbb, or from the first shipper code returned by the lookup.
     */
    private String logisticsCompany;
    private Handler mHandler = new Handler();
    /**
     * Latest waybill text, written by after() and read by mSelectRunnable when it fires. The
     * lookup therefore uses the text as it is at firing time, not as it was when scheduled.
     */
    private String number;
    /**
     * Last number a lookup was scheduled for. An edit that leaves the same number in place does
     * not reschedule.
     */
    private String lsatNumber;
    /**
     * True when no lookup is waiting for a reply. The runnable clears it and both reply callbacks
     * set it back, so at most one lookup is in flight.
     */
    private boolean isRequest = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_invoice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this, "开具发票");
        ActionBarWhite.showBack(this);

        Intent intent = getIntent();
        if (intent != null) {
            mInvoiceOrderBean = (InvoiceOrderBean) intent.getSerializableExtra("data");
            int orderId = mInvoiceOrderBean.getOrderId();
            orderLogistic(orderId);

            mTag = intent.getStringExtra("tag");
            // Update mode fixes the type to paper, hides the type choice, and shows the waybill,
            // courier, taker, address and tip rows with the email row hidden. This is the same row
            // layout the view_paper branch sets.
            if (!TextUtils.isEmpty(mTag) && mTag.equals("update")) {
                mInvoiceType = 1;
                viewInvoiceType.setVisibility(View.GONE);
                viewLogisticsNumber.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                viewTaker.setVisibility(View.VISIBLE);
                viewLogistics.setVisibility(View.VISIBLE);
                viewTakerAddress.setVisibility(View.VISIBLE);
                viewTakerEmail.setVisibility(View.GONE);
                textTip.setVisibility(View.VISIBLE);
                btnConfirm.setText("确认修改");
            }

            // The watcher reports edits to after(), which drives both the courier lookup and the
            // confirm button's enabled state.
            editLogisticsNumber.addTextChangedListener(new DecimalInputTextWatcher(editLogisticsNumber, this, 19));
        }
    }

    /**
     * The server reply supplies only the taker's name, phone and address. The title, tax number,
     * amount, email and saved courier come from the bean in the intent. getError does nothing, so
     * on failure the form keeps its layout defaults.
     */
    private void orderLogistic(int orderId) {
        if (mInvoiceOrderBean == null) {
            return;
        }
        new OrderServer().orderLogistic(UserManager.getuserId(), orderId, new RxSubscriber<InvoiceOrderBean>(this) {
            @Override
            public void getNext(InvoiceOrderBean data) {
                // A reply that arrives after the activity starts finishing is dropped, so no view
                // is touched. The other callbacks guard the same way.
                if (isFinishing()) {
                    return;
                }
                // fpType 0 shows the tax-number row with the buyer's name and tax number. Any
                // other value hides that row and shows a fixed personal title.
                if (mInvoiceOrderBean.getFpType() == 0) {
                    viewNumber.setVisibility(View.VISIBLE);
                    String buyerName = mInvoiceOrderBean.getBuyerName();
                    if (!TextUtils.isEmpty(buyerName)) {
                        textInvoiceTitle.setText(buyerName);
                    }
                    String buyerTaxno = mInvoiceOrderBean.getBuyerTaxno();
                    if (!TextUtils.isEmpty(buyerTaxno)) {
                        textInvoiceNumber.setText(buyerTaxno);
                    }
                } else {
                    viewNumber.setVisibility(View.GONE);
                    textInvoiceTitle.setText("个人");
                }

                double amount = mInvoiceOrderBean.getAmount();
                // The amount goes through MathUtils.formatDoubleToInt and is prefixed with the
                // currency string resource.
                textInvoiceMoney.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(amount));

                String userName = data.getUserName();
                if (!TextUtils.isEmpty(userName)) {
                    textTaker.setText(userName);
                }

                String userPhone = data.getUserPhone();
                if (!TextUtils.isEmpty(userPhone)) {
                    textTakerPhone.setText(userPhone);
                }

                String email = mInvoiceOrderBean.getEmail();
                if (!TextUtils.isEmpty(email)) {
                    textTakerEmail.setText(email);
                }

                String address = data.getAddress();
                if (!TextUtils.isEmpty(address)) {
                    textTakerAddress.setText(address);
                }

                // Only in update mode is the saved waybill and company shown. The company comes
                // first, so the after() that setting the waybill triggers looks up no other
                // company; the cursor is moved to the end of the prefilled number.
                if (!TextUtils.isEmpty(mTag) && mTag.equals("update")) {
                    logisticsCompany = mInvoiceOrderBean.getLogisticsCompany();
                    // Shows a display name for the stored company code.
                    if (!TextUtils.isEmpty(logisticsCompany)) {
                        textLogistics.setText(ExpressUtil.expressCompany(logisticsCompany));
                    }
                    String wayBillNumber = mInvoiceOrderBean.getWayBillNumber();
                    if (!TextUtils.isEmpty(wayBillNumber)) {
                        editLogisticsNumber.setText(wayBillNumber);
                        editLogisticsNumber.setSelection(editLogisticsNumber.getText().toString().length());
                    }
                }
            }

            @Override
            public void getError(String msg) {

            }
        });
    }

    @OnClick({R.id.view_electron, R.id.view_paper, R.id.view_logistics, R.id.btn_confirm})
    public void onViewClicked(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.view_electron:
                // Electronic invoices need no courier or waybill, so confirm is enabled without
                // checks and the email row replaces the shipping rows.
                btnConfirm.setEnabled(true);
                mInvoiceType = 0;
                imagePaper.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                textPaper.setTextColor(getResources().getColor(R.color.textview_333333));
                imageElectron.setImageDrawable(getResources().getDrawable(R.drawable.icon_orgen_select_ok));
                textElectron.setTextColor(getResources().getColor(R.color.textview_FD8932));
                viewLogisticsNumber.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                viewTaker.setVisibility(View.GONE);
                viewLogistics.setVisibility(View.GONE);
                viewTakerAddress.setVisibility(View.GONE);
                viewTakerEmail.setVisibility(View.VISIBLE);
                break;
            case R.id.view_paper:
                String expressCompany = textLogistics.getText().toString();
                // Applies the same rule as after(): the waybill must be over 8 characters and the
                // courier label must be neither empty nor the automatic-matching placeholder. For
                // example, a 9-character waybill with the placeholder still shown leaves confirm
                // disabled.
                boolean isResult = editLogisticsNumber.getText().toString().length() > 8 && !TextUtils.isEmpty(expressCompany) && !expressCompany.equals(getString(R.string.Automatic_Matching_Express_Company));
                if (!isResult) {
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                }
                mInvoiceType = 1;
                imagePaper.setImageDrawable(getResources().getDrawable(R.drawable.icon_orgen_select_ok));
                textPaper.setTextColor(getResources().getColor(R.color.textview_FD8932));
                imageElectron.setImageDrawable(getResources().getDrawable(R.drawable.img_no_select));
                textElectron.setTextColor(getResources().getColor(R.color.textview_333333));
                viewLogisticsNumber.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                viewTaker.setVisibility(View.VISIBLE);
                viewLogistics.setVisibility(View.VISIBLE);
                viewTakerAddress.setVisibility(View.VISIBLE);
                viewTakerEmail.setVisibility(View.GONE);
                break;
            case R.id.view_logistics:
                Intent intent = new Intent(this, SelectExpressActivity.class);
                // onActivityResult matches this same request code.
                startActivityForResult(intent, 2730);
                break;
            case R.id.btn_confirm:
                btnConfirm();
                break;
        }
    }

    private void btnConfirm() {
        // Only paper invoices require a courier. After that check, update mode edits the logistics
        // record by logisticsId, and otherwise the invoice is issued by invoiceRecordId.
        if (mInvoiceType == 1 && TextUtils.isEmptys(logisticsCompany)) {
            ToastUtils.showToast("请选择快递公司");
            return;
        }

        // The waybill is read for both types, but issueInvoice passes it on only in the paper
        // branch.
        String waybillNumber = editLogisticsNumber.getText().toString();
        if (!TextUtils.isEmpty(mTag) && mTag.equals("update")) {
            int logisticsId = mInvoiceOrderBean.getLogisticsId();
            update(logisticsId, logisticsCompany, waybillNumber);
        } else {
            int invoiceRecordId = mInvoiceOrderBean.getInvoiceRecordId();
            issueInvoice(invoiceRecordId, logisticsCompany, waybillNumber);
        }
    }

    private void issueInvoice(int invoiceRecordId, String logisticsCompany, String waybillNumber) {
        // invoiceMedium is one of two fixed labels, chosen by mInvoiceType.
        String invoiceMedium = mInvoiceType == 0 ? "电子发票" : "纸质发票";
        new OrderServer().issueInvoice(UserManager.getuserId(), invoiceRecordId, invoiceMedium, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String data) {
                if (isFinishing()) {
                    return;
                }
                // A paper invoice finishes only after add records its courier and waybill. The
                // success toast and IssueInvoiceMsg then come from add's callback instead of here.
                if (mInvoiceType == 1) {
                    OpenInvoiceActivity.this.add(invoiceRecordId, logisticsCompany, waybillNumber);
                } else {
                    ToastUtils.showToast("发票开具成功");
                    // Posted on the default EventBus for any subscriber that reacts to a newly
                    // issued invoice.
                    EventBus.getDefault().post(new IssueInvoiceMsg());
                    finish();
                }
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(OpenInvoiceActivity.this, msg);
            }
        });
    }

    private void add(int invoiceRecordId, String logisticsCompany, String waybillNumber) {
        // Second step for paper invoices, started only after issueInvoice succeeds. On failure the
        // error goes to UserLoginManager and this callback does not finish the activity.
        new OrderServer().add(UserManager.getuserId(), invoiceRecordId, 2, logisticsCompany, waybillNumber, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String data) {
                if (isFinishing()) {
                    return;
                }
                ToastUtils.showToast("发票开具成功");
                EventBus.getDefault().post(new IssueInvoiceMsg());
                finish();
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(OpenInvoiceActivity.this, msg);
            }
        });
    }

    /**
     * Update mode posts no IssueInvoiceMsg. It shows a toast and closes with RESULT_OK, which
     * makes the invoice list that started it reload.
     */
    private void update(int logisticsId, String logisticsCompany, String waybillNumber) {
        new OrderServer().update(UserManager.getuserId(), logisticsId, logisticsCompany, waybillNumber, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String data) {
                if (isFinishing()) {
                    return;
                }
                ToastUtils.showToast(getString(R.string.Modifying_Logistics_Information_Success));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(OpenInvoiceActivity.this, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2730) {
            if (resultCode == Activity.RESULT_OK) {
                String express = data.getStringExtra("express");
                if (!TextUtils.isEmpty(express)) {
                    textLogistics.setText(express);
                    // The picker returns a display name, which is shown as is.
                    // ExpressUtil.expressAbb turns it into the code kept in logisticsCompany for
                    // submission.
                    logisticsCompany = ExpressUtil.expressAbb(express);
                }

                String expressCompany = textLogistics.getText().toString();
                boolean isResult = editLogisticsNumber.getText().toString().length() > 8 && !TextUtils.isEmpty(expressCompany) && !expressCompany.equals(getString(R.string.Automatic_Matching_Express_Company));
                if (!isResult) {
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                }
            }
        }
    }

    private void selectLogisticsCompany(String number) {
        // Asks the server which courier a waybill belongs to and takes the first shipper. A
        // missing or empty list changes nothing.
        new OrderServer().selectLogisticsCompany(UserManager.getuserId(), number, new RxSubscriber<LogisticsCompanyBean>(this) {
            @Override
            public void getNext(LogisticsCompanyBean data) {
                if (isFinishing()) {
                    return;
                }
                List<LogisticsCompanyBean.ShippersBean> shippers = data.getShippers();
                if (shippers != null && shippers.size() > 0) {
                    String shipperName = shippers.get(0).getShipperName();
                    // The code is stored even when the name is empty. The label and the confirm
                    // state change only when a name is present.
                    logisticsCompany = shippers.get(0).getShipperCode();
                    if (!TextUtils.isEmpty(shipperName)) {
                        textLogistics.setText(shipperName);
                        boolean isResult = editLogisticsNumber.getText().toString().length() > 8 && !TextUtils.isEmpty(shipperName) && !shipperName.equals(getString(R.string.Automatic_Matching_Express_Company));
                        if (!isResult) {
                            btnConfirm.setEnabled(false);
                        } else {
                            btnConfirm.setEnabled(true);
                        }
                    }
                }
                // Resetting isRequest on both reply paths lets the next qualifying edit start
                // another lookup.
                isRequest = true;
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(OpenInvoiceActivity.this, msg);
                isRequest = true;
            }
        });
    }

    @Override
    public void after(String toString) {
        String expressCompany = textLogistics.getText().toString();
        number = editLogisticsNumber.getText().toString();
        if ((TextUtils.isEmpty(expressCompany) || expressCompany.equals(getString(R.string.Automatic_Matching_Express_Company))) && !TextUtils.isEmpty(number) && (number.length() > 8)) {
            if (TextUtils.isEmpty(lsatNumber) || !number.equals(lsatNumber)) {
                lsatNumber = number;
                if (mSelectRunnable != null) {
                    mHandler.removeCallbacks(mSelectRunnable);
                }
                mHandler.postDelayed(mSelectRunnable, 2000);
            }
        }

        String expressCompanyResult = textLogistics.getText().toString();
        boolean isResult = number.length() > 8 && !TextUtils.isEmpty(expressCompanyResult) && !expressCompanyResult.equals(getString(R.string.Automatic_Matching_Express_Company));
        if (!isResult) {
            btnConfirm.setEnabled(false);
        } else {
            btnConfirm.setEnabled(true);
        }
    }

    /**
     * Runs on the handler's thread two seconds after the last qualifying edit and looks up the
     * current number. It does nothing while an earlier lookup is still waiting for a reply.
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
    protected void onDestroy() {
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
