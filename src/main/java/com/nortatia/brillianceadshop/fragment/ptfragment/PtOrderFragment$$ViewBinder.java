/*
 * Binds the four view fields of PtOrderFragment to views in its layout and clears them again,
 * following ButterKnife's ViewBinder contract. bind looks up each id in source and casts the view
 * to the field's declared type. unbind nulls the same four fields, so the fragment holds no view
 * references once its views are gone.
 */
package com.nortatia.brillianceadshop.fragment.ptfragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class PtOrderFragment$$ViewBinder<T extends PtOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView does not return null. If the id is absent, it fails and names the
        // quoted field in the error.
        view = finder.findRequiredView(source, R.id.ttv, "field 'ttv'");
        target.ttv = finder.castView(view, R.id.ttv, "field 'ttv'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    }

    @Override
    public void unbind(T target) {
        target.ttv = null;
        target.llNoData = null;
        target.recycleView = null;
        target.refresh = null;
    }
}
