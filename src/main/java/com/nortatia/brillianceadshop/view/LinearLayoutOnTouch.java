package com.nortatia.brillianceadshop.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout that consumes every touch on it, so a view laid over a list (the empty-result
 * panel) keeps taps and drags from reaching the views below.
 */
public class LinearLayoutOnTouch extends LinearLayout {

    public LinearLayoutOnTouch(Context context) {
        super(context);
    }

    public LinearLayoutOnTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutOnTouch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first so the layout's own click and pressed-state handling still happen.
        // Returning true regardless claims the whole gesture, so nothing beneath ever receives it.
        super.onTouchEvent(event);
        return true;
    }
}
