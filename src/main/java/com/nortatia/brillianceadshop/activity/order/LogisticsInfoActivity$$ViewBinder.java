/*
 * Connects the layout's views to the fields of a LogisticsInfoActivity. bind looks each view up by
 * its resource id in the given source, casts it to the field's declared type and stores it on the
 * target, and unbind clears the same eight fields to null. bind must run before the activity's
 * code reads any of these fields.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.view.nodeprogress.NodeProgressView;

public class LogisticsInfoActivity$$ViewBinder<T extends LogisticsInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout that lacks any of these ids makes binding fail, and the
    // quoted field name in the message identifies which one.
    view = finder.findRequiredView(source, R.id.view_commodity_logo, "field 'viewCommodityLogo'");
    // No cast here because the target field is declared as a plain View.
    target.viewCommodityLogo = view;
    view = finder.findRequiredView(source, R.id.image_goods, "field 'imageGoods'");
    target.imageGoods = finder.castView(view, R.id.image_goods, "field 'imageGoods'");
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.text_count, "field 'textCount'");
    view = finder.findRequiredView(source, R.id.text_logistics_status, "field 'textLogisticsStatus'");
    target.textLogisticsStatus = finder.castView(view, R.id.text_logistics_status, "field 'textLogisticsStatus'");
    view = finder.findRequiredView(source, R.id.text_logistics_company, "field 'textLogisticsCompany'");
    target.textLogisticsCompany = finder.castView(view, R.id.text_logistics_company, "field 'textLogisticsCompany'");
    view = finder.findRequiredView(source, R.id.text_logistics_number, "field 'textLogisticsNumber'");
    target.textLogisticsNumber = finder.castView(view, R.id.text_logistics_number, "field 'textLogisticsNumber'");
    view = finder.findRequiredView(source, R.id.text_provide, "field 'textProvide'");
    target.textProvide = finder.castView(view, R.id.text_provide, "field 'textProvide'");
    view = finder.findRequiredView(source, R.id.node_progress_view, "field 'nodeProgressView'");
    target.nodeProgressView = finder.castView(view, R.id.node_progress_view, "field 'nodeProgressView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released along with the layout, and the fields
    // stay null until bind runs again.
    target.viewCommodityLogo = null;
    target.imageGoods = null;
    target.textCount = null;
    target.textLogisticsStatus = null;
    target.textLogisticsCompany = null;
    target.textLogisticsNumber = null;
    target.textProvide = null;
    target.nodeProgressView = null;
  }
}
