/*
 * Connects FirmActivity's annotated view fields to the views of its inflated layout and later
 * releases them. bind looks up each id in the source through the finder, casts the view to the
 * field's type and stores it on the target. Four of the views also get a click listener that
 * routes to target.onViewClicked. unbind nulls the same 21 fields, so it pairs with an earlier
 * bind on the same target.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

/**
 * The type bound lets one binder serve FirmActivity and its subclasses, since it only touches
 * fields and the one method declared on FirmActivity.
 */
public class FirmActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.home.wholesale.FirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this quoted description when the id is absent from the source,
    // so every listed view must exist in the layout; castView then checks the view against the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.firm_img, "field 'firmImg'");
    target.firmImg = finder.castView(view, R.id.firm_img, "field 'firmImg'");
    view = finder.findRequiredView(source, R.id.firm_name, "field 'firmName'");
    target.firmName = finder.castView(view, R.id.firm_name, "field 'firmName'");
    // The description also names onViewClicked because this view drives a click callback; the same
    // view reference is reused for setOnClickListener just below.
    view = finder.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = finder.castView(view, R.id.icon_back, "field 'iconBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, and doClick passes the clicked view to
    // onViewClicked, which switches on its id; the other three clickable views repeat this
    // pattern.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_star1, "field 'imgStar1'");
    target.imgStar1 = finder.castView(view, R.id.img_star1, "field 'imgStar1'");
    view = finder.findRequiredView(source, R.id.img_star2, "field 'imgStar2'");
    target.imgStar2 = finder.castView(view, R.id.img_star2, "field 'imgStar2'");
    view = finder.findRequiredView(source, R.id.img_star3, "field 'imgStar3'");
    target.imgStar3 = finder.castView(view, R.id.img_star3, "field 'imgStar3'");
    view = finder.findRequiredView(source, R.id.img_star4, "field 'imgStar4'");
    target.imgStar4 = finder.castView(view, R.id.img_star4, "field 'imgStar4'");
    view = finder.findRequiredView(source, R.id.img_star5, "field 'imgStar5'");
    target.imgStar5 = finder.castView(view, R.id.img_star5, "field 'imgStar5'");
    view = finder.findRequiredView(source, R.id.cont_tv, "field 'contTv'");
    target.contTv = finder.castView(view, R.id.cont_tv, "field 'contTv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    // The divider fields are declared as plain View, so the found view is assigned directly with
    // no cast.
    target.viewLine1 = view;
    view = finder.findRequiredView(source, R.id.ll_googs, "field 'llGoogs' and method 'onViewClicked'");
    target.llGoogs = finder.castView(view, R.id.ll_googs, "field 'llGoogs'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_firm_cont, "field 'tvFirmCont'");
    target.tvFirmCont = finder.castView(view, R.id.tv_firm_cont, "field 'tvFirmCont'");
    view = finder.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.viewLine2 = view;
    view = finder.findRequiredView(source, R.id.rl_firm_cont, "field 'rlFirmCont' and method 'onViewClicked'");
    target.rlFirmCont = finder.castView(view, R.id.rl_firm_cont, "field 'rlFirmCont'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_firmpro_cont, "field 'tvFirmproCont'");
    target.tvFirmproCont = finder.castView(view, R.id.tv_firmpro_cont, "field 'tvFirmproCont'");
    view = finder.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
    target.viewLine3 = view;
    view = finder.findRequiredView(source, R.id.rl_firmpro_cont, "field 'rlFirmproCont' and method 'onViewClicked'");
    target.rlFirmproCont = finder.castView(view, R.id.rl_firmpro_cont, "field 'rlFirmproCont'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.viewPage, "field 'viewPage'");
    target.viewPage = finder.castView(view, R.id.viewPage, "field 'viewPage'");
    view = finder.findRequiredView(source, R.id.appbarlayout, "field 'appbarlayout'");
    target.appbarlayout = finder.castView(view, R.id.appbarlayout, "field 'appbarlayout'");
    // The layout id titleRl feeds the field titleLayout; because the names differ, a rename on
    // either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.titleRl, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleRl, "field 'titleLayout'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds views after teardown; the
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.firmImg = null;
    target.firmName = null;
    target.iconBack = null;
    target.imgStar1 = null;
    target.imgStar2 = null;
    target.imgStar3 = null;
    target.imgStar4 = null;
    target.imgStar5 = null;
    target.contTv = null;
    target.tvTitle = null;
    target.viewLine1 = null;
    target.llGoogs = null;
    target.tvFirmCont = null;
    target.viewLine2 = null;
    target.rlFirmCont = null;
    target.tvFirmproCont = null;
    target.viewLine3 = null;
    target.rlFirmproCont = null;
    target.viewPage = null;
    target.appbarlayout = null;
    target.titleLayout = null;
  }
}
