/*
 * Attaches the views of a LeastActivity layout to its fields and sends clicks on the two unit
 * pickers to its onclick method. bind looks up each id in the given source, casts it to the
 * field's declared type and stores it. It must therefore run after the layout exists and before
 * the activity reads any bound field. unbind clears those same nine fields but leaves the click
 * listeners on their views.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class LeastActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.home.commoditymanage.LeastActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so binding stops
    // there rather than leaving a null field behind.
    view = finder.findRequiredView(source, R.id.switch_btn, "field 'switchBtn'");
    target.switchBtn = finder.castView(view, R.id.switch_btn, "field 'switchBtn'");
    view = finder.findRequiredView(source, R.id.text_unit, "field 'textUnit'");
    target.textUnit = finder.castView(view, R.id.text_unit, "field 'textUnit'");
    view = finder.findRequiredView(source, R.id.text_auxiliary, "field 'textAuxiliary'");
    target.textAuxiliary = finder.castView(view, R.id.text_auxiliary, "field 'textAuxiliary'");
    view = finder.findRequiredView(source, R.id.text_unit_rela, "field 'textUnitRela'");
    target.textUnitRela = finder.castView(view, R.id.text_unit_rela, "field 'textUnitRela'");
    view = finder.findRequiredView(source, R.id.edit_count, "field 'editCount'");
    target.editCount = finder.castView(view, R.id.edit_count, "field 'editCount'");
    view = finder.findRequiredView(source, R.id.text_auxiliary_unit, "field 'textAuxiliaryUnit'");
    target.textAuxiliaryUnit = finder.castView(view, R.id.text_auxiliary_unit, "field 'textAuxiliaryUnit'");
    view = finder.findRequiredView(source, R.id.view_auxiliary_info, "field 'viewAuxiliaryInfo'");
    // Stored without a cast because the field is declared as a plain View; the activity only
    // changes its visibility.
    target.viewAuxiliaryInfo = view;
    view = finder.findRequiredView(source, R.id.edit_least_count, "field 'editLeastCount'");
    target.editLeastCount = finder.castView(view, R.id.edit_least_count, "field 'editLeastCount'");
    view = finder.findRequiredView(source, R.id.text_least_unit, "field 'textLeastUnit'");
    target.textLeastUnit = finder.castView(view, R.id.text_least_unit, "field 'textLeastUnit'");
    view = finder.findRequiredView(source, R.id.view_unit, "method 'onclick'");
    // Both pickers get the same kind of debounced listener, which ignores rapid repeat taps and
    // passes the tapped view on, so onclick tells them apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_auxiliary, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.switchBtn = null;
    target.textUnit = null;
    target.textAuxiliary = null;
    target.textUnitRela = null;
    target.editCount = null;
    target.textAuxiliaryUnit = null;
    target.viewAuxiliaryInfo = null;
    target.editLeastCount = null;
    target.textLeastUnit = null;
  }
}
