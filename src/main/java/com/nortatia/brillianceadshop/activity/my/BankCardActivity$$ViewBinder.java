/*
 * Connects BankCardActivity's four view fields to its layout. bind() looks up each id in source,
 * casts the RecyclerView and stores the plain Views as they are. unbind() nulls the same four
 * fields. A missing id makes findRequiredView fail with the quoted field description.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class BankCardActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.my.BankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_bankcard_list, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv_bankcard_list, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.view_bank_card_list, "field 'viewList'");
    target.viewList = view;
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.viewEmpty = view;
    view = finder.findRequiredView(source, R.id.view_pop_parent, "field 'viewPopParent'");
    target.viewPopParent = view;
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.viewList = null;
    target.viewEmpty = null;
    target.viewPopParent = null;
  }
}
