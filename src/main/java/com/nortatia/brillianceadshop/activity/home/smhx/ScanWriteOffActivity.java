/*
 * Starts an external QR scanner through an implicit intent and handles its answer in
 * onActivityResult, which trims the SCAN_RESULT text and hands it to selectOrder. selectOrder asks
 * OrderServer for the order behind the code and rejects it if mOrderId ties the screen to a
 * different order. Otherwise it opens WriteOffOrderDetailsActivity with the code and the order and
 * finishes. The manual-entry link opens InputCodeWriteOffActivity and does not pass mOrderId on.
 */
package com.nortatia.brillianceadshop.activity.home.smhx;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;

/**
 * 扫码核销：用扫码应用（ZXing 的 SCAN 意图）扫买家的提货码，按码查到订单后进入 WriteOffOrderDetailsActivity 核销；
 * 没有扫码应用时可手动输入提货码（InputCodeWriteOffActivity）。
 * 从某个订单进入时带 "orderId"（int），扫到的提货码必须属于这个订单。
 */
public class ScanWriteOffActivity extends BaseAct {

    /**
     * Request code that onActivityResult uses to recognise the scanner's answer.
     */
    private static final int REQUEST_SCAN = 0x0b01;
    /**
     * An implicit action, so whichever installed app registers it handles the scan.
     */
    private static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    /**
     * 0 表示不限订单
     */
    private int mOrderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_write_off;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "扫码核销");
        // A missing extra gives 0, which turns the order check off.
        mOrderId = getIntent().getIntExtra("orderId", 0);

        findViewById(R.id.btn_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                scan();
            }
        });
        findViewById(R.id.text_input_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(ScanWriteOffActivity.this, InputCodeWriteOffActivity.class));
            }
        });
    }

    private void scan() {
        Intent intent = new Intent(ACTION_SCAN);
        // Asks the scanner for QR codes only.
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        try {
            // Throws when no installed app handles the action; the catch tells the user to enter
            // the code by hand instead.
            startActivityForResult(intent, REQUEST_SCAN);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("未找到扫码应用，请手动输入提货码");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, other request codes and null data are ignored without a message.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            String code = data.getStringExtra("SCAN_RESULT");
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast("未识别到提货码");
                return;
            }
            selectOrder(code.trim());
        }
    }

    /**
     * 按提货码查订单，再进入核销详情（与 InputCodeWriteOffActivity 相同的参数）
     */
    private void selectOrder(final String code) {
        new OrderServer().selectOrderDetailByCode(code, new RxSubscriber<AllStateOrderBean>(this) {
            @Override
            public void getNext(AllStateOrderBean bean) {
                if (isFinishing()) return;
                if (bean == null) {
                    ToastUtils.showToast("未找到该提货码对应的订单");
                    return;
                }
                // Example: opened with orderId 42, a code that belongs to order 57 is rejected;
                // opened without an orderId (0), any order is accepted.
                if (mOrderId != 0 && bean.getOrderId() != mOrderId) {
                    ToastUtils.showToast("该提货码不属于当前订单");
                    return;
                }
                Intent intent = new Intent(ScanWriteOffActivity.this, WriteOffOrderDetailsActivity.class);
                intent.putExtra("confirmCode", code);
                intent.putExtra("data", bean);
                startActivity(intent);
                // Finishing here means that going back from the details screen skips the scan
                // screen.
                finish();
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(ScanWriteOffActivity.this, msg);
            }
        });
    }
}
