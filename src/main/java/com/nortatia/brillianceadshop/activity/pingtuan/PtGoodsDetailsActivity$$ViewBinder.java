/*
 * Binds the group-buy goods detail screen's views to the activity's fields and routes its delete
 * and edit buttons to onViewClicked. bind() handles each field the same way: it looks the view up
 * by id in source, casts it to the field's type and assigns it to target. unbind() later clears
 * those same fields. The label strings passed with each lookup name the field or method it serves.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;
import com.kyleduo.switchbutton.SwitchButton;

public class PtGoodsDetailsActivity$$ViewBinder<T extends PtGoodsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every id, so a missing view makes the whole bind fail instead
    // of leaving one field null.
    view = finder.findRequiredView(source, R.id.pt_goods_img, "field 'ptGoodsImg'");
    target.ptGoodsImg = finder.castView(view, R.id.pt_goods_img, "field 'ptGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_pt_goodsname, "field 'tvPtGoodsname'");
    target.tvPtGoodsname = finder.castView(view, R.id.tv_pt_goodsname, "field 'tvPtGoodsname'");
    view = finder.findRequiredView(source, R.id.tv_pt_class, "field 'tvPtClass'");
    target.tvPtClass = finder.castView(view, R.id.tv_pt_class, "field 'tvPtClass'");
    view = finder.findRequiredView(source, R.id.tv_pt_goods_sale, "field 'tvPtGoodsSale'");
    target.tvPtGoodsSale = finder.castView(view, R.id.tv_pt_goods_sale, "field 'tvPtGoodsSale'");
    view = finder.findRequiredView(source, R.id.tv_pt_goods_inventory, "field 'tvPtGoodsInventory'");
    target.tvPtGoodsInventory = finder.castView(view, R.id.tv_pt_goods_inventory, "field 'tvPtGoodsInventory'");
    view = finder.findRequiredView(source, R.id.speci_recycler, "field 'speciRecycler'");
    target.speciRecycler = finder.castView(view, R.id.speci_recycler, "field 'speciRecycler'");
    view = finder.findRequiredView(source, R.id.switchbotton_pt_goods, "field 'switchbottonPtGoods'");
    target.switchbottonPtGoods = finder.castView(view, R.id.switchbotton_pt_goods, "field 'switchbottonPtGoods'");
    view = finder.findRequiredView(source, R.id.lin_pt_delete_and_edite, "field 'linPtDeleteAndEdite'");
    target.linPtDeleteAndEdite = finder.castView(view, R.id.lin_pt_delete_and_edite, "field 'linPtDeleteAndEdite'");
    // The id rrr fills relativeLayout, the notice layout the activity shows when checkStatus is
    // "1".
    view = finder.findRequiredView(source, R.id.rrr, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.rrr, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.btn_pt_goods_delete, "method 'onViewClicked'");
    // Both buttons forward to the single onViewClicked, which tells them apart by view id; the
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pt_goods_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the nine view fields are nulled here; the click listeners set on the two buttons stay
   * attached to those views.
   */
  @Override
  public void unbind(T target) {
    target.ptGoodsImg = null;
    target.tvPtGoodsname = null;
    target.tvPtClass = null;
    target.tvPtGoodsSale = null;
    target.tvPtGoodsInventory = null;
    target.speciRecycler = null;
    target.switchbottonPtGoods = null;
    target.linPtDeleteAndEdite = null;
    target.relativeLayout = null;
  }
}
