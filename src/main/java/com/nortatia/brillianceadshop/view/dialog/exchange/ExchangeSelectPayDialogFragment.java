/*
 * Bottom-sheet dialog that lets the user pay the mail fee of a points-mall order by WeChat,
 * Alipay, wallet balance or red packet (the ticket balance), then hands off to a paying or success
 * screen. onCreateDialog reads the order bean and tag from the arguments, starts the balance
 * query, builds the window, binds views and fills in the amounts. Taps on the method rows set
 * payType and the check icons, and confirm calls pay, which joins the shop order ids and routes by
 * payType. WeChat results and the wallet password come back as EventBus events, so the fragment
 * registers in onCreate and unregisters in onDestroy; Alipay's blocking SDK call runs on a worker
 * thread that reports back through mHandler.
 */
package com.nortatia.brillianceadshop.view.dialog.exchange;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.wholesale.PaySuccessActivity;
import com.nortatia.brillianceadshop.activity.home.wholesale.PayingActivity;
import com.nortatia.brillianceadshop.alipay.PayResult;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.exchangeorderbean.ExchangeOrderCommitReturnGoosBean;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.model.user.MoneyModel;
import com.nortatia.brillianceadshop.model.user.WxPayModel;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 积分商城 选择支付方式
* */
public class ExchangeSelectPayDialogFragment extends DialogFragment {
    /**
     * View fields are filled by the generated binder inside onCreateDialog and nulled on unbind;
     * they are package-private so the binder can assign them.
     */
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.text_wallet)
    TextView textWallet;
    @Bind(R.id.view_ticket)
    LinearLayout viewTicket;
    @Bind(R.id.text_ticket)
    TextView textTicket;
    @Bind(R.id.text_confirm)
    TextView textConfirm;
    @Bind(R.id.image_wallet)
    ImageView imageWallet;
    @Bind(R.id.image_ticket)
    ImageView imageTicket;
    @Bind(R.id.image_wechat)
    ImageView imageWechat;
    @Bind(R.id.image_zfb)
    ImageView imageZfb;
    /**
     * commonPay and exchangePay are alternative amount rows; initView hides the first and shows
     * the second once an order bean is present.
     */
    @Bind(R.id.common_pay_ll)
    LinearLayout commonPay;
    @Bind(R.id.exchange_pay_ll)
    LinearLayout exchangePay;
    @Bind(R.id.exchange_text_money)
    TextView exTvMoney;
    @Bind(R.id.exchange_voucher)
    TextView exVoucher;
    /**
     * 0 means nothing chosen yet; confirm refuses every value other than 1, 2, 3 or 5.
     */
    private int payType = 0;//1微信  2支付宝  3钱包  5红包
    /**
     * Amount charged in cash, taken from the order's total mail fee in initView; it is compared
     * against the wallet and ticket balances and sent as a string to both payment endpoints.
     */
    private double realPayMoney;
    private CheckAccount checkAccount;
    private ExchangeOrderCommitReturnGoosBean bean;
    /**
     * Colon-joined shop order ids, rebuilt on each pay and forwarded to the result screens.
     */
    private String orderIds = "";
    /**
     * WeChat order number from the prepay response, kept for the later wxpay event that opens
     * PayingActivity.
     */
    private String orderNo;
    private String tag;
    /**
     * Wallet and ticket balances from getMoney; both stay 0 until that request answers, so an
     * early tap on either row is refused for any positive charge.
     */
    private double money, ticket;
    private IWXAPI api;
    /**
     * Gift-voucher total shown beside the cash amount and passed on as the tickets extra.
     */
    private double totalGoodsAmount;

    /**
     * Arguments travel in a Bundle so they are restored when the fragment is recreated; the bean
     * therefore has to be Serializable.
     */
    public static ExchangeSelectPayDialogFragment newInstance(ExchangeOrderCommitReturnGoosBean bean, String tag) {
        Bundle args = new Bundle();
        args.putSerializable("OrderCommit", bean);
        args.putString("tag", tag);
        ExchangeSelectPayDialogFragment fragment = new ExchangeSelectPayDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroy; without it the wxpay and
        // WalletPay events would never reach Event.
        super.onCreate(savedInstanceState);
        //注册
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are read here rather than in onCreate, and before initView runs at the end of
        // this method, so tag and bean are already set when the views are filled.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            tag = bundle.getString("tag");
            bean = (ExchangeOrderCommitReturnGoosBean) bundle.getSerializable("OrderCommit");
        }
        // Starts the balance request before the dialog is built; its callback later updates the
        // bound views and may preselect the wallet.
        getMoney();
        // The WeChat API object is kept in api so wechatPay can send the signed payment request
        // through it.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        //创建一个Dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除Dialog标题
        dialog.setContentView(R.layout.fragment_select_pay);
        dialog.setCanceledOnTouchOutside(true);
        //设置点击周围可以释放Dialog
        final Window window = dialog.getWindow();
        //将Dialog显示在底部
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        //设置Dialog的长度
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Binding against the dialog resolves the views from its content view, so it has to follow
        // setContentView and precede initView, which uses those views.
        ButterKnife.bind(this, dialog);
        // CheckAccount receives the same literal 4 that the payment and balance calls pass;
        // confirm does nothing while isAvailable is false.
        checkAccount = new CheckAccount(4, getActivity());
        initView();
        return dialog;
    }

    private void initView() {
        // With the exchange tag the red-packet row is hidden, leaving wallet, WeChat and Alipay as
        // choices.
        if (tag != null && tag.equals("exchange")) {
            viewTicket.setVisibility(View.GONE);
        }
        // Without a bean the amounts stay 0 and the common row stays visible.
        if (bean == null) {
            return;
        }
        totalGoodsAmount = bean.getTotalGoodsAmount();
        // Only the mail fee is charged in cash; the goods total is shown as a voucher add-on. E.g.
        // a bean with mail fee 12.0 and goods total 300.0 charges 12.0 and shows 300.0 after a
        // plus sign, followed by the voucher label.
        realPayMoney = bean.getTotalMailFee();
        commonPay.setVisibility(View.GONE);
        exchangePay.setVisibility(View.VISIBLE);
        exTvMoney.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(realPayMoney));
        exVoucher.setText("+" + MathUtils.formatDoubleToInt(totalGoodsAmount) + "礼品券");
    }

    @OnClick({R.id.image_close, R.id.view_wallet, R.id.view_ticket, R.id.text_confirm, R.id.view_wechat, R.id.view_zfb})
    public void onClick(View view) {
        // A tap inside the fast-click window is dropped, on top of the binder's debouncing.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            case R.id.text_confirm:
                // The account check runs first, so an unavailable account never reaches pay even
                // when a method is chosen.
                if (!checkAccount.isAvailable()) {
                    return;
                }
                if (payType == 1 || payType == 2 || payType == 3 || payType == 5) {
                    pay();
                } else {
                    ToastUtils.showToast("请选择支付类型");
                }
                break;
            case R.id.view_wallet:
                // The wallet must cover the whole amount: with money 10.0 and realPayMoney 12.0
                // the toast shows and payType keeps its previous value.
                if (money < realPayMoney) {
                    ToastUtils.showToast("钱包金额不够");
                    return;
                }
                payType = 3;
                // Each selection sets its own icon to the selected drawable and the other three to
                // unselected, so after a tap only the chosen row shows as selected.
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_orgen_select_ok));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            case R.id.view_ticket:
                // Red packet is checked against the ticket balance the same way; it can only be
                // tapped while its row is visible, which excludes the exchange tag.
                if (ticket < realPayMoney) {
                    ToastUtils.showToast("红包不够");
                    return;
                }
                payType = 5;
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_orgen_select_ok));
                textConfirm.setEnabled(true);
                break;
            case R.id.view_wechat:
                // A global flag can close the WeChat channel; the earlier choice then stays in
                // place.
                if (MyApplication.closeWxPay) {
                    ToastUtils.showToast("通道维护中");
                    return;
                }
                payType = 1;
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_orgen_select_ok));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
            case R.id.view_zfb:
                // Alipay is selected without any balance or channel check.
                payType = 2;
                imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_orgen_select_ok));
                imageTicket.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                textConfirm.setEnabled(true);
                break;
        }
    }

    //支付
    private void pay() {
        // Reset first so ids from an earlier attempt are not appended again; e.g. ids ["11", "12"]
        // give "11:12", and a single id gives just that id.
        orderIds = "";
        List<String> list = bean.getShopOrderIds();
        if (list != null && list.size() > 0) {
            for (String s : list) {
                if (TextUtils.isEmpty(orderIds)) {
                    orderIds = s;
                } else {
                    orderIds = orderIds + ":" + s;
                }
            }
        }
        // With no ids nothing is sent and no message is shown.
        if (TextUtils.isEmpty(orderIds)) {
            return;
        }
        if (payType == 1) {//微信
            wechatPay(orderIds);
        } else if (payType == 2) {//支付宝
            zfbOrWalletPay(orderIds, "");
        } else {//钱包或红包，先输入支付密码
            // Wallet and red packet both open the password dialog tagged WalletPay; the payment
            // continues in Event, which still uses the current payType of 3 or 5.
            PayDialog payDialog = new PayDialog(getActivity(), "WalletPay");
            payDialog.show();
        }
    }

    private void wechatPay(String orderIds) {

        OrderServer orderServer = new OrderServer();
        // The charge goes as the double's string form, e.g. 12.0 becomes "12.0"; the server
        // answers with the signed prepay fields copied into PayReq below.
        orderServer.toPayWX(4, 1, orderIds, String.valueOf(realPayMoney), new RxSubscriber<WxPayModel>
                (getActivity()) {
            @Override
            public void getNext(WxPayModel readRecords) {
                // Each callback returns early once the host activity is gone, because it starts
                // activities or uses that activity as a context.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // orderNo is saved before sending so the later wxpay event can pass it on; sendReq
                // only hands the request to WeChat, and the outcome arrives as that event.
                orderNo = readRecords.getOrderNo();
                PayReq req = new PayReq();
                req.appId = readRecords.getAppid();
                req.partnerId = readRecords.getPartnerid();
                req.prepayId = readRecords.getPrepayid();
                req.packageValue = readRecords.getPackageX();
                req.nonceStr = readRecords.getNoncestr();
                req.timeStamp = readRecords.getTimestamp();
                req.sign = readRecords.getSign();//签名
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
     * Main-thread handler receiving the Alipay SDK result posted from the worker thread, so toasts
     * and activity starts happen on the main thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String result = payResult.getResult();// 同步返回需要验证的信息
                    // This local shadows the orderNo field; it is read from out_trade_no inside
                    // the alipay_trade_app_pay_response object of the result JSON, and stays null
                    // when the result is empty.
                    String orderNo = null;
                    LogUtils.d("GJJ", "支付宝回调的参数" + result);
                    if (!TextUtils.isEmptys(result)) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        JSONObject json = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                        orderNo = json.getString("out_trade_no");
                    }
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (android.text.TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Intent intent = new Intent(getActivity(), PayingActivity.class);
                        // On success PayingActivity gets the same extras as the WeChat path but
                        // with payType "2", and the host then finishes with RESULT_OK.
                        intent.putExtra("tag", tag);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("orderIds", orderIds);
                        intent.putExtra("tickets", totalGoodsAmount);
                        intent.putExtra("money", String.valueOf(realPayMoney));
                        intent.putExtra("payType", "2");
                        startActivity(intent);
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (android.text.TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToast("支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUtils.showToast("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝或者钱包支付接口
     */
    private void zfbOrWalletPay(final String orderIds, String pwd) {

        // payType is forwarded as the server-side method; for Alipay pwd is empty and the response
        // is the order string handed to the SDK, while for 3 and 5 a successful response goes
        // straight to PaySuccessActivity.
        OrderServer orderServer = new OrderServer();
        orderServer.toPay(4, payType, orderIds, String.valueOf(realPayMoney), pwd, new
                RxSubscriber<String>(getActivity()) {
                    @Override
                    public void getNext(final String data) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (payType == 2) {
                            // PayTask.pay blocks until the user finishes in Alipay, so it runs on
                            // a new thread and posts the raw result string to mHandler under
                            // SDK_PAY_FLAG.
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(getActivity());
                                    String result = alipay.pay(data, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            // Wallet and red-packet payments are treated as done on this response;
                            // tickets is put on the intent as a double while the other extras go
                            // through the Bundle as strings, and putExtras merges both.
                            Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                            Bundle mBundle = new Bundle();
                            mBundle.putString("tag", tag);
                            mBundle.putString("money", String.valueOf(realPayMoney));
                            mBundle.putString("orderIds", orderIds);
                            intent.putExtra("tickets", totalGoodsAmount);
                            mBundle.putString("payType", String.valueOf(payType));
                            intent.putExtras(mBundle);
                            startActivity(intent);
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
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

    //微信支付回调及支付密码输入回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        // The wxpay event opens PayingActivity with the orderNo saved in wechatPay and payType
        // "1".
        if (messagePassword.getString().equals("wxpay")) {
            Intent intent2 = new Intent(getActivity(), PayingActivity.class);
            intent2.putExtra("tag", tag);
            intent2.putExtra("orderNo", orderNo);
            intent2.putExtra("orderIds", orderIds);
            intent2.putExtra("tickets", totalGoodsAmount);
            intent2.putExtra("money", String.valueOf(realPayMoney));
            intent2.putExtra("payType", "1");
            startActivity(intent2);
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (messagePassword.getString().equals("WalletPay")) {
            // WalletPay carries the typed password, which is passed through StrUtil.MD5Encode with
            // utf-8 before being sent with the ids joined in pay.
            zfbOrWalletPay(orderIds, StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }

    /**
     * 获取用户钱包金额查询
     */
    private void getMoney() {
        UserService userService = new UserService();
        userService.doUserMessage(UserManager.getuserId(), 4, new RxSubscriber<MoneyModel>(getActivity()) {
            @Override
            public void getNext(MoneyModel moneyModel) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                //钱包金额
                if (!TextUtils.isEmptys(moneyModel.getBalance())) {
                    money = moneyModel.getBalance();
                    textWallet.setText("（当前拥有：" + MathUtils.formatDouble(money) + "）");
                    // If the wallet covers the charge it is preselected and confirm enabled;
                    // otherwise confirm is disabled until another method is tapped. E.g. balance
                    // 50.0 against 12.0 selects the wallet, and balance 5.0 disables confirm.
                    if (money >= realPayMoney) {
                        payType = 3;
                        imageWallet.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_orgen_select_ok));
                        imageWechat.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                        imageZfb.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.img_no_select));
                        textConfirm.setEnabled(true);
                    } else {
                        textConfirm.setEnabled(false);
                    }
                } else {
                    money = 0;
                    textWallet.setText("（当前拥有：0）");
                }

                //红包金额
                if (!TextUtils.isEmptys(moneyModel.getConsumerTicket())) {
                    ticket = moneyModel.getConsumerTicket();
                    textTicket.setText("（当前拥有：" + MathUtils.formatDoubleToInt(ticket) + "）");
                } else {
                    ticket = 0;
                    textTicket.setText("（当前拥有：0）");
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
        // Unregistering pairs with onCreate, so a destroyed fragment receives no further payment
        // events.
        EventBus.getDefault().unregister(this);//解注册
    }
}
