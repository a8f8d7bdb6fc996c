/*
 * Fills ProxyReviewListFrag's no-data panel, list and pull-to-refresh fields from the inflated
 * layout, each as a required view. unbind sets the same three fields back to null.
 */
package com.nortatia.brillianceadshop.fragment.proxy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ProxyReviewListFrag$$ViewBinder<T extends ProxyReviewListFrag> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing id, or a view of the wrong type, fails here with the quoted field name in the
        // message.
        View view;
        view = finder.findRequiredView(source, R.id.ll_nodata, "field 'llNodata'");
        target.llNodata = finder.castView(view, R.id.ll_nodata, "field 'llNodata'");
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    }

    @Override
    public void unbind(T target) {
        target.llNodata = null;
        target.rv = null;
        target.refresh = null;
    }
}
