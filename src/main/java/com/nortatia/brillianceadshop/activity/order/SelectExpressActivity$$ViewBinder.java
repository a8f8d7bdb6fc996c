/*
 * Connects SelectExpressActivity's mListView field to the required list_express view in the given
 * source, so bind must run before the activity uses the list; unbind clears the reference again.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class SelectExpressActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.order.SelectExpressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_express, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_express, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
