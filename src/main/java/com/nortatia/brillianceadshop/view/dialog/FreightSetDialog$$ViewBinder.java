/*
 * Binds FreightSetDialog's two input fields and its confirm button from the inflated layout, and
 * sends both the confirm and cancel clicks into its onViewClicked, where the view id picks the
 * action; unbind clears the three fields.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class FreightSetDialog$$ViewBinder<T extends FreightSetDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source layout, so a layout missing any
    // of these ids fails at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.dialog_et_amount, "field 'dialogEtAmount'");
    target.dialogEtAmount = finder.castView(view, R.id.dialog_et_amount, "field 'dialogEtAmount'");
    view = finder.findRequiredView(source, R.id.dialog_et_freight, "field 'dialogEtFreight'");
    target.dialogEtFreight = finder.castView(view, R.id.dialog_et_freight, "field 'dialogEtFreight'");
    view = finder.findRequiredView(source, R.id.dialog_sure, "field 'sure' and method 'onViewClicked'");
    target.sure = finder.castView(view, R.id.dialog_sure, "field 'sure'");
    // DebouncingOnClickListener drops rapid repeat taps; both buttons share the target's single
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.dialog_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.dialogEtAmount = null;
    target.dialogEtFreight = null;
    target.sure = null;
  }
}
