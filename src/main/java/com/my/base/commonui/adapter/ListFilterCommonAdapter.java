/*
 * Binds each filter string to a list_filter_item row and turns a tap on its text into a call to
 * the ListFilterWindow.OnClickListener with that row's position. The listener is read at click
 * time, so it can be set before or after rows are bound.
 */
package com.my.base.commonui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.my.base.commonui.R;
import com.my.base.commonui.utils.ViewHolderUtil;
import com.my.base.commonui.window.ListFilterWindow;

import java.util.List;

/**
 * 过滤窗口适配器
 */
public class ListFilterCommonAdapter extends BaseCommonAdapter<String> {
    //回调
    private ListFilterWindow.OnClickListener listener;

    public ListFilterCommonAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public int getContentView() {
        return R.layout.list_filter_item;
    }


    @Override
    public void setFillDataView(ViewHolderUtil viewHolder, final String data, final int position) {
        TextView tv = (TextView) viewHolder.getView(R.id.tv_list_filter);
        tv.setText(data);
        // A new handler is attached on every bind and replaces any handler a recycled view still
        // carries, so the reported position is always the one from this bind.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(position);
            }
        });
    }

    public void setOnClickListener(ListFilterWindow.OnClickListener listener) {
        this.listener = listener;
    }
}
