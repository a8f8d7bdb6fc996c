package com.nortatia.brillianceadshop.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A floating button the user can drag around inside its parent. A drag also ends in a click, so
 * the click handler asks isDrag() and ignores the click that ended a drag.
 */
public class DraggableTextView extends AppCompatTextView {

    private int touchSlop;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    /**
     * True when the last gesture moved the view further than the touch slop.
     */
    private boolean isDrag;

    public DraggableTextView(Context context) {
        this(context, null);
    }

    public DraggableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isDrag() {
        return isDrag;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                downX = lastX = rawX;
                downY = lastY = rawY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDrag && (Math.abs(rawX - downX) > touchSlop || Math.abs(rawY - downY) > touchSlop)) {
                    isDrag = true;
                }
                if (isDrag) {
                    float dx = rawX - lastX;
                    float dy = rawY - lastY;
                    float x = getX() + dx;
                    float y = getY() + dy;
                    if (getParent() instanceof View) {
                        View parent = (View) getParent();
                        // Keep the view inside its parent.
                        x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
                        y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                    }
                    setX(x);
                    setY(y);
                }
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() instanceof ViewGroup) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        super.onTouchEvent(event);
        return true;
    }
}
