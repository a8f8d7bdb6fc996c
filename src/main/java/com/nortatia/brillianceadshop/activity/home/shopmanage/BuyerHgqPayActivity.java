/*
 * Screen where a shop turns buyer e-coupon payment on or off and saves that choice to the server.
 * initData reads the current flag and discount from the launching intent and renders them through
 * setBtnState. The switch listener then keeps the flag field and the visibility of the discount
 * row in step. The right-hand save action uploads the flag and discount, and on success updates
 * the cached user info and returns the flag to the caller. A separate link offers to call customer
 * service, going first through a confirm dialog and then the CALL_PHONE permission.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.PermissionDialog;

/**
 * 买家电子券支付
 */
public class BuyerHgqPayActivity extends BaseAct implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.ll_first_line)
    LinearLayout llFirstLine;
    @Bind(R.id.switch_button)
    SwitchButton switchButton;
    @Bind(R.id.ll_second_line)
    LinearLayout llSecondLine;
    @Bind(R.id.text_poundage)
    TextView textPoundage;
    @Bind(R.id.ll_third_line)
    LinearLayout llThirdLine;
    private String tag;
    /**
     * 0打开、1关闭 买家电子券支付
     */
    private int openInBuyTicketPay;
    /**
     * 打开、关闭
     */
    private int openOrClose;
    /**
     * 买家电子券支付折扣
     */
    private double qrpayInBuyTicket;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buyer_hgq_pay;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "买家电子券支付设置");
        // Passing this activity as the listener routes the save tap to onClick, which is why the
        // class implements View.OnClickListener.
        ActionBarWhite.setRightText(this, "保存", this);

        // 设置switch切换监听
        switchButton.setOnCheckedChangeListener(this);

        // 获取传入的值
        Intent intent = getIntent();
        if (intent != null) {
            tag = intent.getStringExtra("tag");
            // A missing extra yields -1, which setBtnState treats like any non-zero value: switch
            // off and discount row hidden.
            openInBuyTicketPay = intent.getIntExtra("openInBuyTicketPay", -1);
            qrpayInBuyTicket = intent.getDoubleExtra("qrpayInBuyTicket", 0);
        }

        // The switch listener is registered above this call, so setChecked here can trigger
        // onCheckedChanged; in the on case that sets the flag to 0, the value it already holds.
        setBtnState();
    }

    /**
     * 设置按钮切换状态
     */
    private void setBtnState() {
        if (openInBuyTicketPay == 0) {
            switchButton.setChecked(true);
            llSecondLine.setVisibility(View.VISIBLE);

        } else {
            switchButton.setChecked(false);
            llSecondLine.setVisibility(View.GONE);
        }
        // The discount goes through the same formatDoubleToInt call that commoitData uses, so the
        // figure shown matches the one uploaded.
        textPoundage.setText("消费金额*" + MathUtils.formatDoubleToInt(qrpayInBuyTicket) + "折");
    }

    @OnClick(R.id.tv_connect_kf)
    public void onViewClicked() {
        contactCustomerService("0000-12345678");
    }

    /**
     * 保存
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        commoitData();
    }

    /**
     * 请求网络
     */
    private void commoitData() {
        // Sends the current switch flag, 0 for on and 1 for off, together with the formatted
        // discount; the discount is only ever set from the intent, so nothing on this screen
        // changes it.
        new UserService().setQrpayTicket(openInBuyTicketPay,
                MathUtils.formatDoubleToInt(qrpayInBuyTicket),
                new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {
                        // A result arriving after the screen has started closing is dropped, so no
                        // result is set and finish is not called a second time.
                        if (isFinishing()) return;
                        // Keeps the in-memory user info in step with the server before returning;
                        // -1 in setResult is Activity.RESULT_OK, and the flag is returned under
                        // the key data.
                        MyApplication.userInfoModels.setOpenRedemptionPay(openInBuyTicketPay);
                        Intent intent = new Intent();
                        intent.putExtra("data", openInBuyTicketPay);
                        setResult(-1, intent);
                        finish();
                    }

                    @Override
                    public void getError(String msg) {
                        if (isFinishing()) return;
                        UserLoginManager.getInstance().errorMessageHandle(BuyerHgqPayActivity.this, msg);
                    }
                });
    }


    /**
     * 设置按钮切换监听
     *
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked maps to 0 and unchecked to 1, the reverse of a usual boolean encoding, matching
        // the convention setBtnState reads.
        if (isChecked) {
            openInBuyTicketPay = 0;
            llSecondLine.setVisibility(View.VISIBLE);
        } else {
            openInBuyTicketPay = 1;
            llSecondLine.setVisibility(View.GONE);
        }

    }

    /*******************************************************
     *    联系电话
     */
    private void contactCustomerService(final String phone) {
        // The dialog shows the phone number as its content; the first listener below only closes
        // it, while the second closes it and moves on to the permission request.
        final NormalDialog dialog = new NormalDialog(this, null, null, phone);
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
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

    private void applyPermission(final String phone) {
        // On success the number is dialled once CALL_PHONE is granted; on refusal a dialog
        // explains why and offers the system application settings.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                ActivityUtils.callPhone(BuyerHgqPayActivity.this, phone);
            }

            @Override
            public void fail() {
                PermissionDialog permissionDialog = PermissionDialog
                        .newInstance(getString(R.string.call_permission_tip));
                permissionDialog
                        .setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                            @Override
                            public void set() {
                                Intent intent = new Intent(
                                        Settings.ACTION_APPLICATION_SETTINGS);
                                startActivity(intent);
                            }

                            @Override
                            public void cancel() {
                                // Declining here closes this whole screen and discards any unsaved
                                // switch change.
                                finish();
                            }
                        });
                permissionDialog.show(getFragmentManager(), "permissionDialog");
            }
        }, BuyerHgqPayActivity.this, Manifest.permission.CALL_PHONE);
    }
}
