package com.nortatia.brillianceadshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that measures to the full height of all its rows, for use inside a scrolling parent
 * (ScrollView or a list row) where a plain GridView would show only one row.
 */
public class FixedHeightGridView extends GridView {

    public FixedHeightGridView(Context context) {
        super(context);
    }

    public FixedHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
