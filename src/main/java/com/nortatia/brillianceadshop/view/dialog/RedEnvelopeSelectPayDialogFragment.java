/*
 * Drives a red-pack payment through a bottom dialog built from the shared pay layout.
 * onCreateDialog reads the arguments, computes totalMoney, hides the unsupported options and loads
 * the wallet balance. The balance decides whether the wallet row can be chosen, and pre-selects it
 * when it covers the total. Confirm either opens a PayDialog, whose password returns through Event
 * to walletPay, or calls wechatPay, which stores orderNo and hands the signed request to the
 * WeChat SDK; a later "wxpay" event then finishes. Both paths end in finishPaid, and the fragment
 * is registered on EventBus from onCreate until onDestroy.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.discountmanage.RedEnvelopePaySuccessActivity;
import com.nortatia.brillianceadshop.activity.home.discountmanage.RedEnvelopePayingActivity;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.ShareProfitBean;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.model.user.MoneyModel;
import com.nortatia.brillianceadshop.model.user.WxPayModel;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发红包 - 选择支付方式: pays for count red packs of singleMoney each, with the wallet (after the pay
 * password, PayDialog "RedEnvelopeWalletPay") or WeChat. Tag "redEnvelope" is the shop's red
 * envelope, "shareRedPacks" a share red pack (with its ShareProfitBean). A wallet payment opens
 * RedEnvelopePaySuccessActivity, a WeChat one RedEnvelopePayingActivity (which checks the result);
 * the host screen then returns RESULT_OK and closes. Uses the layout of the other pay sheets.
 */
public class RedEnvelopeSelectPayDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Pay type codes sent to the server as payType and compared in onClick; payType stays "" until
     * one is selected.
     */
    private static final String PAY_WECHAT = "1";
    private static final String PAY_WALLET = "3";

    private String singleMoney;
    private String count;
    private String tag;
    private String fansIds;
    private byte shareType;
    private long goodId;
    private ShareProfitBean data;

    private String payType = "";
    /**
     * singleMoney times count, or 0 when either fails to parse.
     */
    private double totalMoney;
    /**
     * Wallet balance; it is 0 until getMoney answers, so the wallet row rejects taps until then
     * unless the total is 0.
     */
    private double money;
    /**
     * Set only by a successful WeChat order; it gates the "wxpay" event and is passed on by
     * finishPaid, staying null on the wallet path.
     */
    private String orderNo;
    private IWXAPI api;

    private TextView textWallet;
    private TextView textConfirm;
    private ImageView imageWallet;
    private ImageView imageWechat;

    public static RedEnvelopeSelectPayDialogFragment newInstance(String singleMoney, String count, String tag, String fansIds,
                                                                 byte shareType, long goodId, ShareProfitBean data) {
        Bundle args = new Bundle();
        args.putString("singleMoney", singleMoney);
        args.putString("count", count);
        args.putString("tag", tag);
        args.putString("fansIds", fansIds);
        args.putByte("shareType", shareType);
        args.putLong("goodId", goodId);
        args.putSerializable("data", data);
        RedEnvelopeSelectPayDialogFragment fragment = new RedEnvelopeSelectPayDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            singleMoney = bundle.getString("singleMoney");
            count = bundle.getString("count");
            tag = bundle.getString("tag");
            fansIds = bundle.getString("fansIds");
            shareType = bundle.getByte("shareType");
            goodId = bundle.getLong("goodId");
            data = (ShareProfitBean) bundle.getSerializable("data");
        }
        try {
            // e.g. singleMoney "2.5" and count "4" give 10.0; a null or non-numeric value in
            // either gives 0.
            totalMoney = Double.parseDouble(singleMoney) * Integer.parseInt(count);
        } catch (Exception e) {
            totalMoney = 0;
        }
        // The API object is created and registered with the same app id before wechatPay sends any
        // request through it.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_select_pay);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the window at the bottom at full width, as a sheet.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        dialog.findViewById(R.id.common_pay_ll).setVisibility(View.VISIBLE);
        // Shows the common pay block and hides the exchange block of the shared layout.
        dialog.findViewById(R.id.exchange_pay_ll).setVisibility(View.GONE);
        // Red packs are paid with the wallet or WeChat only.
        dialog.findViewById(R.id.view_ticket).setVisibility(View.GONE);
        dialog.findViewById(R.id.view_zfb).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.text_money)).setText(getString(R.string.rmb) + MathUtils.formatDouble(totalMoney));
        textWallet = dialog.findViewById(R.id.text_wallet);
        textConfirm = dialog.findViewById(R.id.text_confirm);
        imageWallet = dialog.findViewById(R.id.image_wallet);
        imageWechat = dialog.findViewById(R.id.image_wechat);
        dialog.findViewById(R.id.image_close).setOnClickListener(this);
        dialog.findViewById(R.id.view_wallet).setOnClickListener(this);
        dialog.findViewById(R.id.view_wechat).setOnClickListener(this);
        textConfirm.setOnClickListener(this);
        // Stays disabled until selectPay runs, either on a tap or when the balance covers the
        // total.
        textConfirm.setEnabled(false);
        getMoney();
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Taps for which Utils.isFastClick() returns false are dropped before any branch runs.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            case R.id.view_wallet:
                // A balance below the total refuses the wallet; e.g. a balance of 8 against a
                // total of 10 shows the toast.
                if (money < totalMoney) {
                    ToastUtils.showToast("钱包金额不够");
                    return;
                }
                selectPay(PAY_WALLET);
                break;
            case R.id.view_wechat:
                // While MyApplication.closeWxPay is set, the WeChat row cannot be selected.
                if (MyApplication.closeWxPay) {
                    ToastUtils.showToast("通道维护中");
                    return;
                }
                selectPay(PAY_WECHAT);
                break;
            case R.id.text_confirm:
                // With payType still empty, only a toast is shown.
                if (PAY_WALLET.equals(payType)) {
                    // The tag must match the check in Event, which then hashes the password and
                    // calls walletPay.
                    new PayDialog(getActivity(), "RedEnvelopeWalletPay").show();
                } else if (PAY_WECHAT.equals(payType)) {
                    wechatPay();
                } else {
                    ToastUtils.showToast("请选择支付类型");
                }
                break;
        }
    }

    private void selectPay(String type) {
        payType = type;
        // Marks the chosen row and clears the other, so the two icons reflect payType.
        imageWallet.setImageDrawable(getResources().getDrawable(PAY_WALLET.equals(type) ? R.drawable.icon_orgen_select_ok : R.drawable.img_no_select));
        imageWechat.setImageDrawable(getResources().getDrawable(PAY_WECHAT.equals(type) ? R.drawable.icon_orgen_select_ok : R.drawable.img_no_select));
        textConfirm.setEnabled(true);
    }

    private void walletPay(String pwd) {
        // pwd arrives already MD5-encoded from Event.
        new UserService().insertRedPackage(UserManager.getuserId(), UserManager.getshopId(), singleMoney, count, payType, pwd,
                fansIds, shareType, goodId, new RxSubscriber<String>(getActivity()) {
                    @Override
                    public void getNext(String s) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // Success goes straight to the paid screen.
                        finishPaid(new Intent(getActivity(), RedEnvelopePaySuccessActivity.class));
                    }

                    @Override
                    public void getError(String message) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // Errors go to UserLoginManager's error handler, and the sheet stays open.
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                    }
                });
    }

    private void wechatPay() {
        new UserService().insertRedPackageWX(UserManager.getuserId(), UserManager.getshopId(), singleMoney, count, payType,
                fansIds, shareType, goodId, new RxSubscriber<WxPayModel>(getActivity()) {
                    @Override
                    public void getNext(WxPayModel model) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // orderNo is kept before the SDK call so that the "wxpay" event and
                        // finishPaid can use it.
                        orderNo = model.getOrderNo();
                        PayReq req = new PayReq();
                        // Copies the server's signed fields into the SDK request one to one.
                        req.appId = model.getAppid();
                        req.partnerId = model.getPartnerid();
                        req.prepayId = model.getPrepayid();
                        req.packageValue = model.getPackageX();
                        req.nonceStr = model.getNoncestr();
                        req.timeStamp = model.getTimestamp();
                        req.sign = model.getSign();
                        // The outcome comes back as the "wxpay" MessagePassword.
                        api.sendReq(req);
                    }

                    @Override
                    public void getError(String message) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
                    }
                });
    }

    /**
     * Hands the payment details to the paying/paid screen and closes the host screen with RESULT_OK.
     */
    private void finishPaid(Intent intent) {
        intent.putExtra("tag", tag);
        intent.putExtra("money", singleMoney);
        intent.putExtra("count", count);
        intent.putExtra("payType", payType);
        intent.putExtra("orderNo", orderNo);
        // Only share red packs carry the ShareProfitBean and the fan count.
        if ("shareRedPacks".equals(tag)) {
            intent.putExtra("data", data);
            int size = 0;
            if (!TextUtils.isEmpty(fansIds)) {
                try {
                    // size is the length of the fansIds JSON array, e.g. "[3,7,9]" gives 3; empty
                    // or unparsable text gives 0.
                    size = JSON.parseArray(fansIds).size();
                } catch (Exception e) {
                    size = 0;
                }
            }
            intent.putExtra("size", size);
        }
        // The order is: the sheet is dismissed (allowing state loss, since this may follow a
        // network callback), the next screen is started, then the host reports RESULT_OK and
        // finishes.
        dismissAllowingStateLoss();
        startActivity(intent);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        if ("RedEnvelopeWalletPay".equals(messagePassword.getString())) {
            walletPay(StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        } else if ("wxpay".equals(messagePassword.getString()) && !TextUtils.isEmpty(orderNo)) {
            // A "wxpay" event is handled only after wechatPay has stored an order number.
            finishPaid(new Intent(getActivity(), RedEnvelopePayingActivity.class));
        }
    }

    private void getMoney() {
        new UserService().doUserMessage(UserManager.getuserId(), 4, new RxSubscriber<MoneyModel>(getActivity()) {
            @Override
            public void getNext(MoneyModel moneyModel) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // An empty balance counts as 0.
                money = TextUtils.isEmptys(moneyModel.getBalance()) ? 0 : moneyModel.getBalance();
                textWallet.setText("（当前拥有：" + MathUtils.formatDouble(money) + "）");
                // Pre-selects the wallet when it covers the total, which also enables the confirm
                // button.
                if (money >= totalMoney) {
                    selectPay(PAY_WALLET);
                }
            }

            @Override
            public void getError(String message) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), message);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so no MessagePassword reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
