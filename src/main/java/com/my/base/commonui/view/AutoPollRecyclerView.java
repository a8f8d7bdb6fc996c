/*
 * Scrolls a RecyclerView by itself by posting a task that moves it 2 px on each axis every 16 ms
 * and reposts itself while both running and canRun are true. canRun records that start was called
 * and not stop; running records whether the loop is scheduled now. A touch can therefore pause the
 * loop without losing the wish to resume. Detaching from the window stops both.
 */
package com.my.base.commonui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动滚动的 RecyclerView（滚动播放评价等）；手指按下时暂停，抬起后继续
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long TIME_AUTO_POLL = 16;
    /**
     * The task reposts itself only while both flags hold, so clearing either one ends the loop
     * after the current step.
     */
    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running && canRun) {
                scrollBy(2, 2);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };
    private boolean running;
    private boolean canRun;

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 开始自动滚动
     */
    public void start() {
        if (running) {
            // Removing any pending task first keeps a repeated start from running two loops at
            // once.
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    /**
     * 停止自动滚动
     */
    public void stop() {
        canRun = false;
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN clears only running and keeps canRun, so the following ACTION_UP or
                // ACTION_CANCEL restarts the loop through start.
                if (running) {
                    running = false;
                    removeCallbacks(autoPollTask);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After stop, canRun is false, and releasing a touch does not restart scrolling.
                if (canRun) {
                    start();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending task before the view leaves the window, so the loop does not keep
        // posting to a detached view.
        stop();
        super.onDetachedFromWindow();
    }
}
