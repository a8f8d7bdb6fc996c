package com.nortatia.brillianceadshop.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText whose right-hand compound drawable (if any) clears the text when tapped; other taps
 * behave as in a plain EditText.
 */
public class DrawableClickEditText extends AppCompatEditText {

    public DrawableClickEditText(Context context) {
        super(context);
    }

    public DrawableClickEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableClickEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable right = getCompoundDrawables()[2];
            if (right != null && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
