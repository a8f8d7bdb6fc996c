/*
 * Lets a user confirm an application to act as operating agent for an area: pick one of three
 * payment types, accept the agreement and submit. The intent supplies the area id, name and level,
 * and requestData starts two independent async loads: the agency config for that level (price) and
 * the balance of money type 101. Selecting a payment type updates the checkboxes and confirm
 * button. Confirming opens PayDialog, whose password arrives over EventBus tagged
 * APPLY_CONFIRM_TAG and triggers commitAgency. On success it opens a result or success screen, and
 * when that returns RESULT_OK this activity finishes with RESULT_OK too.
 */
package com.nortatia.brillianceadshop.activity.proxyarea.apply;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.bean.AgencyConfigBean;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceModel;
import com.nortatia.brillianceadshop.utils.finace.IObtainFinanceCallBack;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApplyConfirmActivity extends BaseAct {
    @Bind(R.id.text_area)
    TextView textArea;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.cbox_hk_faren)
    CheckBox cboxHkFaren;
    @Bind(R.id.cbox_hk_gongsi)
    CheckBox cboxHkGongsi;
    @Bind(R.id.text_money_num)
    TextView textMoneyNum;
    @Bind(R.id.cbox_hongbao)
    CheckBox cboxHongbao;
    /**
     * Despite the name this is an ImageView; the agreement state lives in isSelectXy and is shown
     * by swapping its background drawable.
     */
    @Bind(R.id.cbox_xieyi)
    ImageView cboxXieyi;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    private String proxyArea;
    private int mLevel;
    private int proxyAreaId;
    private double price;

    /**
     * Payment type codes sent to the server unchanged; payType starts at 0, meaning none chosen,
     * which the agreement toggle treats as "keep confirm disabled".
     */
    private final int PAY_HK_FR = 4;
    private final int PAY_HK_GS = 3;
    private final int PAY_HB = 2;

    private int payType;

    private AgencyConfigBean mAcb;
    /**
     * PayDialog is created with this tag and handPwdMsg ignores password messages carrying any
     * other tag.
     */
    private final String APPLY_CONFIRM_TAG = "APPLY_CONFIRM_TAG";
    /**
     * The agreement starts accepted, so choosing a payment type alone can enable the confirm
     * button.
     */
    private boolean isSelectXy = true;
    /**
     * Stays 0 until the balance request succeeds, so choosing red-packet payment before then reads
     * as insufficient funds whenever yearPrice is above 0.
     */
    private double mMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_confirm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering only when not yet registered avoids EventBus rejecting a second registration
        // of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this, "运营代理申请");
        ActionBarWhite.showBack(this);

        textArea.setText(proxyArea);
    }

    @Override
    protected boolean initIntent() {
        // Missing extras fall back to 0 for the ids and null for the area name.
        proxyAreaId = getIntent().getIntExtra("proxyAreaId", 0);
        proxyArea = getIntent().getStringExtra("proxyArea");
        mLevel = getIntent().getIntExtra("level", 0);
        return super.initIntent();
    }

    @Override
    public void requestData() {
        // Both requests are asynchronous and independent; each callback returns early if the
        // activity is finishing, so views are not touched after close.
        request();

        FinanceModel.getUserMoney(this, 3, new IObtainFinanceCallBack() {
            @Override
            public void success() {
                if (isFinishing()) {
                    return;
                }
                // The balance is shown as a whole number, e.g. 1234.0 is displayed inside the
                // "current holdings" text via formatDoubleToInt.
                mMoney = FinanceManager.getMoneyNumByType(101);
                textMoneyNum.setText("（当前拥有" + MathUtils.formatDoubleToInt(mMoney) + "）");
            }

            @Override
            public void fail(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ApplyConfirmActivity.this, message);
            }
        });
    }

    private void request() {
        UserService api = new UserService();
        api.selectTygAgencyConfig(mLevel, new RxSubscriber<List<AgencyConfigBean>>(ApplyConfirmActivity.this) {
            @Override
            public void getNext(List<AgencyConfigBean> result) {
                if (isFinishing()) {
                    return;
                }
                // Only the first config is used; a null or empty list leaves mAcb null and price
                // 0, which keeps red-packet payment disabled and makes a successful commit open no
                // screen.
                if (result != null && !result.isEmpty()) {
                    mAcb = result.get(0);
                    price = mAcb.getYearPrice();
                    String[] prices = mAcb.getYearPriceW();
                    // The label is the currency symbol followed by the first two parts of
                    // getYearPriceW, joined without a separator.
                    textMoney.setText(getString(R.string.rmb) + prices[0] + prices[1]);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ApplyConfirmActivity.this, message);
            }
        });
    }

    private void commitAgency(int proxyAreaId, String pwd, double price, final int payType) {
        UserService api = new UserService();
        // payType is final so the callback can read the value that was submitted rather than the
        // field, which may change afterwards.
        api.commitAgency(proxyAreaId, pwd, price, payType + 0, new RxSubscriber<String>(ApplyConfirmActivity.this) {
            @Override
            public void getNext(String result) {
                if (isFinishing()) {
                    return;
                }
                if (mAcb != null) {
                    // Bank-transfer types (4 and 3) go to the result screen with area, price and
                    // type; red-packet payment (2) goes to the success screen with the config's
                    // frees list.
                    if (payType == PAY_HK_FR || payType == PAY_HK_GS) {
                        Intent intent = new Intent(ApplyConfirmActivity.this, ApplyResultActivity.class);
                        intent.putExtra("proxyArea", proxyArea);
                        intent.putExtra("price", price);
                        intent.putExtra("payType", payType);
                        startActivityForResult(intent, REQ_CODE);
                    } else if (payType == PAY_HB) {
                        Intent intent = new Intent(ApplyConfirmActivity.this, ApplySuccessActivity.class);
                        mAcb.getFreeContentStr();
                        intent.putExtra("data", (Serializable) mAcb.getFrees());
                        startActivityForResult(intent, REQ_CODE);
                    }
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                // Every error, whatever its message, shows the same "area locked or already taken"
                // toast.
                ToastUtils.showToast("该区域已被锁定或已被抢！");
            }
        });
    }

    /**
     * Both started screens use this one request code, so onActivityResult treats their OK results
     * alike.
     */
    private final int REQ_CODE = 3549;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result closes this screen; a cancelled child leaves the user here to try
        // again.
        if (requestCode == REQ_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in onCreate so the destroyed activity stops receiving
        // password messages.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.view_hk_faren, R.id.view_hk_gongsi, R.id.view_hongbao, R.id.view_xieyi, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_hk_faren:
                // Re-tapping the current payment type returns early and skips re-rendering.
                if (payType == PAY_HK_FR) {
                    return;
                }
                payType = PAY_HK_FR;
                initPayStatus(payType);
                break;
            case R.id.view_hk_gongsi:
                if (payType == PAY_HK_GS) {
                    return;
                }
                payType = PAY_HK_GS;
                initPayStatus(payType);
                break;
            case R.id.view_hongbao:
                if (payType == PAY_HB) {
                    return;
                }
                payType = PAY_HB;
                initPayStatus(payType);
                break;
            case R.id.view_xieyi:
                // Unchecking always disables confirm; re-checking enables it only once a payment
                // type (payType > 0) is chosen.
                isSelectXy = !isSelectXy;
                if (isSelectXy) {
                    cboxXieyi.setBackground(getResources().getDrawable(R.drawable.icon_orgen_select_ok));
                    btnConfirm.setEnabled(payType > 0);
                } else {
                    cboxXieyi.setBackground(getResources().getDrawable(R.drawable.img_no_select));
                    btnConfirm.setEnabled(false);
                }
                break;
            case R.id.btn_confirm:
                // The dialog opens only when Utils.isFastClick returns true, a check layered on
                // the binder's own debouncing.
                if (!Utils.isFastClick()) {
                    return;
                }
                btnConfirm();
                break;
        }
    }

    /**
     * Keeps exactly one of the three checkboxes checked. Transfer types depend only on the
     * agreement. Red packet also needs the config loaded and yearPrice not above the balance: with
     * yearPrice 5000 and mMoney 3000 the button is disabled and asks the user to recharge, while
     * with mMoney 6000 it reads "confirm payment".
     */
    private void initPayStatus(int payType) {
        if (payType == PAY_HK_FR) {
            cboxHkFaren.setChecked(true);
            cboxHkGongsi.setChecked(false);
            cboxHongbao.setChecked(false);
            btnConfirm.setEnabled(isSelectXy);
            btnConfirm.setText("申请汇款");
        } else if (payType == PAY_HK_GS) {
            cboxHkFaren.setChecked(false);
            cboxHkGongsi.setChecked(true);
            cboxHongbao.setChecked(false);
            btnConfirm.setEnabled(isSelectXy);
            btnConfirm.setText("申请汇款");
        } else if (payType == PAY_HB) {
            cboxHkFaren.setChecked(false);
            cboxHkGongsi.setChecked(false);
            cboxHongbao.setChecked(true);
            if (mAcb == null || mAcb.getYearPrice() > mMoney) {
                btnConfirm.setEnabled(false);
                btnConfirm.setText("资金不足，需要去买家版充值");
            } else {
                btnConfirm.setEnabled(isSelectXy);
                btnConfirm.setText("确认支付");
            }
        }
    }

    /**
     * The dialog does not call back directly; its password is delivered to handPwdMsg through
     * EventBus.
     */
    private void btnConfirm() {
        PayDialog payDialog = new PayDialog(this, APPLY_CONFIRM_TAG);
        payDialog.show();
    }

    @Subscribe
    public void handPwdMsg(MessagePassword msg) {
        if (msg.getString().equals(APPLY_CONFIRM_TAG)) {
            // The password is sent as its UTF-8 MD5 hash, together with the price and payment type
            // held in the fields at the moment the message arrives.
            commitAgency(
                    proxyAreaId,
                    StrUtil.MD5Encode(msg.getPassword(), "utf-8"),
                    price,
                    payType
            );
        }
    }
}
