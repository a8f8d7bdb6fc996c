/*
 * Feeds a grid of picture cells, one per address string in the list, and loads each address with
 * Glide into a plain ImageView built in code. A null list is replaced by an empty one, so count
 * and lookups never touch null.
 */
package com.nortatia.brillianceadshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.view.CodeViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Square thumbnails of an order's goods pictures (one cell per picture address).
 */
public class CommodityGridAdapter extends BaseAdapter {

    private Context context;
    private List<String> mList;

    public CommodityGridAdapter(Context context, List<String> list) {
        this.context = context;
        this.mList = list == null ? new ArrayList<String>() : list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView iv;
        // Only an ImageView is reused; any other view gets a fresh one, and the crop scale type
        // and 70dp row height are set only when a view is created.
        if (convertView instanceof ImageView) {
            iv = (ImageView) convertView;
        } else {
            iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CodeViews.dp(context, 70)));
        }
        // Glide loads on every bind, so a recycled view gets this position's picture instead of
        // the one it showed before.
        Glide.with(context).load(mList.get(position)).into(iv);
        return iv;
    }
}
