/*
 * Copies view references from the dialog's inflated layout into the fields of a
 * ShareRedPacksShareDialog, and clears them again. bind looks up each id through the ButterKnife
 * finder and then casts the view to the field's declared type. unbind sets the same eleven fields
 * back to null. Both methods must stay in step with the dialog's @Bind fields, so an id or field
 * added on one side needs a matching line on the other.
 */
package com.nortatia.brillianceadshop.view.dialog.shareredpacksdialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

/**
 * The bound T lets this binder fill the fields of the dialog or of any subclass. The fields are
 * assigned directly, so they cannot be private.
 */
public class ShareRedPacksShareDialog$$ViewBinder<T extends com.nortatia.brillianceadshop.view.dialog.shareredpacksdialog.ShareRedPacksShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // source is the root passed to ButterKnife.bind, which is the inflated dialog layout in
    // onCreateView. One local view is reused for every lookup.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in the
    // layout. A missing view therefore stops binding at that point instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.dialog_share_red_packs_money_type, "field 'dialogShareRedPacksMoneyType'");
    // castView converts the view to the type inferred from the assignment, such as TextView here
    // or RelativeLayout for the more-packs row. A mismatch is reported with the same field
    // description.
    target.dialogShareRedPacksMoneyType = finder.castView(view, R.id.dialog_share_red_packs_money_type, "field 'dialogShareRedPacksMoneyType'");
    view = finder.findRequiredView(source, R.id.dialog_share_red_packs_money, "field 'dialogShareRedPacksMoney'");
    target.dialogShareRedPacksMoney = finder.castView(view, R.id.dialog_share_red_packs_money, "field 'dialogShareRedPacksMoney'");
    view = finder.findRequiredView(source, R.id.dialog_share_red_packs_last_packs, "field 'dialogShareRedPacksLastPacks'");
    target.dialogShareRedPacksLastPacks = finder.castView(view, R.id.dialog_share_red_packs_last_packs, "field 'dialogShareRedPacksLastPacks'");
    view = finder.findRequiredView(source, R.id.dialog_share_red_packs_fans_count, "field 'dialogShareRedPacksFansCount'");
    target.dialogShareRedPacksFansCount = finder.castView(view, R.id.dialog_share_red_packs_fans_count, "field 'dialogShareRedPacksFansCount'");
    view = finder.findRequiredView(source, R.id.dialog_share_red_packs_more_packs, "field 'dialogShareRedPacksMorePacks'");
    target.dialogShareRedPacksMorePacks = finder.castView(view, R.id.dialog_share_red_packs_more_packs, "field 'dialogShareRedPacksMorePacks'");
    view = finder.findRequiredView(source, R.id.dialog_share_red_packs_wechat, "field 'dialogShareRedPacksWechat'");
    target.dialogShareRedPacksWechat = finder.castView(view, R.id.dialog_share_red_packs_wechat, "field 'dialogShareRedPacksWechat'");
    view = finder.findRequiredView(source, R.id.dialog_share_red_packs_wechat_friend, "field 'dialogShareRedPacksWechatFriend'");
    target.dialogShareRedPacksWechatFriend = finder.castView(view, R.id.dialog_share_red_packs_wechat_friend, "field 'dialogShareRedPacksWechatFriend'");
    view = finder.findRequiredView(source, R.id.dialog_share_red_packs_cancel, "field 'dialogShareRedPacksCancel'");
    target.dialogShareRedPacksCancel = finder.castView(view, R.id.dialog_share_red_packs_cancel, "field 'dialogShareRedPacksCancel'");
    view = finder.findRequiredView(source, R.id.dialog_share_red_packs_icon_ll, "field 'dialogShareRedPacksIconLl'");
    target.dialogShareRedPacksIconLl = finder.castView(view, R.id.dialog_share_red_packs_icon_ll, "field 'dialogShareRedPacksIconLl'");
    view = finder.findRequiredView(source, R.id.dialog_share_red_packs_money_type_add, "field 'dialogShareRedPacksMoneyTypeAdd'");
    target.dialogShareRedPacksMoneyTypeAdd = finder.castView(view, R.id.dialog_share_red_packs_money_type_add, "field 'dialogShareRedPacksMoneyTypeAdd'");
    view = finder.findRequiredView(source, R.id.dialog_share_red_packs_choice_pack, "field 'dialogShareRedPacksChoicePack'");
    target.dialogShareRedPacksChoicePack = finder.castView(view, R.id.dialog_share_red_packs_choice_pack, "field 'dialogShareRedPacksChoicePack'");
  }

  /**
   * Only the view references are dropped here, so the dialog no longer holds its views. No other
   * field of the target is touched.
   */
  @Override
  public void unbind(T target) {
    target.dialogShareRedPacksMoneyType = null;
    target.dialogShareRedPacksMoney = null;
    target.dialogShareRedPacksLastPacks = null;
    target.dialogShareRedPacksFansCount = null;
    target.dialogShareRedPacksMorePacks = null;
    target.dialogShareRedPacksWechat = null;
    target.dialogShareRedPacksWechatFriend = null;
    target.dialogShareRedPacksCancel = null;
    target.dialogShareRedPacksIconLl = null;
    target.dialogShareRedPacksMoneyTypeAdd = null;
    target.dialogShareRedPacksChoicePack = null;
  }
}
