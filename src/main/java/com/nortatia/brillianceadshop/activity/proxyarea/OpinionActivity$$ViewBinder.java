/*
 * Connects OpinionActivity's layout views to its fields and its click handler. bind looks up each
 * view in source by id through the finder, casts it to the field's type and stores it on the
 * target. The five phrase views and the commit button also get a DebouncingOnClickListener that
 * forwards the clicked view to onViewClicked, which tells them apart by id. The commit button gets
 * only a listener and is not stored in a field. unbind clears the seven stored fields.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class OpinionActivity$$ViewBinder<T extends OpinionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only feeds the error the finder raises when the id is missing from
    // source; the same kind of text is passed to castView for a failed cast.
    view = finder.findRequiredView(source, R.id.edit_opinion, "field 'editOpinion'");
    target.editOpinion = finder.castView(view, R.id.edit_opinion, "field 'editOpinion'");
    view = finder.findRequiredView(source, R.id.word_num, "field 'wordNum'");
    target.wordNum = finder.castView(view, R.id.word_num, "field 'wordNum'");
    view = finder.findRequiredView(source, R.id.tv_opinion_one, "field 'tvOpinionOne' and method 'onViewClicked'");
    target.tvOpinionOne = finder.castView(view, R.id.tv_opinion_one, "field 'tvOpinionOne'");
    // Each view gets its own debouncing listener, which filters rapid repeat clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_opinion_two, "field 'tvOpinionTwo' and method 'onViewClicked'");
    target.tvOpinionTwo = finder.castView(view, R.id.tv_opinion_two, "field 'tvOpinionTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_opinion_three, "field 'tvOpinionThree' and method 'onViewClicked'");
    target.tvOpinionThree = finder.castView(view, R.id.tv_opinion_three, "field 'tvOpinionThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_opinion_four, "field 'tvOpinionFour' and method 'onViewClicked'");
    target.tvOpinionFour = finder.castView(view, R.id.tv_opinion_four, "field 'tvOpinionFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_opinion_five, "field 'tvOpinionFive' and method 'onViewClicked'");
    target.tvOpinionFive = finder.castView(view, R.id.tv_opinion_five, "field 'tvOpinionFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay attached to the views; only the target's field references are
   * dropped.
   */
  @Override public void unbind(T target) {
    target.editOpinion = null;
    target.wordNum = null;
    target.tvOpinionOne = null;
    target.tvOpinionTwo = null;
    target.tvOpinionThree = null;
    target.tvOpinionFour = null;
    target.tvOpinionFive = null;
  }
}
