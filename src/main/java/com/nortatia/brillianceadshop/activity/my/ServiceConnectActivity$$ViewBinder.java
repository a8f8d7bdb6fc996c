/*
 * Wires a ServiceConnectActivity to its layout. bind looks up each required view in source and
 * casts it into the matching field of target. It also attaches a debounced click handler to the
 * confirm button that calls onViewClicked, and unbind clears the stored fields.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.kyleduo.switchbutton.SwitchButton;

public class ServiceConnectActivity$$ViewBinder<T extends ServiceConnectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every view
    // listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.text_connect, "field 'textConnect'");
    target.textConnect = finder.castView(view, R.id.text_connect, "field 'textConnect'");
    view = finder.findRequiredView(source, R.id.edit_connect, "field 'editConnect'");
    target.editConnect = finder.castView(view, R.id.edit_connect, "field 'editConnect'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.switch_button, "field 'switchButton'");
    target.switchButton = finder.castView(view, R.id.switch_button, "field 'switchButton'");
    // The confirm button is looked up only to attach its listener and is not stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textConnect = null;
    target.editConnect = null;
    target.listView = null;
    target.switchButton = null;
  }
}
