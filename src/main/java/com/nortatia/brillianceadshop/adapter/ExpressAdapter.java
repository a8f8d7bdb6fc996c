/*
 * Lists carriers as one-line text rows built in code, each showing an ExpressBean's company name
 * in list order. A null list becomes empty, so a picker opened before data arrives shows no rows.
 * Item ids are plain positions.
 */
package com.nortatia.brillianceadshop.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortatia.brillianceadshop.bean.ExpressBean;
import com.nortatia.brillianceadshop.view.CodeViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Carrier names to pick one from (one row per carrier, in the list's order).
 */
public class ExpressAdapter extends BaseAdapter {

    private Context context;
    private List<ExpressBean> mList;

    public ExpressAdapter(Context context, List<ExpressBean> list) {
        this.context = context;
        this.mList = list == null ? new ArrayList<ExpressBean>() : list;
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
        TextView tv;
        // Only a TextView is reused. The style is set once, when a row is created: size 15,
        // TEXT_333 color, vertical centering, 15dp side padding and a 48dp row height.
        if (convertView instanceof TextView) {
            tv = (TextView) convertView;
        } else {
            tv = CodeViews.text(context, "", 15, CodeViews.TEXT_333);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(CodeViews.dp(context, 15), 0, CodeViews.dp(context, 15), 0);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CodeViews.dp(context, 48)));
        }
        // The text is reset on every bind, so a reused row never keeps another carrier's name.
        tv.setText(mList.get(position).getCompany());
        return tv;
    }
}
