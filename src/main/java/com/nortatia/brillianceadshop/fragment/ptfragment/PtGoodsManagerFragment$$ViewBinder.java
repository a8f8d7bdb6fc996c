/*
 * Binds PtGoodsManagerFragment's six view fields by id and sends clicks on four views to the
 * single onViewClicked(View) method, which receives the clicked view. The handler can tell the
 * four apart by the view's id. On unbind only the fields are cleared.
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

public class PtGoodsManagerFragment$$ViewBinder<T extends PtGoodsManagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    // This view is both a field and a click source, so it is cast and stored and then given the
    // same kind of listener as the others.
    view = finder.findRequiredView(source, R.id.tv_pt_goodsmanage_gl, "field 'tvPtGoodsmanageGl' and method 'onViewClicked'");
    target.tvPtGoodsmanageGl = finder.castView(view, R.id.tv_pt_goodsmanage_gl, "field 'tvPtGoodsmanageGl'");
    // The debouncing listener drops a click that closely follows an earlier one before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The tool and bottom containers are bound as fields only, with no listener.
    view = finder.findRequiredView(source, R.id.ll_pt_goodsmanage_tool, "field 'llPtGoodsmanageTool'");
    target.llPtGoodsmanageTool = finder.castView(view, R.id.ll_pt_goodsmanage_tool, "field 'llPtGoodsmanageTool'");
    view = finder.findRequiredView(source, R.id.bottom_ll, "field 'bottomLl'");
    target.bottomLl = finder.castView(view, R.id.bottom_ll, "field 'bottomLl'");
    view = finder.findRequiredView(source, R.id.tv_pt_goodsmanage_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pt_goodsmanage_delete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pt_goodsmanage_todo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llNoData = null;
    target.recycleView = null;
    target.refresh = null;
    target.tvPtGoodsmanageGl = null;
    target.llPtGoodsmanageTool = null;
    target.bottomLl = null;
  }
}
