/*
 * Attaches the PreviewActivity layout to its fields and sends every clickable control to the
 * activity's single onViewClicked handler. bind resolves each id in the source and casts it to the
 * field type unless the field is a plain View. It attaches a debounced listener to the confirm
 * button, the delete text and the two back images. unbind clears the eight fields but does not
 * remove those listeners.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class PreviewActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.home.commoditymanage.PreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_select_index, "field 'textSelectIndex'");
    target.textSelectIndex = finder.castView(view, R.id.text_select_index, "field 'textSelectIndex'");
    view = finder.findRequiredView(source, R.id.view_select_title, "field 'viewSelectTitle'");
    // The two title bars and the bottom bar stay plain Views because the activity only shows or
    // hides them.
    target.viewSelectTitle = view;
    view = finder.findRequiredView(source, R.id.text_update_index, "field 'textUpdateIndex'");
    target.textUpdateIndex = finder.castView(view, R.id.text_update_index, "field 'textUpdateIndex'");
    view = finder.findRequiredView(source, R.id.view_update_title, "field 'viewUpdateTitle'");
    target.viewUpdateTitle = view;
    view = finder.findRequiredView(source, R.id.pic_view, "field 'picView'");
    target.picView = finder.castView(view, R.id.pic_view, "field 'picView'");
    // One lookup serves both the field and the click handler, so the description names both and is
    // the text reported if the id is missing.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_select_boom, "field 'viewSelectBoom'");
    target.viewSelectBoom = view;
    view = finder.findRequiredView(source, R.id.text_update_delete, "field 'text_update_delete' and method 'onViewClicked'");
    target.text_update_delete = finder.castView(view, R.id.text_update_delete, "field 'text_update_delete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The back images get a listener but no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.image_select_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.image_update_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.textSelectIndex = null;
    target.viewSelectTitle = null;
    target.textUpdateIndex = null;
    target.viewUpdateTitle = null;
    target.picView = null;
    target.btnConfirm = null;
    target.viewSelectBoom = null;
    target.text_update_delete = null;
  }
}
