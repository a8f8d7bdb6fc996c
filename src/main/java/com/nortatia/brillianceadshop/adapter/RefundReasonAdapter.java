/*
 * Shows RefundReason entries as chip-styled TextViews from CodeViews. Each chip's selected look
 * comes from the item's check flag, which the adapter reads but never changes. A caller updates
 * the flags and passes the list back through setList.
 */
package com.nortatia.brillianceadshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortatia.brillianceadshop.bean.RefundReason;
import com.nortatia.brillianceadshop.view.CodeViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Refund reasons to pick one from; the checked reason is drawn orange.
 */
public class RefundReasonAdapter extends BaseAdapter {

    private Context context;
    private List<RefundReason> mList;

    public RefundReasonAdapter(Context context, List<RefundReason> list) {
        this.context = context;
        this.mList = list == null ? new ArrayList<RefundReason>() : list;
    }

    /**
     * Replaces the items (the caller has already changed their selection) and redraws.
     */
    public void setList(List<RefundReason> list) {
        // A null list becomes empty, so getCount returns 0 and no reason is drawn.
        this.mList = list == null ? new ArrayList<RefundReason>() : list;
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
        // Only a TextView is reused; the chip style and 44dp row height are applied only when a
        // view is created.
        if (convertView instanceof TextView) {
            tv = (TextView) convertView;
        } else {
            tv = CodeViews.chip(context);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CodeViews.dp(context, 44)));
        }
        RefundReason item = mList.get(position);
        tv.setText(item.getReason());
        // The current flag, true or false, is applied on every bind, so a recycled chip never
        // keeps the selected look of the reason it showed before.
        CodeViews.setChipSelected(tv, item.isCheck());
        return tv;
    }
}
