/*
 * Recharge form for an account balance: the intent supplies type, tag and money, and the tag
 * chooses the labels and whether the conversion ratio is fetched. A text watcher shows the voucher
 * equivalent of the entered amount, caps it according to type, and updates the submit button's
 * look through isShow. Tapping the remittance row toggles payType between 0 and 10 together with
 * isYN. Submit needs payType set and an amount, then passes the amount and type to
 * TransferNewsActivity and waits for a result.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.finance.TransferNewsActivity;
import com.nortatia.brillianceadshop.api.service.FinanceService;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ProxyRechargeActivity extends BaseAct {

    @Bind(R.id.et_recharge)
    EditText et_recharge;
    @Bind(R.id.tv_now_money)
    TextView tv_now_money;
    @Bind(R.id.cbox_huikuan)
    CheckBox cbox_huikuan;
    @Bind(R.id.btn_shop_withdraw)
    Button btn_shop_withdraw;
    @Bind(R.id.rl_type_chat)
    View rlTypeChat;
    @Bind(R.id.rl_type_zhifubao)
    View rlTypeZfb;
    @Bind(R.id.tv_get_voucher)
    TextView getVoucher;
    @Bind(R.id.img_cz_icon)
    ImageView czIcon;
    @Bind(R.id.tv_cz_way)
    TextView rechargeWay;


    private IWXAPI api;
    /**
     * isYN and payType change together in onClicks: isYN true always goes with payType 10, and
     * false with 0.
     */
    private boolean isYN = false;
    private Integer payType = 0;//0 为未支付   10为汇款支付
    private double money;//账户余额
    /**
     * Multiplier from the entered amount to gift vouchers. It stays 3 unless withdrawalFee gets a
     * non-empty reply.
     */
    private double proportion = 3;//代理区比例默认为3   从网络获取
    private int type;//币种类型
    private String tag;
    private static final int SDK_PAY_FLAG = 1;
    private String orderNo = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_proxy_finance;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);

        ActionBarWhite.setTitle(this, "充值");
        type = getIntent().getIntExtra("type", 0);
        // getExtras() must not be null, because tag and money are read from it directly.
        tag = getIntent().getExtras().getString("tag");
        money = getIntent().getExtras().getDouble("money");
        String curType = "";
        // Tag voucherCZ hides the conversion label and shows remittance. duiCZ fetches the ratio,
        // which later shows the label. Any other tag, or none, shows gift vouchers as the recharge
        // method.
        if (!TextUtils.isEmpty(tag) && tag.equals("voucherCZ")) { //红包
            curType = "当前红包";
            getVoucher.setVisibility(View.GONE);
            rechargeWay.setText("汇款");
            czIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_hk));
        } else if (!TextUtils.isEmpty(tag) && tag.equals("duiCZ")) {  //礼品券自己充值自己
            //提现手续费
            withdrawalFee();
            curType = "当前礼品券";
            rechargeWay.setText("汇款");
            czIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_hk));
        } else {
            curType = "当前礼品券";
            rechargeWay.setText("礼品券");
            czIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_proxy_dui));
        }

        tv_now_money.setText(curType + MathUtils.formatDoubleToInt(money));


        et_recharge.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = et_recharge.getText().toString();
                if (!TextUtils.isEmptys(string)) {
                    double vouchers;
                    try {
                        // Example: with proportion 3, entering 10 gives 30 vouchers. Text that
                        // does not parse still updates the button but leaves the label as it was.
                        vouchers = Double.valueOf(string) * proportion;
                    } catch (NumberFormatException e) {
                        isShow(string);
                        return;
                    }

                    getVoucher.setText("可兑换成 " + MathUtils.formatDoubleToInt(vouchers) + " 礼品券");
                    try {
                        // Types 4 and 5 are capped at 10000000 and type 3 at 20000; other types
                        // have no cap. Writing the cap back with setText fires this watcher again,
                        // and that pass stops because the value is no longer above the cap.
                        if (type == 5) {//活动券
                            if (Double.valueOf(string) > 10000000) {
                                ToastUtils.showToast("充值金额不能大于一千万");
                                et_recharge.setText("10000000");
                            }
                        } else if (type == 3) {//消费金
                            if (Double.valueOf(string) > 20000) {
                                ToastUtils.showToast("充值金额不能大于2万");
                                et_recharge.setText("20000");
                            }
                        } else if (type == 4) {//礼品券
                            if (Double.valueOf(string) > 10000000) {
                                ToastUtils.showToast("充值金额不能大于一千万");
                                et_recharge.setText("10000000");
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtils.showToast("超过充值最大金额");
                    }

                    isShow(string);
                } else {
                    // An empty field shows the conversion ratio instead; with proportion 3 it
                    // reads one unit to 3 gift vouchers.
                    getVoucher.setText("1元 = " + MathUtils.formatDoubleToInt(proportion) + "礼品券");

                }
            }
        });
    }


    @OnClick({R.id.btn_shop_withdraw, R.id.rl_type_chat, R.id.rl_type_zhifubao, R.id.rl_type_dui})
    void onClicks(View view) {
        // The click is ignored when Utils.isFastClick() returns false.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.btn_shop_withdraw:

                // payType stays 0 until the remittance row is toggled on, so submit asks for a
                // method first.
                if (payType == 0) {
                    ToastUtils.showToast("请选择充值方式");
                    return;
                }
                if (TextUtils.isEmptys(et_recharge.getText().toString())) {
                    ToastUtils.showToast("请输入充值金额");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("money", et_recharge.getText().toString());
                bundle.putInt("type", type);
                // Only the raw amount text and the type are passed on to TransferNewsActivity.
                startActivityForResult(TransferNewsActivity.class, bundle, 2730);

                break;

            case R.id.rl_type_chat://微信支付


                break;

            case R.id.rl_type_zhifubao://支付宝支付


                break;

            case R.id.rl_type_dui:  //汇款
                // Each tap flips the isYN and payType pair, then refreshes the button and the
                // checkbox to match.
                if (isYN) {
                    payType = 0;
                    isYN = false;
                    isShow(et_recharge.getText().toString());
                    cbox_huikuan.setChecked(false);
                } else {
                    payType = 10;
                    isYN = true;
                    isShow(et_recharge.getText().toString());
                    cbox_huikuan.setChecked(true);
                }
                break;
        }
    }

    /**
     * The button gets the gray background unless there is text and remittance is selected. This
     * changes appearance only; submit is still validated in onClicks.
     */
    private void isShow(String string) {
        if (TextUtils.isEmptys(string) || !isYN) {
            btn_shop_withdraw.setBackground(getResources().getDrawable(R.drawable.ios_gray_drawabl38));
        } else {
            btn_shop_withdraw.setBackground(getResources().getDrawable(R.drawable.ios_orgen_drawabl));
        }
    }


    //手续费
    private void withdrawalFee() {
        // Runs only for tag duiCZ. A non-empty reply replaces the default ratio and makes the
        // label visible, while an empty reply keeps 3.
        new FinanceService().withdrawalFee(9, new RxSubscriber<String>(this) {

            @Override
            public void getNext(String datas) {
                // Skipped while finishing, so the views of a closing screen are not touched.
                if (isFinishing()) return;
                if (TextUtils.isEmptys(datas)) return;
                proportion = Double.valueOf(datas);
                getVoucher.setVisibility(View.VISIBLE);
                getVoucher.setText("1元 = " + MathUtils.formatDoubleToInt(proportion) + "礼品券");
            }

            @Override
            public void getError(String error) {
                if (isFinishing()) return;
                //错误信息处理
                UserLoginManager.getInstance().errorMessageHandle(ProxyRechargeActivity.this, error);
            }
        });
    }

}
