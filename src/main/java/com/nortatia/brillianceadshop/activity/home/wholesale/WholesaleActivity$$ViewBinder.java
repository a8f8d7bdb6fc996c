/*
 * Connects the views of WholesaleActivity's layout to its fields and sends their taps to its
 * single onViewClicked handler. bind looks up each required id in the source, casts it to the
 * field's type and stores it on the target. For clickable ids it also installs a debouncing
 * listener that passes the tapped view to onViewClicked, which then branches on the view's id.
 * bind must run before the activity reads any of these fields, and unbind nulls every field that
 * bind assigned while leaving the click listeners on the views.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class WholesaleActivity$$ViewBinder<T extends WholesaleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched, for example as an activity's content or as a view.
   * Each lookup is required, so a layout missing any of these ids fails here rather than leaving a
   * null field behind.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; each pair of lines below overwrites it before any use.
    View view;
    // The quoted description is used in the error that findRequiredView or castView raises when
    // the id is absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.text_comprehensive, "field 'textComprehensive'");
    target.textComprehensive = finder.castView(view, R.id.text_comprehensive, "field 'textComprehensive'");
    view = finder.findRequiredView(source, R.id.image_comprehensive_interval, "field 'imageComprehensiveInterval'");
    target.imageComprehensiveInterval = finder.castView(view, R.id.image_comprehensive_interval, "field 'imageComprehensiveInterval'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.image_price, "field 'imagePrice'");
    target.imagePrice = finder.castView(view, R.id.image_price, "field 'imagePrice'");
    // This id serves both as a field and as a click source, so the same view is stored and then
    // also given a listener.
    view = finder.findRequiredView(source, R.id.text_selling, "field 'textSelling' and method 'onViewClicked'");
    target.textSelling = finder.castView(view, R.id.text_selling, "field 'textSelling'");
    // The debouncing listener drops rapid repeat taps before doClick runs, so one quick double tap
    // cannot start two refreshes or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_discount, "field 'textDiscount' and method 'onViewClicked'");
    target.textDiscount = finder.castView(view, R.id.text_discount, "field 'textDiscount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv_list, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSl'");
    target.mSl = finder.castView(view, R.id.swipeLayout, "field 'mSl'");
    view = finder.findRequiredView(source, R.id.view_categories, "field 'viewCategories'");
    // The field is declared as a plain View, so the found view is assigned with no cast.
    target.viewCategories = view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.grid_comprehensive, "field 'gridComprehensive'");
    target.gridComprehensive = finder.castView(view, R.id.grid_comprehensive, "field 'gridComprehensive'");
    view = finder.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
    target.viewNoData = finder.castView(view, R.id.view_no_data, "field 'viewNoData'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.viewSearch = view;
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_no_search, "field 'textNoSearch'");
    target.textNoSearch = finder.castView(view, R.id.text_no_search, "field 'textNoSearch'");
    view = finder.findRequiredView(source, R.id.labels, "field 'labels'");
    target.labels = finder.castView(view, R.id.labels, "field 'labels'");
    view = finder.findRequiredView(source, R.id.view_look_full_gift, "field 'viewLookFullGift' and method 'onViewClicked'");
    target.viewLookFullGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_menu, "field 'viewMenu'");
    target.viewMenu = view;
    view = finder.findRequiredView(source, R.id.text_min_money, "field 'textMinMoney'");
    target.textMinMoney = finder.castView(view, R.id.text_min_money, "field 'textMinMoney'");
    // Ids from here on are click sources only; they have no field on the target and nothing to
    // clear in unbind.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_wholesale, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_comprehensive, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_price, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_classification, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_top, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_null, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_delete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all twenty fields assigned in bind so the target no longer references the views; the
   * listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.textComprehensive = null;
    target.imageComprehensiveInterval = null;
    target.textPrice = null;
    target.imagePrice = null;
    target.textSelling = null;
    target.textDiscount = null;
    target.mRv = null;
    target.mSl = null;
    target.viewCategories = null;
    target.gridView = null;
    target.gridComprehensive = null;
    target.viewNoData = null;
    target.viewSearch = null;
    target.editContent = null;
    target.imgDelete = null;
    target.textNoSearch = null;
    target.labels = null;
    target.viewLookFullGift = null;
    target.viewMenu = null;
    target.textMinMoney = null;
  }
}
