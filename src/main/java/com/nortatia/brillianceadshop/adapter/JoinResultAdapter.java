/*
 * Shows MillionWinningNumberBean numbers as centered text cells. Each cell's background comes from
 * the bean's single flag. Its text color comes from comparing the parsed number with winNum, which
 * is fixed in the constructor.
 */
package com.nortatia.brillianceadshop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortatia.brillianceadshop.bean.MillionWinningNumberBean;
import com.nortatia.brillianceadshop.view.CodeViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the user's lucky numbers (five to a row). Rows marked single and the others get
 * alternating backgrounds; the number equal to winNum (the drawn number; 0 = not drawn yet) is
 * drawn in red as the winning one.
 */
public class JoinResultAdapter extends BaseAdapter {

    private Context context;
    /**
     * Used only when greater than 0.
     */
    private int winNum;
    private List<MillionWinningNumberBean> mList;

    public JoinResultAdapter(Context context, int winNum, List<MillionWinningNumberBean> list) {
        this.context = context;
        this.winNum = winNum;
        this.mList = list == null ? new ArrayList<MillionWinningNumberBean>() : list;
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
            tv = CodeViews.text(context, "", 14, CodeViews.TEXT_333);
            tv.setGravity(Gravity.CENTER);
            // The 32dp height and centering are set only on new cells; reused TextViews keep them.
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CodeViews.dp(context, 32)));
        }
        MillionWinningNumberBean bean = mList.get(position);
        String number = bean.getWinningNumber();
        tv.setText(number);
        // The background is set on every bind, so a reused cell never keeps the previous row's
        // shading.
        tv.setBackgroundColor(bean.isSingle() ? Color.parseColor("#FFF3EA") : Color.WHITE);
        boolean win = false;
        // When winNum is 0 or less, parsing is skipped and no cell turns red.
        if (winNum > 0) {
            try {
                // The comparison is numeric after trimming, so " 0123" matches winNum 123. Text
                // that is not an integer throws NumberFormatException, which is caught and counts
                // as not winning.
                win = Integer.parseInt(number.trim()) == winNum;
            } catch (NumberFormatException e) {
                win = false;
            }
        }
        // The color is also set on every bind, so a reused cell that was red returns to TEXT_333.
        tv.setTextColor(win ? Color.parseColor("#FF3323") : CodeViews.TEXT_333);
        return tv;
    }
}
