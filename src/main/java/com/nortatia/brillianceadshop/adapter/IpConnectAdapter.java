/*
 * Shows IpBean entries as text rows built in code. Each bean's select flag decides both a "✓ "
 * prefix and orange text. The selection lives in the beans, so a caller changes the flags and
 * passes the list back through setList to redraw.
 */
package com.nortatia.brillianceadshop.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortatia.brillianceadshop.bean.IpBean;
import com.nortatia.brillianceadshop.view.CodeViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Server addresses to connect to; the selected one is drawn orange with a tick.
 */
public class IpConnectAdapter extends BaseAdapter {

    private Context context;
    private List<IpBean> mList;

    public IpConnectAdapter(Context context, List<IpBean> list) {
        this.context = context;
        this.mList = list == null ? new ArrayList<IpBean>() : list;
    }

    public void setList(List<IpBean> list) {
        // A null list becomes empty, so getCount returns 0 instead of failing. Swapping the
        // reference and notifying redraws every row.
        this.mList = list == null ? new ArrayList<IpBean>() : list;
        notifyDataSetChanged();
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
        if (convertView instanceof TextView) {
            tv = (TextView) convertView;
        } else {
            // Only new rows get the size 14 style, padding and 48dp height; reused rows keep them.
            tv = CodeViews.text(context, "", 14, CodeViews.TEXT_333);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(CodeViews.dp(context, 15), 0, CodeViews.dp(context, 15), 0);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CodeViews.dp(context, 48)));
        }
        IpBean bean = mList.get(position);
        // Nothing here limits the selection to one row: every bean whose flag is true gets the
        // tick.
        tv.setText(bean.isSelect() ? "✓ " + bean.getIp() : bean.getIp());
        // Text and color are both set on every bind, so a reused row that showed a selected
        // address goes back to plain TEXT_333 text.
        tv.setTextColor(bean.isSelect() ? CodeViews.ORANGE : CodeViews.TEXT_333);
        return tv;
    }
}
