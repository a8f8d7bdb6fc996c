/*
 * Connects the avatar screen's three views (the no-data panel, the grid list and the
 * pull-to-refresh container) to the target's fields in bind, and nulls the same fields in unbind.
 * Each id is looked up as required and cast to its field's type.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class PtHeadImgActivity$$ViewBinder<T extends PtHeadImgActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    }

    /**
     * Clears each reference that bind set, so the target holds none of its layout's views
     * afterwards.
     */
    @Override public void unbind(T target) {
        target.llNoData = null;
        target.recycleView = null;
        target.refresh = null;
    }
}
