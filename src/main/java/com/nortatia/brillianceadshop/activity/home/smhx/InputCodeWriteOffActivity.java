/*
 * Lets a user type a pickup code by hand and asks OrderServer for the matching order. On success
 * it opens WriteOffOrderDetailsActivity with the code and the returned order, then closes itself.
 * Failures go to UserLoginManager's error handling, and the screen stays open for another try.
 */
package com.nortatia.brillianceadshop.activity.home.smhx;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

/**
 * Description: 手写输入提货码核销验证
 */
public class InputCodeWriteOffActivity extends BaseAct {

    @Bind(R.id.edit_code)
    EditText editCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_code_write_off;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "核销验证");
    }


    @OnClick(R.id.btn_verify)
    public void btnVerify() {
        // An empty field stops here with a toast, and no request is sent; the text is sent as
        // typed, since no trimming is done.
        final String inputCode = editCode.getText().toString();
        if (TextUtils.isEmpty(inputCode)) {
            ToastUtils.showToast("请输入提货码");
            return;
        }

        new OrderServer().selectOrderDetailByCode(inputCode, new RxSubscriber<AllStateOrderBean>(this) {
            @Override
            public void getNext(AllStateOrderBean allStateOrderBean) {
                // The reply arrives after the click handler has returned, so a screen that is
                // already closing neither starts the details screen nor shows an error.
                if (isFinishing()) return;

                Intent intent = new Intent(InputCodeWriteOffActivity.this,WriteOffOrderDetailsActivity.class);
                // The keys confirmCode and data must match what
                // WriteOffOrderDetailsActivity.initData reads. The finish call after startActivity
                // removes this screen, so going back does not return to the input.
                intent.putExtra("confirmCode",inputCode);
                intent.putExtra("data",allStateOrderBean);
                startActivity(intent);
                finish();
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) return;

                UserLoginManager.getInstance().errorMessageHandle(InputCodeWriteOffActivity.this, msg);
            }
        });
    }
}
