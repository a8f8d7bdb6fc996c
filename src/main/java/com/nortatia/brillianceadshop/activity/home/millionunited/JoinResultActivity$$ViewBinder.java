/*
 * Looks up each widget of the join-result layout in the given source and stores it in the matching
 * JoinResultActivity field. It also attaches click listeners to the two success-panel buttons that
 * forward to the activity's onViewClicked. bind must run before the activity touches any of these
 * fields. unbind later nulls the nine stored view references but leaves the listeners on the
 * views.
 */
package com.nortatia.brillianceadshop.activity.home.millionunited;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * T is bounded to JoinResultActivity so the package-private fields can be assigned directly on the
 * target.
 */
public class JoinResultActivity$$ViewBinder<T extends JoinResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted field name
    // goes into that error message. So every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.join_result_success_join_count, "field 'joinResultSuccessJoinCount'");
    target.joinResultSuccessJoinCount = finder.castView(view, R.id.join_result_success_join_count, "field 'joinResultSuccessJoinCount'");
    view = finder.findRequiredView(source, R.id.join_result_success_winning_number_count, "field 'joinResultSuccessWinningNumberCount'");
    target.joinResultSuccessWinningNumberCount = finder.castView(view, R.id.join_result_success_winning_number_count, "field 'joinResultSuccessWinningNumberCount'");
    view = finder.findRequiredView(source, R.id.join_result_success_winning_number_grid, "field 'joinResultSuccessWinningNumberGrid'");
    target.joinResultSuccessWinningNumberGrid = finder.castView(view, R.id.join_result_success_winning_number_grid, "field 'joinResultSuccessWinningNumberGrid'");
    view = finder.findRequiredView(source, R.id.join_result_success_sv, "field 'joinResultSuccessSv'");
    target.joinResultSuccessSv = finder.castView(view, R.id.join_result_success_sv, "field 'joinResultSuccessSv'");
    view = finder.findRequiredView(source, R.id.join_result_fail_title, "field 'joinResultFailTitle'");
    target.joinResultFailTitle = finder.castView(view, R.id.join_result_fail_title, "field 'joinResultFailTitle'");
    view = finder.findRequiredView(source, R.id.join_result_fail_content, "field 'joinResultFailContent'");
    target.joinResultFailContent = finder.castView(view, R.id.join_result_fail_content, "field 'joinResultFailContent'");
    view = finder.findRequiredView(source, R.id.join_result_fail_ll, "field 'joinResultFailLl'");
    target.joinResultFailLl = finder.castView(view, R.id.join_result_fail_ll, "field 'joinResultFailLl'");
    // viewTdxp is declared as a plain View, so the found view is stored without the castView step
    // used for the typed fields.
    view = finder.findRequiredView(source, R.id.view_tdxp, "field 'viewTdxp'");
    target.viewTdxp = view;
    view = finder.findRequiredView(source, R.id.text_tdxp, "field 'textTdxp'");
    target.textTdxp = finder.castView(view, R.id.text_tdxp, "field 'textTdxp'");
    // Neither button is kept in a field; the found view is only used to attach its listener.
    view = finder.findRequiredView(source, R.id.join_result_success_go_back_btn, "method 'onViewClicked'");
    // The debouncing listener drops a repeat click that arrives too soon after a previous one, on
    // top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so onViewClicked can tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.join_result_success_to_my_join, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are cleared; the two buttons' listeners still hold the
    // target.
    target.joinResultSuccessJoinCount = null;
    target.joinResultSuccessWinningNumberCount = null;
    target.joinResultSuccessWinningNumberGrid = null;
    target.joinResultSuccessSv = null;
    target.joinResultFailTitle = null;
    target.joinResultFailContent = null;
    target.joinResultFailLl = null;
    target.viewTdxp = null;
    target.textTdxp = null;
  }
}
