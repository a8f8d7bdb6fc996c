/*
 * Password reset screen that identifies the account by phone number plus shop number. The code
 * button checks the phone, starts a 60-second countdown on itself and requests an SMS code. The
 * confirm button validates phone, shop number, code and the password pair in that order, parses
 * phone and shop number as longs, and calls doForgotPassword with the MD5 hash of the new
 * password. The screen closes on success. Callbacks are skipped once the activity is finishing.
 */
package com.nortatia.brillianceadshop.activity.login.forget;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.LoginService;
import com.nortatia.brillianceadshop.utils.TimeCount;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

public class SetNewPasswordActivity2 extends BaseAct {

    @Bind(R.id.et_phone)
    EditText et_phone;//手机号码
    @Bind(R.id.et_shopNo)
    EditText et_shopNo;//店铺编号
    @Bind(R.id.tv_getcode)
    TextView tv_getcode;//获取验证码
    @Bind(R.id.et_password)
    EditText et_password;//新密码
    @Bind(R.id.et_getCoad)
    EditText et_getCoad;//验证码
    @Bind(R.id.et_next_password)
    EditText et_next_password;//再次输入新密码



    /**
     * The layout has to provide et_shopNo in addition to the other ids the binder needs.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_set_new_password2;
    }

    /**
     * Sets the back action and the same title string used by the other reset screen.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(SetNewPasswordActivity2.this, getString(R.string.set_new_password));
    }

    /**
     * Each branch returns after the first failed check with a single toast, so a request is sent
     * only when all checks pass.
     */
    @OnClick({R.id.tv_getcode, R.id.btn_confirm_the_changes})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_getcode:
                if (et_phone.getText().toString().equals("")) {
                    ToastUtils.showToast("手机号不能为空");
                    et_phone.requestFocus();
                    return;
                }
                // The length counts every character, spaces included, so a 10-digit number plus a
                // space passes here.
                if (et_phone.getText().toString().length() < 11) {
                    ToastUtils.showToast("手机格式不正确");
                    et_phone.requestFocus();
                    return;
                }
                // Runs for 60000 ms in 1000 ms steps and starts before the request, regardless of
                // its outcome.
                new TimeCount(60000, 1000, tv_getcode).start();
                // Sends the plain number plus the UTF-8 MD5 hash of the number followed by a fixed
                // suffix.
                new LoginService().doVerifyCoad(et_phone.getText().toString(), StrUtil.MD5Encode(et_phone.getText().toString() + "VERIFY_SALT_PLACEHOLDER", "utf-8"),
                        new RxSubscriber<List<String>>(SetNewPasswordActivity2.this) {
                            @Override
                            public void getNext(List<String> strings) {
                                // Late responses after the user has left the screen are ignored.
                                if (isFinishing()) {
                                    return;
                                }
                                ToastUtils.showToast("验证码获取成功");
                            }

                            @Override
                            public void getError(String message) {
                                if (isFinishing()) {
                                    return;
                                }
                                // Errors are passed to UserLoginManager's shared handler.
                                UserLoginManager.getInstance().errorMessageHandle(SetNewPasswordActivity2.this, message);
                            }
                        });
                break;
            case R.id.btn_confirm_the_changes:
                String phone = et_phone.getText().toString();
                // Text equal to the prompt string is treated as empty.
                if (com.my.base.commonui.utils.TextUtils.isEmpty(phone) || phone.equals("请输入您的手机号码")) {
                    ToastUtils.showToast("手机号不能为空");
                    return;
                }
                String shopNo=et_shopNo.getText().toString();
                // A shop number equal to its prompt text is also rejected, and this is checked
                // before the verification code.
                if (com.my.base.commonui.utils.TextUtils.isEmpty(shopNo) || shopNo.equals("请输入您的店铺编号")) {
                    ToastUtils.showToast("请输入您的店铺编号");
                    return;
                }
                String code = et_getCoad.getText().toString();
                if (com.my.base.commonui.utils.TextUtils.isEmpty(code) || code.equals("请输入短信验证码")) {
                    ToastUtils.showToast("验证码不能为空");
                    return;
                }
                String next_password = et_next_password.getText().toString();
                String password = et_password.getText().toString();
                // A mismatch is reported before the length check.
                if (!next_password.equals(password)) {
                    ToastUtils.showToast("两次输入密码不一致");
                    return;
                }
                // Allowed lengths are 4 to 15: 15 characters pass, 16 are rejected.
                if (next_password.length()<4||next_password.length()>15){
                    ToastUtils.showToast("请输入4~15位密码");
                    return;
                }

                long phoneValue;
                long shopNoValue;
                try {
                    // Both values are trimmed before parsing, so " 13800138000 " is accepted here.
                    phoneValue = Long.parseLong(phone.trim());
                    // Both parses share one try block, so either failure gives the same combined
                    // message; the phone is parsed first.
                    shopNoValue = Long.parseLong(shopNo.trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showToast("手机号或店铺编号格式不正确");
                    return;
                }
                LogUtils.d("GJJ",shopNoValue+"----"+phoneValue);
                // Sends phone and shop number as longs, the code as typed, and only the MD5 hash
                // of the new password.
                new LoginService().doForgotPassword(phoneValue, shopNoValue,code, StrUtil.MD5Encode(next_password, "utf-8"),
                                     new RxSubscriber<List<String>>(SetNewPasswordActivity2.this) {
                                            @Override
                                            public void getNext(List<String> strings) {
                                                  if (isFinishing()) {
                                                         return;
                                                  }
                                                   ToastUtils.showToast("设置新密码成功");
                                                   // The screen closes after a successful reset.
                                                   finish();
                                            }
                                              @Override
                                              public void getError(String message) {
                                                     if (isFinishing()) {
                                                        return;
                                                     }
                                                     UserLoginManager.getInstance().errorMessageHandle(SetNewPasswordActivity2.this, message);
                                                   }
                                                });
                break;
        }

    }

}
