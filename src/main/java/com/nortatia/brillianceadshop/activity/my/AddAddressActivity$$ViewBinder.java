/*
 * Connects the add or edit address screen to its layout. bind looks up each view by id, stores six
 * of them in the activity's fields, and sends clicks on four views to the activity's
 * onViewClicked. unbind later clears those fields.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class AddAddressActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.my.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.text_region, "field 'textRegion'");
    target.textRegion = finder.castView(view, R.id.text_region, "field 'textRegion'");
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = finder.castView(view, R.id.edit_address, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.switchButton_open, "field 'sBtn' and method 'onViewClicked'");
    target.sBtn = finder.castView(view, R.id.switchButton_open, "field 'sBtn'");
    // The switch and the confirm button each get a field and also route clicks to onViewClicked,
    // wrapped in a listener that drops a click arriving too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The region row and the back area are looked up only to attach the click handler, so they
    // have no field and nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.view_region, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_white_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six fields are cleared; listeners set in bind stay on their views.
    target.editName = null;
    target.editPhone = null;
    target.textRegion = null;
    target.editAddress = null;
    target.sBtn = null;
    target.btnConfirm = null;
  }
}
