/*
 * Lets a signed-in user reset their pay password using an SMS code sent to the phone number taken
 * from the app's stored user info. The "get code" button asks LoginService for a code; on success
 * a 60-second TimeCount disables that button and shows the seconds left. The submit view calls
 * changePassword only after local checks pass, and sends the MD5 of the new password with the
 * typed code. The flag obtainCodeSuccess is shared by the code callback, the countdown and the
 * text watcher callback, so submit can only become enabled after a code request has succeeded.
 */
package com.nortatia.brillianceadshop.activity.forgetpwd;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.LoginService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

public class ForgetPayPwdActivity extends BaseAct implements DecimalInputTextWatcher.AfterText {

    @Bind(R.id.text_phone_number)
    TextView textPhoneNumber;
    @Bind(R.id.edit_verification_code)
    EditText editVerificationCode;
    @Bind(R.id.btn_get_code)
    Button btnGetCode;
    @Bind(R.id.edit_new_password)
    EditText editNewPassword;
    @Bind(R.id.edit_password)
    EditText editPassword;
    @Bind(R.id.tv_forget_pay_pwd)
    TextView tvForgetPayPwd;
    /**
     * A new timer is created for each successful code request; it is cancelled and cleared only in
     * the password-change success path, just before finish().
     */
    private TimeCount timeCount;
    /**
     * Read from MyApplication.userInfoModels in initData; it stays null if that model was null,
     * and both requests reuse it.
     */
    private Long phone;
    /**
     * Set true when a code request succeeds and false when the countdown finishes; after() keeps
     * submit disabled while it is false.
     */
    private boolean obtainCodeSuccess;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pay_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "重置密码");

        if (MyApplication.userInfoModels != null){
            phone = MyApplication.userInfoModels.getPhone();
            textPhoneNumber.setText(String.valueOf(phone));
        }
        // Starts disabled; only after() turns it on.
        tvForgetPayPwd.setEnabled(false);

        // All three fields get a watcher with limit 6 and this activity as callback, so an edit in
        // any of them runs after() again.
        editVerificationCode.addTextChangedListener(new DecimalInputTextWatcher(editVerificationCode,false,this,6));
        editNewPassword.addTextChangedListener(new DecimalInputTextWatcher(editNewPassword,false,this,6));
        editPassword.addTextChangedListener(new DecimalInputTextWatcher(editPassword,false,this,6));

    }

    @OnClick({R.id.btn_get_code, R.id.tv_forget_pay_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                httpVerifyCode();
                break;
            // Checks run in order: code, new password, confirmation, then equality. The first
            // failure shows a toast and returns without a request.
            case R.id.tv_forget_pay_pwd:
                //输入验证码不能为空
                if (TextUtils.isEmpty(editVerificationCode.getText().toString())) {
                    ToastUtils.showToast("输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(editNewPassword.getText().toString())) {
                    ToastUtils.showToast("请输入新密码");
                    return;
                }

                if (TextUtils.isEmpty(editPassword.getText().toString())) {
                    ToastUtils.showToast("请再次输入密码");
                    return;
                }

                // Exact string comparison, so "123456" against "123465" stops here.
                if (!editNewPassword.getText().toString().equals(editPassword.getText().toString())){
                    ToastUtils.showToast("两次输入的密码不一致");
                    return;
                }
                changePassword();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void httpVerifyCode() {
        LoginService loginService = new LoginService();
        // The signature is the phone number joined with a fixed suffix and MD5-encoded as UTF-8,
        // sent next to the plain phone string.
        loginService.doVerifyCoad(String.valueOf(phone), StrUtil.MD5Encode(phone + "VERIFY_SALT_PLACEHOLDER", "utf-8"), new RxSubscriber<List<String>>(this) {
            @Override
            public void getNext(List<String> strings) {
                // Skips UI updates when the response arrives while the activity is closing.
                if (isFinishing()) {
                    return;
                }
                ToastUtils.showToast("短信验证码获取成功");
                //开始倒计时方法
                timeCount = new TimeCount(60000,1000);
                timeCount.start();

                // Setting the flag does not re-check submit; the button state changes only on the
                // next text edit.
                obtainCodeSuccess = true;
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ForgetPayPwdActivity.this, message);

            }
        });
    }

    /**
     * 修改支付密码
     */
    private void changePassword() {
        long shopId = UserManager.getshopId();
        long userId = UserManager.getuserId();
        String code = editVerificationCode.getText().toString();
        // Only the hashed new password is sent; the verification code goes as typed.
        String pwd = StrUtil.MD5Encode(editNewPassword.getText().toString(),"utf-8");
        LoginService loginService = new LoginService();
        loginService.doChangePassword(shopId, userId, phone, code, pwd, 0, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }
                ToastUtils.showToast("修改成功");
                // The activity closes 300 ms after the success toast, and the countdown is
                // cancelled first so its callbacks stop.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        if(timeCount!=null){
                            timeCount.cancel();
                            timeCount = null;
                        }
                        finish();
                    }
                }, 300);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ForgetPayPwdActivity.this, message);

            }
        });

    }

    @Override
    public void after(String string) {
        // With a code of 6 characters, submit is enabled only when both password fields also have
        // 6, e.g. 6/6/6 enables and 6/5/6 disables. With any other code length the state is left
        // as it was.
        if (obtainCodeSuccess) {
            //判断当前输入的字符串是否是6位
            if (editVerificationCode.getText().toString().length() == 6) {
                if (editNewPassword.getText().toString().length() == 6 && editPassword.getText().toString().length() == 6){
                    tvForgetPayPwd.setEnabled(true);
                }else {
                    tvForgetPayPwd.setEnabled(false);
                }
            }
        } else {
            tvForgetPayPwd.setEnabled(false);
        }
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (isFinishing()) {
                return;
            }
            // Makes the button clickable again and clears obtainCodeSuccess; submit itself is not
            // changed until the next edit calls after().
            btnGetCode.setEnabled(true);
            btnGetCode.setText("重新获取");
            btnGetCode.setTextColor(getResources().getColor(R.color.textview_FD8932));
            obtainCodeSuccess = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (isFinishing()) {
                return;
            }
            btnGetCode.setTextColor(getResources().getColor(R.color.white));
            btnGetCode.setEnabled(false);
            // Shows whole seconds left, e.g. 42500 ms gives "42秒".
            btnGetCode.setText(millisUntilFinished / 1000 + "秒");
            btnGetCode.setTextColor(Color.parseColor("#c0c0c0"));
        }
    }
}
