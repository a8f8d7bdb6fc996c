/*
 * Binds each view of EvaluationActivity's layout to the matching activity field by resource id. It
 * gives back, the filter toggle, the four filter items and the empty area one shared click handler
 * each, and every handler forwards to the activity's onViewClicked(View) dispatcher. bind has to
 * run before the activity reads any of these fields. unbind clears the same fields again. The
 * description strings name the field, and the method where there is one, so a lookup that fails
 * reports which binding broke.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.my.base.commonui.view.AutoPollRecyclerView;

public class EvaluationActivity$$ViewBinder<T extends EvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must follow its own
    // findRequiredView before view is reassigned, or the listener lands on the next view.
    View view;
    // findRequiredView fails with this description when the id is missing from the layout, rather
    // than leaving the field null.
    view = finder.findRequiredView(source, R.id.evaluation_back, "field 'backIvWhite' and method 'onViewClicked'");
    target.backIvWhite = finder.castView(view, R.id.evaluation_back, "field 'backIvWhite'");
    // The clicked view is passed on so onViewClicked can switch on its id;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluation_title, "field 'evaluationTitle'");
    target.evaluationTitle = finder.castView(view, R.id.evaluation_title, "field 'evaluationTitle'");
    view = finder.findRequiredView(source, R.id.evaluation_title_arrow, "field 'evaluationTitleArrow'");
    target.evaluationTitleArrow = finder.castView(view, R.id.evaluation_title_arrow, "field 'evaluationTitleArrow'");
    view = finder.findRequiredView(source, R.id.evaluation_auto_rl, "field 'evaluationAutoRl'");
    target.evaluationAutoRl = finder.castView(view, R.id.evaluation_auto_rl, "field 'evaluationAutoRl'");
    // The toggle row is both stored and clickable, since the activity reads its selected state to
    // know whether the filter panel is open.
    view = finder.findRequiredView(source, R.id.evaluation_ll, "field 'evaluationLl' and method 'onViewClicked'");
    target.evaluationLl = finder.castView(view, R.id.evaluation_ll, "field 'evaluationLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluation_grid_ll, "field 'evaluationGridLl'");
    target.evaluationGridLl = finder.castView(view, R.id.evaluation_grid_ll, "field 'evaluationGridLl'");
    // The all, five, four and three items all feed the same dispatcher; the activity tells them
    // apart only by view id.
    view = finder.findRequiredView(source, R.id.evaluation_all_item, "field 'evaluationAllItem' and method 'onViewClicked'");
    target.evaluationAllItem = finder.castView(view, R.id.evaluation_all_item, "field 'evaluationAllItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluation_five_item, "field 'evaluationFiveItem' and method 'onViewClicked'");
    target.evaluationFiveItem = finder.castView(view, R.id.evaluation_five_item, "field 'evaluationFiveItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluation_four_item, "field 'evaluationFourItem' and method 'onViewClicked'");
    target.evaluationFourItem = finder.castView(view, R.id.evaluation_four_item, "field 'evaluationFourItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluation_three_item, "field 'evaluationThreeItem' and method 'onViewClicked'");
    target.evaluationThreeItem = finder.castView(view, R.id.evaluation_three_item, "field 'evaluationThreeItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty area is handled the same way but tapping it only closes the panel when it is open.
    view = finder.findRequiredView(source, R.id.evaluation_grid_ll_empty, "field 'evaluationGridLlEmpty' and method 'onViewClicked'");
    // The field is declared as a plain View, so no cast is needed here.
    target.evaluationGridLlEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.backIvWhite = null;
    target.evaluationTitle = null;
    target.evaluationTitleArrow = null;
    target.evaluationAutoRl = null;
    target.evaluationLl = null;
    target.evaluationGridLl = null;
    target.evaluationAllItem = null;
    target.evaluationFiveItem = null;
    target.evaluationFourItem = null;
    target.evaluationThreeItem = null;
    target.evaluationGridLlEmpty = null;
  }
}
