/*
 * Collects a refund application for one order. initView shows the maximum refundable text and
 * shipping fee taken from the Intent, plus a fixed list of four reasons; choosing a reason enables
 * the confirm button. Confirming opens a PayDialog tagged "refundReason", and the password comes
 * back as a MessagePassword event on EventBus. That is why the screen registers in onCreate and
 * unregisters in onDestroy. The event handler sends the refund request, and on success the screen
 * returns RESULT_OK and closes.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.RefundReasonAdapter;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.RefundReason;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.FixedListView;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @类名称: RefundInfoActivity
 * @类说明: 申请退款
 */
public class RefundInfoActivity extends BaseAct {

    @Bind(R.id.text_total_money)
    TextView textTotalMoney;//最多退设置的金额
    @Bind(R.id.text_money)
    TextView textMoney;//运费及最多可退金额提示
    @Bind(R.id.list_reason)
    FixedListView listReason;
    @Bind(R.id.edit_message)
    EditText editMessage;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    private String refundReason;//退款原因
    /**
     * Display text already formatted by the caller, shown unchanged in both text views.
     */
    private String totalMoney;//最多退设置的金额
    private double mailFee;//运费
    private String orderId;

    private List<RefundReason> mList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "申请退款");
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            totalMoney = intent.getStringExtra("totalMoney");
            mailFee = intent.getDoubleExtra("mailFee", 0);
            orderId = intent.getStringExtra("orderId");
        }
        textTotalMoney.setText(totalMoney);
        // Reads 含运费, the rmb symbol and the formatted fee, then "，最多退" and the caller's total
        // text.
        String money = "含运费" + getString(R.string.rmb) + MathUtils.formatDoubleToInt(mailFee) + "，最多退" + totalMoney;
        textMoney.setText(money);

        mList = getRefundReason();
        if (mList != null && mList.size() > 0) {
            final RefundReasonAdapter refundAdapter = new RefundReasonAdapter(this, mList);
            listReason.setAdapter(refundAdapter);
            listReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Single choice: each click checks only the clicked row, unchecks the rest,
                    // and stores that row's text in refundReason.
                    for (int i = 0; i < mList.size(); i++) {
                        if (i == position) {
                            mList.get(i).setCheck(true);
                            refundReason = mList.get(i).getReason();
                        } else {
                            mList.get(i).setCheck(false);
                        }
                    }
                    refundAdapter.setList(mList);
                    // Once any reason has been chosen, the button stays enabled; nothing here
                    // disables it again.
                    if (!btnConfirm.isEnabled()) {
                        btnConfirm.setEnabled(true);
                    }
                }
            });
        }
        editMessage.addTextChangedListener(new DecimalInputTextWatcher(editMessage, 100));
    }

    /**
     * 申请退款
     */
    private void refund(String reason, String msg, String payPwd) {
        OrderServer orderServer = new OrderServer();
        orderServer.refund(orderId, reason, msg, payPwd, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {
                if (isFinishing()) {
                    return;
                }
                // RESULT_OK is what makes RefundDetailsActivity close itself too.
                setResult(RESULT_OK);
                ToastUtils.showToast("提交成功");
                finish();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(RefundInfoActivity.this, message);
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Without a chosen reason the click does nothing.
        if (TextUtils.isEmpty(refundReason)) {
            return;
        }

        // The "refundReason" tag identifies this request; Event acts only on password events
        // carrying this same string.
        PayDialog payDialog = new PayDialog(this, "refundReason");
        payDialog.show();
    }

    @Subscribe
    public void Event(MessagePassword messagePassword) {
        if (messagePassword == null) {
            return;
        }
        // Events whose tag differs, for example from other pay dialogs, are ignored here.
        if (messagePassword.getString().equals("refundReason")) {
            String refundMessage = editMessage.getText().toString();
            // An empty message is sent as an empty string.
            if (TextUtils.isEmpty(refundMessage)) {
                refundMessage = "";
            }
            // The entered password is passed through StrUtil.MD5Encode with "utf-8" before the
            // request, so the raw text is not sent.
            refund(refundReason, refundMessage, StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }

    /**
     * 退货原因数据
     */
    private List<RefundReason> getRefundReason() {
        // Each reason starts unchecked, and the order of the adds here is the display order.
        List<RefundReason> list = new ArrayList<>();
        RefundReason reason = new RefundReason();
        reason.setCheck(false);
        reason.setReason("信息填写错误");
        list.add(reason);

        reason = new RefundReason();
        reason.setCheck(false);
        reason.setReason("不想要了");
        list.add(reason);

        reason = new RefundReason();
        reason.setCheck(false);
        reason.setReason("发货太慢");
        list.add(reason);

        reason = new RefundReason();
        reason.setCheck(false);
        reason.setReason("其他原因");
        list.add(reason);
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops password events from reaching a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
