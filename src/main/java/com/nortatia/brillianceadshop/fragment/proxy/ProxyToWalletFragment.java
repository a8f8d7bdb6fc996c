/*
 * Sends part of the available balance to another user's wallet, chosen by an 11-character phone
 * number. A full number starts a BankService.doGetUserinfo lookup, which shows the recipient's
 * name and avatar and records whether the recipient is the current user. The amount field is
 * checked against the "MoneyNum" extra and previewed after a fee rate fetched through
 * WithdrawalFee. The transfer button validates the phone, the recipient and the amount, then opens
 * a PayDialog tagged "toProxyWallet". The matching MessagePassword event sends BankService.dotran
 * with the encoded password, and success opens WithdrawSuccessActivity and finishes the host
 * activity.
 */
package com.nortatia.brillianceadshop.fragment.proxy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.finance.WithdrawSuccessActivity;
import com.nortatia.brillianceadshop.api.service.BankService;
import com.nortatia.brillianceadshop.model.TransferModel;
import com.nortatia.brillianceadshop.model.finance.WithdrawalFee;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 代理商转账钱包界面
 */
public class ProxyToWalletFragment extends BaseFrg {
    @Bind(R.id.tv_touser_name)
    TextView tv_touser_name;
    @Bind(R.id.img_transfer_logo)
    ImageView img_transfer_logo;
    @Bind(R.id.et_phone_tran)
    EditText et_phone_tran;
    @Bind(R.id.tv_wealth_num)
    TextView tv_wealth_num;
    @Bind(R.id.et_Transfer_Note)
    EditText et_Transfer_Note;
    @Bind(R.id.et_transfer_num)
    EditText et_transfer_num;
    @Bind(R.id.btn_transfer)
    Button btn_transfer;
    @Bind(R.id.text_poundage)
    TextView textPoundage;
    @Bind(R.id.text_account_money)
    TextView textAccountMoney;
    /**
     * Set by each successful phone lookup; it starts false and keeps its last value until a lookup
     * for the current number answers.
     */
    private boolean isMe;
    /**
     * Fee rate as a fraction from WithdrawalFee, 0 until onSuccess runs.
     */
    private double mProcedure;
    /**
     * Available balance from the intent; httpTransfer's own money parameter is the entered amount,
     * not this field.
     */
    private double money = 0;
    private CheckAccount checkAccount;

    @Override
    public void initData() {
        //注册eventBus
        EventBus.getDefault().register(this);
        // The fee request is asynchronous and starts before the balance is read, so early previews
        // may use a rate of 0.
        withdrawalFee();
        money = getActivity().getIntent().getExtras().getDouble("MoneyNum");
        tv_wealth_num.setText(MathUtils.formatDoubleToInt(money));
        // The note field gets the one-argument watcher, with no after-text callback.
        et_Transfer_Note.addTextChangedListener(new DecimalInputTextWatcher(et_Transfer_Note));
        et_phone_tran.addTextChangedListener(new DecimalInputTextWatcher(et_phone_tran, 11, 0, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                // Only a full 11-character entry starts a lookup and gives the button the orange
                // background; for example, 10 digits keep the button grey and send no request.
                if (string.length() == 11) {
                    httpVerify(Long.parseLong(string));
                    btn_transfer.setBackgroundResource(R.drawable.ios_orgen_drawabl);
                } else {
                    btn_transfer.setBackgroundResource(R.drawable.ios_gray_drawabl38);
                }
            }
        }));
        et_transfer_num.addTextChangedListener(new DecimalInputTextWatcher(et_transfer_num, "DECIMAL", 2, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                try {
                    Double transMoney = Double.valueOf(string);
                    // Example: with a balance of 100, typing 150 clears the field and shows 0 as
                    // the amount received.
                    if (transMoney > 0 && transMoney > money) {
                        ToastUtils.showToast("转账数额大于可用金额");
                        et_transfer_num.setText("");
                        textAccountMoney.setText("0");
                    } else {
                        // Example: with mProcedure 0.5, an input of 200 gives 200 × 0.5 = 100.0,
                        // which is passed to MathUtils.formatDoubleToInt.
                        textAccountMoney.setText(MathUtils.formatDoubleToInt(transMoney * (1.f - mProcedure)));
                    }
                } catch (NumberFormatException e) {
                    // Text that does not parse, such as an empty field, is only logged, and the
                    // preview keeps its last value.
                    e.printStackTrace();
                }
            }
        }));

        checkAccount = new CheckAccount(0, getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_proxy_to_wallet;
    }

    @OnClick({R.id.btn_transfer})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_transfer:
                if (!Utils.isFastClick()) {
                    return;
                }
                if (!checkAccount.isAvailable()) {
                    return;
                }
                // The phone check looks only at the length, so isMe reflects just the lookups that
                // have already answered.
                if (TextUtils.isEmpty(et_phone_tran.getText()) || et_phone_tran.length() != 11) {
                    ToastUtils.showToast("手机号有误！请重新输入");
                    return;
                }
                // A lookup that matched the logged-in user's id blocks the transfer here.
                if (isMe) {
                    ToastUtils.showToast("不能转给自己");
                    return;
                }
                // Only an empty amount or the exact text "0" is rejected at this point.
                if (TextUtils.isEmpty(et_transfer_num.getText()) || et_transfer_num.getText().toString().equals("0")) {
                    ToastUtils.showToast("请输入转账金额");
                    return;
                }
                // This tag must equal the string Event tests for.
                PayDialog payDialog = new PayDialog(getActivity(), "toProxyWallet");
                payDialog.show();
                break;
        }
    }

    @Subscribe
    public void Event(MessagePassword messagePassword) {
        if (messagePassword.getString().equals("toProxyWallet")) {
            String deductibleAmount;
            // Falls back to "0" when the amount is empty, although onClicks already refuses an
            // empty amount before the dialog opens.
            if (TextUtils.isEmpty(et_transfer_num.getText().toString())) {
                deductibleAmount = "0";
            } else {
                deductibleAmount = et_transfer_num.getText().toString();
            }
            // The arguments follow httpTransfer's order: phone, encoded password, note, amount.
            httpTransfer(et_phone_tran.getText().toString(), StrUtil.
                            MD5Encode(messagePassword.getPassword(), "utf-8"),
                    et_Transfer_Note.getText().toString(), deductibleAmount);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解注册eventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //手机号有效性验证
    private void httpVerify(long str_long) {
        BankService bankService = new BankService();
        bankService.doGetUserinfo(str_long, new RxSubscriber<TransferModel>(getActivity()) {

            @Override
            public void getNext(TransferModel userModels) {
                if (!isActivityAvailable()) {
                    return;
                }
                // The looked-up user id is compared with the logged-in user's id, and that result
                // decides whether onClicks refuses the transfer.
                if (userModels.getUserId() == UserManager.getuserId().longValue()) {
                    isMe = true;
                } else {
                    isMe = false;
                }
                // Name and avatar change only when the reply has them, so a recipient without them
                // leaves the previous recipient's name or image on screen.
                if (!TextUtils.isEmpty(userModels.getName())) {
                    tv_touser_name.setText(userModels.getName());
                }
                if (!TextUtils.isEmptys(userModels.getHeadImg())) {
                    // Glide loads through the application context, shows icon_head while loading
                    // and on failure, and crops the image to a circle.
                    Glide.with(getActivity().getApplicationContext()).load(userModels.getHeadImg())
                            .placeholder(R.mipmap.icon_head)
                            .error(R.mipmap.icon_head)
                            .bitmapTransform(new CropCircleTransformation(getActivity().getApplicationContext()))
                            .into(img_transfer_logo);
                }
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                // A failed lookup empties the phone field and greys the button, so the number has
                // to be entered again.
                et_phone_tran.setText("");
                btn_transfer.setBackgroundResource(R.drawable.ios_gray_drawabl38);
            }
        });
    }

    private void httpTransfer(String phone, String pwd, String remark, String money) {
        BankService bankService = new BankService();
        // No shop id is sent here: the first argument is the constant -9999L, and the phone number
        // stands in the position where the voucher transfer sends "1".
        bankService.dotran(-9999L, UserManager.getuserId(), money,
                remark, 3, phone, pwd, 5, new RxSubscriber<String>(getActivity()) {
                    @Override
                    public void getNext(String string) {
                        if (!isActivityAvailable()) {
                            return;
                        }
                        // The phone is read from the field when the reply arrives, so the result
                        // screen shows whatever number is entered at that moment.
                        Jump(et_phone_tran.getText().toString());
                    }

                    @Override
                    public void getError(String message) {
                        // The failure is logged before the availability check, so it is recorded
                        // even after the activity is gone.
                        LogUtils.d("IMG", "转账失败" + message);
                        if (!isActivityAvailable()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                    }
                });
    }


    private void withdrawalFee() {
        // Only onSuccess is implemented here, so mProcedure changes only when that callback runs.
        WithdrawalFee.withdrawalFee(getActivity(), WithdrawalFee.FEE_TYPE_PROXY_INTEGRAL_TRANSFER, new WithdrawalFee.IFeeCallBack() {
            @Override
            public void onSuccess(double procedure) {
                mProcedure = procedure;
                // Example: a rate of 0.5 gives the label "50.0%".
                textPoundage.setText((mProcedure * 100) + "%");
            }
        });
    }

    /**
     * Uses the same ten keys as the voucher result, but text5 carries the recipient's phone
     * instead of a fixed label.
     */
    private void Jump(String phone) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("text0", "转账结果");
        bundle.putString("text1", "转账申请成功");
        bundle.putString("text2", "您的转账申请已经提交成功，转账");
        bundle.putString("text3", "金额将实时划入转账账户");
        bundle.putString("text4", "到账账号");
        bundle.putString("text5", phone);
        bundle.putString("text6", "转账数额");
        bundle.putString("text7", et_transfer_num.getText().toString());
        bundle.putString("text8", "转账类型");
        bundle.putString("text9", "礼品券");
        intent.putExtras(bundle);
        intent.setClass(getActivity(), WithdrawSuccessActivity.class);
        startActivity(intent);
        // The host activity is finished after the result screen starts.
        getActivity().finish();
    }
}
