/*
 * Binds the unit list RecyclerView of UnitActivity from the view tree and clears it again in
 * unbind, so bind must have run before the activity touches mRv.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class UnitActivity$$ViewBinder<T extends UnitActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
          View rvId = finder.findRequiredView(source, R.id.rv_list, "field 'mRv'");
          target.mRv = finder.castView(rvId, R.id.rv_list, "field 'mRv'");
      }

      @Override
      public void unbind(T target) {
          // Nulling the field drops the activity's reference to the view, so nothing may read mRv
          // after unbind.
          target.mRv = null;
      }
}
