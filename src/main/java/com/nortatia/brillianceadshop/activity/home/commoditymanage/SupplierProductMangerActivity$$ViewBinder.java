/*
 * Copies the activity's layout views into its bound fields, and clears them again when the binding
 * is released. bind looks up eleven ids on the source through the finder. It casts nine of the
 * found views to their fields' declared types and assigns the two plain View fields directly.
 * unbind nulls the same eleven fields so the target no longer holds references to those views.
 */
package com.nortatia.brillianceadshop.activity.home.commoditymanage;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class SupplierProductMangerActivity$$ViewBinder<T extends SupplierProductMangerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not present in the source. The quoted description names
    // the field that fails to bind.
    view = finder.findRequiredView(source, R.id.supplier_tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.supplier_tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.supplier_vp, "field 'supplierVp'");
    target.supplierVp = finder.castView(view, R.id.supplier_vp, "field 'supplierVp'");
    view = finder.findRequiredView(source, R.id.supplier_pro_shipping_setting_trip, "field 'viewTripTip'");
    target.viewTripTip = finder.castView(view, R.id.supplier_pro_shipping_setting_trip, "field 'viewTripTip'");
    view = finder.findRequiredView(source, R.id.supplier_pro_goods_type_ll_wholesale, "field 'textWholesale'");
    target.textWholesale = finder.castView(view, R.id.supplier_pro_goods_type_ll_wholesale, "field 'textWholesale'");
    view = finder.findRequiredView(source, R.id.supplier_pro_goods_type_ll_self_operated, "field 'textSelf'");
    target.textSelf = finder.castView(view, R.id.supplier_pro_goods_type_ll_self_operated, "field 'textSelf'");
    view = finder.findRequiredView(source, R.id.supplier_pro_manger_grid_view, "field 'mPfListView'");
    target.mPfListView = finder.castView(view, R.id.supplier_pro_manger_grid_view, "field 'mPfListView'");
    view = finder.findRequiredView(source, R.id.supplier_pro_manger_categories, "field 'viewWholesaleCategories'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    target.viewWholesaleCategories = view;
    view = finder.findRequiredView(source, R.id.supplier_rv_classification_left, "field 'mRvSelfLeft'");
    target.mRvSelfLeft = finder.castView(view, R.id.supplier_rv_classification_left, "field 'mRvSelfLeft'");
    view = finder.findRequiredView(source, R.id.supplier_rv_classification_right, "field 'mRvSelfRight'");
    target.mRvSelfRight = finder.castView(view, R.id.supplier_rv_classification_right, "field 'mRvSelfRight'");
    view = finder.findRequiredView(source, R.id.supplier_self_operate_cate_ll, "field 'viewSelfCategories'");
    // As with viewWholesaleCategories, this container is only shown or hidden by the activity, so
    // it stays a plain View.
    target.viewSelfCategories = view;
    view = finder.findRequiredView(source, R.id.supplier_self_operate_cate_ll_rv, "field 'linearSelf'");
    target.linearSelf = finder.castView(view, R.id.supplier_self_operate_cate_ll_rv, "field 'linearSelf'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind fills. A field added to bind must also be cleared here,
    // or the target keeps holding its view.
    target.mTab = null;
    target.supplierVp = null;
    target.viewTripTip = null;
    target.textWholesale = null;
    target.textSelf = null;
    target.mPfListView = null;
    target.viewWholesaleCategories = null;
    target.mRvSelfLeft = null;
    target.mRvSelfRight = null;
    target.viewSelfCategories = null;
    target.linearSelf = null;
  }
}
