/*
 * Wires the views of a CreateBulkActivity layout into the activity's fields and routes taps on
 * five of them to its onViewClicked method. bind looks up each view by resource id in the given
 * source through the finder, casts it to the field's declared type and stores it on the target.
 * unbind sets those same fields back to null. bind must run once the layout exists, and unbind
 * should follow when the views are released so the activity no longer holds them.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * The type parameter lets the same binder fill the fields of CreateBulkActivity or of any
 * subclass. The fields it writes must be reachable from this package, so they cannot be private.
 */
public class CreateBulkActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.pingtuan.CreateBulkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws if the id is absent from the layout, and the quoted description
   * names the field, and the method if any, for that error message. The cast likewise fails if the
   * found view is not of the field's type, so the layout and the field types must agree.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_pt_action_name, "field 'etPtActionName'");
    target.etPtActionName = finder.castView(view, R.id.et_pt_action_name, "field 'etPtActionName'");
    view = finder.findRequiredView(source, R.id.tv_pt_start_time, "field 'tvPtStartTime'");
    target.tvPtStartTime = finder.castView(view, R.id.tv_pt_start_time, "field 'tvPtStartTime'");
    // The view stays in the local variable after the cast so the same instance also gets the click
    // listener. The five views handled this way are the start time row, the end time row, the
    // delete goods icon, the create button and the add goods icon.
    view = finder.findRequiredView(source, R.id.rl_pt_start_time, "field 'rlPtStartTime' and method 'onViewClicked'");
    target.rlPtStartTime = finder.castView(view, R.id.rl_pt_start_time, "field 'rlPtStartTime'");
    // DebouncingOnClickListener drops clicks that arrive right after one is handled, so a fast
    // double tap reaches onViewClicked once. The tapped view is passed on so the activity can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pt_end_time, "field 'tvPtEndTime'");
    target.tvPtEndTime = finder.castView(view, R.id.tv_pt_end_time, "field 'tvPtEndTime'");
    view = finder.findRequiredView(source, R.id.rl_pt_end_time, "field 'rlPtEndTime' and method 'onViewClicked'");
    target.rlPtEndTime = finder.castView(view, R.id.rl_pt_end_time, "field 'rlPtEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pt_opencount, "field 'etPtOpencount'");
    target.etPtOpencount = finder.castView(view, R.id.et_pt_opencount, "field 'etPtOpencount'");
    view = finder.findRequiredView(source, R.id.switchbotton_pt_order, "field 'switchbottonPtOrder'");
    target.switchbottonPtOrder = finder.castView(view, R.id.switchbotton_pt_order, "field 'switchbottonPtOrder'");
    view = finder.findRequiredView(source, R.id.switchbotton_pt_goods, "field 'switchbottonPtGoods'");
    target.switchbottonPtGoods = finder.castView(view, R.id.switchbotton_pt_goods, "field 'switchbottonPtGoods'");
    view = finder.findRequiredView(source, R.id.pt_goods_img, "field 'ptGoodsImg'");
    target.ptGoodsImg = finder.castView(view, R.id.pt_goods_img, "field 'ptGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_pt_goodsname, "field 'tvPtGoodsname'");
    target.tvPtGoodsname = finder.castView(view, R.id.tv_pt_goodsname, "field 'tvPtGoodsname'");
    view = finder.findRequiredView(source, R.id.img_pt_deleteGoods, "field 'imgPtDeleteGoods' and method 'onViewClicked'");
    target.imgPtDeleteGoods = finder.castView(view, R.id.img_pt_deleteGoods, "field 'imgPtDeleteGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_pt_goods, "field 'rlAddPtGoods'");
    target.rlAddPtGoods = finder.castView(view, R.id.rl_add_pt_goods, "field 'rlAddPtGoods'");
    view = finder.findRequiredView(source, R.id.sb_pt_putaway, "field 'sbPtPutaway'");
    target.sbPtPutaway = finder.castView(view, R.id.sb_pt_putaway, "field 'sbPtPutaway'");
    view = finder.findRequiredView(source, R.id.btn_pt_create, "field 'btnPtCreate' and method 'onViewClicked'");
    target.btnPtCreate = finder.castView(view, R.id.btn_pt_create, "field 'btnPtCreate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pt_count, "field 'etPtCount'");
    target.etPtCount = finder.castView(view, R.id.et_pt_count, "field 'etPtCount'");
    view = finder.findRequiredView(source, R.id.rl_pt_ddcuont, "field 'rlPtDdcuont'");
    target.rlPtDdcuont = finder.castView(view, R.id.rl_pt_ddcuont, "field 'rlPtDdcuont'");
    view = finder.findRequiredView(source, R.id.et_pt_spcount, "field 'etPtSpcount'");
    target.etPtSpcount = finder.castView(view, R.id.et_pt_spcount, "field 'etPtSpcount'");
    view = finder.findRequiredView(source, R.id.rl_pt_spcuont, "field 'rlPtSpcuont'");
    target.rlPtSpcuont = finder.castView(view, R.id.rl_pt_spcuont, "field 'rlPtSpcuont'");
    view = finder.findRequiredView(source, R.id.recycle_pt_create_type, "field 'recyclePtCreateType'");
    target.recyclePtCreateType = finder.castView(view, R.id.recycle_pt_create_type, "field 'recyclePtCreateType'");
    view = finder.findRequiredView(source, R.id.img_pt_add_goods, "field 'imgPtAddGoods' and method 'onViewClicked'");
    target.imgPtAddGoods = finder.castView(view, R.id.img_pt_add_goods, "field 'imgPtAddGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the same twenty fields that bind assigned. The listeners stay on the views themselves,
   * and any read of a field after this call sees null.
   */
  @Override
  public void unbind(T target) {
    target.etPtActionName = null;
    target.tvPtStartTime = null;
    target.rlPtStartTime = null;
    target.tvPtEndTime = null;
    target.rlPtEndTime = null;
    target.etPtOpencount = null;
    target.switchbottonPtOrder = null;
    target.switchbottonPtGoods = null;
    target.ptGoodsImg = null;
    target.tvPtGoodsname = null;
    target.imgPtDeleteGoods = null;
    target.rlAddPtGoods = null;
    target.sbPtPutaway = null;
    target.btnPtCreate = null;
    target.etPtCount = null;
    target.rlPtDdcuont = null;
    target.etPtSpcount = null;
    target.rlPtSpcuont = null;
    target.recyclePtCreateType = null;
    target.imgPtAddGoods = null;
  }
}
