/*
 * Binds the rule_web view from the inflated layout into the activity's mWebView field, and clears
 * that field again on unbind so the activity no longer holds the view.
 */
package com.nortatia.brillianceadshop.activity.home.profit;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class RedPacksRulesActivity$$ViewBinder<T extends RedPacksRulesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rule_web, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.rule_web, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
  }
}
