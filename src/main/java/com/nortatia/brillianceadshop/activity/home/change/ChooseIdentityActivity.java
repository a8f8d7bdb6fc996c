/*
 * Lets the user pick one of four identities (0 to 3, one per clickable view), sends the choice to
 * the server through UserService.phoneLoginCut, and on success stores it in UserManager and brings
 * MainActivity forward. initData reads whether the screen was opened from login. That decides the
 * title and whether the current identity line is shown. onClick turns the tapped view id into a
 * number, and chooseIdentity makes the request. The stored identity changes only after a
 * successful response, so a failed switch leaves the previous identity in place.
 */
package com.nortatia.brillianceadshop.activity.home.change;

import com.nortatia.brillianceadshop.api.service.UserService;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.MainActivity;
import com.nortatia.brillianceadshop.model.user.IdentityModel;
import com.nortatia.brillianceadshop.utils.UserLoginManager;


/**
 * 选择身份：0 实体店，1 分享店，2 供应商，3 代理。
 * 登录后进入时带 "LOGIN"="LOGIN"；首页的"切换身份"也打开这里。选好后进入首页。
 */
public class ChooseIdentityActivity extends BaseAct implements View.OnClickListener {

    /**
     * True only when the launching intent carries the extra "LOGIN" with the value "LOGIN"; any
     * other value, or no extra at all, counts as a switch from the home screen.
     */
    private boolean isFromLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_identity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Calling equals on the constant means a missing extra (null) gives false instead of
        // throwing.
        isFromLogin = "LOGIN".equals(getIntent().getStringExtra("LOGIN"));
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, isFromLogin ? "选择身份" : "切换身份");
        findViewById(R.id.view_identity_physical).setOnClickListener(this);
        findViewById(R.id.view_identity_share).setOnClickListener(this);
        findViewById(R.id.view_identity_supplier).setOnClickListener(this);
        findViewById(R.id.view_identity_proxy).setOnClickListener(this);
        TextView tvCurrent = findViewById(R.id.tv_identity_current);
        Integer current = UserManager.getChooseIdentity();
        // The current identity line appears only when switching and when the stored value is a
        // valid index into names; for example a stored 2 shows the third name, while null, -1 or 4
        // hide the line.
        if (!isFromLogin && current != null && current >= 0 && current <= 3) {
            String[] names = {"实体店", "分享店", "供应商", "代理"};
            tvCurrent.setText("当前身份：" + names[current]);
            tvCurrent.setVisibility(View.VISIBLE);
        } else {
            tvCurrent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A view id with no matching case does nothing.
        switch (v.getId()) {
            case R.id.view_identity_physical:
                chooseIdentity(0);
                break;
            case R.id.view_identity_share:
                chooseIdentity(1);
                break;
            case R.id.view_identity_supplier:
                chooseIdentity(2);
                break;
            case R.id.view_identity_proxy:
                chooseIdentity(3);
                break;
        }
    }

    /**
     * 向服务器切换到所选身份，成功后记下身份并进入首页
     */
    private void chooseIdentity(final int identity) {
        new UserService().phoneLoginCut(String.valueOf(UserManager.getuserId()), identity,
                new RxSubscriber<IdentityModel>(this) {
                    @Override
                    public void getNext(IdentityModel identityModel) {
                        // The response can arrive after the user has left, so once the screen is
                        // finishing nothing is stored and nothing is started.
                        if (isFinishing()) {
                            return;
                        }
                        // Stored before MainActivity is brought forward, so the value is already
                        // in place when that activity resumes.
                        UserManager.setChooseIdentity(identity);
                        //回到已有的首页（其 onResume 按新身份重建各页），没有时新开
                        Intent intent = new Intent(ChooseIdentityActivity.this, MainActivity.class);
                        // With both flags together, an existing MainActivity in the task gets the
                        // intent through onNewIntent instead of being recreated.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void getError(String error) {
                        // Errors are handed to UserLoginManager, which decides how the message is
                        // shown; nothing is stored, so the old identity stays.
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(ChooseIdentityActivity.this, error);
                    }
                });
    }
}
