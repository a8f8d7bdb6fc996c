/*
 * Receives WeChat's callback for a payment and turns the pay response into either a stored message
 * or a toast. onCreate and onNewIntent both hand the incoming intent to the IWXAPI, which calls
 * onResp when the intent holds a response. An intent the IWXAPI does not handle closes the
 * activity at once. The success message is only kept in onResp and is posted later, from
 * onDestroy.
 */
package com.nortatia.brillianceadshop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.my.base.commonui.utils.ToastUtils;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.utils.Constant;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页（微信回调，无界面）：支付成功时，在本页关闭时发出 MessagePassword("wxpay")（此时下面的
 * 支付页面已重新开始，能收到），等待中的支付页面收到后去服务器查询支付结果；失败或取消时提示后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    /** The answer for the paying screen beneath, posted in onDestroy. */
    private MessagePassword paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest callback.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Only a successful pay response sets paid; cancel, failure and non-pay responses
                // leave it null, so onDestroy posts nothing for them.
                paid = new MessagePassword("wxpay", String.valueOf(resp.errCode));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showToast("已取消支付");
            } else {
                ToastUtils.showToast("支付失败");
            }
        }
        // Every response, of any type, ends the activity.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (paid != null) {
            EventBus.getDefault().post(paid);
        }
    }
}
