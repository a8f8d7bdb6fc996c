/*
 * Runs a registration screen. The user enters a phone number and requests a verification code for
 * it, then submits the phone number, a hashed password, the code and an inviter number through
 * LoginService. Each text change and switch toggle reruns verification(), which enables the
 * register button only after a code request has succeeded and every field passes its length check;
 * it also sets inviterPhone. A successful register call shows a RegisterDialog. A RegisterMsg then
 * arriving on EventBus hands userId back to the caller and closes the screen. EventBus
 * registration happens in initData and is undone in onDestroy.
 */
package com.nortatia.brillianceadshop.activity.login.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.LoginService;
import com.nortatia.brillianceadshop.model.RegisterModel;
import com.nortatia.brillianceadshop.model.msg.RegisterMsg;
import com.nortatia.brillianceadshop.utils.ActivityJumpUtils;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.RegisterDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseAct implements DecimalInputTextWatcher.AfterText {

  @Bind(R.id.edit_phone)
  EditText editPhone;
  @Bind(R.id.edit_password)
  EditText editPassword;
  @Bind(R.id.edit_code)
  EditText editCode;
  @Bind(R.id.text_code)
  TextView textGetCode;
  @Bind(R.id.switch_button_open)
  SwitchButton switchButtonOpen;
  @Bind(R.id.edit_inviter_phone)
  EditText editInviterPhone;
  @Bind(R.id.view_inviter)
  View viewInviter;
  @Bind(R.id.btn_register)
  Button btnRegister;
  /**
   * Holds the number the code was requested for; userRegister refuses to submit if the phone field
   * no longer equals it.
   */
  private String phone;
  private String ePwd;
  private String eCode;
  private TimeCount timeCount;
  /**
   * Gates verification(): it becomes true only when a code request succeeds and false when one
   * fails, so the button stays disabled until a code has been sent.
   */
  private boolean obtainCodeSuccess;
  /**
   * Filled from the register response and later returned to the caller in handlerEvent.
   */
  private long userId;
  private String parentPhone;
  private String inviterPhone;
  private boolean isValid;

  @Override
  public int getLayoutId() {
    return R.layout.activity_register;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    ActionBarWhite.setTitle(this, getString(R.string.member_register));
    ActionBarWhite.showBack(this);
    EventBus.getDefault().register(this);
    // Each DecimalInputTextWatcher gets this activity as its callback, so after() reruns
    // verification() whenever these fields change.
    editPhone.addTextChangedListener( new DecimalInputTextWatcher(editPhone,this,11));
    editPassword.addTextChangedListener( new DecimalInputTextWatcher( editPassword,this,15));
    editInviterPhone.addTextChangedListener( new DecimalInputTextWatcher(editInviterPhone,this,11));
    editCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The code field is not wrapped in DecimalInputTextWatcher, so its own watcher calls
        // verification() directly.
        verification();
      }
    });
    switchButtonOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
          viewInviter.setVisibility(View.VISIBLE);
        }else
          viewInviter.setVisibility(View.GONE);
        // Verification reruns because the choice of inviterPhone depends on the switch state.
        verification();
      }
    });
  }

  @OnClick({R.id.btn_register, R.id.text_code, R.id.text_look})
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.btn_register:
        userRegister();
        break;
      case R.id.text_code:
        String ePhone = editPhone.getText().toString();
        // A number shorter than 11 characters, e.g. ten digits, is rejected before any request is
        // made.
        if (TextUtils.isEmpty(ePhone) || ePhone.length() < 11) {
          ToastUtils.showToast(getString(R.string.input_phone_number_please));
          return;
        }
        // Saved before the request so userRegister can compare the submitted number against it.
        phone = ePhone;
        httpVerifyCode();
        break;
      case R.id.text_look:
        startActivity(new Intent(RegisterActivity.this, BindingTutorialActivity.class));
        break;
    }
  }

  private void userRegister() {
    String ePhone = editPhone.getText().toString();
    if (TextUtils.isEmptys(ePhone) || ePhone.length() < 11) {
      ToastUtils.showToast(getString(R.string.input_phone_number_please));
      return;
    } else if (!ePhone.equals(phone)) {
      ToastUtils.showToast(getString(R.string.inconsistent_phone_numbers));
      return;
    }

    ePwd = editPassword.getText().toString();
    if (TextUtils.isEmptys(ePwd)) {
      ToastUtils.showToast(getString(R.string.set_login_password_please));
      return;
    }
    // Both bounds are inclusive, so 4 to 15 characters pass; verification() uses the same range.
    if (ePwd.length() < 4 || ePwd.length() > 15) {
      ToastUtils.showToast(getString(R.string.password_restriction));
      return;
    }
    eCode = editCode.getText().toString();
    // The code needs at least 6 characters, with no upper bound checked here.
    if (TextUtils.isEmptys(eCode) || (eCode.length() < 6)) {
      ToastUtils.showToast(getString(R.string.input_verification_code_please));
      return;
    }

    register();

  }

  private void register() {
    LoginService service = new LoginService();
    // The password goes out as StrUtil.MD5Encode of its text, together with the device MAC from
    // AppLoginManager. inviterPhone is whatever verification() last set.
    service.userRegister(phone, StrUtil.MD5Encode(ePwd, "utf-8"), AppLoginManager.getMac(), eCode,inviterPhone,
            new RxSubscriber<RegisterModel>(this) {
              @Override
              public void getNext(RegisterModel model) {
                // Stops work once the activity is finishing, since the response can arrive after
                // the screen closes.
                if (isFinishing()) return;
                userId = model.getUserId();
                RegisterDialog dialog = new RegisterDialog(RegisterActivity.this);
                dialog.show();
              }

              @Override
              public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(RegisterActivity.this,message);
              }
            });
  }

  private void httpVerifyCode() {
    LoginService loginService = new LoginService();
    // Besides the phone number, the request carries an MD5 of the phone concatenated with a fixed
    // suffix.
    loginService.doVerifyCoad(phone, StrUtil.MD5Encode(phone + "VERIFY_SALT_PLACEHOLDER", "utf-8"),
            new RxSubscriber<List<String>>(this) {
              @Override
              public void getNext(List<String> s) {
                if (isFinishing()) return;
                ToastUtils.showToast(getString(R.string.verification_code_obtain_success));
                // Each success starts a 60-second countdown that ticks every second and drives the
                // label on textGetCode.
                timeCount = new TimeCount(60000, 1000);
                timeCount.start();
                obtainCodeSuccess = true;
              }

              @Override
              public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(RegisterActivity.this, message);
                obtainCodeSuccess = false;
              }
            });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handlerEvent(RegisterMsg msg) {
    Intent intent = new Intent();
    intent.putExtra("userId", userId);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void after(String text) {
    verification();
  }

  private void verification() {
    // The checks run in order and the first failure disables the button and returns, leaving
    // inviterPhone as it was.
    if (!obtainCodeSuccess) {
      btnRegister.setEnabled(false);
      return;
    }

    String ePhone = editPhone.getText().toString();
    if (TextUtils.isEmpty(ePhone) || ePhone.length() < 11) {
      btnRegister.setEnabled(false);
      return;
    }

    String ePwd = editPassword.getText().toString();
    if (TextUtils.isEmpty(ePwd) || ePwd.length() < 4 || ePwd.length() > 15) {
      btnRegister.setEnabled(false);
      return;
    }

    String eCode = editCode.getText().toString();
    if (TextUtils.isEmpty(eCode) || eCode.length() < 6) {
      btnRegister.setEnabled(false);
      return;
    }

    // No inviter entered: fall back to the default inviter number
    if (!switchButtonOpen.isChecked() || TextUtils.isEmpty(editInviterPhone.getText().toString())){
      inviterPhone="19900000000";

    }else {
      // With the switch on and fewer than 11 characters entered, the toast repeats on every edit
      // until the number is long enough.
      if (editInviterPhone.getText().toString().length() < 11){
        ToastUtils.showToast("请输入正确的手机号");
        btnRegister.setEnabled(false);
        return;

      }
      inviterPhone=editInviterPhone.getText().toString();
    }

    // Reached only when every check above has passed.
    btnRegister.setEnabled(true);
  }

  private void checkParentPhone(String phone) {
    LoginService loginService = new LoginService();
    loginService.checkParentPhone(phone, new RxSubscriber<String>(this) {
      @Override
      public void getNext(String s) {
        if (isFinishing()) return;
        isValid = true;
        parentPhone = phone;
        verification();
      }

      @Override
      public void getError(String message) {
        if (isFinishing()) return;
        isValid = false;
        UserLoginManager.getInstance().errorMessageHandle(RegisterActivity.this,message);
      }
    });
  }



  // 计时倒计时器
  class TimeCount extends CountDownTimer {

    private TimeCount( long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      if (isFinishing()) return;
      textGetCode.setEnabled(false);
      // Example: 59,500 ms remaining gives 59 by integer division, followed by the seconds label,
      // while the label is disabled and greyed.
      textGetCode.setText(millisUntilFinished / 1000 + getString(R.string.second));
      textGetCode.setTextColor(Color.parseColor("#c0c0c0"));
    }

    @Override
    public void onFinish() {
      if (isFinishing()) return;
      // Re-enabling the label lets the user request a new code once the countdown ends.
      textGetCode.setEnabled(true);
      textGetCode.setText(getString(R.string.regain));
      textGetCode.setTextColor(getResources().getColor(R.color.textview_FD8932));
    }
  }

  @OnClick(R.id.tv_xieyi)
  public void onViewClicked() {
    // Opens an in-app web page with a fixed title and address via ActivityJumpUtils.
    ActivityJumpUtils.gotoWebActivity(this,"用户协议", "http://shop.example/weixin/xieyi.html");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Matches the register call in initData, so the bus no longer delivers RegisterMsg to this
    // destroyed activity.
    EventBus.getDefault().unregister(this);
  }

}
