/*
 * Binds the eight views of ShareRedPacksDetailActivity by id: six text fields for the status tip,
 * counts, amounts and fan total, plus the fans list and the no-data view. Each lookup fails if its
 * id is absent from the layout, and unbind sets every one of these fields back to null.
 */
package com.nortatia.brillianceadshop.activity.home.profit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ShareRedPacksDetailActivity$$ViewBinder<T extends ShareRedPacksDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_red_packs_tip, "field 'shareRedPacksTip'");
    // castView checks that the found view has the field's type, here a TextView, and names the
    // field if it does not.
    target.shareRedPacksTip = finder.castView(view, R.id.share_red_packs_tip, "field 'shareRedPacksTip'");
    view = finder.findRequiredView(source, R.id.share_red_packs_taken_count, "field 'shareRedPacksTakenCount'");
    target.shareRedPacksTakenCount = finder.castView(view, R.id.share_red_packs_taken_count, "field 'shareRedPacksTakenCount'");
    view = finder.findRequiredView(source, R.id.share_red_packs_all_count, "field 'shareRedPacksAllCount'");
    target.shareRedPacksAllCount = finder.castView(view, R.id.share_red_packs_all_count, "field 'shareRedPacksAllCount'");
    view = finder.findRequiredView(source, R.id.share_red_packs_taken_money, "field 'shareRedPacksTakenMoney'");
    target.shareRedPacksTakenMoney = finder.castView(view, R.id.share_red_packs_taken_money, "field 'shareRedPacksTakenMoney'");
    view = finder.findRequiredView(source, R.id.share_red_packs_all_money, "field 'shareRedPacksAllMoney'");
    target.shareRedPacksAllMoney = finder.castView(view, R.id.share_red_packs_all_money, "field 'shareRedPacksAllMoney'");
    view = finder.findRequiredView(source, R.id.share_red_packs_fans_count, "field 'shareRedPacksFansCount'");
    target.shareRedPacksFansCount = finder.castView(view, R.id.share_red_packs_fans_count, "field 'shareRedPacksFansCount'");
    view = finder.findRequiredView(source, R.id.share_red_packs_rv, "field 'shareRedPacksRv'");
    // The RecyclerView is bound here, and the activity's initData sets its layout manager and
    // adapter later.
    target.shareRedPacksRv = finder.castView(view, R.id.share_red_packs_rv, "field 'shareRedPacksRv'");
    view = finder.findRequiredView(source, R.id.share_red_packs_no_data, "field 'shareRedPacksNoData'");
    // The no-data view is kept as a plain View, so it needs no cast.
    target.shareRedPacksNoData = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing every field releases the activity's hold on the views after unbinding.
    target.shareRedPacksTip = null;
    target.shareRedPacksTakenCount = null;
    target.shareRedPacksAllCount = null;
    target.shareRedPacksTakenMoney = null;
    target.shareRedPacksAllMoney = null;
    target.shareRedPacksFansCount = null;
    target.shareRedPacksRv = null;
    target.shareRedPacksNoData = null;
  }
}
