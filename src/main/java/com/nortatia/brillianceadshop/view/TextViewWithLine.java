/*
 * Draws its text with a strike-through line by ORing paint flags once in the constructor, which
 * keeps the existing flags. The shorter constructors chain to the three-argument one, so every
 * path sets the flags.
 */
package com.nortatia.brillianceadshop.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView with its text struck through (an old price beside the group price).
 */
public class TextViewWithLine extends AppCompatTextView {

    public TextViewWithLine(Context context) {
        this(context, null);
    }

    public TextViewWithLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewWithLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
