/*
 * Binds the RecyclerView with id rv_list_anno in source to the field of the same name in
 * AnnouncementActivity and fails when the layout lacks it; unbind sets the field back to null.
 */
package com.nortatia.brillianceadshop.activity.home.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class AnnouncementActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.home.news.AnnouncementActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_list_anno, "field 'rv_list_anno'");
        target.rv_list_anno = finder.castView(view, R.id.rv_list_anno, "field 'rv_list_anno'");
    }

    @Override
    public void unbind(T target) {
        target.rv_list_anno = null;
    }
}
