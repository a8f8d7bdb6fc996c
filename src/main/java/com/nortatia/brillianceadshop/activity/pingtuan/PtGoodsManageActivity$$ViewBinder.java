/*
 * Connects the goods-management screen's views to its fields. bind looks up each of five layout
 * ids in the source and stores the view on the target, and unbind sets the same five fields back
 * to null. bind must run once the layout exists, because every id is requested as a required view,
 * and the description string names the field if a lookup fails.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class PtGoodsManageActivity$$ViewBinder<T extends PtGoodsManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.supplier_tab, "field 'mTab'");
        target.mTab = finder.castView(view, R.id.supplier_tab, "field 'mTab'");
        view = finder.findRequiredView(source, R.id.supplier_vp, "field 'supplierVp'");
        target.supplierVp = finder.castView(view, R.id.supplier_vp, "field 'supplierVp'");
        view = finder.findRequiredView(source, R.id.supplier_pro_manger_grid_view, "field 'caProMangerListView'");
        target.caProMangerListView = finder.castView(view, R.id.supplier_pro_manger_grid_view, "field 'caProMangerListView'");
        view = finder.findRequiredView(source, R.id.supplier_pro_manger_view_null, "field 'supplierProMangerViewNull'");
        // No cast is needed here because the field is declared as a plain View.
        target.supplierProMangerViewNull = view;
        view = finder.findRequiredView(source, R.id.supplier_pro_manger_categories, "field 'viewWholesaleCategories'");
        target.viewWholesaleCategories = finder.castView(view, R.id.supplier_pro_manger_categories, "field 'viewWholesaleCategories'");
    }

    /**
     * Releases every view reference set in bind, so the target no longer holds the views of its
     * layout.
     */
    @Override public void unbind(T target) {
        target.mTab = null;
        target.supplierVp = null;
        target.caProMangerListView = null;
        target.supplierProMangerViewNull = null;
        target.viewWholesaleCategories = null;
    }
}
