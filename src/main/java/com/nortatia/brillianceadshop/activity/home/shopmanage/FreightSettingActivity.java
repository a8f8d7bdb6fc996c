/*
 * Lets the shop owner pick how freight is charged and saves that choice to the server. The mode
 * comes in as an int intent extra and is kept in saveEvent: 1 and 2 for the first two rows, 3 for
 * the order-amount rule and 5 for a fixed fee. Row clicks in onViewClicked change the mode, and
 * FreightEvent objects received from the default EventBus replace saveEvent. The action-bar save
 * runs onClick, which validates the amounts for modes 3 and 5 and calls setFreight. On success
 * setFreight updates the cached user info and, one second later, returns saveEvent to the caller
 * and finishes. selectState only redraws icons and edit controls and never changes the mode, so
 * each caller sets the mode itself.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.ProductManageService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.FreightEvent;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.FreightSetDialog;
import com.nortatia.brillianceadshop.view.freightdialog.FinalPostageDialog;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreightSettingActivity extends BaseAct implements View.OnClickListener {
    @Bind(R.id.img_shipping)
    ImageView imgShipping;
    @Bind(R.id.img_pay)
    ImageView imgPay;
    @Bind(R.id.img_def_amount)
    ImageView imgDefAmount;
    @Bind(R.id.tv_not_def)
    TextView tvNotDef;
    @Bind(R.id.tv_defined_amount)
    TextView tvDefinedAmount;
    @Bind(R.id.tv_defined_postage)
    TextView tvDefinedPostage;
    @Bind(R.id.ll_defined)
    LinearLayout llDefined;
    @Bind(R.id.rl_edit)
    RelativeLayout rlEdit;
    @Bind(R.id.img_final_amount)
    ImageView img_final_amount;
    @Bind(R.id.tv_final)
    TextView tv_final;
    @Bind(R.id.tv_final_unit)
    TextView tvFinalUnit;
    @Bind(R.id.img_final_edit)
    ImageView imgFinalEdit;
    @Bind(R.id.tv_yf_str)
    TextView tvYfStr;

    /**
     * Holds only the extra read in initData; later mode changes are recorded in saveEvent, not
     * here.
     */
    private int mailType;//邮递方式
    /**
     * The mode-3 threshold and postage, and finalPostage for mode 5, stay null until set from the
     * intent or an event; onClick treats null the same as a non-positive amount.
     */
    private Double money;//满减条件
    private Double singleSalePostage;

    private FreightSetDialog dialog;
    private Double finalPostage;
    /**
     * Used as the result code, not a request code, when a save succeeds.
     */
    public final static int REQUEST_SHOP_POSTAGE = 10016;

    /**
     * Current mode and amounts. Each incoming FreightEvent replaces this object wholesale, so any
     * mode set on the old object is lost at that point.
     */
    private FreightEvent saveEvent = new FreightEvent();

    @Override
    public int getLayoutId() {
        return R.layout.activity_freight_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so handlerEvent only receives events
        // while this screen exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it touches views. For mode 3, a zero postage is treated as
     * no rule and the mode falls back to 1. Otherwise the amounts are shown and copied into money
     * and singleSalePostage so onClick can validate them. Mode 5 reads its fixed fee from the same
     * singleSalePostage field, and zero again falls back to mode 1 and hides the fee. Events with
     * other modes only replace saveEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvent(FreightEvent event) {
        if (event != null) {
            saveEvent = event;
            switch (saveEvent.getMailType()) {
                case 3://满减
                    if (saveEvent.getSingleSalePostage() == 0) {
                        saveEvent.setMailType(1);
                        selectState("ship");
                    } else {
                        tvNotDef.setVisibility(View.GONE);
                        llDefined.setVisibility(View.VISIBLE);
                        rlEdit.setVisibility(View.VISIBLE);
                        // Example: an order amount of 99.0 and postage 10.0 fill the two labels
                        // through formatDoubleToInt and leave money at 99.0 and singleSalePostage
                        // at 10.0.
                        tvDefinedAmount.setText(MathUtils.formatDoubleToInt(saveEvent.getOrderAmount()));
                        tvDefinedPostage.setText(MathUtils.formatDoubleToInt(saveEvent.getSingleSalePostage()));
                        money = saveEvent.getOrderAmount();
                        singleSalePostage = saveEvent.getSingleSalePostage();
                    }
                    break;
                case 5://固定运费
                    finalPostage = saveEvent.getSingleSalePostage();
                    if (finalPostage == 0) {
                        saveEvent.setMailType(1);
                        selectState("ship");
                        tv_final.setVisibility(View.GONE);
                        tvFinalUnit.setVisibility(View.GONE);
                    } else {
                        tvYfStr.setText("固定运费");
                        tv_final.setText(MathUtils.formatDoubleToInt(finalPostage));
                        tv_final.setVisibility(View.VISIBLE);
                        tvFinalUnit.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * A missing mailType extra yields -1, which matches no case, so no row is highlighted and
     * saveEvent keeps -1 until a row is tapped. Modes 3 and 5 both read their amount from the
     * "postAge" extra, and mode 3 also reads "money"; missing amounts default to 0.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "店铺运费");

        // Passing this activity as the listener is what routes the save tap to onClick.
        ActionBarWhite.setRightText(this, "保存", this);

        Intent intent = getIntent();
        if (intent != null) {
            mailType = intent.getIntExtra("mailType", -1);
            saveEvent.setMailType(mailType);

            switch (mailType) {
                case 1:
                    selectState("ship");
                    break;
                case 2:
                    selectState("pay");
                    break;
                case 3:
                    selectState("def");
                    tvNotDef.setVisibility(View.GONE);
                    llDefined.setVisibility(View.VISIBLE);
                    rlEdit.setVisibility(View.VISIBLE);
                    money = intent.getDoubleExtra("money", 0);
                    singleSalePostage = intent.getDoubleExtra("postAge", 0);
                    saveEvent.setOrderAmount(money);
                    saveEvent.setSingleSalePostage(singleSalePostage);
                    tvDefinedAmount.setText(MathUtils.formatDoubleToInt(money));
                    tvDefinedPostage.setText(MathUtils.formatDoubleToInt(singleSalePostage));
                    break;
                case 5:
                    selectState("final");
                    finalPostage = intent.getDoubleExtra("postAge", 0);
                    saveEvent.setSingleSalePostage(finalPostage);
                    // A zero fixed fee hides the amount and unit labels instead of showing 0.
                    if(finalPostage == 0){
                        tv_final.setVisibility(View.GONE);
                        tvFinalUnit.setVisibility(View.GONE);
                    }else{
                        tv_final.setVisibility(View.VISIBLE);
                        tvFinalUnit.setVisibility(View.VISIBLE);
                        tv_final.setText(MathUtils.formatDoubleToInt(finalPostage));
                    }
                    break;

            }
        } else {
            selectState("ship");
            saveEvent.setMailType(1);
        }
    }

    /**
     * Checks run in order and stop at the first failure. Example: mode 3 with money 99.0 and
     * singleSalePostage 0.0 passes the first check and shows the postage toast; with postage 10.0
     * it calls setFreight(10.0). Modes other than 3 and 5 send a null postage.
     */
    @Override
    public void onClick(View v) {
        if (saveEvent.getMailType() == 3) {//满减
            if (money == null || money <= 0) {
                ToastUtils.showToast("请设置包邮消费满足金额");
            } else if (singleSalePostage == null || singleSalePostage <= 0) {
                ToastUtils.showToast("请设置运费金额");
            } else {
                setFreight(singleSalePostage);
            }
        } else if (saveEvent.getMailType() == 5) {//固定运费
            if (finalPostage == null || finalPostage <= 0) {
                ToastUtils.showToast("请设置运费金额");
            } else {
                setFreight(finalPostage);
            }
        } else {
            setFreight(null);
        }
    }

    /**
     * money is passed for every mode, not only mode 3, and the mode is read from saveEvent at call
     * time.
     */
    private void setFreight(Double postage) {
        new ProductManageService().doFreightSetting(UserManager.getuserId(), postage, UserManager.getshopId(),
                saveEvent.getMailType(), money, new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {
                        // A response that arrives after the screen has started finishing is
                        // ignored.
                        if (isFinishing()) return;

                        // When userInfoModels is null, only the toast and result are produced.
                        // Mode 3 caches both threshold and postage, mode 5 overwrites
                        // singleSalePostage with the fixed fee, and other modes update only the
                        // mode.
                        if (MyApplication.userInfoModels != null) {
                            MyApplication.userInfoModels.setMailType(saveEvent.getMailType());
                            if (saveEvent.getMailType() == 3) {
                                MyApplication.userInfoModels.setEnoughMoney(money);
                                MyApplication.userInfoModels.setSingleSalePostage(singleSalePostage);
                            } else if (saveEvent.getMailType() == 5) {
                                MyApplication.userInfoModels.setSingleSalePostage(finalPostage);
                            }
                        }

                        ToastUtils.showToast("运费设置成功！");
                        // Keeps the screen open for one second after the toast. The caller then
                        // gets saveEvent under the "saveEvent" extra with result code
                        // REQUEST_SHOP_POSTAGE.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (saveEvent != null) {
                                    Intent intent = new Intent();
                                    intent.putExtra("saveEvent", saveEvent);
                                    setResult(REQUEST_SHOP_POSTAGE, intent);
                                }
                                finish();
                            }
                        }, 1000);
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) return;
                        UserLoginManager.getInstance().errorMessageHandle(FreightSettingActivity.this, message);
                    }
                });
    }

    /**
     * ll_def_amount and rl_edit share a branch, so tapping the edit area re-selects mode 3 and
     * reopens the dialog. Tapping the mode-5 row likewise reopens FinalPostageDialog each time.
     * Amounts are not changed here; this activity reads them back only in handlerEvent.
     */
    @OnClick({R.id.ll_shipping, R.id.ll_pay, R.id.ll_def_amount, R.id.rl_edit, R.id.ll_final_amount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shipping:
                selectState("ship");
                saveEvent.setMailType(1);
                break;
            case R.id.ll_pay:
                selectState("pay");
                saveEvent.setMailType(2);
                break;
            case R.id.ll_def_amount:
            case R.id.rl_edit:
                saveEvent.setMailType(3);
                selectState("def");
                defAmountPostage();
                break;
            case R.id.ll_final_amount:
                saveEvent.setMailType(5);
                selectState("final");
                editFinalPostage();
                break;
        }
    }

    /**
     * Prefills the dialog with money and singleSalePostage only when both labels hold text;
     * otherwise it opens blank. A tap outside the dialog does not dismiss it.
     */
    private void defAmountPostage() {
        if (!TextUtils.isEmpty(tvDefinedAmount.getText().toString()) && !TextUtils.isEmpty(tvDefinedPostage.getText().toString())) {
            dialog = new FreightSetDialog(this, money, singleSalePostage);
        } else {
            dialog = new FreightSetDialog(this);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * finalPostage is passed as is, so it is null here when no fixed fee has been loaded yet.
     */
    private void editFinalPostage() {
        FinalPostageDialog dialog = new FinalPostageDialog(this, finalPostage);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Each flag marks exactly one of the four icons as selected and the rest as unselected. The
     * mode-3 edit row shows only for "def" and the mode-5 edit icon only for "final". An
     * unrecognised flag changes nothing.
     */
    private void selectState(String flag) {
        switch (flag) {
            case "ship":
                imgShipping.setBackgroundResource(R.drawable.icon_orgen_select_ok);
                imgPay.setBackgroundResource(R.drawable.img_no_select);
                imgDefAmount.setBackgroundResource(R.drawable.img_no_select);
                img_final_amount.setBackgroundResource(R.drawable.img_no_select);
                imgFinalEdit.setVisibility(View.GONE);
                rlEdit.setVisibility(View.GONE);
                break;
            case "pay":
                imgShipping.setBackgroundResource(R.drawable.img_no_select);
                imgPay.setBackgroundResource(R.drawable.icon_orgen_select_ok);
                imgDefAmount.setBackgroundResource(R.drawable.img_no_select);
                img_final_amount.setBackgroundResource(R.drawable.img_no_select);
                imgFinalEdit.setVisibility(View.GONE);
                rlEdit.setVisibility(View.GONE);
                break;
            case "def":
                imgShipping.setBackgroundResource(R.drawable.img_no_select);
                imgPay.setBackgroundResource(R.drawable.img_no_select);
                imgDefAmount.setBackgroundResource(R.drawable.icon_orgen_select_ok);
                img_final_amount.setBackgroundResource(R.drawable.img_no_select);
                imgFinalEdit.setVisibility(View.GONE);
                rlEdit.setVisibility(View.VISIBLE);
                break;
            case "final":
                imgShipping.setBackgroundResource(R.drawable.img_no_select);
                imgPay.setBackgroundResource(R.drawable.img_no_select);
                imgDefAmount.setBackgroundResource(R.drawable.img_no_select);
                img_final_amount.setBackgroundResource(R.drawable.icon_orgen_select_ok);
                imgFinalEdit.setVisibility(View.VISIBLE);
                rlEdit.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from delivering events to this activity once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
