/*
 * Stand-in for FlycoDialog (com.flyco.dialog.widget.popup.base.BasePopup); not the real library.
 * A BaseDialog whose content (onCreatePopupView) sits just below (Gravity.BOTTOM) or above
 * (Gravity.TOP) an anchor view.
 */
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {

    private View mAnchorView;
    private float mOffsetX;
    private float mOffsetY;
    private int mGravity = Gravity.BOTTOM;

    public BasePopup(Context context) {
        super(context, true);
    }

    public abstract View onCreatePopupView();

    @Override
    public View onCreateView() {
        return onCreatePopupView();
    }

    @SuppressWarnings("unchecked")
    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        return (T) this;
    }

    /** Offsets (dp) from the anchor. */
    @SuppressWarnings("unchecked")
    public T offset(float x, float y) {
        mOffsetX = x;
        mOffsetY = y;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T gravity(int gravity) {
        mGravity = gravity;
        return (T) this;
    }

    @Override
    protected int contentGravity() {
        return Gravity.TOP | Gravity.LEFT;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mAnchorView == null) {
            return;
        }
        // Placed once the window is laid out, from the anchor's place on screen.
        mLlTop.post(new Runnable() {
            @Override
            public void run() {
                int[] top = new int[2];
                int[] anchor = new int[2];
                mLlTop.getLocationOnScreen(top);
                mAnchorView.getLocationOnScreen(anchor);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mLlControlHeight.getLayoutParams();
                int x = anchor[0] - top[0] + dp2px(mOffsetX);
                int y = anchor[1] - top[1];
                if (mWidthScale == 0) {
                    lp.leftMargin = Math.max(0, x);
                }
                if (mGravity == Gravity.TOP) {
                    lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    lp.bottomMargin = Math.max(0, mLlTop.getHeight() - y - dp2px(mOffsetY));
                } else {
                    lp.gravity = Gravity.TOP | Gravity.LEFT;
                    lp.topMargin = Math.max(0, y + mAnchorView.getHeight() + dp2px(mOffsetY));
                }
                mLlControlHeight.setLayoutParams(lp);
            }
        });
    }
}
