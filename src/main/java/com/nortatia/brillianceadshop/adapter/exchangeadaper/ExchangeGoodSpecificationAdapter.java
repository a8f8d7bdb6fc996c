/*
 * Feeds the SKU grid with one text chip per SKU bean, showing the SKU name and drawing the chip
 * selected or not from the bean's isEnabled flag. The adapter keeps a reference to the caller's
 * list rather than a copy. It does not pick a SKU itself: the caller changes the flags on the
 * beans and then calls setList so every chip redraws. A null list passed to the constructor or to
 * setList becomes an empty one, so the grid shows nothing instead of failing.
 */
package com.nortatia.brillianceadshop.adapter.exchangeadaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortatia.brillianceadshop.bean.SelectCommodityBean;
import com.nortatia.brillianceadshop.view.CodeViews;

import java.util.ArrayList;
import java.util.List;

/**
 * SKU names of an exchange goods in the exchange dialog's grid; the chosen SKU (isEnabled) is drawn orange.
 */
public class ExchangeGoodSpecificationAdapter extends BaseAdapter {

    private Context context;
    private List<SelectCommodityBean.TradeCarSKUVosBean> mList;

    public ExchangeGoodSpecificationAdapter(Context context, List<SelectCommodityBean.TradeCarSKUVosBean> list) {
        this.context = context;
        this.mList = list == null ? new ArrayList<SelectCommodityBean.TradeCarSKUVosBean>() : list;
    }

    /**
     * Replaces the items (the caller has already changed their selection) and redraws.
     */
    public void setList(List<SelectCommodityBean.TradeCarSKUVosBean> list) {
        this.mList = list == null ? new ArrayList<SelectCommodityBean.TradeCarSKUVosBean>() : list;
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
        // A recycled TextView is reused as is. Any other view, including null on the first pass,
        // is replaced by a new chip that is as wide as its parent and 32 dp tall, shorter than the
        // 40 dp category chips.
        if (convertView instanceof TextView) {
            tv = (TextView) convertView;
        } else {
            tv = CodeViews.chip(context);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CodeViews.dp(context, 32)));
        }
        SelectCommodityBean.TradeCarSKUVosBean item = mList.get(position);
        tv.setText(item.getShopCommoditySKUName());
        // The chip's selected look is reset from isEnabled on every bind, so a recycled chip
        // cannot carry over the state of another SKU.
        CodeViews.setChipSelected(tv, item.isEnabled());
        return tv;
    }
}
