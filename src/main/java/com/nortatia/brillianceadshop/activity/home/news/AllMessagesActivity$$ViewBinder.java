/*
 * Ties the list, its pull-to-refresh container and the empty-state layout of AllMessagesActivity
 * to their fields. bind finds each view by id in source, fails when one is absent, and casts it to
 * the field's declared type. unbind clears all three fields.
 */
package com.nortatia.brillianceadshop.activity.home.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class AllMessagesActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.home.news.AllMessagesActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.all_messages_rv, "field 'allMessagesRv'");
        target.allMessagesRv = finder.castView(view, R.id.all_messages_rv, "field 'allMessagesRv'");
        // The cast target comes from the field's type, so the view with this id must be a
        // SwipeRefreshLayout or castView fails.
        view = finder.findRequiredView(source, R.id.all_messages_srl, "field 'allMessagesSrl'");
        target.allMessagesSrl = finder.castView(view, R.id.all_messages_srl, "field 'allMessagesSrl'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    }

    @Override
    public void unbind(T target) {
        target.allMessagesRv = null;
        target.allMessagesSrl = null;
        target.llNoData = null;
    }
}
