/*
 * Turns a list of items into ListView rows. getView inflates the subclass layout only when no
 * recycled row is given, and pairs each row with a ViewHolderUtil. It then hands the holder, the
 * item and its position to setFillDataView, which does the binding.
 */
package com.my.base.commonui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.my.base.commonui.utils.ViewHolderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 通用适配器：子类给出条目布局并填充数据
 */
public abstract class BaseCommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;

    public BaseCommonAdapter(Context context, List<T> datas) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing. A list that
        // is given is kept by reference, not copied, so later changes to it show up when the
        // adapter redraws.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderUtil viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getContentView(), parent, false);
            viewHolder = new ViewHolderUtil(convertView);
        } else {
            // A recycled row reuses the holder stored in its tag, so each row view is inflated
            // only once.
            viewHolder = (ViewHolderUtil) convertView.getTag();
        }
        setFillDataView(viewHolder, getItem(position), position);
        return convertView;
    }

    /**
     * 条目布局
     */
    public abstract int getContentView();

    /**
     * 填充条目数据
     */
    public abstract void setFillDataView(ViewHolderUtil viewHolder, T data, int position);
}
