/*
 * Hosts two ChangePasswordFragment instances in a shared frame, one for the login password and one
 * for the payment password, and switches between them by tab. The tag field, "login" or "pay",
 * records which fragment is visible. Tab selection, an incoming "tag" extra and changeFragment
 * keep it in step. onClicks uses it to route confirm to the visible fragment or to open the
 * matching forgot-password screen.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.forgetpwd.ForgetPayPwdActivity;
import com.nortatia.brillianceadshop.activity.login.forget.SetNewPasswordActivity;
import com.nortatia.brillianceadshop.fragment.mine.ChangePasswordFragment;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;

public class ChangePasswordAct extends BaseAct {

    @Bind(R.id.tab)
    TabLayout mTab;

    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    private ChangePasswordFragment fragmentLogin, fragmentPay;
    /**
     * Defaults to "login" because initFl shows the login fragment first.
     */
    private String tag = "login";

    @Override
    public int getLayoutId() {
        return R.layout.activity_changepassword;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, getString(R.string.change_password));
        // initTab must run before the intent check, which selects tab 1 and so needs both tabs
        // added.
        initTab();
        // initFl must also run first, since changeFragment shows and hides the fragment fields it
        // sets.
        initFl();
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("tag") != null) {
            tag = intent.getStringExtra("tag");
            if (!TextUtils.isEmpty(tag) && tag.equals("pay")) {
                // Selecting tab 1 also fires onTabSelected, which sets tag to "pay" and calls
                // changeFragment; the direct call below repeats that switch.
                mTab.getTabAt(1).select();
                changeFragment(tag);
            }
        }
    }

    private void initTab() {
        TabLayout.Tab tab = mTab.newTab();
        tab.setText("修改登陆密码");
        mTab.addTab(tab);
        tab = mTab.newTab();
        tab.setText("修改支付密码");
        mTab.addTab(tab);
        //监听tab
        mTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tag = "login";
                } else {
                    tag = "pay";
                }
                changeFragment(tag);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initFl() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Looks up the fragments by tag first, so fragments the fragment manager already restored
        // are reused instead of being added twice.
        fragmentLogin = (ChangePasswordFragment) fm.findFragmentByTag("login");
        fragmentPay = (ChangePasswordFragment) fm.findFragmentByTag("pay");
        if (fragmentLogin == null) {
            // The login fragment is built with newInstance(1) and the payment one with
            // newInstance(0).
            ft.add(R.id.frame_layout, fragmentLogin = ChangePasswordFragment.newInstance(1), "login");
        }
        if (fragmentPay == null) {
            ft.add(R.id.frame_layout, fragmentPay = ChangePasswordFragment.newInstance(0), "pay");
        }
        // Both fragments stay added. Later switches only toggle visibility, so each fragment keeps
        // its views and entered text.
        ft.show(fragmentLogin).hide(fragmentPay);
        ft.commit();
    }

    /**
     * 更新fragment
     */
    public void changeFragment(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (tag.equals("login")) {
            ft.show(fragmentLogin);
            ft.hide(fragmentPay);
        } else {
            ft.show(fragmentPay);
            ft.hide(fragmentLogin);
        }
        ft.commit();
    }

    @OnClick({R.id.btn_confirm, R.id.tv_forget_pwd})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm://确定
                if (tag.equals("login")) {
                    fragmentLogin.btnConfirm();
                } else {
                    fragmentPay.btnConfirm();
                }
                break;
            case R.id.tv_forget_pwd://忘记密码
                if (tag.equals("login")) {
                    startActivity(new Intent(this, SetNewPasswordActivity.class));
                } else {
                    startActivity(new Intent(this, ForgetPayPwdActivity.class));
                }
                // This screen closes after opening either forgot-password screen.
                finish();
                break;
        }
    }

}
