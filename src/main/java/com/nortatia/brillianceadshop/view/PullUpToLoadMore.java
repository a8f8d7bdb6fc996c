package com.nortatia.brillianceadshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two pages stacked vertically, each as tall as this view: the goods page on top and the picture
 * details below. Pulling up at the bottom of the first page moves to the second; pulling down at
 * the top of the second moves back. Each move is reported to OnChangeView (true = now on the
 * second page).
 */
public class PullUpToLoadMore extends ViewGroup {

    /**
     * How far (in px) the user must pull past the edge before the page changes.
     */
    private static final int PULL_DISTANCE = 200;

    private Scroller scroller;
    private int touchSlop;
    private float lastY;
    private float downY;
    private boolean onSecondPage;
    private OnChangeView onChangeView;

    public PullUpToLoadMore(Context context) {
        this(context, null);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullUpToLoadMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnChangeView(OnChangeView onChangeView) {
        this.onChangeView = onChangeView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The given sizes are taken as they are, and every child is measured to exactly that size.
        // So each page is as tall as this view, and a scroll of getHeight() shows the second page.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childW = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childH = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childW, childH);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are stacked top to bottom, so the second page starts at this view's height.
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, r - l, top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two pages there is nowhere to move, so touches go to the children
        // unchanged.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // downY is used to judge the pull direction, and lastY is where onTouchEvent
                // starts following the finger.
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Within the touch slop the gesture may still be a tap or the child's own scroll,
                // so it is not taken.
                if (Math.abs(dy) < touchSlop) {
                    return false;
                }
                // An upward pull is taken on the first page only once that page cannot scroll
                // further down. Until then the page's own scrolling wins.
                if (!onSecondPage && dy < 0 && !getChildAt(0).canScrollVertically(1)) {
                    lastY = ev.getY();
                    return true;
                }
                // The mirror case: a downward pull is taken on the second page only when it is at
                // its top.
                if (onSecondPage && dy > 0 && !getChildAt(1).canScrollVertically(-1)) {
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                // dy is positive when the finger moves up. For example, lastY 500 and now 480
                // gives dy 20, and scrollY rises by 20.
                int dy = (int) (lastY - ev.getY());
                lastY = ev.getY();
                int base = onSecondPage ? getHeight() : 0;
                int target = getScrollY() + dy;
                // Follow the finger between the two pages only.
                target = Math.max(0, Math.min(target, getHeight()));
                // The pull may only move away from the current page, never past it in the other
                // direction.
                if (!onSecondPage) {
                    target = Math.max(base, target);
                } else {
                    target = Math.min(base, target);
                }
                scrollTo(0, target);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int base = onSecondPage ? getHeight() : 0;
                // Past 200 px the page changes. On the second page with height 1600, a release at
                // scrollY 1350 is 250 away and goes to the first page, while 1450 (150 away)
                // springs back.
                boolean change = Math.abs(getScrollY() - base) > PULL_DISTANCE;
                if (change) {
                    onSecondPage = !onSecondPage;
                    if (onChangeView != null) {
                        onChangeView.onChange(onSecondPage);
                    }
                }
                int end = onSecondPage ? getHeight() : 0;
                // The view settles over 300 ms from where the finger let go; computeScroll drives
                // the frames.
                scroller.startScroll(0, getScrollY(), 0, end - getScrollY(), 300);
                invalidate();
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Each frame takes the scroller's position and asks for another frame until the scroll
        // ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    public interface OnChangeView {
        /**
         * @param isToUp true when the second (details) page has been pulled up into view
         */
        void onChange(boolean isToUp);
    }
}
