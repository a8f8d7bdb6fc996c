package com.nortatia.brillianceadshop.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView that shows all its items at full height and takes no touches, so a tap or drag on it
 * goes to the row or scroll view that holds it (a goods list inside an order row or page).
 */
public class ListViewDisableOnTouch extends ListView {

    public ListViewDisableOnTouch(Context context) {
        super(context);
    }

    public ListViewDisableOnTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewDisableOnTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A large AT_MOST height makes the list measure every row and take their total height.
        // Shifting right by two keeps the size within the bits a MeasureSpec holds.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves the rows their own touches.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false lets a touch on the list itself fall through to the parent that holds
        // it.
        return false;
    }
}
