/*
 * Shows the red packet rules page. It sets a back button and title on the white action bar,
 * enables JavaScript in the bound WebView, and loads the rules address held in Constant.
 */
package com.nortatia.brillianceadshop.activity.home.profit;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.utils.Constant;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;

public class RedPacksRulesActivity extends BaseAct{

    @Bind(R.id.rule_web)
    WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_packs_rules;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "红包规则");
        //声明WebSettings子类
        WebSettings webSettings = mWebView.getSettings();
        //允许JS自动打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持javascript
        webSettings.setJavaScriptEnabled(true);

        // The settings are applied before loading so that the page's scripts run from the first
        // load.
        mWebView.loadUrl(Constant.RED_PACK_RULES);
    }
}
