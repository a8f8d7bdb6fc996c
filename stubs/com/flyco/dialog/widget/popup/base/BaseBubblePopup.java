/*
 * Stand-in for FlycoDialog (com.flyco.dialog.widget.popup.base.BaseBubblePopup); not the real library.
 * A BasePopup that wraps the subclass's view (onCreateBubbleView) in a rounded dark bubble.
 */
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.flyco.dialog.utils.CornerUtils;

public abstract class BaseBubblePopup<T extends BaseBubblePopup<T>> extends BasePopup<T> {

    public BaseBubblePopup(Context context) {
        super(context);
        widthScale(0);
    }

    public abstract View onCreateBubbleView();

    @Override
    public View onCreatePopupView() {
        // A plain rounded box with no triangle pointing at the anchor, unlike the real bubble.
        FrameLayout bubble = new FrameLayout(mContext);
        bubble.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#BB000000"), dp2px(5)));
        int padding = dp2px(8);
        bubble.setPadding(padding, padding, padding, padding);
        bubble.addView(onCreateBubbleView());
        return bubble;
    }

    @Override
    public void setUiBeforShow() {
    }
}
