/*
 * Binds the four views of the category screen by resource id and casts each to its field type, and
 * nulls them on unbind; there is no click wiring. Every lookup is required, so binding fails if
 * the layout lacks one of these ids.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class PtGoodsCategoriesActivity$$ViewBinder<T extends PtGoodsCategoriesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view = finder.findRequiredView(source, R.id.ttv, "field 'ttv'");
        target.ttv = finder.castView(view, R.id.ttv, "field 'ttv'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    }

    /**
     * Clearing the fields stops the activity from keeping views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.ttv = null;
        target.llNoData = null;
        target.recycleView = null;
        target.refresh = null;
    }
}
