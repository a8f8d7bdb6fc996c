/*
 * Binds eight views of the inflated layout into the activity's fields by id, and routes clicks on
 * the back, search and wholesale images to the activity's single onViewClicked handler. unbind
 * clears the same eight fields.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * bind must run after the layout is inflated, because every lookup is a required one. unbind nulls
 * exactly the fields that bind set.
 */
public class HatchFirmActivity$$ViewBinder<T extends HatchFirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the quoted description, when the id is absent. So every id
    // listed here must exist in the activity's layout, or binding stops at the first missing one.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'hatchRecyclerview'");
    target.hatchRecyclerview = finder.castView(view, R.id.recycle_view, "field 'hatchRecyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.ttv, "field 'ttv'");
    target.ttv = finder.castView(view, R.id.ttv, "field 'ttv'");
    // The description names both the field and the method, so a missing image_back id is reported
    // against both uses of the view.
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    // ButterKnife's DebouncingOnClickListener drops clicks that come in quick succession. Each
    // handler passes the clicked view through, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_search, "field 'imageSearch' and method 'onViewClicked'");
    target.imageSearch = finder.castView(view, R.id.image_search, "field 'imageSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_wholesale, "field 'imageWholesale' and method 'onViewClicked'");
    target.imageWholesale = finder.castView(view, R.id.image_wholesale, "field 'imageWholesale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to views that are being torn down. Any
    // field added to bind needs a matching line here.
    target.hatchRecyclerview = null;
    target.refresh = null;
    target.llNoData = null;
    target.ttv = null;
    target.imageBack = null;
    target.imageSearch = null;
    target.imageWholesale = null;
    target.tvNum = null;
  }
}
