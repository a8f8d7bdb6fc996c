/*
 * Shows sort choices as chips built by CodeViews. It reuses SelectCategoriesBean, so each choice's
 * label is its getCommodityCategoriesName value and its state is its select flag. The adapter only
 * reads the flags; a caller updates them and calls setList to redraw.
 */
package com.nortatia.brillianceadshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortatia.brillianceadshop.bean.SelectCategoriesBean;
import com.nortatia.brillianceadshop.view.CodeViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort choices (综合/销量/价格升序/价格降序...) under the sort header; the selected one is drawn orange.
 */
public class SelectSortAdapter extends BaseAdapter {

    private Context context;
    private List<SelectCategoriesBean> mList;

    public SelectSortAdapter(Context context, List<SelectCategoriesBean> list) {
        this.context = context;
        this.mList = list == null ? new ArrayList<SelectCategoriesBean>() : list;
    }

    /**
     * Replaces the items (the caller has already changed their selection) and redraws.
     */
    public void setList(List<SelectCategoriesBean> list) {
        // A null list becomes empty, so the list shows no choices and getCount returns 0.
        this.mList = list == null ? new ArrayList<SelectCategoriesBean>() : list;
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
            // Only a TextView is reused; the chip style and 40dp row height are applied only when
            // a row is created.
            tv = (TextView) convertView;
        } else {
            tv = CodeViews.chip(context);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CodeViews.dp(context, 40)));
        }
        SelectCategoriesBean item = mList.get(position);
        tv.setText(item.getCommodityCategoriesName());
        // The flag is applied on every bind, true or false, so a recycled row drops the orange
        // look of the choice it showed before. Each item whose flag is true is drawn selected.
        CodeViews.setChipSelected(tv, item.isSelect());
        return tv;
    }
}
