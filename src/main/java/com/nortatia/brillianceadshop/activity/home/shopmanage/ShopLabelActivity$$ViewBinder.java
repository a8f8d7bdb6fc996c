/*
 * Binds ShopLabelActivity's two views by resource id and clears them on unbind, so labelsView and
 * textNoLabel are set before initData uses them.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.nortatia.brillianceadshop.R;

public class ShopLabelActivity$$ViewBinder<T extends ShopLabelActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout lacks this id, and puts the quoted field name in
        // the error message, so a renamed id shows up at bind time.
        view = finder.findRequiredView(source, R.id.labels, "field 'labelsView'");
        target.labelsView = finder.castView(view, R.id.labels, "field 'labelsView'");
        view = finder.findRequiredView(source, R.id.text_no_label, "field 'textNoLabel'");
        target.textNoLabel = finder.castView(view, R.id.text_no_label, "field 'textNoLabel'");
    }

    @Override
    public void unbind(T target) {
        target.labelsView = null;
        target.textNoLabel = null;
    }
}
