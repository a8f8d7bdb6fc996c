/*
 * Edits the whole-store discount. The typed number, capped at 90, is kept in saveNum, and tapping
 * save shows a dialog that spells out the settlement on a 100 yuan price before sending the value
 * to the user service. On success the activity returns saveNum under "data" and finishes. The
 * "discountNum" extra pre-fills the field.
 */
package com.nortatia.brillianceadshop.activity.home.discountmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Bind;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.math.BigDecimal;

public class DistributionCreateDiscountActivity extends BaseAct{

    @Bind(R.id.distribution_create_discount_open)
    SwitchButton distributionCreateDiscountOpen;
    @Bind(R.id.distribution_create_discount_et)
    EditText distributionCreateDiscountEt;
    /**
     * Read from the "type" extra and parsed with Integer.valueOf only when saving, so it must hold
     * a decimal integer by then.
     */
    private String type;
    /**
     * Current discount as a whole number, for example 85 meaning 8.5 折; it is 0 when the field is
     * empty or the switch is turned off.
     */
    private int saveNum=0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_distribution_create_discount;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent=getIntent();
        type=intent.getStringExtra("type");
        String discountNum=intent.getStringExtra("discountNum");
        if (!TextUtils.isEmpty(discountNum)){
            distributionCreateDiscountEt.setText(discountNum);
            distributionCreateDiscountEt.setSelection(distributionCreateDiscountEt.getText().length());
        }
        ActionBarWhite.setTitle(this, "整店折扣");
        ActionBarWhite.showBack(this);
        ActionBarWhite.setRightText(this, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored whenever Utils.isFastClick returns false.
                if (!Utils.isFastClick()) {
                    return;
                }
                // saveNum is re-parsed from the field text here, so a value the watcher rewrote to
                // "90" is what gets confirmed.
                String num=distributionCreateDiscountEt.getText().toString();
                // A non-empty field goes through the confirmation dialog. An empty field saves
                // directly, but only when saveNum is 0, which sends a discount of 0.
                if (!TextUtils.isEmpty(num)){
                    saveNum=Integer.valueOf(num);
                    confirmTrip();
                }else {
                    if (saveNum==0){
                        saveDiscount(type);
                    }
                }
            }
        });
        distributionCreateDiscountEt.addTextChangedListener(new DecimalInputTextWatcher(distributionCreateDiscountEt,
                new DecimalInputTextWatcher.AfterText() {
                    @Override
                    public void after(String string) {
                        if (!TextUtils.isEmpty(string)) {
                            int inputNum = Integer.valueOf(string);
                            // Input above 90 shows a toast and is rewritten; for example, typing
                            // 95 puts "90" back in the field with the cursor at its end.
                            if (inputNum>90){
                                ToastUtils.showToast("折扣数值超出范围");
                                distributionCreateDiscountEt.setText("90");
                                distributionCreateDiscountEt.setSelection(distributionCreateDiscountEt.getText().length());
                            }
                            saveNum = inputNum;
                        } else {
                            saveNum = 0;
                        }
                    }
                }, 2));
        distributionCreateDiscountOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch off zeroes saveNum, but the field text stays, so a later save
                // re-reads the value from the field.
                if(!isChecked){
                    distributionCreateDiscountOpen.setChecked(false);
                    saveNum=0;
                }
            }
        });
    }

    /**
     * Sends the user id, the shop id, saveNum as a BigDecimal and the parsed type to the service.
     * On success it shows a toast and hands saveNum back to the caller as "data".
     */
    private void saveDiscount(String type) {
        UserService userService=new UserService();
        userService.doDisributionChangeDiscount(UserManager.getuserId(),
                UserManager.getshopId(),
                BigDecimal.valueOf(saveNum),
                Integer.valueOf(type),
                new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {
                        if (isFinishing()){
                            return;
                        }
                        ToastUtils.showToast("保存成功");
                        Intent intent=new Intent();
                        intent.putExtra("data",saveNum);
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()){
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(DistributionCreateDiscountActivity.this,message);
                    }
                });
    }

    private void confirmTrip() {
        double num=0d;
        try {
            // saveNum is out of 100. For example, 85 gives 8.5 here, a store concession of 1.5, a
            // settlement of 85 on a 100 yuan price, and 15 yielded.
            num=saveNum/10d;
        }catch (Exception e){
            e.printStackTrace();
        }
        String tips="您当前设置的整店折扣为"+num+"折，店铺让利"+(10d-num)+"折，若您的商品价格为100元，交易成功后您的货款结算为"+String.valueOf(saveNum)+"元，让利"+String.valueOf(100-saveNum)+"元";
        final NormalDialog mNormalDialog = new NormalDialog(this, null, null, tips);
        mNormalDialog.show();
        // The first listener only closes the dialog; the second closes it and then saves, so
        // nothing is sent unless the second button is pressed.
        mNormalDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mNormalDialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mNormalDialog.dismiss();
                        saveDiscount(type);
                    }
                });
    }
}
