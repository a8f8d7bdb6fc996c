/*
 * Connects an about screen's layout to its activity through ButterKnife. bind finds the version
 * text view and stores it in the target's field, then gives five row views debounced click
 * listeners that each call one handler method on the target. Every lookup uses findRequiredView,
 * so a layout lacking any of these ids makes binding fail. unbind clears only the text field.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class MimeAboutTygActivity$$ViewBinder<T extends MimeAboutTygActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused: each view is fetched and given its listener before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.text_version, "field 'textVersion'");
    // castView converts the found view to the field's TextView type; the quoted description only
    // feeds error messages.
    target.textVersion = finder.castView(view, R.id.text_version, "field 'textVersion'");
    view = finder.findRequiredView(source, R.id.view_policy, "method 'onPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onPolicy();
      }
    });
    view = finder.findRequiredView(source, R.id.view_law, "method 'onLaw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLaw();
      }
    });
    view = finder.findRequiredView(source, R.id.view_agreement, "method 'onAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onAgreement();
      }
    });
    view = finder.findRequiredView(source, R.id.view_ru_zhu, "method 'onRu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onRu();
      }
    });
    view = finder.findRequiredView(source, R.id.view_pt_guide, "method 'viewPtGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.viewPtGuide();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textVersion = null;
  }
}
