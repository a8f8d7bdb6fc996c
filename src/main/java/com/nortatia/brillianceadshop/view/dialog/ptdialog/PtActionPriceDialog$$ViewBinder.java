/*
 * Connects PtActionPriceDialog's six annotated view fields to their views by id when bound and
 * nulls the same six on unbind. No click listeners are installed, because the dialog handles input
 * through its own editor-action and text listeners.
 */
package com.nortatia.brillianceadshop.view.dialog.ptdialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class PtActionPriceDialog$$ViewBinder<T extends PtActionPriceDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. If an id is missing from the inflated layout, an error is raised
    // whose message uses the quoted field description.
    view = finder.findRequiredView(source, R.id.ttt, "field 'ttt'");
    // castView converts the found view to the field's declared type, such as TextView or EditText,
    // before assigning it to the dialog.
    target.ttt = finder.castView(view, R.id.ttt, "field 'ttt'");
    view = finder.findRequiredView(source, R.id.et_pt_action_price, "field 'etPtActionPrice'");
    target.etPtActionPrice = finder.castView(view, R.id.et_pt_action_price, "field 'etPtActionPrice'");
    view = finder.findRequiredView(source, R.id.tv_guige, "field 'tvGuige'");
    target.tvGuige = finder.castView(view, R.id.tv_guige, "field 'tvGuige'");
    view = finder.findRequiredView(source, R.id.tv_guige_price, "field 'tvGuigePrice'");
    target.tvGuigePrice = finder.castView(view, R.id.tv_guige_price, "field 'tvGuigePrice'");
    view = finder.findRequiredView(source, R.id.tv_guige_kc, "field 'tvGuigeKc'");
    target.tvGuigeKc = finder.castView(view, R.id.tv_guige_kc, "field 'tvGuigeKc'");
    view = finder.findRequiredView(source, R.id.tv_guige_typrice, "field 'tvGuigeTyprice'");
    target.tvGuigeTyprice = finder.castView(view, R.id.tv_guige_typrice, "field 'tvGuigeTyprice'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any of these fields read by the dialog will be null, so its listeners must not
    // run past this point.
    target.ttt = null;
    target.etPtActionPrice = null;
    target.tvGuige = null;
    target.tvGuigePrice = null;
    target.tvGuigeKc = null;
    target.tvGuigeTyprice = null;
  }
}
