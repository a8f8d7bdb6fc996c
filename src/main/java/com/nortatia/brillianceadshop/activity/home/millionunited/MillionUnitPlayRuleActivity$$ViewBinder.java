/*
 * Binds the WebView with id million_play_rule_web in source to
 * MillionUnitPlayRuleActivity.mWebView and fails if the layout lacks it; unbind sets the field
 * back to null.
 */
package com.nortatia.brillianceadshop.activity.home.millionunited;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class MillionUnitPlayRuleActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.home.millionunited.MillionUnitPlayRuleActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.million_play_rule_web, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.million_play_rule_web, "field 'mWebView'");
    }

    @Override
    public void unbind(T target) {
        target.mWebView = null;
    }
}
