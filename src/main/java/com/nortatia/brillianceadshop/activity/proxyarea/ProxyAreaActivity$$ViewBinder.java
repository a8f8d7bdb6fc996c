/*
 * Binds the RecyclerView with id rv_list to ProxyAreaActivity.mRv through a required lookup and
 * cast; unbind sets that field back to null.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ProxyAreaActivity$$ViewBinder<T extends ProxyAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv_list, "field 'mRv'");
  }

  @Override public void unbind(T target) {
    target.mRv = null;
  }
}
