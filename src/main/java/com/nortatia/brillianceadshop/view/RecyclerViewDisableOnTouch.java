package com.nortatia.brillianceadshop.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView inside a scrolling page or list row: it does not scroll itself (nested scrolling
 * off) and lets the touches that are not for its children reach its parent. Its children (the
 * buttons and fields of each row) still get their own touches.
 */
public class RecyclerViewDisableOnTouch extends RecyclerView {

    public RecyclerViewDisableOnTouch(Context context) {
        this(context, null);
    }

    public RecyclerViewDisableOnTouch(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewDisableOnTouch(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With nested scrolling off, drags on this list do not take part in nested-scroll hand-off
        // with the outer page.
        setNestedScrollingEnabled(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Never intercepting keeps the buttons and fields of each row getting their own touches.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Touches on the list itself are not consumed and go on to the parent.
        return false;
    }
}
