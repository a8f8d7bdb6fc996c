/*
 * Connects PtSellingProductFragment's eight view fields to the inflated layout and sends clicks
 * from four of those views to its onViewClicked. bind looks up each id through the finder, casts
 * the view to the field's declared type and stores it on the target. unbind sets the same eight
 * fields back to null, so the target's view fields are usable only between the two calls.
 */
package com.nortatia.brillianceadshop.fragment.ptfragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * Butter knife binder for {@see PtSellingProductFragment}.
 */
public class PtSellingProductFragment$$ViewBinder<T extends PtSellingProductFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of these ids fails here instead of leaving a
   * null field; the quoted description names the field, and where present the click method, for
   * that failure. The one local view is reused for every id, so each listener has to be attached
   * right after its own lookup and before view is reassigned.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.supplier_selling_rv, "field 'supplierSellingRv'");
    target.supplierSellingRv = finder.castView(view, R.id.supplier_selling_rv, "field 'supplierSellingRv'");
    view = finder.findRequiredView(source, R.id.pt_tv_goodsmanager_manage, "field 'ptTvGoodsmanagerManage' and method 'onViewClicked'");
    target.ptTvGoodsmanagerManage = finder.castView(view, R.id.pt_tv_goodsmanager_manage, "field 'ptTvGoodsmanagerManage'");
    // The manage, cancel, delete and shelves views each get their own debouncing listener, and all
    // four forward the clicked view to the same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pt_ll_goodsmanager_tool, "field 'supplierSellingLl'");
    target.supplierSellingLl = finder.castView(view, R.id.pt_ll_goodsmanager_tool, "field 'supplierSellingLl'");
    view = finder.findRequiredView(source, R.id.supplier_selling_refresh, "field 'supplierSellingRefresh'");
    target.supplierSellingRefresh = finder.castView(view, R.id.supplier_selling_refresh, "field 'supplierSellingRefresh'");
    view = finder.findRequiredView(source, R.id.supplier_selling_trip, "field 'supplierSellingTrip'");
    target.supplierSellingTrip = finder.castView(view, R.id.supplier_selling_trip, "field 'supplierSellingTrip'");
    view = finder.findRequiredView(source, R.id.pt_tv_goodsmanager_cancel, "field 'ptTvGoodsmanagerCancel' and method 'onViewClicked'");
    target.ptTvGoodsmanagerCancel = finder.castView(view, R.id.pt_tv_goodsmanager_cancel, "field 'ptTvGoodsmanagerCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pt_tv_goodsmanager_detele, "field 'ptTvGoodsmanagerDetele' and method 'onViewClicked'");
    target.ptTvGoodsmanagerDetele = finder.castView(view, R.id.pt_tv_goodsmanager_detele, "field 'ptTvGoodsmanagerDetele'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pt_tv_goodsmanager_shelves, "field 'ptTvGoodsmanagerShelves' and method 'onViewClicked'");
    target.ptTvGoodsmanagerShelves = finder.castView(view, R.id.pt_tv_goodsmanager_shelves, "field 'ptTvGoodsmanagerShelves'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the eight fields set in bind, in the same order; the views themselves and the listeners
   * attached in bind are left as they are.
   */
  @Override public void unbind(T target) {
    target.supplierSellingRv = null;
    target.ptTvGoodsmanagerManage = null;
    target.supplierSellingLl = null;
    target.supplierSellingRefresh = null;
    target.supplierSellingTrip = null;
    target.ptTvGoodsmanagerCancel = null;
    target.ptTvGoodsmanagerDetele = null;
    target.ptTvGoodsmanagerShelves = null;
  }
}
