/*
 * Wires the dialog's three views to its fields at bind time and clears them on unbind. Each view
 * is looked up by ID and cast to the field's type. The back and add views also get a click
 * listener that forwards to the dialog's onViewClicked, so both share one handler that switches on
 * the view ID. bind must run before any field is used.
 */
package com.nortatia.brillianceadshop.view.dialog.shareredpacksdialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ShareSelectRedPacksDialog$$ViewBinder<T extends com.nortatia.brillianceadshop.view.dialog.shareredpacksdialog.ShareSelectRedPacksDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView uses the description string in its error when the ID is absent from the
    // layout, so a removed view fails here at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.share_red_packs_select_fans_back, "field 'shareRedPacksSelectFansBack' and method 'onViewClicked'");
    target.shareRedPacksSelectFansBack = finder.<RelativeLayout>castView(view, R.id.share_red_packs_select_fans_back, "field 'shareRedPacksSelectFansBack'");
    // ButterKnife's debouncing listener suppresses a second click in the same frame before calling
    // doClick; the dialog makes its own fast-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no listener here; its item clicks are set on the adapter once data arrives.
    view = finder.findRequiredView(source, R.id.share_red_packs_select_fans_rv, "field 'shareRedPacksSelectFansRv'");
    target.shareRedPacksSelectFansRv = finder.<RecyclerView>castView(view, R.id.share_red_packs_select_fans_rv, "field 'shareRedPacksSelectFansRv'");
    view = finder.findRequiredView(source, R.id.share_red_packs_select_fans_add, "field 'shareRedPacksSelectFansAdd' and method 'onViewClicked'");
    target.shareRedPacksSelectFansAdd = finder.<LinearLayout>castView(view, R.id.share_red_packs_select_fans_add, "field 'shareRedPacksSelectFansAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind all three fields are null, so code that still touches them would throw.
    target.shareRedPacksSelectFansBack = null;
    target.shareRedPacksSelectFansRv = null;
    target.shareRedPacksSelectFansAdd = null;
  }
}
