/*
 * Shows the result of a red envelope payment: amount, count and payment method, all read from the
 * intent extras. The `tag` extra picks what the two buttons do. "View" either opens the
 * shared-envelope screen with the passed `ShareProfitBean`, or posts a `RedEnvelopeMsg` on
 * EventBus; either way it then closes this screen. "Share" either opens the shared-envelope share
 * dialog with a one-entry list, or the general share dialog. Back reports `RESULT_OK` before
 * closing.
 */
package com.nortatia.brillianceadshop.activity.home.discountmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.profit.ShareRedPacksActivity;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.ShareProfitBean;
import com.nortatia.brillianceadshop.bean.redsharebean.CanShareBean;
import com.nortatia.brillianceadshop.model.msg.RedEnvelopeMsg;
import com.nortatia.brillianceadshop.view.dialog.ShareBottomDialog;
import com.nortatia.brillianceadshop.view.dialog.shareredpacksdialog.ShareRedPacksShareDialog;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付成功
 */

public class RedEnvelopePaySuccessActivity extends BaseAct {
    @Bind(R.id.red_envelope_pay_success_text_count)
    TextView redEnvelopePaySuccessTextCount;
    @Bind(R.id.red_envelope_pay_success_text_single_money)
    TextView redEnvelopePaySuccessTextSingleMoney;
    @Bind(R.id.red_envelope_pay_success_text_type)
    TextView textPayType;
    private String money;
    private String count;
    private String tag;
    private ShareProfitBean bean;
    private String  payType ;
    private String  token ;
    /**
     * Stays 0 unless `tag` is `"shareRedPacks"`, the only case in which the "size" extra is read.
     */
    private int fansSize=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_envelope_pay_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this,"支付成功");

        // `tag` and `payType` are dereferenced with `equals` below, so the starting intent must
        // supply both, along with an extras bundle.
        money = getIntent().getExtras().getString("money");
        tag = getIntent().getExtras().getString("tag");
        payType = getIntent().getExtras().getString("payType");
        if (tag.equals("shareRedPacks")){
            fansSize = getIntent().getIntExtra("size",0);
        }
        bean = (ShareProfitBean) getIntent().getExtras().getSerializable("data");
        if (!TextUtils.isEmpty(money))
             redEnvelopePaySuccessTextSingleMoney.setText(money);
        count = getIntent().getExtras().getString("count");
        if (!TextUtils.isEmpty(count))
            redEnvelopePaySuccessTextCount.setText(count);

        token = getIntent().getStringExtra("token");
        // A code outside 1–5 leaves the payment-method text at whatever the layout sets.
        if (payType.equals("1")){//微信
            textPayType.setText("微信");
        }else if (payType.equals("2")){//支付宝
            textPayType.setText("支付宝");
        }else if (payType.equals("3")){//钱包
            textPayType.setText("钱包");
        }else if (payType.equals("4")){//佣金
            textPayType.setText("佣金");
        }else if (payType.equals("5")){//红包
            textPayType.setText("红包");
        }

    }

    @Override
    public void onBackPressed() {
        // Sets `RESULT_OK` before finishing, so a caller that started this screen for a result
        // gets OK on back as well.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.red_envelope_pay_success_btn_look_red, R.id.red_envelope_pay_success_btn_share})
    public void onViewClicked(View view) {
        if (!Utils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.red_envelope_pay_success_btn_look_red://查看红包
                // The `isEmpty` check guards `tag` here, unlike the share branch, which calls
                // `tag.equals` directly. A tag matching neither value just closes the screen.
                if (!TextUtils.isEmpty(tag) && tag.equals("shareRedPacks")){
                    Intent intent1=new Intent(this,ShareRedPacksActivity.class);
                    intent1.putExtra("data",bean);
                    startActivity(intent1);
                }else if (!TextUtils.isEmpty(tag) && tag.equals("redEnvelope")){
                    EventBus.getDefault().post(new RedEnvelopeMsg());
                };
                finish();
                break;
            case R.id.red_envelope_pay_success_btn_share://分享
                // `money`, `count` and `payType` must hold numeric text on this path. Otherwise
                // `Double.valueOf` or `Integer.valueOf` throws `NumberFormatException`.
                if (bean!=null && tag.equals("shareRedPacks")){
                    List<CanShareBean> list=new ArrayList<>();
                    CanShareBean canShareBean =new CanShareBean();
                    canShareBean.setSingleMoney(Double.valueOf(money));
                    canShareBean.setShareCount(Integer.valueOf(count));
                    canShareBean.setPayType(Integer.valueOf(payType));//红包类型（1微信， 2支付宝， 3钱包， 4佣金， 5红包）
                    canShareBean.setFansCount(fansSize);
                    canShareBean.setToken(token);
                    list.add(canShareBean);
                    new ShareRedPacksShareDialog(this,bean,list,0,"Appoint").show();
                }else {
                    // If `MyApplication.userInfoModels` is null, a tap on share does nothing.
                    if (MyApplication.userInfoModels!=null)
                        new ShareBottomDialog(this).show();
                }
                break;
        }
    }
}
