/*
 * Connects AddBankCardActivity's annotated fields and click handler to the views of its inflated
 * layout. bind() looks up each view by id in source, casts it to the field's type and stores it on
 * the target. Three of the views also get a click listener that forwards to target.onClick, which
 * tells them apart by view id. unbind() clears the fields again, so it must mirror every field
 * that bind sets.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class AddBankCardActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.my.AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // each id used here must exist in the screen's layout.
    view = finder.findRequiredView(source, R.id.view_binding_success, "field 'viewBindingSuccess'");
    target.viewBindingSuccess = view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_number, "field 'textNumber'");
    target.textNumber = finder.castView(view, R.id.text_number, "field 'textNumber'");
    view = finder.findRequiredView(source, R.id.text_bank, "field 'textBank' and method 'onClick'");
    target.textBank = finder.castView(view, R.id.text_bank, "field 'textBank'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the bank label or
    // the confirm button reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_bank_number, "field 'editBankNumber'");
    target.editBankNumber = finder.castView(view, R.id.edit_bank_number, "field 'editBankNumber'");
    view = finder.findRequiredView(source, R.id.edit_account_open, "field 'editAccountOpen'");
    target.editAccountOpen = finder.castView(view, R.id.edit_account_open, "field 'editAccountOpen'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This view gets only a listener and no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_bank_list, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewBindingSuccess = null;
    target.textName = null;
    target.textNumber = null;
    target.textBank = null;
    target.editBankNumber = null;
    target.editAccountOpen = null;
    target.btnConfirm = null;
  }
}
