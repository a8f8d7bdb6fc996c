/*
 * Checks its own scroll position on every scroll change and calls a listener when the view arrives
 * at its top or at the bottom of its first child. Two flags remember the previous state, so each
 * edge is reported on arrival only.
 */
package com.nortatia.brillianceadshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells a listener when it reaches its top or its bottom.
 */
public class SmartScrollView extends ScrollView {

    private ISmartScrollChangedListener mSmartScrollChangedListener;
    /**
     * Starts true, so the starting position is not reported; the first top report comes after
     * scrolling away and back.
     */
    private boolean isScrolledToTop = true;
    private boolean isScrolledToBottom = false;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener smartScrollChangedListener) {
        mSmartScrollChangedListener = smartScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        boolean top = getScrollY() == 0;
        // Bottom is reached when the visible height inside the padding covers the rest of the
        // child. E.g. height 800, no padding and a child of 2000 reach bottom once scrollY is
        // 1200. With no child, bottom is never reported.
        boolean bottom = child != null && getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom() >= child.getHeight();
        // Each edge is reported once when it is reached, not on every scroll step there.
        if (top && !isScrolledToTop && mSmartScrollChangedListener != null) {
            mSmartScrollChangedListener.onScrolledToTop();
        }
        if (bottom && !isScrolledToBottom && mSmartScrollChangedListener != null) {
            mSmartScrollChangedListener.onScrolledToBottom();
        }
        isScrolledToTop = top;
        isScrolledToBottom = bottom;
    }

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }
}
