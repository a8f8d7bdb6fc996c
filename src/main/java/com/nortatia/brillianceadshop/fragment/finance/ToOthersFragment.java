/*
 * Sends part of one finance balance to another user, who is identified by an 11-digit phone
 * number. initView reads the finance type from the arguments and uses it to load the balance, the
 * pay type and the labels. Text watchers then keep phoneNum and mTransferNum in step with the
 * inputs, and a full 11-digit number triggers a recipient lookup. The button checks those fields
 * and opens a PayDialog tagged "transfer". The entered password returns as an EventBus
 * MessagePassword and becomes the transfer request; on success a result screen opens and the host
 * activity finishes. Registration happens in initView and unregistration in onDestroy.
 */
package com.nortatia.brillianceadshop.fragment.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.nortatia.brillianceadshop.model.TranBackModel;
import com.nortatia.brillianceadshop.model.TransferModel;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.my.base.commonui.base.BFragment;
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
 * 转赠给好友
 */
public class ToOthersFragment extends BFragment {

    @Bind(R.id.img_transfer_type)
    ImageView imgTransferType;
    @Bind(R.id.tv_transfer_type)
    TextView textTransferType;
    @Bind(R.id.tv_touser_name)
    TextView textToUserName;
    @Bind(R.id.img_transfer_logo)
    ImageView imgTransferLogo;
    @Bind(R.id.et_phone_tran)
    EditText editPhoneTra;
    @Bind(R.id.et_transfer_num)
    EditText editTransferNum;
    @Bind(R.id.tv_wealth_type)
    TextView textWealthType;
    @Bind(R.id.tv_wealth_num)
    TextView textWealthNum;
    @Bind(R.id.et_Transfer_Note)
    EditText editTransferNote;
    @Bind(R.id.btn_transfer)
    Button btnTransfer;


    /**
     * transferType is set to 0 in initView and never changed here. payType is derived from
     * mFinanceType and sent with the transfer.
     */
    private int mFinanceType, transferType,payType;
    private double mMoneyNum;
    /**
     * 0 means no complete recipient number is entered. btnTransfer refuses to proceed while it is
     * 0.
     */
    private long phoneNum = 0;
    /**
     * Holds the parsed amount. It is capped at mMoneyNum and becomes 0 when the text cannot be
     * parsed.
     */
    private double mTransferNum;
    private CheckAccount checkAccount;


    /**
     * initView reads "FINANCE_TYPE" from getArguments(), so the fragment must be created here.
     * Without arguments, getArguments() returns null and initView fails.
     */
    public static Fragment newInstance(int finance_type) {
        ToOthersFragment fragment = new ToOthersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("FINANCE_TYPE", finance_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_to_others;
    }

    @Override
    public void initView() {
        //注册广播
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        checkAccount = new CheckAccount(1, getActivity());
        transferType = 0;
        mFinanceType = getArguments().getInt("FINANCE_TYPE");

        mMoneyNum = FinanceManager.getMoneyNumByType(mFinanceType);
        payType = FinanceManager.getPayTypeByFinanceType(mFinanceType);
        textWealthNum.setText(MathUtils.formatDoubleToInt(mMoneyNum));
        // A finance type not listed here, such as 105, still shows its balance, but the three
        // labels keep their layout defaults.
        switch (mFinanceType) {
            case 101:
                textTransferType.setText(getString(R.string.coupons));
                imgTransferType.setBackgroundResource(R.drawable.icon_transfer_coupons);
                textWealthType.setText(getString(R.string.coupons));
                break;
            case 102:

                textTransferType.setText(getString(R.string.wallet));
                imgTransferType.setBackgroundResource(R.drawable.icon_transfer_qianbao);
                textWealthType.setText(getString(R.string.wallet));
                break;
            case 103:
                textTransferType.setText("代金券");
                imgTransferType.setBackgroundResource(R.drawable.image_discount_icon);
                textWealthType.setText("代金券");
                break;
            case 106:
                textTransferType.setText("TDXP");
                imgTransferType.setBackgroundResource(R.drawable.icon_tdxp);
                textWealthType.setText("TDXP");
                break;
            case 104:
            case 111:
                textTransferType.setText("礼品券");
                imgTransferType.setBackgroundResource(R.drawable.icon_proxy_dui);
                textWealthType.setText("礼品券");
                break;
        }
        initListener();
    }

    @Override
    protected void initData() {

    }

    private void initListener() {

        // The watcher's precision is 0. Only a length of exactly 11 stores the number and starts
        // httpVerify, once per change that reaches 11. Any other length resets phoneNum to 0. The
        // background change is visual only; btnTransfer still checks phoneNum.
        editPhoneTra.addTextChangedListener(new DecimalInputTextWatcher(editPhoneTra, "DECIMAL", 0, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                if (!TextUtils.isEmpty(string) && string.length() == 11) {
                    phoneNum = Long.valueOf(string);
                    httpVerify();
                    btnTransfer.setBackgroundResource(R.drawable.ios_orgen_drawabl);
                } else {
                    phoneNum = 0;
                    btnTransfer.setBackgroundResource(R.drawable.ios_gray_drawabl38);
                }
            }
        }));
        // Example: with a balance of 50, typing 80 shows the toast, sets mTransferNum to 50 and
        // replaces the text with the balance. The rewrite fires this watcher again, but 50 is not
        // greater than 50, so it stops there. Empty text throws NumberFormatException and leaves
        // 0.
        editTransferNum.addTextChangedListener(new DecimalInputTextWatcher(editTransferNum, "DECIMAL", 2, new DecimalInputTextWatcher.AfterText() {
            @Override
            public void after(String string) {
                try {
                    mTransferNum = Double.valueOf(string);
                    if (mTransferNum > mMoneyNum) {
                        ToastUtils.showToast("转账数额大于可用金额");
                        mTransferNum = mMoneyNum;
                        editTransferNum.setText(MathUtils.formatDoubleToInt(mMoneyNum));
                        // Moves the cursor after the replaced text so typing continues at the end.
                        editTransferNum.setSelection(editTransferNum.getText().length());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    mTransferNum = 0;
                }
            }
        }));


        editTransferNote.addTextChangedListener(new DecimalInputTextWatcher(editTransferNote));
    }

    @OnClick(R.id.btn_transfer)
    public void btnTransfer() {
        if (!Utils.isFastClick()) {
            return;
        }
        // The checks run in order and the first failure ends the click. The password dialog opens
        // only when a recipient number and a positive amount are both present.
        if (!checkAccount.isAvailable()) {
            return;
        }
        if (phoneNum == 0) {
            ToastUtils.showToast("请输入收款人账户");
            return;
        }
        if (mTransferNum <= 0) {
            ToastUtils.showToast("转账金额不能为空");
            return;
        }
        // The "transfer" tag travels with the password back through EventBus. Event matches on the
        // same tag before sending anything.
        PayDialog dialog = new PayDialog(getActivity(), "transfer");
        dialog.show();
    }

    @Subscribe
    public void Event(MessagePassword messagePassword) {
        // Messages carrying any other tag are ignored, so passwords from other dialogs never start
        // a transfer here.
        if (messagePassword.getString().equals("transfer")) {
            // The password is MD5-hashed as UTF-8 before it leaves the device. The note is read
            // from its field at this moment.
            httpTransfer(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"), editTransferNote.getText().toString());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops later password events from reaching a fragment whose views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 验证账户网络连接
     */
    private void httpVerify() {
        // The lookup uses phoneNum as it was when the eleventh digit arrived.
        new BankService().doGetUserinfo(phoneNum, new RxSubscriber<TransferModel>(getActivity()) {
            @Override
            public void getNext(TransferModel userModels) {
                // Responses can arrive after the activity has closed. This guard keeps the
                // callback from touching views or Glide in that case.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A userId of 0 means no such user, and only a toast is shown. The name is written
                // only when it is non-empty, so an earlier name can remain on screen.
                if (userModels.getUserId() != 0) {
                    if (!TextUtils.isEmptys(userModels.getName())) {
                        textToUserName.setText(userModels.getName());
                    }
                    Glide.with(getActivity()).load(userModels.getHeadImg())
                            .placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head)
                            .bitmapTransform(new CropCircleTransformation(getActivity()))
                            .into(imgTransferLogo);
                } else {
                    ToastUtils.showToast("用户不存在");
                }
            }

            @Override
            public void getError(String message) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                // Clearing the text fires the phone watcher with an empty string, which resets
                // phoneNum to 0.
                editPhoneTra.setText("");
                btnTransfer.setBackgroundResource(R.drawable.ios_gray_drawabl38);
            }
        });
    }

    /**
     * 转账
     */
    private void httpTransfer(String pwd, String remark) {
        // The recipient is sent as the phone number in text form, and the amount as the capped
        // double.
        new BankService().shopTransfer(transferType,payType, pwd, String.valueOf(phoneNum), mTransferNum,
                remark, new RxSubscriber<TranBackModel>(getActivity()) {
                    @Override
                    public void getNext(TranBackModel tranBackModel) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        Jump();
                    }

                    @Override
                    public void getError(String message) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        LogUtils.d("XXX", "转账失败" + message);
                        // On failure the fragment stays open with its inputs intact, so the user
                        // can retry.
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                    }
                });

    }

    /**
     * 跳转至成功页面
     */
    private void Jump() {
        // The result screen receives label and value pairs under keys text0 to text9. The values
        // are read from the fields at success time, so the amount appears exactly as its text
        // shows.
        Intent intent = new Intent(getActivity(), WithdrawSuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("text0", "转账结果");
        bundle.putString("text1", "转账申请成功");
        bundle.putString("text2", "您的转账申请已经提交成功，转账");
        bundle.putString("text3", "金额将实时划入转账账户");
        bundle.putString("text4", "到账账号");
        bundle.putString("text5", editPhoneTra.getText().toString());
        bundle.putString("text6", "转账数额");
        bundle.putString("text7", "" + editTransferNum.getText().toString());
        bundle.putString("text8", "转账类型");
        bundle.putString("text9", textWealthType.getText().toString());
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing the host activity removes the transfer form from the back stack behind the
        // result screen.
        getActivity().finish();
    }


}
