/*
 * Caches the child views of one list row: the constructor stores the holder as the row's tag, and
 * getView finds each id once with findViewById and then serves it from a SparseArray.
 */
package com.my.base.commonui.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * ListView 的 ViewHolder，缓存 findViewById 的结果
 */
public class ViewHolderUtil {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolderUtil(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int id) {
        View view = views.get(id);
        // A null result is stored too, but it still reads back as null, so an id missing from the
        // row is searched again on each call.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
