/*
 * Runs the shop app's login screen, where a user signs in with either a phone number or a shop
 * number and is then sent to the next screen. initData shows the debug-only server switch, loads
 * the logo, checks for updates and may fetch an announcement. onView dispatches every click by id,
 * and loginWay (1 phone, 2 shop) is the shared state it toggles. Validation, the request, success
 * handling and the forgot-password choice all read loginWay. A login runs onView, then shopNoLogin
 * sends the hashed password, and the callbacks store session data in AppLoginManager and
 * UserManager or route review-status errors. Registration comes back through onActivityResult
 * under request code 2730.
 */
package com.nortatia.brillianceadshop.activity.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.MainActivity;
import com.nortatia.brillianceadshop.activity.home.change.ChooseIdentityActivity;
import com.nortatia.brillianceadshop.activity.login.forget.SetNewPasswordActivity;
import com.nortatia.brillianceadshop.activity.login.forget.SetNewPasswordActivity2;
import com.nortatia.brillianceadshop.activity.login.ownercertification.OwnerCertificationActivity;
import com.nortatia.brillianceadshop.activity.login.ownercertification.ReviewFailActivity;
import com.nortatia.brillianceadshop.activity.login.ownercertification.ReviewingActivity;
import com.nortatia.brillianceadshop.activity.login.register.RegisterActivity;
import com.nortatia.brillianceadshop.activity.my.ServiceConnectActivity;
import com.nortatia.brillianceadshop.api.service.AnnountService;
import com.nortatia.brillianceadshop.api.service.LoginService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.download.SoftUpgrade;
import com.nortatia.brillianceadshop.model.AnnoModel;
import com.nortatia.brillianceadshop.model.ShopListModel;
import com.nortatia.brillianceadshop.model.user.UserModel;
import com.nortatia.brillianceadshop.utils.PhoneConfigUtil;
import com.nortatia.brillianceadshop.utils.SpanUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.AnnouncementDiaLog;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.AppLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.network.RxSubscriber2;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.StatusBarUtil;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class LoginActivity extends BaseAct {

    /**
     * These fields are package-visible because LoginActivity$$ViewBinder assigns them directly,
     * and they stay null until binding has run.
     */
    @Bind(R.id.btn_change_service)
    Button btnChange;

    @Bind(R.id.imageView2)
    ImageView imageView2;

    @Bind(R.id.shopEt)
    TextInputEditText shopEt;

    @Bind(R.id.phoneEt)
    TextInputEditText phoneEt;

    @Bind(R.id.pwdEt)
    TextInputEditText pwdEt;

    @Bind(R.id.tv_forgot_password)
    TextView tv_forgot_password;

    @Bind(R.id.textInputLayoutshop)
    TextInputLayout textInputLayoutshop;

    @Bind(R.id.textInputLayoutphone)
    TextInputLayout textInputLayoutphone;

    @Bind(R.id.tv_login_type)
    TextView tv_login_type;

    //（1 手机 2 店铺）
    private Integer loginWay = 1;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always counts as more than 2000 ms later.
     */
    private long mExitTime;

    /**
     * A message with what 1 opens MainActivity and closes this screen. A message with what 0
     * passes msg.obj as text to the shared error handler, so msg.obj must be non-null in that
     * case.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    startActivity(MainActivity.class);
                    finish();
                    break;
                case 0:
                    UserLoginManager.getInstance().errorMessageHandle(LoginActivity.this, msg.obj.toString());
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void setTransparentStatusBar() {
        super.setTransparentStatusBar();
        // The translucent status bar and dark status-bar text are applied only when this build
        // check passes.
        if (Utils.isBuild60()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //如果状态栏设置文字颜色则使用内置的方法设置状态栏黑色字体
            StatusBarUtil.setLightStatusBar(this, true);
            //透明状态栏的情况下又需要状态栏的文字是黑色的才用这里的属性
            isUse = false;
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // The button for switching the server is shown only when the debug flag is set.
        if (MyApplication.isDebug) {
            btnChange.setVisibility(View.VISIBLE);
        } else {
            btnChange.setVisibility(View.GONE);
        }
        Glide.with(getApplicationContext())
                .load(R.mipmap.app_shoplogo).bitmapTransform(new CropCircleTransformation(getApplicationContext()))
                .into(imageView2);

        tv_forgot_password.setText(new SpanUtils()
                .appendLine(getString(R.string.fotgot_password))
                .setUnderline()
                .create());
        // The device IMEI is stored here and later sent with every login request through
        // AppLoginManager.getMac.
        AppLoginManager.setMac(PhoneConfigUtil.getImei(this));

        //软件更新
        if (!isFinishing()) {
            // getInstance can return null, and in that case a toast is shown instead of the update
            // check.
            SoftUpgrade softUpgrade = SoftUpgrade.getInstance(this);
            if (softUpgrade == null) {
                Toast.makeText(getApplicationContext(), "\u95c1\u544a\u5e17\u7efb\u509e\uff5e\u93b0\u677f\u790c\u95ba\u5d8e\u5259\u5a08\u4f34\u67db\u93c2\u8bf2\u59bd\u6fde\u63d2\u6f61\u5bee\ue104\u5f36\u9368\ue1c5\u6f6c\u95c1\u714e\u7587\u59ab\u52ef\u59b5\u93b4\u72b3\u5afb\u95b5\u5918\u57b3\u7ebe\ufffd", Toast.LENGTH_SHORT).show();
            } else {
                SoftUpgrade.checkNeedUpdateNeedNotify(this);
            }
        }

        //公告
        if (!MyApplication.isAnnoShow) {
            // The request runs only while MyApplication.isAnnoShow is false, and a popup notice
            // sets it true, so later visits to this screen skip the fetch.
            new AnnountService().doNotice(new RxSubscriber2<AnnoModel>(this) {
                @Override
                public void getNext(AnnoModel annoModel) {
                    // Level 0 and level 2 give a cancellable dialog, and level 1 gives one that
                    // cannot be cancelled. Level 2 appears only when its id differs from the
                    // stored one, and that id is then stored. For example, if the stored id is "7"
                    // and the notice id is "7", nothing is shown, but isAnnoShow still becomes
                    // true.
                    if (annoModel.getNoticePopUp() == 1) {
                        MyApplication.isAnnoShow = true;
                        if (annoModel.getLevel() == 0) {
                            showAnnDialog(annoModel.getNoticeTitle(), annoModel.getNoticeContent(), true);
                        } else if (annoModel.getLevel() == 1) {
                            showAnnDialog(annoModel.getNoticeTitle(), annoModel.getNoticeContent(), false);
                        } else if (annoModel.getLevel() == 2 && !UserManager.getAnnoShow().equals(annoModel.getNoticeId())) {
                            showAnnDialog(annoModel.getNoticeTitle(), annoModel.getNoticeContent(), true);
                            UserManager.setAnnoShow(annoModel.getNoticeId());
                        }
                    }
                }

                // Announcement errors are ignored, so login works the same without one.
                @Override
                public void getError(String message) {

                }

            });
        }

    }

    @OnClick({R.id.loginTv, R.id.btn_change_service, R.id.tv_forgot_password, R.id.view_register, R.id.view_ruzhu, R.id.tv_login_type})
    public void onView(View view) {

        // Each id listed in @OnClick is handled here, and R.id.loginTv is the only branch that can
        // return early.
        switch (view.getId()) {
            case R.id.tv_login_type: //切换登陆方式
                // This toggles between the two modes. From mode 1, the shop field is shown, the
                // phone field is hidden and loginWay becomes 2, and the label then offers phone
                // login as the way back.
                if (loginWay == 1) {
                    textInputLayoutshop.setVisibility(View.VISIBLE);
                    textInputLayoutphone.setVisibility(View.GONE);
                    loginWay = 2;
                    tv_login_type.setText(getString(R.string.phone_number_login));
                } else if (loginWay == 2) {
                    textInputLayoutshop.setVisibility(View.GONE);
                    textInputLayoutphone.setVisibility(View.VISIBLE);
                    loginWay = 1;
                    tv_login_type.setText(getString(R.string.shop_number_login));
                }
                break;

            case R.id.view_ruzhu: //入驻
                startActivity(OwnerCertificationActivity.class);
                break;
            case R.id.view_register: //注册
                final String cancel = getString(R.string.cancel);
                final String go_on = getString(R.string.go_on);
                String summary = getString(R.string.register_account_continue);

                // The first button only dismisses the dialog. The second dismisses it and opens
                // registration under request code 2730, which onActivityResult matches.
                final NormalDialog dialog = new NormalDialog(this, cancel, go_on, summary);
                dialog.show();
                dialog.setOnBtnClickL(new OnBtnClickL() {
                                          @Override
                                          public void onBtnClick() {
                                              dialog.dismiss();
                                          }
                                      },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                                startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), 2730);
                            }
                        });
                break;
            case R.id.btn_change_service: //更换域名
                startActivity(new Intent(this, ServiceConnectActivity.class));
                break;
            case R.id.loginTv: //登录

                // Only the identifier field for the current mode is checked. Only an exactly empty
                // string is rejected, so whitespace passes. A failed check shows a toast, focuses
                // the field and returns before any request is made.
                if (loginWay == 2) {
                    if (shopEt.getText().toString().equals("")) {
                        ToastUtils.showToast(getString(R.string.shop_number_can_not_null));
                        shopEt.requestFocus();
                        return;
                    }
                } else {
                    if (phoneEt.getText().toString().equals("")) {
                        ToastUtils.showToast(getString(R.string.phone_number_can_not_null));
                        phoneEt.requestFocus();
                        return;
                    }
                }

                if (pwdEt.getText().toString().equals("")) {
                    ToastUtils.showToast(getString(R.string.password_can_not_null));
                    pwdEt.requestFocus();
                    return;
                }

                // The identifier not in use is sent as "", so the server gets only one of the two.
                if (loginWay == 2) {
                    shopNoLogin(shopEt.getText().toString(), "");
                } else {
                    shopNoLogin("", phoneEt.getText().toString());
                }

                break;

            case R.id.tv_forgot_password: //忘记密码
                // Phone mode and shop mode each open their own password-reset screen.
                if (loginWay == 1) {
                    startActivity(SetNewPasswordActivity.class);
                } else {
                    startActivity(SetNewPasswordActivity2.class);
                }

                break;
        }
    }

    /**
     * 店铺号可以登录与手机号登录接口
     */
    private void shopNoLogin(String shopId, String phone) {
        // The password is sent as an MD5 hash of its UTF-8 text, together with loginWay and the
        // stored device id. The result arrives later through the callbacks below.
        new LoginService().doshopNoLogin(shopId, phone, StrUtil.MD5Encode(pwdEt.getText().toString(), "utf-8")
                , loginWay, AppLoginManager.getMac(), new RxSubscriber<ShopListModel>(this) {
            @Override
            public void getNext(ShopListModel userModels) {
                // The activity may have been closed while the request was pending, for example by
                // a double back press, and then the response is dropped.
                if (isFinishing()) return;
                // The token is saved before branching, so it is stored for both login modes.
                saveToke(userModels.getSbljToken());
                // A phone login stores only the user id and alias, then opens identity selection
                // with the LOGIN extra. A shop login also stores the phone number and shop id and
                // goes straight to MainActivity. Each mode registers its own alias with JPush.
                if (loginWay == 1) {
                    AppLoginManager.setIsLogin(true);
                    UserManager.setuserId(userModels.getUserId());
                    AppLoginManager.setLoginWay(1);//1:手机号登录，2：户号登陆
                    UserManager.setPhoneLoginAliasName(userModels.getPhoneLoginAliasName());
                    JPushInterface.setAlias(LoginActivity.this.getApplicationContext(), 123456, userModels.getPhoneLoginAliasName());
                    Intent intent = new Intent(LoginActivity.this, ChooseIdentityActivity.class);
                    intent.putExtra("LOGIN", "LOGIN");
                    startActivity(intent);
                } else if (loginWay == 2) {
                    AppLoginManager.setIsLogin(true);
                    AppLoginManager.setLoginWay(2);
                    UserManager.setChooseIdentity(0); //切换身份 0 初始状态就是 商户，1：用户
                    UserManager.setPhone(userModels.getPhone());
                    UserManager.setshopId(userModels.getShopId());
                    UserManager.setuserId(userModels.getUserId());
                    UserManager.setShopNoLoginAliasName(userModels.getShopNoLoginAliasName());
                    JPushInterface.setAlias(LoginActivity.this.getApplicationContext(), 123456, userModels.getShopNoLoginAliasName());
                    startActivity(MainActivity.class);
                }
                // Closing the screen in both branches keeps back navigation from returning to
                // login.
                finish();
            }

            @Override
            public void getError(String message) {
                // The same guard applies here, so no screen is opened after the activity has
                // closed.
                if (isFinishing()) return;
                LogUtils.d("GJJ", "登录请求失败的请求结果" + message);
                try {
                    // The error text is parsed as JSON. Code 4100 opens ReviewingActivity and code
                    // 4101 opens ReviewFailActivity. Both pass the shop number as the string extra
                    // "shopNo", and the return skips the generic handler.
                    UserModel rxBaseModel = JSON.parseObject(message, UserModel.class);
                    if (!TextUtils.isEmptys(rxBaseModel.getCode())) {
                        if (rxBaseModel.getCode().equals("4100")) { //审核中
                            Bundle b = new Bundle();
                            // The "" + prefix turns the shop number into a string, and a null
                            // value becomes "null".
                            b.putString("shopNo", "" + rxBaseModel.getData().getShopNo());
                            startActivity(ReviewingActivity.class, b);
                            return;
                        } else if (rxBaseModel.getCode().equals("4101")) { //审核失败
                            Bundle b = new Bundle();
                            b.putString("shopNo", "" + rxBaseModel.getData().getShopNo());
                            startActivity(ReviewFailActivity.class, b);
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Non-JSON text ends up here and then falls through to the generic handler,
                    // the same as any other code.
                    e.printStackTrace();
                }

                UserLoginManager.getInstance().errorMessageHandle(LoginActivity.this, message);
            }
        });
    }


    private void saveToke(String sbljToken) {
        // The token is kept in a private preferences file under "sbljToken", and apply writes it
        // in the background.
        SharedPreferences sp = getSharedPreferences("SBLJToken", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();//获取编辑器
        editor.putString("sbljToken", sbljToken);
        editor.apply();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2730 is the request code used when the register dialog starts RegisterActivity.
        if (requestCode == 2730) {
            if (resultCode == Activity.RESULT_OK) { //注册成功 直接进入登录选择身份页面
                // A missing extra reads as 0, and 0 is taken to mean no user, so the screen stays
                // on login. Any other id goes on to identity selection as a phone login.
                final long userId = data.getLongExtra("userId", 0);
                if (userId == 0) return;
                UserManager.setuserId(userId);
                AppLoginManager.setLoginWay(1);
                Intent intent = new Intent(LoginActivity.this, ChooseIdentityActivity.class);
                intent.putExtra("LOGIN", "LOGIN");
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press counts, because auto-repeats have a count above 0.
        // Returning true stops the default back action from closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            openQiutDialog();
            //释放软件更新资源
            SoftUpgrade.release();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void openQiutDialog() {
        // For example, a press at 10000 ms shows the toast and stores 10000. A press at 11500
        // gives 1500, which is not over 2000, so the app closes and the process exits. A press at
        // 12500 instead gives 2500, shows the toast again and resets the timestamp.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showToast(getString(R.string.press_the_exit_procedure_again));
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }


    /**
     * HTML content is parsed and then turned into plain text by the string concatenation, which
     * drops any formatting, and empty content becomes "". Touches outside the dialog never close
     * it, while the back key closes it only when isCancal is true.
     */
    void showAnnDialog(String title, String annocontent, Boolean isCancal) {

        final AnnouncementDiaLog announcementDiaLog;
        if (TextUtils.isEmptys(annocontent)) {
            announcementDiaLog = new AnnouncementDiaLog(this, title, "", isCancal);
        } else {
            announcementDiaLog = new AnnouncementDiaLog(this, title, "" + Html.fromHtml(annocontent), isCancal);
        }
        announcementDiaLog.setCanceledOnTouchOutside(false);
        announcementDiaLog.setCancelable(isCancal);
        announcementDiaLog.show();
    }

}
