/*
 * Connects SendRedPacksActivity to its inflated layout. bind looks up each required view by
 * resource id inside source, casts it to the type of the matching target field and stores it. It
 * also wires four of those views to target.onViewClicked: the fan-selection row, the commit
 * button, and the two cover views over the amount and count inputs. unbind nulls the same nineteen
 * fields that bind set, so the activity may use these fields only between the two calls.
 */
package com.nortatia.brillianceadshop.activity.home.profit;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * T may be any subclass of SendRedPacksActivity; the binder writes straight into its
 * package-visible fields, which is why it sits in the same package.
 */
public class SendRedPacksActivity$$ViewBinder<T extends SendRedPacksActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs two calls: findRequiredView fetches the view, raising an error that carries
   * the quoted field description when the id is absent, and castView converts it to the field's
   * declared type. The local view is reused so the listener lines that follow act on the view just
   * found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.send_red_pack_text_shop_name, "field 'sendRedPackTextShopName'");
    target.sendRedPackTextShopName = finder.castView(view, R.id.send_red_pack_text_shop_name, "field 'sendRedPackTextShopName'");
    view = finder.findRequiredView(source, R.id.send_red_pack_pic, "field 'sendRedPackPic'");
    target.sendRedPackPic = finder.castView(view, R.id.send_red_pack_pic, "field 'sendRedPackPic'");
    view = finder.findRequiredView(source, R.id.send_red_pack_text_type, "field 'sendRedPackTextType'");
    target.sendRedPackTextType = finder.castView(view, R.id.send_red_pack_text_type, "field 'sendRedPackTextType'");
    view = finder.findRequiredView(source, R.id.send_red_pack_commodity_name, "field 'sendRedPackCommodityName'");
    target.sendRedPackCommodityName = finder.castView(view, R.id.send_red_pack_commodity_name, "field 'sendRedPackCommodityName'");
    view = finder.findRequiredView(source, R.id.send_red_pack_text_experience_price, "field 'sendRedPackTextExperiencePrice'");
    target.sendRedPackTextExperiencePrice = finder.castView(view, R.id.send_red_pack_text_experience_price, "field 'sendRedPackTextExperiencePrice'");
    view = finder.findRequiredView(source, R.id.send_red_pack_text_share_profit, "field 'sendRedPackTextShareProfit'");
    target.sendRedPackTextShareProfit = finder.castView(view, R.id.send_red_pack_text_share_profit, "field 'sendRedPackTextShareProfit'");
    // The description names both the field and onViewClicked because this view is a click source
    // as well as a bound field.
    view = finder.findRequiredView(source, R.id.send_red_pack_go_select_fans_rl, "field 'sendRedPackGoSelectFansRl' and method 'onViewClicked'");
    target.sendRedPackGoSelectFansRl = finder.castView(view, R.id.send_red_pack_go_select_fans_rl, "field 'sendRedPackGoSelectFansRl'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread runs its
    // queued re-enable step. onViewClicked then applies its own Utils.isFastClick gate on top of
    // this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every wired view forwards to the same method, which decides what to do by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_red_pack_input_amount, "field 'sendRedPackInputAmount'");
    target.sendRedPackInputAmount = finder.castView(view, R.id.send_red_pack_input_amount, "field 'sendRedPackInputAmount'");
    view = finder.findRequiredView(source, R.id.send_red_pack_input_packs_count, "field 'sendRedPackInputPacksCount'");
    target.sendRedPackInputPacksCount = finder.castView(view, R.id.send_red_pack_input_packs_count, "field 'sendRedPackInputPacksCount'");
    view = finder.findRequiredView(source, R.id.send_red_packs_input_money_rl, "field 'sendRedPacksMoneyRl'");
    target.sendRedPacksMoneyRl = finder.castView(view, R.id.send_red_packs_input_money_rl, "field 'sendRedPacksMoneyRl'");
    // The commit button is bound and wired like the fan row. Whether it actually reacts depends on
    // the enabled state set by the activity's calculateTotal.
    view = finder.findRequiredView(source, R.id.send_red_pack_commit, "field 'sendRedPackCommit' and method 'onViewClicked'");
    target.sendRedPackCommit = finder.castView(view, R.id.send_red_pack_commit, "field 'sendRedPackCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_red_pack_total_money, "field 'sendRedPackTotalMoney'");
    target.sendRedPackTotalMoney = finder.castView(view, R.id.send_red_pack_total_money, "field 'sendRedPackTotalMoney'");
    view = finder.findRequiredView(source, R.id.send_red_pack_switch_btn, "field 'sendRedPackSwitchBtn'");
    target.sendRedPackSwitchBtn = finder.castView(view, R.id.send_red_pack_switch_btn, "field 'sendRedPackSwitchBtn'");
    view = finder.findRequiredView(source, R.id.send_red_pack_switch_btn_tip, "field 'sendRedPackTip'");
    target.sendRedPackTip = finder.castView(view, R.id.send_red_pack_switch_btn_tip, "field 'sendRedPackTip'");
    view = finder.findRequiredView(source, R.id.send_red_pack_go_select_fans_text, "field 'fansCount'");
    target.fansCount = finder.castView(view, R.id.send_red_pack_go_select_fans_text, "field 'fansCount'");
    view = finder.findRequiredView(source, R.id.send_red_pack_input_count_tip, "field 'lastCountTip'");
    target.lastCountTip = finder.castView(view, R.id.send_red_pack_input_count_tip, "field 'lastCountTip'");
    view = finder.findRequiredView(source, R.id.send_red_pack_grid, "field 'sendRedPackGrid'");
    target.sendRedPackGrid = finder.castView(view, R.id.send_red_pack_grid, "field 'sendRedPackGrid'");
    // viewMoneyNum and viewCountNum are declared as plain View, so the found view is assigned
    // directly without castView.
    view = finder.findRequiredView(source, R.id.view_money_num, "field 'viewMoneyNum' and method 'onViewClicked'");
    target.viewMoneyNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second cover view, over the count input, wired to the same handler.
    view = finder.findRequiredView(source, R.id.view_count_num, "field 'viewCountNum' and method 'onViewClicked'");
    target.viewCountNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all nineteen fields that bind assigned, in the same order. After this the activity must
   * not read them until it is bound again.
   */
  @Override public void unbind(T target) {
    target.sendRedPackTextShopName = null;
    target.sendRedPackPic = null;
    target.sendRedPackTextType = null;
    target.sendRedPackCommodityName = null;
    target.sendRedPackTextExperiencePrice = null;
    target.sendRedPackTextShareProfit = null;
    target.sendRedPackGoSelectFansRl = null;
    target.sendRedPackInputAmount = null;
    target.sendRedPackInputPacksCount = null;
    target.sendRedPacksMoneyRl = null;
    target.sendRedPackCommit = null;
    target.sendRedPackTotalMoney = null;
    target.sendRedPackSwitchBtn = null;
    target.sendRedPackTip = null;
    target.fansCount = null;
    target.lastCountTip = null;
    target.sendRedPackGrid = null;
    target.viewMoneyNum = null;
    target.viewCountNum = null;
  }
}
