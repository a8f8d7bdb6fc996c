/*
 * Connects MillionPeopleUnitedActivity to its layout. bind finds each view id in source through
 * the ButterKnife Finder, casts it to the matching activity field's type and attaches debounced
 * click listeners. unbind clears those fields again. Every lookup is required, so bind only
 * succeeds once the layout with all these ids is in place. Every click listener here forwards to
 * the one target.onViewClicked, which then tells the views apart by id.
 */
package com.nortatia.brillianceadshop.activity.home.millionunited;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class MillionPeopleUnitedActivity$$ViewBinder<T extends MillionPeopleUnitedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when an id is missing, and the quoted text names the field or
    // method for the error message. castView then converts to the field's declared type, so a
    // layout view of the wrong type also fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.view_scroll, "field 'mScroll'");
    target.mScroll = finder.castView(view, R.id.view_scroll, "field 'mScroll'");
    view = finder.findRequiredView(source, R.id.image_background, "field 'imageBackground'");
    target.imageBackground = finder.castView(view, R.id.image_background, "field 'imageBackground'");
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.text_lottery_time, "field 'textLotteryTime'");
    target.textLotteryTime = finder.castView(view, R.id.text_lottery_time, "field 'textLotteryTime'");
    view = finder.findRequiredView(source, R.id.text_lottery_number, "field 'textLotteryNumber'");
    target.textLotteryNumber = finder.castView(view, R.id.text_lottery_number, "field 'textLotteryNumber'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.view_prize, "field 'mRvPrize'");
    target.mRvPrize = finder.castView(view, R.id.view_prize, "field 'mRvPrize'");
    view = finder.findRequiredView(source, R.id.view_time, "field 'mRvTime'");
    target.mRvTime = finder.castView(view, R.id.view_time, "field 'mRvTime'");
    view = finder.findRequiredView(source, R.id.view_lamp, "field 'viewLamp'");
    target.viewLamp = finder.castView(view, R.id.view_lamp, "field 'viewLamp'");
    view = finder.findRequiredView(source, R.id.view_active, "field 'viewActive'");
    target.viewActive = finder.castView(view, R.id.view_active, "field 'viewActive'");
    view = finder.findRequiredView(source, R.id.text_single_periods, "field 'textSinglePeriods'");
    target.textSinglePeriods = finder.castView(view, R.id.text_single_periods, "field 'textSinglePeriods'");
    view = finder.findRequiredView(source, R.id.text_single_consume, "field 'textSingleConsume'");
    target.textSingleConsume = finder.castView(view, R.id.text_single_consume, "field 'textSingleConsume'");
    view = finder.findRequiredView(source, R.id.text_single_bonus, "field 'textSingleBonus'");
    target.textSingleBonus = finder.castView(view, R.id.text_single_bonus, "field 'textSingleBonus'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.text_single_disparity, "field 'textSingleDisparity'");
    target.textSingleDisparity = finder.castView(view, R.id.text_single_disparity, "field 'textSingleDisparity'");
    view = finder.findRequiredView(source, R.id.text_single_condition, "field 'textSingleCondition'");
    target.textSingleCondition = finder.castView(view, R.id.text_single_condition, "field 'textSingleCondition'");
    view = finder.findRequiredView(source, R.id.view_single, "field 'viewSingle'");
    target.viewSingle = finder.castView(view, R.id.view_single, "field 'viewSingle'");
    // btn_join is both kept in btnJoin and given a click listener, which is why its description
    // names the field and the method together.
    view = finder.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = finder.castView(view, R.id.btn_join, "field 'btnJoin'");
    // DebouncingOnClickListener filters repeated clicks before doClick forwards the view;
    // onViewClicked then applies its own Utils.isFastClick check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewDouble is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    view = finder.findRequiredView(source, R.id.view_double, "field 'viewDouble'");
    target.viewDouble = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // This id and the four after it get only a click listener and no field, so the found view is
    // not kept and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_fenxiang, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_explain, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_mine, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_past_period, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the 21 fields set in bind so the activity no longer holds its views. The click
   * listeners attached in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mScroll = null;
    target.imageBackground = null;
    target.marqueeView = null;
    target.textStatus = null;
    target.textLotteryTime = null;
    target.textLotteryNumber = null;
    target.swipeLayout = null;
    target.mRvPrize = null;
    target.mRvTime = null;
    target.viewLamp = null;
    target.viewActive = null;
    target.textSinglePeriods = null;
    target.textSingleConsume = null;
    target.textSingleBonus = null;
    target.progressBar = null;
    target.textSingleDisparity = null;
    target.textSingleCondition = null;
    target.viewSingle = null;
    target.btnJoin = null;
    target.viewDouble = null;
    target.recyclerView = null;
  }
}
