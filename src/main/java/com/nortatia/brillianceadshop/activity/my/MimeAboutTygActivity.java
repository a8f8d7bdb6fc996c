/*
 * Shows an about screen whose rows open web pages. getLayoutId names the layout, and initData sets
 * a white action bar with a back button and title and fills in the app's version name. Each click
 * handler, wired by the generated binder, opens a web page through ActivityJumpUtils with a title
 * and a fixed address. initData reads textVersion, so binding must run before it.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.utils.ActivityJumpUtils;
import com.nortatia.brillianceadshop.utils.PhoneConfigUtil;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;

public class MimeAboutTygActivity extends BaseAct {

    /**
     * Set by the binder's bind and cleared by its unbind.
     */
    @Bind(R.id.text_version)
    TextView textVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_about_tyg;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "关于天易购");
        String s = PhoneConfigUtil.getVersionName(this);
        // An empty version name leaves the view with the visibility the layout gives it.
        if (!TextUtils.isEmpty(s)) {
            textVersion.setText(s);
            textVersion.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.view_policy)
    public void onPolicy() {
        ActivityJumpUtils.gotoWebActivity(this, "隐私政策", "http://shopsite.example/weixin/yinsizhengce.html");
    }


    @OnClick(R.id.view_law)
    public void onLaw() {
        ActivityJumpUtils.gotoWebActivity(this, "法律申明", "http://shopsite.example/weixin/falvtiaowen.html");

    }

    @OnClick(R.id.view_agreement)
    public void onAgreement() {
        ActivityJumpUtils.gotoWebActivity(this, "用户协议", "http://shopsite.example/weixin/xieyi.html");
    }

    @OnClick(R.id.view_ru_zhu)
    public void onRu() {
        ActivityJumpUtils.gotoWebActivity(this, "入驻规范", "http://shopsite.example/weixin/ruzhuguifan.html");
    }


    @OnClick(R.id.view_pt_guide)
    public void viewPtGuide() {
        ActivityJumpUtils.gotoWebActivity(this, "天易购平台规则", "http://shopsite.example/weixin/guize.html");

    }

}
