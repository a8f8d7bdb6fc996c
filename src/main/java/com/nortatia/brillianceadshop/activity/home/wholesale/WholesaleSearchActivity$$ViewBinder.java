/*
 * Binds the search screen's views to WholesaleSearchActivity and releases them again. bind looks
 * up each view by resource id, casts it into the matching activity field, and sends every
 * clickable view to the activity's single onViewClicked dispatcher. unbind clears those same
 * fields after the screen is torn down. The ids and field types here must stay in step with the
 * layout and with the @Bind and @OnClick annotations in the activity.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.LinearLayoutOnTouch;

/**
 * Instantiated by ButterKnife for the activity. The bound type T must be WholesaleSearchActivity
 * or a subclass, so the package-private fields below can be written directly.
 */
public class WholesaleSearchActivity$$ViewBinder<T extends WholesaleSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called once with the inflated layout as source. findRequiredView fails with the quoted
   * description when an id is missing from the layout, so the activity is never left with a null
   * field here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by castView, which checks that the view's class matches the field's
    // declared type before the assignment.
    view = finder.findRequiredView(source, R.id.text_comprehensive, "field 'textComprehensive'");
    target.textComprehensive = finder.castView(view, R.id.text_comprehensive, "field 'textComprehensive'");
    view = finder.findRequiredView(source, R.id.image_comprehensive_interval, "field 'imageComprehensiveInterval'");
    target.imageComprehensiveInterval = finder.castView(view, R.id.image_comprehensive_interval, "field 'imageComprehensiveInterval'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.image_price, "field 'imagePrice'");
    target.imagePrice = finder.castView(view, R.id.image_price, "field 'imagePrice'");
    // The same view both fills a field and gets a click listener. The description names both
    // bindings so that a lookup failure reports them together.
    view = finder.findRequiredView(source, R.id.text_selling, "field 'textSelling' and method 'onViewClicked'");
    target.textSelling = finder.castView(view, R.id.text_selling, "field 'textSelling'");
    // Every listener forwards to the one onViewClicked method, which branches on view.getId().
    // DebouncingOnClickListener drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_discount, "field 'textDiscount' and method 'onViewClicked'");
    target.textDiscount = finder.castView(view, R.id.text_discount, "field 'textDiscount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // mRv and mSl hold the result list and its pull-to-refresh container, which the activity's
    // refresh and loadMore methods drive.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv_list, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSl'");
    target.mSl = finder.castView(view, R.id.swipeLayout, "field 'mSl'");
    view = finder.findRequiredView(source, R.id.view_categories, "field 'viewCategories'");
    // No cast is needed here because the target field is declared as a plain View.
    target.viewCategories = view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.grid_comprehensive, "field 'gridComprehensive'");
    target.gridComprehensive = finder.castView(view, R.id.grid_comprehensive, "field 'gridComprehensive'");
    view = finder.findRequiredView(source, R.id.view_no_data, "field 'viewNoData'");
    target.viewNoData = finder.castView(view, R.id.view_no_data, "field 'viewNoData'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Views bound only to the click method are not stored in any field, so unbind has nothing to
    // clear for them. Their listeners stay attached to the views.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.image_wholesale, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.view_comprehensive, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.view_price, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_classification, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.image_top, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.view_null, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Nulls exactly the fourteen fields that bind assigned, so the activity holds no view references
   * after unbinding. Click listeners already set on the views are left in place.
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
    target.editContent = null;
    target.imgDelete = null;
  }
}
