package com.nortatia.brillianceadshop.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical news ticker: shows the given lines one at a time, each sliding up out of view as the
 * next slides in, round and round.
 */
public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The line enters from one full height below and stops in place.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        // The outgoing line rises one full height as the next one enters, so the two move
        // together.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Replaces the lines shown; with more than one line the ticker starts flipping.
     */
    public void startWithList(List<String> list) {
        // Stopping and clearing first makes each call replace the lines instead of adding to them.
        // A null list leaves the ticker empty and still.
        stopFlipping();
        removeAllViews();
        if (list == null) {
            return;
        }
        for (String s : list) {
            TextView tv = new TextView(getContext());
            tv.setText(s);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(Color.parseColor("#333333"));
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single line, or an empty list, stays still without flipping.
        if (list.size() > 1) {
            startFlipping();
        }
    }
}
