/*
 * Runs a remittance recharge. It shows the requested amount with a random two-digit fraction
 * appended and lets the user pick the company or the legal-person receiving account. On submit it
 * opens a PayDialog tagged recharge. The entered password comes back as a MessagePassword event
 * over EventBus, which is registered in initData and unregistered in onDestroy. Event builds a
 * remark from the chosen account and the type extra, and commit sends the hashed password through
 * UserService. On success the screen opens WithdrawSuccessActivity with result texts, sets
 * RESULT_OK and finishes.
 */
package com.nortatia.brillianceadshop.activity.home.finance;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 汇款充值
 */

public class TransferNewsActivity extends BaseAct {
    @Bind(R.id.tv_need_money)
    TextView tv_need_money;
    @Bind(R.id.tv_company)
    TextView tv_company;
    @Bind(R.id.cbox_company)
    CheckBox cbox_company;
    @Bind(R.id.tv_faren)
    TextView tv_faren;
    @Bind(R.id.cbox_faren)
    CheckBox cbox_faren;
    @Bind(R.id.tv_huming)
    TextView tv_huming;
    @Bind(R.id.tv_bank_card)
    TextView tv_bank_card;
    /**
     * Holds company or legalPerson; initData sets it to company, so Event always has a value to
     * compare.
     */
    private String flag;
    private CheckAccount checkAccount;
    /**
     * Recharge kind from the type extra, which is 0 if absent; the texts attached in Event and
     * commit treat 3 as wallet, 4 as red packet and 5 as gift voucher.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_news;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "汇款充值");
        // nextInt(100) yields 0 to 99 and is appended as two decimal places: 7 turns money 500
        // into 500.07, and 42 turns it into 500.42. The displayed amount, not the raw extra, is
        // what Event submits.
        int randNum = new Random().nextInt(100);
        // The launching intent must carry an extras bundle, since getExtras is dereferenced
        // directly.
        String intentData = getIntent().getExtras().getString("money");
        type = getIntent().getExtras().getInt("type");
        // Without a money extra the amount view keeps its layout text.
        if (!TextUtils.isEmpty(intentData)) {
            if (randNum < 10) {
                tv_need_money.setText(intentData + ".0" + randNum);
            } else {
                tv_need_money.setText(intentData + "." + randNum);
            }
        }
        cbox_company.setChecked(true);
        flag = "company";
        checkAccount = new CheckAccount(1, this);


    }

    /**
     * Picking a row checks its box, highlights its label and shows that account's holder and card
     * number, while unchecking and greying the other row, so one account is selected at a time.
     */
    @OnClick({R.id.ll_company, R.id.ll_faren, R.id.btn_shop_withdraw})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.ll_company:
                flag = "company";
                tv_company.setTextColor(getResources().getColor(R.color.textview_FD8932));
                cbox_company.setChecked(true);
                tv_faren.setTextColor(getResources().getColor(R.color.textview_333333));
                cbox_faren.setChecked(false);
                tv_huming.setText("示例商号");
                tv_bank_card.setText("0000 0000 0000 00000");
                break;
            case R.id.ll_faren:
                flag = "legalPerson";
                tv_company.setTextColor(getResources().getColor(R.color.textview_333333));
                cbox_company.setChecked(false);
                tv_faren.setTextColor(getResources().getColor(R.color.textview_FD8932));
                cbox_faren.setChecked(true);
                tv_huming.setText("张三");
                tv_bank_card.setText("0000 0000 0000 0000 000");
                break;
            case R.id.btn_shop_withdraw:
                if (!checkAccount.isAvailable()) {
                    return;
                }
                // The recharge tag passed here is the string that Event later matches to accept
                // the password.
                PayDialog payDialog = new PayDialog(this, "recharge");
                payDialog.show();
        }
    }

    /**
     * Runs on the main thread so it can read tv_need_money; password events whose tag is not
     * recharge are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword passwordCode) {
        if (passwordCode.getString().equals("recharge")) {
            String type;
            if (flag.equals("company")) {
                type = "公司账户";
            } else {
                type = "法人账户";
            }
            // Appends the recharge kind to the account label; for example, company with type 3
            // gives the company-account label followed by the wallet-recharge label, and other
            // types leave only the account label.
            if (this.type == 5) {
                type += "，礼品券充值";
            } else if (this.type == 3) {
                type += "，充值钱包";
            } else if (this.type == 4) {
                type += "，红包充值";
            }
            String money = tv_need_money.getText().toString();
            String password = passwordCode.getPassword();
            // Passes 10 as payType and sends the password as its UTF-8 MD5 hash.
            commit(money, 10, StrUtil.MD5Encode(password, "utf-8"), type);
        }
    }


    /**
     * The type argument is the activity's field, not the local type built in Event, which arrives
     * here as remark.
     */
    void commit(String money, int payType, String pwd, String remark) {
        new UserService().doUserRecharge(money, type, payType, pwd, remark, 1, new RxSubscriber<String>(this) {

            @Override
            public void getNext(String data) {
                // Drops the result if the screen is already finishing, so no activity is started
                // from it.
                if (isFinishing()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Types other than 3, 4 and 5 leave text0 to text3 and text5 unset in the bundle.
                if (type == 3) {
                    bundle.putString("text0", "充值结果");
                    bundle.putString("text1", "充值申请成功");
                    bundle.putString("text2", "您的充值申请已经提交成功，充值");
                    bundle.putString("text3", "金额将实时划入您的账户");
                } else if (type == 4 || type == 5) {
                    bundle.putString("text0", "汇款充值结果");
                    bundle.putString("text1", "汇款充值申请成功");
                    bundle.putString("text2", "您的汇款充值申请已经成功提交，财务收到");
                    bundle.putString("text3", "汇款充值金额将实时划入您的帐户");
                }
                bundle.putString("text4", "到账账号");
                if (type == 5) {
                    bundle.putString("text5", "礼品券");
                } else if(type == 3) {
                    bundle.putString("text5", "钱包");
                }else if(type == 4) {
                    bundle.putString("text5", "红包");
                }
                bundle.putString("text6", "充值数额");
                bundle.putString("text7", "" + tv_need_money.getText().toString());
                bundle.putString("text8", "支付类型");
                bundle.putString("text9", "汇款");
                bundle.putInt("type", type);
                startActivity(WithdrawSuccessActivity.class, bundle);
                // RESULT_OK tells the caller that the recharge request was submitted.
                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(TransferNewsActivity.this, message);
            }
        });
    }

    /**
     * Unregisters the subscription made in initData, so the bus holds no reference to the
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
