/*
 * Shows a web page or an HTML fragment in a WebView under a white action bar with a back button
 * and a title. initIntent reads the extras and returns false when there is neither a non-blank url
 * nor content. initData configures the WebView, keeps link navigation inside it, drives the
 * progress bar from load progress, and loads url if given, otherwise content wrapped in a minimal
 * page. The back key walks the WebView history before leaving, and the WebView is destroyed with
 * the activity.
 */
package com.nortatia.brillianceadshop.activity.ball;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;
import com.nortatia.brillianceadshop.R;

/**
 * 网页：extra "title" 为标题；"url" 为网址，或 "content" 为 html 内容（公告）
 */
public class WebDataActivity extends BaseAct {

    private WebView webView;
    private ProgressBar progressBar;
    private String title;
    private String url;
    private String content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_data;
    }

    @Override
    protected boolean initIntent() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("content");
        // A blank url still passes when content is present, even as an empty string.
        return !TextUtils.isEmpty(url) || content != null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        // A missing title extra shows an empty title.
        ActionBarWhite.setTitle(this, title == null ? "" : title);
        webView = findViewById(R.id.web_data);
        progressBar = findViewById(R.id.progress_web);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // Wide viewport with overview mode scales pages laid out for wider screens to fit the
        // screen width.
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every link in this view and returning true keeps navigation inside the
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible until progress reaches 100.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // url wins when both extras are present; content is used only when url is blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            //公告内容里的图片按屏幕宽度显示
            String html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/>"
                    + "<style>img{max-width:100%;height:auto;}</style></head><body>" + content + "</body></html>";
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through page history; only when there is none does the activity handle
        // the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // webView is null when initData did not run, hence the check.
            webView.destroy();
        }
        super.onDestroy();
    }
}
