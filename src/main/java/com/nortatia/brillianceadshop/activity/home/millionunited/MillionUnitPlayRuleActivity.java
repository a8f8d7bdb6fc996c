package com.nortatia.brillianceadshop.activity.home.millionunited;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.utils.Constant;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;

public class MillionUnitPlayRuleActivity extends BaseAct 
{
    @Bind(R.id.million_play_rule_web)
    WebView mWebView;
    @Override
    public int getLayoutId() 
    {
        return R.layout.activity_million_unit_play_rule;
    }

    @Override
    public void initData(Bundle savedInstanceState) 
    {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this,"玩法说明");

        // The settings are changed before loadUrl so the page loads with scripts already enabled.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        // Shows the rules page. After setting the back button and title, initData turns on
        // JavaScript in the bound WebView and loads the address held in
        // Constant.MILLION_PLAY_RULES.
        mWebView.loadUrl(Constant.MILLION_PLAY_RULES);
    }
}
