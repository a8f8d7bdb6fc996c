package com.nortatia.brillianceadshop.activity.home.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

public class ShopMessageActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.home.news.ShopMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_msg_img, "field 'orderMsgImg'");
    target.orderMsgImg = finder.castView(view, R.id.order_msg_img, "field 'orderMsgImg'");
    view = finder.findRequiredView(source, R.id.order_text_tip_count, "field 'orderTextTipCount'");
    target.orderTextTipCount = finder.castView(view, R.id.order_text_tip_count, "field 'orderTextTipCount'");
    view = finder.findRequiredView(source, R.id.order_msg_state, "field 'orderMsgState'");
    target.orderMsgState = finder.castView(view, R.id.order_msg_state, "field 'orderMsgState'");
    view = finder.findRequiredView(source, R.id.order_msg_time, "field 'orderMsgTime'");
    target.orderMsgTime = finder.castView(view, R.id.order_msg_time, "field 'orderMsgTime'");
    view = finder.findRequiredView(source, R.id.order_msg_rel, "field 'orderMsgRel' and method 'onViewClicked'");
    target.orderMsgRel = finder.castView(view, R.id.order_msg_rel, "field 'orderMsgRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.anno_img, "field 'annoImg'");
    target.annoImg = finder.castView(view, R.id.anno_img, "field 'annoImg'");
    view = finder.findRequiredView(source, R.id.anno_text_tip_count, "field 'annoTextTipCount'");
    target.annoTextTipCount = finder.castView(view, R.id.anno_text_tip_count, "field 'annoTextTipCount'");
    view = finder.findRequiredView(source, R.id.anno_state, "field 'annoState'");
    target.annoState = finder.castView(view, R.id.anno_state, "field 'annoState'");
    view = finder.findRequiredView(source, R.id.anno_time, "field 'annoTime'");
    target.annoTime = finder.castView(view, R.id.anno_time, "field 'annoTime'");
    view = finder.findRequiredView(source, R.id.anno_rel, "field 'annoRel' and method 'onViewClicked'");
    target.annoRel = finder.castView(view, R.id.anno_rel, "field 'annoRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finance_msg_img, "field 'financeMsgImg'");
    target.financeMsgImg = finder.castView(view, R.id.finance_msg_img, "field 'financeMsgImg'");
    view = finder.findRequiredView(source, R.id.finance_text_tip_count, "field 'financeTextTipCount'");
    target.financeTextTipCount = finder.castView(view, R.id.finance_text_tip_count, "field 'financeTextTipCount'");
    view = finder.findRequiredView(source, R.id.finance_msg_state, "field 'financeMsgState'");
    target.financeMsgState = finder.castView(view, R.id.finance_msg_state, "field 'financeMsgState'");
    view = finder.findRequiredView(source, R.id.finance_msg_time, "field 'financeMsgTime'");
    target.financeMsgTime = finder.castView(view, R.id.finance_msg_time, "field 'financeMsgTime'");
    view = finder.findRequiredView(source, R.id.finance_msg_rel, "field 'financeMsgRel' and method 'onViewClicked'");
    target.financeMsgRel = finder.castView(view, R.id.finance_msg_rel, "field 'financeMsgRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sys_msg_img, "field 'sysMsgImg'");
    target.sysMsgImg = finder.castView(view, R.id.sys_msg_img, "field 'sysMsgImg'");
    view = finder.findRequiredView(source, R.id.sys_text_tip_count, "field 'sysTextTipCount'");
    target.sysTextTipCount = finder.castView(view, R.id.sys_text_tip_count, "field 'sysTextTipCount'");
    view = finder.findRequiredView(source, R.id.sys_msg_time, "field 'sysMsgTime'");
    target.sysMsgTime = finder.castView(view, R.id.sys_msg_time, "field 'sysMsgTime'");
    view = finder.findRequiredView(source, R.id.sys_msg_state, "field 'sysMsgState'");
    target.sysMsgState = finder.castView(view, R.id.sys_msg_state, "field 'sysMsgState'");
    view = finder.findRequiredView(source, R.id.sys_msg_rel, "field 'sysMsgRel' and method 'onViewClicked'");
    target.sysMsgRel = finder.castView(view, R.id.sys_msg_rel, "field 'sysMsgRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fs_msg_time, "field 'fsMsgTime'");
    target.fsMsgTime = finder.castView(view, R.id.fs_msg_time, "field 'fsMsgTime'");
    view = finder.findRequiredView(source, R.id.fs_msg_state, "field 'fsMsgState'");
    target.fsMsgState = finder.castView(view, R.id.fs_msg_state, "field 'fsMsgState'");
    view = finder.findRequiredView(source, R.id.fs_text_tip_count, "field 'fsTextTipCount'");
    target.fsTextTipCount = finder.castView(view, R.id.fs_text_tip_count, "field 'fsTextTipCount'");
    view = finder.findRequiredView(source, R.id.fs_msg_rel, "field 'fsMsgRel' and method 'onViewClicked'");
    target.fsMsgRel = finder.castView(view, R.id.fs_msg_rel, "field 'fsMsgRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.backIv_white, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.orderMsgImg = null;
    target.orderTextTipCount = null;
    target.orderMsgState = null;
    target.orderMsgTime = null;
    target.orderMsgRel = null;
    target.annoImg = null;
    target.annoTextTipCount = null;
    target.annoState = null;
    target.annoTime = null;
    target.annoRel = null;
    target.financeMsgImg = null;
    target.financeTextTipCount = null;
    target.financeMsgState = null;
    target.financeMsgTime = null;
    target.financeMsgRel = null;
    target.sysMsgImg = null;
    target.sysTextTipCount = null;
    target.sysMsgTime = null;
    target.sysMsgState = null;
    target.sysMsgRel = null;
    target.fsMsgTime = null;
    target.fsMsgState = null;
    target.fsTextTipCount = null;
    target.fsMsgRel = null;
  }
}
